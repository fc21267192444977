/*
 * Runs the app end to end inside one Robolectric test. A stub server is started as a child process
 * on port 0, and its first log line gives the host the app is pointed at. A reader thread echoes
 * the rest of the log while catching the latest captcha. The main screen is set up, and the screen
 * it starts is built from its intent. Each shown screen's visible texts are printed and a bitmap
 * of it is saved. The finally block destroys the server process even when a step throws.
 */
package com.zalvonix.apparel;

import static com.zalvonix.apparel.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvonix.apparel.act.MainActivity;
import com.zalvonix.apparel.act.NaviActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's host for the start command (README): starts the stub server as its own process on 127.0.0.1, launches
 * HcbApp and MainActivity as Android would, prints the texts on screen and saves target/start.png. With
 * -Dphone=..., it then logs that merchant in on the log-in screen (the captcha read from the server's log, as the
 * SMS brings it) and shows the home tab (target/home.png). Not part of the test suite: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void start() throws Exception {
        // Uses this JVM and classpath so the child finds the stub server class. Stderr is merged
        // into stdout, so one reader sees all output.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dstub.port=0",
                "-cp", System.getProperty("java.class.path"), "stubserver.StubServer").redirectErrorStream(true).start();
        try {
            BufferedReader log = new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8"));
            // Blocks until the server prints its first line. The host is cut from the first "http"
            // onward, so a line without it makes substring throw.
            String line = log.readLine();
            System.out.println("[stub] " + line);
            System.setProperty("apparel.host", line.substring(line.indexOf("http")));
            // Shared between the reader thread and the test thread, hence atomic.
            AtomicReference<String> captcha = new AtomicReference<>();
            new Thread(() -> log.lines().forEach(l -> {
                System.out.println("[stub] " + l);
                // Keeps the last word of each line starting with "SMS captcha", and the previous
                // value otherwise, so the newest captcha wins.
                captcha.set(l.startsWith("SMS captcha") ? l.substring(l.lastIndexOf(' ') + 1) : captcha.get());
            })).start();

            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            settle();
            // Robolectric only records an activity that MainActivity asks to start. When there is
            // one, it is built here as a NaviActivity from that intent.
            Intent started = shadowOf(main.get()).getNextStartedActivity();
            Activity login = started == null ? null : Robolectric.buildActivity(NaviActivity.class, started).setup().get();
            settle();
            // Without a started screen, the main screen itself is shown.
            show(login == null ? main.get() : login, "start");

            String phone = System.getProperty("phone");
            // Log-in runs only when the phone property is set and a log-in screen was started.
            if (phone != null && login != null) {
                ((EditText) login.findViewById(R.id.editor_phone)).setText(phone);
                login.findViewById(R.id.login_fetch_captcha).performClick();
                // The captcha arrives through the server log on the reader thread. waitFor also
                // idles the main looper, so the fetch request's answer is handled meanwhile.
                waitFor(() -> captcha.get() != null);
                ((EditText) login.findViewById(R.id.editor_captcha)).setText(captcha.get());
                login.findViewById(R.id.btn_login).performClick();
                // The log-in screen finishing marks a successful log-in.
                waitFor(login::isFinishing);
                // Replays the pause and resume the main screen goes through when the log-in screen
                // closes over it.
                main.pause().resume();
                settle();
                show(main.get(), "home");
            }
        } finally {
            // Kills the child process so no server outlives the run.
            server.destroy();
        }
    }

    /** Lets the loaders and images arrive. */
    private static void settle() {
        // Waits a fixed two seconds while idling the main looper, instead of waiting on a
        // condition.
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static void show(Activity act, String name) throws Exception {
        View root = act.getWindow().getDecorView();
        System.out.println("== " + name + ": " + act.getClass().getSimpleName());
        print(root);
        // The decor view must already be laid out; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must exist.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/" + name + ".png");
    }

    private static void print(View view) {
        // isShown also checks the ancestors, so a hidden branch is skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint, so unfilled fields print their prompts.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            // Walks children depth first in child index order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
