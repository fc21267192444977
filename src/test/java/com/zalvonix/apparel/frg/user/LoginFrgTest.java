/*
 * Robolectric tests of the login fragment, hosted in NaviActivity and answered by the stub server
 * from TestSupport. setUp opens the screen on LoginFrg, and the helpers type into its fields,
 * click its buttons and wait for toasts. fetchCaptcha goes through the screen to get a captcha and
 * then reads the sent code from the server's store. The tests cover a good login, phone checks
 * made before any server call, an unregistered phone and a wrong captcha.
 */
package com.zalvonix.apparel.frg.user;

import static com.zalvonix.apparel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.zalvonix.apparel.GlobalBeans;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.TestSupport;
import com.zalvonix.apparel.act.NaviActivity;
import com.zalvonix.apparel.biz.CurrentUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginFrgTest {

    private static final String PHONE = "13800000001";

    private StubServer server;
    private NaviActivity act;

    @Before
    public void setUp() {
        // The server handle is kept because fetchCaptcha reads the captchas it records.
        server = TestSupport.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NaviActivity.class)
                .putExtra(NaviActivity.EX_FRAGMENT, LoginFrg.class.getName());
        // setup() takes the activity through create, start and resume, so the fragment's views
        // exist before findViewById runs.
        act = Robolectric.buildActivity(NaviActivity.class, intent).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    private void click(int id) {
        act.findViewById(id).performClick();
    }

    private void waitForToast(String text) {
        // Only the latest toast is compared, so a stale toast with the same text would pass at
        // once; fetchCaptcha resets toasts for that reason.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Fetches a captcha through the screen and reads it from the server's SMS log. */
    private String fetchCaptcha(String phone) {
        // Clears any earlier "sent" toast, such as one from a previous fetch, so the wait below
        // only passes on this request's answer.
        ShadowToast.reset();
        type(R.id.editor_phone, phone);
        click(R.id.login_fetch_captcha);
        waitForToast("验证码已发送");
        return server.store.captchaSentTo(phone);
    }

    @Test
    public void logsInWithPhoneAndCaptchaAndCloses() {
        type(R.id.editor_captcha, fetchCaptcha(PHONE));
        click(R.id.btn_login);

        // A successful login finishes the activity, so waiting for that ensures the answer was
        // handled before CurrentUser is read.
        waitFor(act::isFinishing);
        CurrentUser user = GlobalBeans.getSelf().getCurUser();
        assertEquals("m1001", user.getUid());
        assertEquals(PHONE, user.getPhone());
        assertEquals("张三服饰", user.getMerchantInfo().getMerchant_name());
        // 3 is the status the stub server's approval routes use for an approved merchant.
        assertEquals(3, user.getMerchant_status());
    }

    @Test
    public void refusesEmptyOrMalformedPhoneWithoutCallingTheServer() {
        type(R.id.editor_phone, "");
        click(R.id.login_fetch_captcha);
        // Asserted without waiting: an empty phone is refused as soon as the button is clicked, so
        // its toast is already the latest.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        type(R.id.editor_phone, "2380000000");
        // The format check also runs on the login button, not only on the captcha fetch.
        click(R.id.btn_login);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesAnUnregisteredPhoneAndAWrongCaptcha() {
        type(R.id.editor_phone, "13811112222");
        click(R.id.login_fetch_captcha);
        waitForToast("该手机号尚未注册");

        String captcha = fetchCaptcha(PHONE);
        // Always types a code that differs from the one sent: "1111" if the sent code is "0000",
        // otherwise "0000".
        type(R.id.editor_captcha, captcha.equals("0000") ? "1111" : "0000");
        click(R.id.btn_login);
        waitForToast("验证码错误");
        // A refused login leaves the screen open.
        assertTrue(!act.isFinishing());
    }
}
