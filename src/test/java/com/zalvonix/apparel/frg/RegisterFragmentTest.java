/*
 * Robolectric tests of registration and merchant approval, run against the stub server shared by
 * the whole run. Screens are built from NaviActivity intents, driven by typing and clicking, and
 * checked through toasts, activity results and the server store's records. Phones are made from
 * the clock, so each registration is new on the shared server. Photos are small PNG files in a
 * temporary folder. The ID and licence pickers are answered with file Uris, and store photos come
 * either through the Gallery provider or as a ready images result.
 */
package com.zalvonix.apparel.frg;

import static com.zalvonix.apparel.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalvonix.apparel.AppConsts;
import com.zalvonix.apparel.GlobalBeans;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.TestSupport;
import com.zalvonix.apparel.act.MainActivity;
import com.zalvonix.apparel.act.NaviActivity;
import com.zalvonix.apparel.biz.CurrentUser;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.frg.user.LoginFrg;
import com.zalvonix.apparel.loader.RegisterLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.register.RegisterInBody;
import com.zalvonix.apparel.model.register.RegisterOutBody;
import com.zalvonix.city.CityPickerDlg;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterFragmentTest {

    /**
     * Holds the PNG files; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The current user from GlobalBeans. logInNewMerchant writes its id, password and phone, and
     * the assertions read them back.
     */
    private final CurrentUser user = GlobalBeans.getSelf().getCurUser();
    private StubServer server;
    private NaviActivity act;
    /**
     * The approval screen's start request, kept so its result can go back with the same request
     * code.
     */
    private ShadowActivity.IntentForResult approval;

    /** The device's gallery as ChooseImage queries it: the files listed here. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so the test can fill it before Robolectric creates the provider instance.
         */
        static String[] paths = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns follow the caller's projection, but each row holds a single value, so a
            // projection of more than one column makes addRow throw.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            // An empty paths array gives an empty cursor.
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Shares the run-wide server and points the app's host at it for this sandbox.
        server = TestSupport.server();
        // Clears toasts from earlier tests, which clickAndSee could otherwise match.
        ShadowToast.reset();
    }

    private static String newPhone() {
        // A fixed prefix and the last eight digits of nanoTime, zero-padded. A remainder of 12345
        // gives the digits 00012345.
        return String.format("137%08d", System.nanoTime() % 100000000);
    }

    private NaviActivity open(Intent intent) {
        // Keeps the new screen in act, which type, click and the other helpers work on.
        return act = Robolectric.buildActivity(NaviActivity.class, intent).setup().get();
    }

    private NaviActivity open(String status) {
        // STATUS picks the fragment's mode, such as REGISTER or APPROVE.
        return open(new Intent(RuntimeEnvironment.getApplication(), NaviActivity.class)
                .putExtra(NaviActivity.EX_FRAGMENT, RegisterFragment.class.getName())
                .putExtra(RegisterFragment.STATUS, status));
    }

    private void type(int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    private void click(int id) {
        act.findViewById(id).performClick();
        // Idles the main looper, so work the click posted, such as dialogs and fragment
        // transactions, runs before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickAndSee(int id, String toast) {
        click(id);
        // Waits for the text instead of checking once, because toasts that follow server answers
        // come later.
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private File png(String name) throws Exception {
        File file = tmp.newFile(name);
        // An 8x8 black image; its bytes are later compared with what the server kept.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** A merchant registered through the app's loader, logged in as the current user. */
    private void logInNewMerchant() {
        String phone = newPhone();
        AtomicReference<RegisterInBody> answer = new AtomicReference<>();
        // Registers straight through RegisterLoader with a captcha the store issues, bypassing the
        // screen.
        new RegisterLoader().register(new RegisterOutBody().setPhone(phone).setCaptcha(server.store.sendCaptcha(phone))
                .setPassword("pw" + phone).setPartnerPhone("13900000001"), new AbsLoader.RespReactor<RegisterInBody>() {
            @Override
            public void succeed(RegisterInBody body) {
                answer.set(body);
            }

            // A failure leaves answer empty, so the wait below times out.
            @Override
            public void failed(String code, String reason) {
            }
        });
        waitFor(() -> answer.get() != null);
        // Copies the new merchant's id, password and phone into the current user, as a log-in
        // would.
        user.setUid(answer.get().getMerchantUuid());
        user.setPassword(answer.get().getPassword());
        user.setPhone(phone);
    }

    /** The personal tab's approval entry opens the approval screen; answers the tab's activity. */
    private MainActivity openApprovalFromThePersonalTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(AppConsts.EX_INDEX, 3)).setup().get();
        main.findViewById(R.id.approve_text).performClick();
        // The approval screen is started for a result; Robolectric records the request instead of
        // starting it.
        approval = shadowOf(main).getNextStartedActivityForResult();
        // Builds the approval screen from the recorded intent and makes it act.
        open(approval.intent);
        return main;
    }

    /** Hands the approval screen's result back to the personal tab; answers its approval status. */
    private String statusShownAfterApproval(MainActivity main) {
        waitFor(act::isFinishing);
        // Hands the finished screen's result intent back with the recorded request code, as
        // Android does on return.
        shadowOf(main).callOnActivityResult(approval.requestCode, Activity.RESULT_OK, shadowOf(act).getResultIntent());
        // Read straight after onActivityResult, so the tab must update from the result without
        // waiting.
        return ((TextView) main.findViewById(R.id.approve_text)).getText().toString();
    }

    @Test
    public void registersANewMerchantFromTheLogInScreen() {
        NaviActivity login = open(new Intent(RuntimeEnvironment.getApplication(), NaviActivity.class)
                .putExtra(NaviActivity.EX_FRAGMENT, LoginFrg.class.getName()));
        click(R.id.btn_register);
        // The register button starts a separate screen, built here from the recorded intent.
        open(shadowOf(login).getNextStartedActivity());
        assertEquals("注册", ((TextView) act.findViewById(R.id.navi_title)).getText().toString());

        String phone = newPhone();
        type(R.id.editor_phone, phone);
        clickAndSee(R.id.login_fetch_captcha, "验证码已发送");
        type(R.id.editor_captcha, server.store.captchaSentTo(phone));
        type(R.id.editor_invitation, "13900000001");
        // The invitation field takes the partner's phone, which the server stores as partnerPhone.
        click(R.id.btn_register);

        waitFor(act::isFinishing);
        // Registering also finishes the log-in screen behind it.
        assertTrue(login.isFinishing());
        JSONObject merchant = server.store.find("merchants", "phone", phone);
        // The current user must now hold the server's new uid and password.
        assertEquals(merchant.getString("uid"), user.getUid());
        assertEquals(merchant.getString("password"), user.getPassword());
        assertEquals("13900000001", merchant.getString("partnerPhone"));
        assertEquals(0, merchant.getIntValue("status"));
    }

    @Test
    public void submitsAnApprovalWithItsPhotos() throws Exception {
        logInNewMerchant();
        MainActivity main = openApprovalFromThePersonalTab();
        // Opened from the personal tab, the approval screen hides its title_layout.
        assertEquals(View.GONE, act.findViewById(R.id.title_layout).getVisibility());
        type(R.id.edit_name, "李四");
        type(R.id.id_num, "110101199001011234");
        type(R.id.store_name, "李四服饰");
        // Picks a category, which comes back in the approval as a JSON array string.
        click(R.id.menLayout);
        File[] photos = {png("id.png"), png("licence.png"), png("store1.png"), png("store2.png")};
        // i = 0 fills the ID card photo and i = 1 the licence. Each click starts a picker for a
        // result, answered here with a file Uri.
        for (int i = 0; i < 2; i++) {
            click(i == 0 ? R.id.card_image : R.id.license_image);
            Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
            shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photos[i])));
        }

        // Two more files feed the gallery. The provider is registered under the media authority,
        // where the image chooser queries.
        Gallery.paths = new String[]{photos[2].getPath(), photos[3].getPath()};
        Robolectric.setupContentProvider(Gallery.class, "media");
        GridView storeGrid = (GridView) act.findViewById(R.id.store_image);
        // Clicking the image in cell 0 of the store grid starts the image chooser for a result.
        storeGrid.getAdapter().getView(0, null, storeGrid).findViewById(R.id.image).performClick();
        Intent choose = shadowOf(act).getNextStartedActivityForResult().intent;
        // Kept because open(choose) replaces act with the chooser screen.
        NaviActivity reg = act;
        GridView gallery = (GridView) open(choose).findViewById(R.id.image_grid);
        // Selects both gallery entries by position.
        gallery.performItemClick(null, 0, 0);
        gallery.performItemClick(null, 1, 1);
        // Confirming finishes the chooser with the picked images as its result.
        click(R.id.navi_right_txt);
        assertTrue(act.isFinishing());
        // The chooser's result goes back to the approval screen with the original request.
        shadowOf(reg).receiveResult(choose, Activity.RESULT_OK, shadowOf(act).getResultIntent());
        act = reg;
        // With the two photos picked, the store grid's count is 3.
        assertEquals(3, storeGrid.getAdapter().getCount());

        click(R.id.btn_attestation);
        assertEquals("已申请", statusShownAfterApproval(main));
        // After the merchant's own approval, the server's status for the merchant is 2.
        assertEquals(2, server.store.find("merchants", "uid", user.getUid()).getIntValue("status"));
        JSONObject approval = server.store.find("approvals", "uid", user.getUid());
        assertEquals("李四", approval.getString("merchant_name"));
        assertEquals("[\"男装\"]", approval.getString("category"));
        JSONArray stores = approval.getJSONArray("upload_store_photo");
        // In the order of photos: ID card, licence, then the two store photos.
        String[] urls = {approval.getString("upload_photo_id_card"), approval.getString("upload_bussiness_license"),
                stores.getString(0), stores.getString(1)};
        // Each uploaded URL must lead to an attachment whose bytes equal the PNG file that was
        // sent.
        for (int i = 0; i < urls.length; i++) {
            JSONObject kept = server.store.find("attachments", "attachmentUrl", urls[i]);
            assertArrayEquals(Files.readAllBytes(photos[i].toPath()), kept.getBytes("data"));
        }
    }

    @Test
    public void requestsAssistedApproval() {
        logInNewMerchant();
        MainActivity main = openApprovalFromThePersonalTab();
        // Choosing assisted approval hides renzheng_layout.
        click(R.id.check_layout);
        assertEquals(View.GONE, act.findViewById(R.id.renzheng_layout).getVisibility());
        click(R.id.btn_attestation);

        assertEquals("已申请协助", statusShownAfterApproval(main));
        // Assisted approval leaves the server status at 1 instead of 2.
        assertEquals(1, server.store.find("merchants", "uid", user.getUid()).getIntValue("status"));
    }

    /**
     * Opens the city picker dialog under tag, picks a province and a city by position, and answers
     * the field's text once the dialog is gone.
     */
    private String pickCity(int button, String tag, int province, int city) {
        click(button);
        CityPickerDlg dlg = (CityPickerDlg) act.getSupportFragmentManager().findFragmentByTag(tag);
        ((ListView) dlg.getView().findViewById(R.id.province)).performItemClick(null, province, province);
        ((ListView) dlg.getView().findViewById(R.id.city)).performItemClick(null, city, city);
        // The dialog is removed through a fragment transaction, so the looper must run before the
        // tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(act.getSupportFragmentManager().findFragmentByTag(tag));
        return ((TextView) act.findViewById(button)).getText().toString();
    }

    @Test
    public void picksProvinceAndCityIntoTheAddressField() {
        open(RegisterFragment.REGISTER);
        assertEquals("广东 省  深圳 市", pickCity(R.id.province_addr, "chooseStoreAddress", 1, 1));
        // The same field is filled again, and the second pick replaces the first text.
        assertEquals("北京", pickCity(R.id.province_addr, "chooseStoreAddress", 0, 0));

        open(new Intent(RuntimeEnvironment.getApplication(), NaviActivity.class)
                .putExtra(NaviActivity.EX_FRAGMENT, FillInInformationFrament.class.getName()));
        // This fragment writes the pair without suffixes and also saves the city to HtPrefs.
        assertEquals("浙江 杭州", pickCity(R.id.store_addr, "city", 2, 0));
        assertEquals("杭州", HtPrefs.getCity(act));
    }

    @Test
    public void refusesMalformedPhoneAndPartnerPhone() {
        open(RegisterFragment.REGISTER);
        // A seven-digit phone is refused at the captcha button.
        type(R.id.editor_phone, "1380000");
        clickAndSee(R.id.login_fetch_captcha, "手机号格式不正确");

        String phone = newPhone();
        type(R.id.editor_phone, phone);
        type(R.id.editor_captcha, "1234");
        // The phone and captcha are filled but the invitation is empty, so this toast is about the
        // partner phone.
        clickAndSee(R.id.btn_register, "手机号不能为空");
        // Reset because the next expected toast has the same text as the one seen at the captcha
        // button.
        ShadowToast.reset();
        type(R.id.editor_invitation, "23900000001");
        clickAndSee(R.id.btn_register, "手机号格式不正确");
        // No merchant was created for the phone.
        assertNull(server.store.find("merchants", "phone", phone));
    }

    @Test
    public void refusesAPhoneChangedAfterTheCaptchaAndAPhoneAlreadyRegistered() {
        open(RegisterFragment.REGISTER);
        type(R.id.editor_phone, "13800000002");
        clickAndSee(R.id.login_fetch_captcha, "验证码已发送");
        type(R.id.editor_captcha, server.store.captchaSentTo("13800000002"));
        type(R.id.editor_invitation, "13900000001");
        // The captcha no longer matches once the phone is changed after it was sent.
        type(R.id.editor_phone, newPhone());
        clickAndSee(R.id.btn_register, "手机号已更改，请重新获取验证码");

        type(R.id.editor_phone, "13800000002");
        // Back to the phone the captcha went to, which is already registered, so the screen stays
        // open.
        clickAndSee(R.id.btn_register, "该手机号已注册");
        assertFalse(act.isFinishing());
    }

    @Test
    public void ownApprovalNeedsNameIdNumberAndIdPhoto() {
        open(RegisterFragment.APPROVE);
        // The checks run in order: name, ID number, then ID photo. Each toast appears once the
        // fields before it are filled.
        clickAndSee(R.id.btn_attestation, "商户姓名不能为空！");
        type(R.id.edit_name, "李四");
        clickAndSee(R.id.btn_attestation, "身份证号不能为空！");
        type(R.id.id_num, "110101199001011234");
        clickAndSee(R.id.btn_attestation, "身份证照片不能为空！");
        assertFalse(act.isFinishing());
    }

    /** The server refuses the first submission (the merchant was approved meanwhile), then takes the second. */
    @Test
    public void aRefusedApprovalClosesItsProgressAndItsRetrySendsEachStorePhotoOnce() throws Exception {
        logInNewMerchant();
        open(RegisterFragment.APPROVE);
        type(R.id.edit_name, "李四");
        type(R.id.id_num, "110101199001011234");
        click(R.id.card_image);
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("id.png"))));
        GridView storeGrid = (GridView) act.findViewById(R.id.store_image);
        storeGrid.getAdapter().getView(0, null, storeGrid).findViewById(R.id.image).performClick();
        Intent choose = shadowOf(act).getNextStartedActivityForResult().intent;
        // The chooser's result is given directly, as an images JSON array with one imagePath,
        // instead of running the chooser.
        shadowOf(act).receiveResult(choose, Activity.RESULT_OK,
                new Intent().putExtra("images", "[{\"imagePath\":\"" + png("store.png").getPath() + "\"}]"));

        JSONObject merchant = server.store.find("merchants", "uid", user.getUid());
        // Setting status 3 on the found record before the click makes the server refuse the
        // submission.
        merchant.put("status", 3);
        clickAndSee(R.id.btn_attestation, "您已认证");
        // The refusal must also dismiss the progress dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With the status back at 0, the same screen resubmits.
        merchant.put("status", 0);
        clickAndSee(R.id.btn_attestation, "认证申请已提交，请等待审核");
        // The retry must send the store photo once, so the approval lists exactly one.
        assertEquals(1, server.store.find("approvals", "uid", user.getUid()).getJSONArray("upload_store_photo").size());
    }

    /** Registering with assisted approval, and the server refuses the assistance (approved meanwhile). */
    @Test
    public void aRefusedAssistedApprovalAfterRegisteringClosesTheProgress() throws Exception {
        open(RegisterFragment.REGISTER);
        String phone = newPhone();
        type(R.id.editor_phone, phone);
        clickAndSee(R.id.login_fetch_captcha, "验证码已发送");
        type(R.id.editor_captcha, server.store.captchaSentTo(phone));
        type(R.id.editor_invitation, "13900000001");
        click(R.id.check_layout);
        // the registration's answer waits on the main looper while the merchant is approved
        act.findViewById(R.id.btn_attestation).performClick();
        JSONObject merchant = null;
        // Polls up to 500 times at 20 ms, about ten seconds, under the store's lock, until the
        // server holds the new merchant.
        for (int i = 0; i < 500 && merchant == null; i++) {
            Thread.sleep(20);
            synchronized (server.store) {
                merchant = server.store.find("merchants", "phone", phone);
            }
        }
        merchant.put("status", 3);
        // waitFor idles the looper, so the queued registration answer and the refused assistance
        // request are handled here.
        waitFor(() -> "您已认证".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
