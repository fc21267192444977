/*
 * A dialog for resetting the withdraw-cash password using a captcha. The captcha button requests a
 * code for the logged-in user's phone. On success it starts a 60-second timer that keeps the
 * button disabled and shows the seconds left. Confirm checks that both password entries are filled
 * and equal and that the captcha is filled, then sends them through RestWithdrawCashPwdLoader.
 * Error "002" goes to a re-login prompt gated by HtPrefs flags. onDestroyView cancels the timer so
 * ticks stop touching the button.
 */
package com.zalvonix.apparel.dialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonix.apparel.GlobalBeans;
import com.zalvonix.apparel.HcbApp;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.frg.user.LoginFrg;
import com.zalvonix.apparel.loader.CaptchaLoader;
import com.zalvonix.apparel.loader.RestWithdrawCashPwdLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.base.InBody;
import com.zalvonix.apparel.model.withdrawCashPwdOutBody;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;

public class ReinstallWithdrawCashDlg extends BaseDialog {

    /**
     * Filled by chackPwd and checkCaptcha just before a request, and reset to null at the start of
     * each check.
     */
    private String pwd;
    private String pwd2;
    private String captcha;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_reinstall_withdraw_cash_pwd, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {

    }

    @Bind(R.id.pwd_edit)
    EditText edtPwd;
    @Bind(R.id.pwd2_edit)
    EditText edtPwd2;
    @Bind(R.id.captcha_edit)
    EditText edtCaptcha;
    @Bind(R.id.captcha_text)
    TextView btnFetch;

    @OnClick(R.id.btn_cancel)
    void close() {
        dismiss();
    }

    @OnClick(R.id.btn_sure)
    void resetWithdrawCashPwd() {
        // The && short-circuits: if the passwords fail, the captcha is not checked and only the
        // password toast appears.
        if (chackPwd() && checkCaptcha(edtCaptcha.getText().toString())){
            withdrawCashPwdOutBody outBody = new withdrawCashPwdOutBody()
                    .setPresentPassword(pwd)
                    .setRepresentPassword(pwd2)
                    .setCaptcha(captcha);
            new RestWithdrawCashPwdLoader().upPwd(outBody, new AbsLoader.RespReactor<InBody>() {
                @Override
                public void succeed(InBody body) {
                    ToastUtil.show("重设密码成功！");
                    dismiss();
                }

                @Override
                public void failed(String code, String reason) {
                    // "002": the account has been logged in on another device
                    if(StringUtil.isEqual("002", code)){
                        // Here the HtPrefs gating lives inside creatConfirmDlg rather than in this
                        // callback.
                        creatConfirmDlg("已在其它手机上登录，是否重新登录？");
                    }else {
                        // The server's reason text is not shown, and the dialog stays open so the
                        // user can correct the input and retry.
                        ToastUtil.show("密码重设失败！");
                    }
                }
            });
        }
    }

    private boolean chackPwd() {
        boolean result = false;
        // Clearing first means a failed check never leaves values from an earlier attempt behind.
        pwd2 = null;
        pwd = null;
        if (StringUtil.isEmpty(edtPwd.getText().toString())) {
            ToastUtil.show("密码不能为空");
        } else if (StringUtil.isEmpty(edtPwd2.getText().toString())) {
            ToastUtil.show("确认密码不能为空");
        } else {
            pwd = edtPwd.getText().toString();
            pwd2 = edtPwd2.getText().toString();
            // The comparison is exact and case-sensitive: "ab" and "ab" pass, while "ab" and "aB"
            // show the mismatch toast.
            if (!pwd2.equals(pwd)) {
                ToastUtil.show("两次密码输入不同，请输入相同的密码！");
            }else {
                result = true;
            }
        }
        return result;
    }

    protected boolean checkCaptcha(String tempCaptcha) {
        captcha = null;
        if (StringUtil.isEmpty(tempCaptcha)) {
            ToastUtil.show(getString(R.string.captcha_cant_empty));
        } else {
            // The stored captcha is trimmed, so "1234 " is sent as "1234".
            captcha = tempCaptcha.trim();
        }
        return captcha != null;
    }

    @OnClick(R.id.captcha_text)
    void fetchCaptcha() {
        // The phone comes from the current user in GlobalBeans; the dialog has no phone input.
        String phone = GlobalBeans.getSelf().getCurUser().getPhone();
        ToastUtil.show(getString(R.string.captcha_sending));
        // Disabled while the request is pending so repeated taps do not ask for more codes; it is
        // re-enabled on either outcome, and the timer's ticks then disable it again.
        btnFetch.setEnabled(false);
        new CaptchaLoader().load(phone, new AbsLoader.RespReactor() {
            @Override
            public void succeed(InBody body) {
                btnFetch.setEnabled(true);
                // The app's resources, since this dialog may be gone by the time the answer comes.
                ToastUtil.show(HcbApp.self.getString(R.string.captcha_sended));
                countDownTimer.start();
            }

            @Override
            public void failed(String code, String reason) {
                btnFetch.setEnabled(true);
                ToastUtil.show(reason);
            }
        });
    }

    /**
     * 60 000 ms in total, ticking every 1 000 ms.
     */
    private final long COUNT_DOWN_TOTAL = 60 * 1000;
    private final long COUNT_DOWN_INTERVAL = 1000;

    /**
     * Built with the dialog instance and writes to btnFetch, so it must be stopped before the
     * views are gone; onDestroyView does that.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(COUNT_DOWN_TOTAL, COUNT_DOWN_INTERVAL) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 45 300 ms left shows 45.
            btnFetch.setText(String.format("请等待 %d 秒", millisUntilFinished / 1000));
            btnFetch.setEnabled(false);
        }

        @Override
        public void onFinish() {
            btnFetch.setEnabled(true);
            // The button becomes usable again only when the full countdown ends.
            btnFetch.setText(R.string.send_captcha);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any running countdown so later ticks do not write to a torn-down button.
        countDownTimer.cancel();
    }

    public void creatConfirmDlg(String desc) {
        // Prompts only when the user has not declined re-login and no prompt is marked shown. The
        // flag is set first so repeated "002" failures open one prompt at most.
        if (!HtPrefs.getCancleLogin(getContext()) && !HtPrefs.getHintDlgIsShow(getContext())) {
            HtPrefs.setHintDlgIsShow(getContext(),true);
            new ConfirmDialog().setDesc(desc).setSureListener(new ConfirmDialog.SureListener() {
                @Override
                public void onSure() {
                    ActivitySwitcher.startFragment(getActivity(), LoginFrg.class);
                }
            }).setCancelListener(new ConfirmDialog.CancelListener() {
                @Override
                public void onCancel() {
                    // Recording the refusal stops future "002" failures from prompting again.
                    HtPrefs.setCancleLogin(getContext(),true);
                    HtPrefs.setHintDlgIsShow(getContext(), false);
                    dismissDialog();
                }
            }).show(getChildFragmentManager(), "hintLoginDlg");
        }
    }
}
