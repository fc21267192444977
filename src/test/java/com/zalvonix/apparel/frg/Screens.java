package com.zalvonix.apparel.frg;

import static com.zalvonix.apparel.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.apparel.GlobalBeans;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.TestSupport;
import com.zalvonix.apparel.act.NaviActivity;
import com.zalvonix.apparel.biz.CurrentUser;
import com.zalvonix.apparel.loader.LoginLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.login.LoginInBody;
import com.zalvonix.apparel.model.login.LoginOutBody;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/** For the personal area's tests: log-in through LoginLoader, screens in NaviActivity. */
public class Screens {

    public static void logIn(String phone) throws Exception {
        // a current user made in an earlier test keeps that test's application and preferences
        java.lang.reflect.Field self = GlobalBeans.class.getDeclaredField("self");
        self.setAccessible(true);
        self.set(null, null);
        AtomicReference<LoginInBody> in = new AtomicReference<>();
        new LoginLoader().login(new LoginOutBody().setPhone(phone).setCaptcha(TestSupport.server().store.sendCaptcha(phone)),
                new AbsLoader.RespReactor<LoginInBody>() {
                    public void succeed(LoginInBody body) {
                        in.set(body);
                    }

                    public void failed(String code, String reason) {
                    }
                });
        waitFor(() -> in.get() != null);
        CurrentUser user = GlobalBeans.getSelf().getCurUser();
        user.setPhone(phone);
        user.setUid(in.get().getMerchantUuid());
        user.setPassword(in.get().getPassword());
        user.setMerchant_status(in.get().getMerchantStatus());
        user.setMerchantInfo(in.get().getMerchantInfo());
    }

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
