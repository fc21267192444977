package com.zalvonix.apparel.frg;

import static com.zalvonix.apparel.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.TestSupport;
import com.zalvonix.apparel.act.NaviActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** For the personal area's tests: screens in NaviActivity. */
public class Screens {

    public static JSONObject merchant(String phone) {
        return TestSupport.server().store.find("merchants", "phone", phone);
    }

    /** Opens a screen, answering its views; extras in pairs of key and value. */
    public static View open(Class<?> frg, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NaviActivity.class)
                .putExtra(NaviActivity.EX_FRAGMENT, frg.getName());
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(NaviActivity.class, intent).setup().get().findViewById(R.id.navi_container);
    }

    public static FragmentActivity act(View root) {
        return (FragmentActivity) root.getContext();
    }

    /** The fragment class of the next screen started from this one, or null. */
    public static String nextScreen(View root) {
        Intent intent = shadowOf(act(root)).getNextStartedActivity();
        return intent == null ? null : intent.getStringExtra(NaviActivity.EX_FRAGMENT);
    }

    /** Each entry, clicked, starts the screen at the same place. */
    public static void opens(View root, int[] entries, Class<?>... screens) {
        for (int i = 0; i < entries.length; i++) {
            click(root, entries[i]);
            org.junit.Assert.assertEquals(screens[i].getName(), nextScreen(root));
        }
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        ShadowToast.reset();
        root.findViewById(id).performClick();
        // butterknife's debouncing listener takes clicks again once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
