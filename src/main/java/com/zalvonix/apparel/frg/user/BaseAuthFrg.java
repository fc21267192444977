/*
 * Shared base for the login and register pages. It registers with the global event center in
 * onCreate and unregisters in onDestroy, so a login fired anywhere finishes the host activity of
 * every open auth page. checkPhone and checkCaptcha validate input, show a toast when it fails,
 * and leave the accepted value in phone or captcha for the request that follows.
 */
package com.zalvonix.apparel.frg.user;

import android.os.Bundle;

import com.zalvonix.apparel.GlobalBeans;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.biz.EventCenter;
import com.zalvonix.apparel.frg.TitleFragment;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;

import java.util.regex.Pattern;

/**
 * 登录与注册共用：手机号和验证码的校验；登录成功的事件到来时关闭本页面
 */
public class BaseAuthFrg extends TitleFragment implements EventCenter.LoginListener {

    /**
     * Requires exactly eleven digits starting with 1; a plus sign, spaces or a twelfth digit all
     * fail.
     */
    private static final Pattern PHONE = Pattern.compile("^1[0-9]{10}$");

    protected final EventCenter eventCenter = GlobalBeans.getSelf().getEventCenter();
    /**
     * 校验通过的手机号；未通过时为 null
     */
    protected String phone;
    /**
     * 校验通过的验证码；未通过时为 null
     */
    protected String captcha;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventCenter.addLoginListener(this);
    }

    @Override
    public void onDestroy() {
        eventCenter.removeLoginListener(this);
        super.onDestroy();
    }

    @Override
    public void onLogin() {
        // Skips the finish when the fragment is already detached from its activity as the event
        // arrives.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    protected boolean checkPhone(String tempPhone) {
        // Reset first so that a failed check never leaves an earlier valid number behind;
        // checkCaptcha does the same for captcha.
        phone = null;
        if (StringUtil.isEmpty(tempPhone)) {
            ToastUtil.show(getString(R.string.phonenum_cant_empty));
        } else if (!PHONE.matcher(tempPhone).matches()) {
            ToastUtil.show(getString(R.string.phonenum_invalid));
        } else {
            phone = tempPhone;
        }
        return phone != null;
    }

    protected boolean checkCaptcha(String tempCaptcha) {
        captcha = null;
        if (StringUtil.isEmpty(tempCaptcha)) {
            ToastUtil.show(getString(R.string.captcha_cant_empty));
        } else {
            captcha = tempCaptcha;
        }
        return captcha != null;
    }
}
