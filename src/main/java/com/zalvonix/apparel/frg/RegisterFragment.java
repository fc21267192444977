/*
 * Drives a merchant sign-up screen: phone plus captcha registration, then an optional verification
 * request that is either filled in by the user or marked as assisted. getTitleName reads the
 * STATUS argument and sets register or verify mode. onCreateView binds views, and initView wires
 * the photo grid and the IME shortcuts, and attaches text and radio listeners that keep a shared
 * ApplyForApproveOutBody in step with the inputs. Registration creates a random hashed password,
 * stores the new user, then either fires the login event or continues into approval. Approval
 * uploads the ID photo, the licence and each store photo in turn through chained callbacks before
 * submitting.
 */
package com.zalvonix.apparel.frg;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.apparel.AppConsts;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.act.NaviActivity;
import com.zalvonix.apparel.adapter.GridImgAdapter;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.frg.pic.ChooseImage;
import com.zalvonix.apparel.frg.pic.ImageItem;
import com.zalvonix.apparel.frg.user.BaseAuthFrg;
import com.zalvonix.apparel.loader.ApplyForApproveLoader;
import com.zalvonix.apparel.loader.CaptchaLoader;
import com.zalvonix.apparel.loader.HelpApproveLoader;
import com.zalvonix.apparel.loader.ImageUploader;
import com.zalvonix.apparel.loader.RegisterLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.ApplyForApproveOutBody;
import com.zalvonix.apparel.model.base.InBody;
import com.zalvonix.apparel.model.register.RegisterInBody;
import com.zalvonix.apparel.model.register.RegisterOutBody;
import com.zalvonix.city.CityPickerDlg;
import com.zalvonix.util.BitmapUtil;
import com.zalvonix.util.Md5;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.TimeUtil;
import com.zalvonix.util.ToastUtil;
import com.zalvonix.util.UriUtil;
import com.zalvonix.widget.InsideGridView;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Also acts as the photo grid's add and delete listener, so the grid's taps come back to
 * addImageClicked and delImageAtPostion.
 */
public class RegisterFragment extends BaseAuthFrg implements GridImgAdapter.AddImageListencer, GridImgAdapter.DelImageListencer{

    private static final Logger LOG = LoggerFactory.getLogger(RegisterFragment.class);
    /**
     * Extra key on the result intent handed back to the calling activity: helpAttestation puts 1
     * and a finished own application puts 2.
     */
    public static final String RESULTSTRING = "result_ok";
    public static final String APPROVE = "APPROVE";
    public static final String REGISTER = "REGISTER";
    /**
     * Argument key read by getTitleName; only the value REGISTER selects register mode, and any
     * other value switches to verification mode.
     */
    public static final String STATUS = "STATUS";
    @Bind(R.id.editor_phone)
    EditText edtPhone;
    @Bind(R.id.editor_invitation)
    EditText edtPartnerPhone;
    @Bind(R.id.editor_captcha)
    EditText edtCaptcha;
    @Bind(R.id.login_fetch_captcha)
    TextView btnFetch;
    /**
     * The countdown is 60 000 ms with a tick every 1 000 ms, so the captcha button stays locked
     * for about one minute after a successful send.
     */
    private final long COUNT_DOWN_TOTAL = 60 * 1000;
    private final long COUNT_DOWN_INTERVAL = 1000;
    private final CountDownTimer countDownTimer = new CountDownTimer(COUNT_DOWN_TOTAL, COUNT_DOWN_INTERVAL) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division turns the remaining milliseconds into whole seconds, e.g. 42 500 ms
            // shows 42.
            btnFetch.setText(String.format("请等待 %d 秒", millisUntilFinished / 1000));
            // Disabling on every tick is needed because the success callback re-enables the button
            // just before starting the timer; the first tick locks it again for the wait.
            btnFetch.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Unlocks the button and restores its label so a new captcha can be requested.
            btnFetch.setEnabled(true);
            btnFetch.setText(R.string.send_captcha);
        }
    };
    @Bind(R.id.title_layout)
    RelativeLayout title_layout;
    @Bind(R.id.store_image)    // 门店图片
    InsideGridView store_image;
    @Bind(R.id.card_image)      //身份证
    ImageView card_image;
    @Bind(R.id.license_image)   //营业执照
    ImageView license_image;
    @Bind(R.id.manage_edit)
    EditText manage_edit;
    @Bind(R.id.edit_name)
    EditText edit_name;
    @Bind(R.id.id_num)
    EditText id_num;
    @Bind(R.id.store_name)
    EditText store_name;
    @Bind(R.id.addr_info)
    EditText addr_info;
    @Bind(R.id.addr1_info)
    EditText addr1_info;
    @Bind(R.id.renzheng_layout)     //身份认证
    LinearLayout renzheng_layout;
    @Bind(R.id.check_text)          //立即认证协助认证的标题
    TextView checkText;

    @Bind(R.id.btn_attestation)     //立即认证 协助认证 按钮
    Button btn_attestation;
    @Bind(R.id.other_addr)          //其他收货地址
    LinearLayout other_addr;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.man)
    RadioButton man;
    @Bind(R.id.woman)
    RadioButton woman;
    @Bind(R.id.check_image)         //勾选图片
    ImageView check_image;
    @Bind(R.id.province_addr)       //店铺省市
    Button province_addr;
    @Bind(R.id.province1_addr)      //收货省市
    Button province1_addr;

    @Bind(R.id.menText)
    TextView menText;
    @Bind(R.id.menImg)
    ImageView menImg;
    @Bind(R.id.womenText)
    TextView womenText;
    @Bind(R.id.womenImg)
    ImageView womenImg;
    @Bind(R.id.childrenText)
    TextView childrenText;
    @Bind(R.id.childrenImg)
    ImageView childrenImg;

    private String partnerPhone;
    /**
     * Passed as the "max" extra to the store-photo picker in addImageClicked.
     */
    private int max = 9;
    private boolean isRegister =true;
    /**
     * When true, a successful registration ends with the login event; attestation sets it false so
     * registration goes on into selectApprove, and the captcha Done action sets it back to true.
     */
    private boolean isOnlyRegister = true;
    /**
     * Chooses the path in selectApprove: true calls helpAttestation, false calls applyForApprove;
     * check_renzheng flips it together with isCheckDefault.
     */
    private boolean isHelp = false;
    private Boolean isCheckDefault = false;
    /**
     * Both photo paths are set only by onActivityResult, and only after the chosen image has
     * decoded and been shown.
     */
    private String idImagePath;
    private String licenseImagePath;
    /**
     * Kept in step with storeImages index by index: onActivityResult appends to both and
     * delImageAtPostion removes the same index from both; the grid shows storeImages and the
     * uploads read this list.
     */
    private ArrayList<String> storeImagesPath;
    private ArrayList<ImageItem> storeImages;
    private GridImgAdapter gridImgAdapter;
    /**
     * Receives upload URLs in the same order as storeImagesPath, because uploadStoreImage uploads
     * one photo at a time.
     */
    private ArrayList<String> storeImagesUrl = new ArrayList<String>();
    /**
     * Approval request built up live: text watchers and the gender radio write into it as the user
     * types, so it is ready to send when approval starts.
     */
    private ApplyForApproveOutBody body;
    /**
     * True while the extra delivery-address section is hidden; checkAddr flips it with the
     * section's visibility.
     */
    private boolean isDefaultAddr = true;
    private RegisterInBody registerBody;
    private ArrayList<String> storesPhoto=new ArrayList<>();
    /**
     * Each flag mirrors whether its label is in categoryList, so checkCategory can tell whether a
     * tap adds or removes it.
     */
    private boolean menCheck =false;
    private boolean womenCheck =false;
    private boolean childrenCheck =false;
    /**
     * Category labels in the order they were ticked. The free-text category is added to a copy at
     * submit time.
     */
    private ArrayList<String> categoryList=new ArrayList<>();
    /**
     * Besides returning the title, this sets isRegister from the arguments; initView reads that
     * flag, which keeps its initial true until this runs.
     */
    @Override
    public String getTitleName() {
        String str_status = getArguments().getString(STATUS);
        String title;
        if (REGISTER.equals(str_status)) {
            isRegister = true;
            title = "注册";
        } else {
            isRegister = false;
            title = "认证";
        }
        return title;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_register, container, false);
        // Binds the @Bind fields and @OnClick methods to the inflated layout before initView,
        // which uses those fields right away.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled first so no later tick writes to btnFetch once the view is being
        // destroyed.
        countDownTimer.cancel();
        super.onDestroyView();
    }

    private void initView() {
        // Fresh lists are made on each view creation, so store photos picked earlier are dropped
        // when the view is rebuilt.
        storeImagesPath=new ArrayList<>();
        storeImages=new ArrayList<>();
        gridImgAdapter=new GridImgAdapter(getActivity(),storeImages);
        gridImgAdapter.setMaxSize(9);
        gridImgAdapter.setAddImageListencer(this);
        gridImgAdapter.setDelImageListencer(this);
        store_image.setAdapter(gridImgAdapter);

        // The title layout is shown only in register mode.
        if (!isRegister) {
            title_layout.setVisibility(View.GONE);
        }else{
            title_layout.setVisibility(View.VISIBLE);
        }
        edtPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // Pressing Next on the phone field requests a captcha; returning false leaves
                    // the event unconsumed, so the keyboard's normal Next handling still runs.
                    fetchCaptcha();
                }
                return false;
            }
        });

        edtCaptcha.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Pressing Done on the captcha field registers without going on to approval,
                    // undoing any earlier false set by attestation.
                    isOnlyRegister =true;
                    sendRegisterReq();
                }
                return false;
            }
        });

        body=new ApplyForApproveOutBody();
        // The default gender matches the man button that checkSex checks before its listener
        // exists, so that initial check fires no callback and this value covers it.
        body.setGender("男");
        edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is copied on each change, so the body always holds
                // exactly what the field shows.
                body.setMerchantName(edit_name.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        checkSex();
        id_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                body.setIdCard(id_num.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        store_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                body.setStoreName(store_name.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        addr_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The store-address field also writes addressDetails, as addr1_info does, so
                // whichever of the two was edited last decides that value.
                body.setStoreAddress(addr_info.getText().toString());
                body.setAddressDetails(addr_info.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        addr1_info.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                body.setAddressDetails(addr1_info.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 校验邀请人的手机号
     *
     * @param tempPhone
     * @return 手机号是否有效
     */
    protected boolean checkPartnerPhone(String tempPhone) {
        // Cleared first so it is null whenever validation fails; the return value just tests
        // whether it was set.
        partnerPhone = null;
        if (StringUtil.isEmpty(tempPhone)) {
            ToastUtil.show(getString(R.string.phonenum_cant_empty));
        } else if (!isLikePhone(tempPhone)) {
            ToastUtil.show(getString(R.string.phonenum_invalid));
        } else {
            partnerPhone = tempPhone;
        }
        return partnerPhone != null;
    }

    private boolean isLikePhone(String str){
        // Matches exactly 11 digits starting with 1, e.g. "12345678901" passes but "2345678901"
        // (10 digits) or a number with a "+" prefix fails.
        Pattern pattern = Pattern.compile("^1[0-9]{10}$");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 身份证照片
     */
    @OnClick(R.id.card_image)
    void cardImage() {
        setAvatar(AppConsts.ID_PHOTO);
    }

    /**
     * 营业执照照片
     */
    @OnClick(R.id.license_image)
    void licenseImage() {
        setAvatar(AppConsts.LICENSE_PHOTO);
    }

    /**
     * Opens a chooser for any image type; the request code comes back in onActivityResult to
     * decide which view and path get the result.
     */
    void setAvatar(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            ActivitySwitcher.startForResult(getActivity(),  Intent.createChooser(intent, "请选择一个要上传的文件"), requestCode);
        } catch (ActivityNotFoundException ex) {
            ToastUtil.show("请安装文件管理器");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bm;
        if (resultCode == Activity.RESULT_OK) {// 如果返回码是可以用的
            // The result intent is read only when the result code is RESULT_OK.
            Uri uri = data.getData(); //得到uri，后面就是将uri转化成file的过程。
            // The path is resolved for every result, although the store-photo branch reads its
            // paths from the "images" extra instead.
            String img_path = UriUtil.getPath(getContext(), uri);
            switch (requestCode) {
                // Request codes: ID_PHOTO, LICENSE_PHOTO, and STORE_PHOTO for store photos returned
                // from ChooseImage.
                case AppConsts.LICENSE_PHOTO:
                    try {
                        // Decodes the image to the view's measured size; licenseImagePath is
                        // assigned only after decoding and display succeed, so a failed decode
                        // keeps the previous path.
                        bm = BitmapUtil.decodeInside(img_path, license_image.getMeasuredWidth(), license_image.getMeasuredHeight());
                        license_image.setImageBitmap(bm);
                        licenseImagePath = img_path;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case AppConsts.ID_PHOTO:
                    try {
                        bm = BitmapUtil.decodeInside(img_path, card_image.getMeasuredWidth(), card_image.getMeasuredHeight());
                        card_image.setImageBitmap(bm);
                        idImagePath = img_path;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;

                case AppConsts.STORE_PHOTO:
                    try {
                        // The picker returns a JSON array of ImageItem under "images"; new items
                        // are appended after existing ones in both parallel lists.
                        String imagesJson=data.getStringExtra("images");
                        ArrayList<ImageItem> imageItems= (ArrayList<ImageItem>) JSONObject.parseArray(imagesJson,ImageItem.class);
                        storeImages.addAll(imageItems);
                        gridImgAdapter.notifyDataSetChanged();
                        for(int i=0;i<imageItems.size();i++) {
                            storeImagesPath.add(imageItems.get(i).getImagePath());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * 发送验证码
     */
    @OnClick(R.id.login_fetch_captcha)
    void fetchCaptcha() {
        // Stops at the base class check when the entered phone is rejected; the request itself
        // sends the inherited phone value.
        if (!checkPhone(edtPhone.getText().toString())) {
            return;
        }
        ToastUtil.show(getString(R.string.captcha_sending));
        // Disabled while the request is in flight and re-enabled in both callbacks; on success the
        // countdown then takes over the locking.
        btnFetch.setEnabled(false);
        new CaptchaLoader().load(phone, new AbsLoader.RespReactor() {
            @Override
            public void succeed(InBody body) {
                btnFetch.setEnabled(true);
                ToastUtil.show(getString(R.string.captcha_sended));
                countDownTimer.start();
            }

            @Override
            public void failed(String code, String reason) {
                btnFetch.setEnabled(true);
                ToastUtil.show(reason);
            }
        });
    }

    private String pswd;

    private static final SecureRandom PASSWORD_RANDOM = new SecureRandom();

    /**
     * Makes 32 random bytes into 64 lowercase hex characters; masking with 0xff keeps negatives
     * positive, e.g. byte -1 becomes 255 and prints "ff".
     */
    private static String newPasswordSeed() {
        byte[] bytes = new byte[32];
        PASSWORD_RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * 用户注册
     */
    @OnClick(R.id.btn_register)
    void sendRegisterReq() {
        // When phone is already set, the format check is skipped, and the next check only requires
        // the field to still equal it, so editing the number after fetching a captcha blocks
        // registration.
        if (phone == null && !checkPhone(edtPhone.getText().toString())) {
            return;
        }

        if (!phone.equals(edtPhone.getText().toString())) {
            ToastUtil.show(getString(R.string.input_phone_changed));
            return;
        }

        if (!checkCaptcha(edtCaptcha.getText().toString())) {
            return;
        }

        // A partner phone that has passed validation once is reused on later attempts, and the
        // field is checked again only while the stored value is null.
        if (partnerPhone == null && !checkPartnerPhone(edtPartnerPhone.getText().toString())) {
            return;
        }

        // The password is the MD5 of a fresh random seed and is never typed by the user; onLogin
        // stores it on curUser.
        pswd = Md5.encode(newPasswordSeed());

        RegisterOutBody outBody = new RegisterOutBody().setPhone(phone).setCaptcha(captcha).setPassword(pswd).setPartnerPhone(partnerPhone);
        showProgressDialog(getString(R.string.register), getString(R.string.register_ing));
        new RegisterLoader().register(outBody, new AbsLoader.RespReactor<RegisterInBody>() {
            @Override
            public void succeed(RegisterInBody body) {
                // The user is filled in before either branch, so both the login event and the
                // approval requests run with the new user's phone, password and uid.
                RegisterFragment.this.onLogin(body);
                registerBody =body;
                // A plain registration ends here; otherwise the progress dialog stays up and
                // selectApprove continues under it.
                if(isOnlyRegister) {
                    eventCenter.evtLogin();
                    dismissDialog();
                }else{
                    selectApprove();
                }
            }

            @Override
            public void failed(String code, String reason) {
                ToastUtil.show(reason);
                dismissDialog();
            }
        });
    }

    /**
     * Copies the inherited phone, the generated password and the returned merchant uuid onto the
     * current user.
     */
    protected void onLogin(RegisterInBody body) {
        curUser.setPhone(phone);
        curUser.setPassword(pswd);
        curUser.setUid(body.getMerchantUuid());
    }

    /**
     * Toggles between the user's own verification and assisted verification: checked hides the
     * identity section, changes the button label and sets isHelp.
     */
    @OnClick(R.id.check_layout)
    void check_renzheng() {
        if (isCheckDefault){
            check_image.setImageResource(R.mipmap.unchoice);
            btn_attestation.setText("申请认证");
            renzheng_layout.setVisibility(View.VISIBLE);
            isCheckDefault=false;
            isHelp =false;
        }else {
            check_image.setImageResource(R.mipmap.choice);
            btn_attestation.setText("协助认证");
            renzheng_layout.setVisibility(View.GONE);
            isCheckDefault=true;
            isHelp =true;
        }
    }

    @OnClick(R.id.btn_attestation)
    void attestation() {
        // The user's own application requires a merchant name, an ID number and an ID photo;
        // assisted verification skips all three checks.
        if (!isHelp){
            if (StringUtil.isEmpty(body.getMerchantName())){
                ToastUtil.show("商户姓名不能为空！");
                return;
            }
            if (StringUtil.isEmpty(body.getIdCard())){
                ToastUtil.show("身份证号不能为空！");
                return;
            }
            if (StringUtil.isEmpty(idImagePath)){
                ToastUtil.show("身份证照片不能为空！");
                return;
            }
        }

        // In register mode the account is created first with isOnlyRegister false, so the
        // registration callback calls selectApprove; otherwise approval starts at once.
        if (isRegister) {
            isOnlyRegister =false;
            sendRegisterReq();
        }else{
            selectApprove();
        }
    }

    public void selectApprove(){
        if (isHelp){
            helpAttestation();
        }else{
            applyForApprove(body);
        }
    }

    // 协助认证
    public void helpAttestation(){
        // In register mode success closes the dialog and fires the login event; otherwise it
        // returns RESULT_OK with result 1 to the calling activity and finishes it.
        new HelpApproveLoader().helpApprove(new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                ToastUtil.show(body.getDescription());
                if(isRegister){
                    dismissDialog();
                    eventCenter.evtLogin();
                }else {
                    Intent intent = new Intent();
                    intent.putExtra(RESULTSTRING, 1);
                    act.setResult(Activity.RESULT_OK, intent);
                    act.finish();
                }
            }

            @Override
            public void failed(String code, String reason) {
                ToastUtil.show(reason);
                dismissDialog();
            }
        });
    }

    // 申请认证
    public void applyForApprove(final ApplyForApproveOutBody body){
        // The free-text category is appended to a copy of the ticked ones, so a retry does not add
        // it twice. The list is sent only when it holds at least one entry.
        ArrayList<String> categories = new ArrayList<>(categoryList);
        if(!StringUtil.isEmpty(manage_edit.getText().toString()))
        categories.add(manage_edit.getText().toString());
        if(!categories.isEmpty())
            body.setCategory(categories);
        // A retry uploads the store photos again, so the URLs of an earlier attempt go.
        storeImagesUrl.clear();
        showProgressDialog("认证", "正在申请认证");
        // The uploads are chained: the licence upload starts only in the ID photo's callback, and
        // the store photos only in the licence's callback, so the body fields fill in a fixed
        // order.
        new ImageUploader().upload(idImagePath, new ImageUploader.UploadReactor() {
            @Override
            public void onResult(String url) {
                body.setUploadPhotoIdCard(url);
                new ImageUploader().upload(licenseImagePath, new ImageUploader.UploadReactor() {
                    @Override
                    public void onResult(String url) {
                        body.setUploadBussinessLicense(url);
                        // Store photos start at index 0; uploadStoreImage then steps through the
                        // rest.
                        uploadStoreImage(0);
                    }
                });
            }
        });
    }

    /**
     * Uploads one store photo, then calls itself with the next index from the callback; e.g. with
     * 3 paths it runs for i = 0, 1, 2, and at i = 2 (2 + 1 < 3 is false) it submits with 3 URLs.
     * With no photos it submits at once.
     */
    public void uploadStoreImage(final int i){
        if(storeImagesPath.size()>0) {
            new ImageUploader().upload(storeImagesPath.get(i), new ImageUploader.UploadReactor() {
                @Override
                public void onResult(String url) {
                    storeImagesUrl.add(url);
                    if ((i + 1) < storeImagesPath.size()) {
                        uploadStoreImage(i + 1);
                    } else {
                        // The URL list is set on the body just before submitting, once every store
                        // photo has returned a URL.
                        body.setUploadStorePhoto(storeImagesUrl);
                        new ApplyForApproveLoader().applyForApprove(body, new AbsLoader.RespReactor<InBody>() {
                            @Override
                            public void succeed(InBody body) {
                                ToastUtil.show(body.getDescription());
                                if (isRegister) {
                                    eventCenter.evtLogin();
                                    dismissDialog();
                                } else {
                                    Intent intent = new Intent();
                                    // Result 2 tells the calling activity that an own application
                                    // was submitted, as opposed to 1 from assisted verification.
                                    intent.putExtra(RESULTSTRING, 2);
                                    act.setResult(Activity.RESULT_OK, intent);
                                    act.finish();
                                }
                            }

                            @Override
                            public void failed(String code, String reason) {
                                ToastUtil.show(reason);
                                dismissDialog();
                            }
                        });
                    }
                }
            });
        }else{
            // Same submit and outcome handling as the last-photo branch, used when no store photos
            // were chosen.
            new ApplyForApproveLoader().applyForApprove(body, new AbsLoader.RespReactor<InBody>() {
                @Override
                public void succeed(InBody body) {
                    ToastUtil.show(body.getDescription());
                    if (isRegister) {
                        eventCenter.evtLogin();
                        dismissDialog();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(RESULTSTRING, 2);
                        act.setResult(Activity.RESULT_OK, intent);
                        act.finish();
                    }
                }

                @Override
                public void failed(String code, String reason) {
                    ToastUtil.show(reason);
                    dismissDialog();
                }
            });
        }
    }
    /*
    收货地址  其他收货地址 切换显示
     */
    @OnClick(R.id.check_addr_layout)
    void checkAddr(){
        // Shows or hides the extra delivery-address section and keeps isDefaultAddr matching its
        // visibility.
        if (isDefaultAddr){
            other_addr.setVisibility(View.VISIBLE);
            isDefaultAddr=false;
        }else{
            other_addr.setVisibility(View.GONE);
            isDefaultAddr=true;
        }
    }

    public void checkSex(){
        // The button is checked before the listener is attached, so this initial check does not
        // reach the body; later changes write the gender label that goes with the checked button.
        man.setChecked(true);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == man.getId()) {
                    body.setGender("男");
                } else if (checkedId == woman.getId()) {
                    body.setGender("女");
                }
            }
        });
    }

    @Override
    public void addImageClicked() {
        // Opens the navigation activity hosting ChooseImage by class name; its result comes back
        // under STORE_PHOTO and is handled in onActivityResult.
        Intent intent=new Intent(getContext(),NaviActivity.class);
        intent.putExtra("fragment_name", ChooseImage.class.getName());
        intent.putExtra("title","上传门店照片");
        intent.putExtra("max",max);
        ActivitySwitcher.startForResult(getActivity(),intent, AppConsts.STORE_PHOTO);
    }

    @Override
    public void delImageAtPostion(int postion) {
        // Removes the same position from both lists so that grid entries and upload paths stay
        // aligned.
        storeImages.remove(postion);
        storeImagesPath.remove(postion);
        gridImgAdapter.notifyDataSetChanged();
    }

    /**
     * 选择省市
     * */
    @OnClick(R.id.province_addr)
    void chooseStoreAddress(){
        new CityPickerDlg().setPickListener(new CityPickerDlg.CityPickListener() {
            @Override
            public void onPick(String prov, String city) {
                // When the picker returns the same name for province and city it is shown once;
                // otherwise both are shown with their suffixes. Only the button text changes here.
                if (StringUtil.isEqual(prov, city)) {
                    province_addr.setText(prov);
                } else {
                    province_addr.setText(prov + " 省" + "  " + city + " 市");
                }
            }
        }).show(getFragmentManager(), "chooseStoreAddress");
    }

    @OnClick(R.id.province1_addr)
    void chooseDeliveryAddress(){
        new CityPickerDlg().setPickListener(new CityPickerDlg.CityPickListener() {
            @Override
            public void onPick(String prov, String city) {
                if (StringUtil.isEqual(prov, city)) {
                    province1_addr.setText(prov);
                } else {
                    province1_addr.setText(prov + " 省" + "  " + city + " 市");
                }
            }
        }).show(getFragmentManager(), "chooseDeliveryAddress");
    }

    @OnClick(R.id.menLayout)
    void checkMen(){
        checkCategory(R.id.menLayout);
    }

    @OnClick(R.id.womenLayout)
    void checkWomen(){
        checkCategory(R.id.womenLayout);
    }

    @OnClick(R.id.childrenLayout)
    void checkChildren(){
        checkCategory(R.id.childrenLayout);
    }

    /**
     * Each tap flips the category's flag, adds or removes its label in categoryList, and updates
     * the icon and text colour; e.g. tick men, tick women, untick men leaves only the women label.
     */
    public void checkCategory(int id){
        switch (id){
            case R.id.menLayout:
                if(menCheck) {
                    menCheck =false;
                    categoryList.remove("男装");
                    menImg.setImageResource(R.mipmap.unchoice);
                    // The unticked state uses the txt_lvl_3 colour and the ticked state uses
                    // black, matching the unchoice and choice icons.
                    menText.setTextColor(getResources().getColor(R.color.txt_lvl_3));
                }else {
                    menCheck =true;
                    categoryList.add("男装");
                    menImg.setImageResource(R.mipmap.choice);
                    menText.setTextColor(getResources().getColor(R.color.black));
                }
                break;
            case R.id.womenLayout:
                if(womenCheck) {
                    womenCheck =false;
                    categoryList.remove("女装");
                    womenImg.setImageResource(R.mipmap.unchoice);
                    womenText.setTextColor(getResources().getColor(R.color.txt_lvl_3));
                }else {
                    womenCheck =true;
                    categoryList.add("女装");
                    womenImg.setImageResource(R.mipmap.choice);
                    womenText.setTextColor(getResources().getColor(R.color.black));
                }
                break;
            case R.id.childrenLayout:
                if(childrenCheck) {
                    childrenCheck =false;
                    categoryList.remove("童装");
                    childrenImg.setImageResource(R.mipmap.unchoice);
                    childrenText.setTextColor(getResources().getColor(R.color.txt_lvl_3));
                }else {
                    childrenCheck =true;
                    categoryList.add("童装");
                    childrenImg.setImageResource(R.mipmap.choice);
                    childrenText.setTextColor(getResources().getColor(R.color.black));
                }
                break;
        }
    }
}
