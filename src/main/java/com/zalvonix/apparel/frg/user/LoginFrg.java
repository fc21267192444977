/*
 * Logs a merchant in by phone and SMS code. fetchCaptcha validates the phone and asks the server
 * to verify it; only then does it request the code and start a 60-second countdown on the fetch
 * button. login requires the number the code was sent to to still be in the field, then sends the
 * phone and code. On success it stores the session in the current user, resets several HtPrefs
 * flags and fires the global login event, which finishes this page through BaseAuthFrg.
 */
package com.zalvonix.apparel.frg.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.frg.RegisterFragment;
import com.zalvonix.apparel.loader.CaptchaLoader;
import com.zalvonix.apparel.loader.LoginLoader;
import com.zalvonix.apparel.loader.LoginVerifyLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.base.InBody;
import com.zalvonix.apparel.model.login.LoginInBody;
import com.zalvonix.apparel.model.login.LoginOutBody;
import com.zalvonix.util.ToastUtil;

/**
 * 登录：手机号取验证码（先确认该号已注册），再以手机号和验证码登录；成功后保存用户并关闭登录页。
 * “注册”打开注册页
 */
public class LoginFrg extends BaseAuthFrg {

    /**
     * A 60 s countdown with 1 s ticks; onTick shows whole seconds left by integer division, so
     * 59999 ms shows 59.
     */
    private static final long COUNT_DOWN_TOTAL = 60 * 1000;
    private static final long COUNT_DOWN_INTERVAL = 1000;

    private EditText edtPhone;
    private EditText edtCaptcha;
    private TextView btnFetch;

    /**
     * Created with the fragment but started only after the code is sent; because it updates
     * btnFetch, it must be cancelled before the view goes away.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(COUNT_DOWN_TOTAL, COUNT_DOWN_INTERVAL) {
        @Override
        public void onTick(long millisUntilFinished) {
            btnFetch.setText(String.format("请等待 %d 秒", millisUntilFinished / 1000));
            btnFetch.setEnabled(false);
        }

        @Override
        public void onFinish() {
            btnFetch.setEnabled(true);
            btnFetch.setText(R.string.send_captcha);
        }
    };

    @Override
    public int getTitleId() {
        return R.string.login;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_login, container, false);
        edtPhone = (EditText) rootView.findViewById(R.id.editor_phone);
        edtCaptcha = (EditText) rootView.findViewById(R.id.editor_captcha);
        btnFetch = (TextView) rootView.findViewById(R.id.login_fetch_captcha);
        btnFetch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchCaptcha();
            }
        });
        rootView.findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        rootView.findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(RegisterFragment.STATUS, RegisterFragment.REGISTER);
                ActivitySwitcher.startFragment(getActivity(), RegisterFragment.class, bundle);
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Stops any remaining ticks from updating a button whose view has been destroyed.
        countDownTimer.cancel();
        super.onDestroyView();
    }

    void fetchCaptcha() {
        if (!checkPhone(edtPhone.getText().toString())) {
            return;
        }
        // Kept disabled through both requests so that repeated taps do not send several codes;
        // every failure path re-enables it, and on success the countdown takes over.
        btnFetch.setEnabled(false);
        // The verify call runs first and CaptchaLoader is called only from its success, so no code
        // is sent when that check fails.
        new LoginVerifyLoader().loginVerify(phone, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody body) {
                ToastUtil.show(getString(R.string.captcha_sending));
                new CaptchaLoader().load(phone, new AbsLoader.RespReactor<InBody>() {
                    @Override
                    public void succeed(InBody body) {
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

            @Override
            public void failed(String code, String reason) {
                btnFetch.setEnabled(true);
                ToastUtil.show(reason);
            }
        });
    }

    void login() {
        // If a code was already requested, phone holds that number and is not validated again;
        // otherwise the field is checked now, which sets phone.
        if (phone == null && !checkPhone(edtPhone.getText().toString())) {
            return;
        }
        // Rejects the login if the field no longer matches the number the code was sent to, for
        // example when the field was edited after fetchCaptcha.
        if (!phone.equals(edtPhone.getText().toString())) {
            ToastUtil.show(getString(R.string.input_phone_changed));
            return;
        }
        if (!checkCaptcha(edtCaptcha.getText().toString())) {
            return;
        }
        // showProgressDialog replaces any earlier dialog, and both reply paths call dismissDialog
        // before doing anything else.
        showProgressDialog(getString(R.string.login), getString(R.string.login_ing));
        new LoginLoader().login(new LoginOutBody().setPhone(phone).setCaptcha(captcha),
                new AbsLoader.RespReactor<LoginInBody>() {
                    @Override
                    public void succeed(LoginInBody body) {
                        dismissDialog();
                        // The session is stored before the event fires, so every listener runs
                        // with the new user already in place.
                        onLogin(body);
                        // The event calls the no-argument onLogin inherited from BaseAuthFrg, not
                        // the onLogin(body) overload above, and that finishes this page's
                        // activity.
                        eventCenter.evtLogin();
                    }

                    @Override
                    public void failed(String code, String reason) {
                        dismissDialog();
                        ToastUtil.show(reason);
                    }
                });
    }

    /**
     * 保存会话与商户信息；清除“已在其它手机登录”提示的记录，并让各订单页重新加载
     */
    protected void onLogin(LoginInBody body) {
        curUser.setPhone(phone);
        // Keeps the session password from the server's reply; nothing the user typed is stored
        // here.
        curUser.setPassword(body.getPassword());
        curUser.setUid(body.getMerchantUuid());
        curUser.setMerchant_status(body.getMerchantStatus());
        curUser.setMerchantInfo(body.getMerchantInfo());
        HtPrefs.setCancleLogin(getContext(), false);
        HtPrefs.setHintDlgIsShow(getContext(), false);
        HtPrefs.setAnewLogin1(getContext(), true);
        HtPrefs.setAnewLogin2(getContext(), true);
        HtPrefs.setAnewLogin3(getContext(), true);
    }
}
