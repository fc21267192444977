/*
 * Personal tab that shows the merchant name and verification status and opens four other screens
 * from menu rows. initView first fills the name and status from the cached curUser, then
 * loadUserInfo refreshes them from the server and writes the new status back to curUser. Tapping
 * the status opens the registration form only for merchants who have not applied. The form's
 * result updates curUser and the label when it reports status 1 or 2. Status codes 0 to 3 are held
 * in four int fields and compared in each branch.
 */
package com.zalvonix.apparel.frg.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalvonix.apparel.AppConsts;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.frg.HelpCentreFragment;
import com.zalvonix.apparel.frg.MyWalletFragment;
import com.zalvonix.apparel.frg.NotificationFragmnt;
import com.zalvonix.apparel.frg.RegisterFragment;
import com.zalvonix.apparel.frg.SetFagment;
import com.zalvonix.apparel.loader.UserInfoLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.UserInfoInBody;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PersonalFrg extends CachableFrg {
    private static final Logger LOG = LoggerFactory.getLogger(PersonalFrg.class);
    @Bind(R.id.approve_text)
    TextView approve_text;
    @Bind(R.id.image_avatar)
    TextView merchantName;
    @Bind(R.id.authentication_img)
    ImageView authenticationImg;

    /**
     * Status codes compared against curUser and server values; judgeMerchantStatus gives 3 the
     * authenticated image and 0 to 2 the unauthenticated one.
     */
    private int unApplyFor = 0;
    private int applyForHelp = 1;
    private int applyFored = 2;
    private int approved = 3;

    @OnClick(R.id.set_layout)
    void intoSet() {
        ActivitySwitcher.startFragment(getActivity(), SetFagment.class);
    }

    @OnClick(R.id.jiFen_layout)
    void intoJiFen() {
        ActivitySwitcher.startFragment(getActivity(), MyWalletFragment.class);
    }

    @OnClick(R.id.system_layout)
    void intosystemInfo() {
        ActivitySwitcher.startFragment(getActivity(), NotificationFragmnt.class);
    }

    @OnClick(R.id.help_centre_layout)
    void intoHelpCenter() {
        ActivitySwitcher.startFragment(getActivity(), HelpCentreFragment.class);
    }

    @OnClick(R.id.approve_text)
    void approve() {

        // Only status 0 opens the registration form. APPLY_FOR_APPROVE must match the request code checked in
        // onActivityResult.
        if (unApplyFor == curUser.getMerchant_status()) {
            Bundle bundle = new Bundle();
            bundle.putString(RegisterFragment.STATUS, RegisterFragment.APPROVE);
            ActivitySwitcher.startFrgForResult(getActivity(), RegisterFragment.class, bundle, AppConsts.APPLY_FOR_APPROVE);

        } else if (applyForHelp == curUser.getMerchant_status()) {
            ToastUtil.show("您已申请协助");
        } else if (applyFored == curUser.getMerchant_status()) {
            ToastUtil.show("您已申请");
        } else if (approved == curUser.getMerchant_status()) {
            ToastUtil.show("您已认证");
        }

    }

    @Override
    protected int rootLayout() {
        return R.layout.main_personal;
    }

    @Override
    protected void initView() {
        // The cached user is shown at once so the header is filled before the server replies; an
        // empty name shows a masked placeholder.
        if (!StringUtil.isEmpty(curUser.getMerchantInfo().getMerchant_name())) {
            merchantName.setText(curUser.getMerchantInfo().getMerchant_name());
        } else {
            merchantName.setText("* * *");
        }
        judgeMerchantStatus(curUser.getMerchant_status());
        // The refresh starts last, so its reply overwrites the cached values just shown.
        loadUserInfo();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and results other than RESULT_OK are ignored. Only returned values 1
        // and 2 change anything, and curUser is updated too, so a later approve tap shows the
        // matching toast instead of reopening the form.
        if (requestCode == AppConsts.APPLY_FOR_APPROVE && resultCode == Activity.RESULT_OK) {
            if (applyForHelp == data.getExtras().getInt(RegisterFragment.RESULTSTRING)) {
                curUser.setMerchant_status(applyForHelp);
                approve_text.setText("已申请协助");
                authenticationImg.setImageResource(R.mipmap.unauthentication);
            } else if (applyFored == data.getExtras().getInt(RegisterFragment.RESULTSTRING)) {
                curUser.setMerchant_status(applyFored);
                approve_text.setText("已申请");
                authenticationImg.setImageResource(R.mipmap.unauthentication);
            }


        }


    }

    /**
     * A status outside 0 to 3 leaves the text and image as they were.
     */
    public void judgeMerchantStatus(int status) {
        if (unApplyFor == status) {
            approve_text.setText("未申请");
            authenticationImg.setImageResource(R.mipmap.unauthentication);
        } else if (applyForHelp == status) {
            approve_text.setText("已申请协助");
            authenticationImg.setImageResource(R.mipmap.unauthentication);
        } else if (applyFored == status) {
            approve_text.setText("已申请");
            authenticationImg.setImageResource(R.mipmap.unauthentication);
        } else if (approved == status) {
            approve_text.setText("已认证");
            authenticationImg.setImageResource(R.mipmap.authentication);
        }

    }

    private void loadUserInfo() {
        new UserInfoLoader().loader(new AbsLoader.RespReactor<UserInfoInBody>() {

            @Override
            public void succeed(UserInfoInBody body) {

                if (!StringUtil.isEmpty(body.getMerchantInfo().getMerchant_name())) {
                    merchantName.setText(body.getMerchantInfo().getMerchant_name());
                } else {
                    merchantName.setText("* * *");
                }
                judgeMerchantStatus(body.getMerchantInfo().getMerchantStatus());
                // The cash-password flag is saved to preferences, and the server status goes back
                // into curUser so that approve compares against it.
                HtPrefs.setHasCashPwd(getContext(), body.getMerchantInfo().isHasCashPswd());
                curUser.setMerchant_status(body.getMerchantInfo().getMerchantStatus());

            }

            @Override
            public void failed(String code, String reason) {


            }
        });
    }


}
