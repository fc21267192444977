package com.zalvonix.apparel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalvonix.apparel.biz.CurrentUser;
import com.zalvonix.apparel.loader.LoginLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.base.InBody;
import com.zalvonix.apparel.model.login.LoginInBody;
import com.zalvonix.apparel.model.login.LoginOutBody;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.StubServer;

/**
 * Starts the stub server once per test run on a free port and points the app at it.
 */
public class TestSupport {

    private static StubServer server;

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer(0).start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Each Robolectric sandbox (one per test configuration) has its own server: point the app at this one.
        System.setProperty("apparel.host", server.host());
        return server;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** What a loader answered: the body on success, else the code and reason. */
    public static class Answer<T extends InBody> {
        public T body;
        public String code;
        public String reason;
    }

    /** Makes one loader call and waits for its answer. */
    public static <T extends InBody> Answer<T> call(Consumer<AbsLoader.RespReactor<T>> load) {
        final Answer<T> answer = new Answer<>();
        load.accept(new AbsLoader.RespReactor<T>() {
            @Override
            public void succeed(T body) {
                answer.body = body;
                answer.code = "000";
            }

            @Override
            public void failed(String code, String reason) {
                answer.code = code;
                answer.reason = reason;
            }
        });
        waitFor(() -> answer.code != null);
        return answer;
    }

    /**
     * WeChat's payment notice to the server for a placed payment (in the store list, found by its id
     * field), as WeChat sends it when the merchant paid: the stand-in WeChat never pays, so only tests send it.
     */
    public static void weChatPaid(String list, String idField, String id) {
        synchronized (server().store) {
            server().store.find(list, idField, id).put("gatewayPaid", true);
        }
    }

    /** Logs the merchant in through LoginLoader and stores the session as the log-in screen does. */
    public static CurrentUser logIn(String phone) {
        String captcha = server().store.sendCaptcha(phone);
        LoginInBody body = TestSupport.<LoginInBody>call(r -> new LoginLoader().login(
                new LoginOutBody().setPhone(phone).setCaptcha(captcha), r)).body;
        CurrentUser user = GlobalBeans.getSelf().getCurUser();
        user.setPhone(phone);
        user.setUid(body.getMerchantUuid());
        user.setPassword(body.getPassword());
        user.setMerchant_status(body.getMerchantStatus());
        user.setMerchantInfo(body.getMerchantInfo());
        return user;
    }
}
