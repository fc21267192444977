/*
 * Dialog that lets the current user set a withdraw-cash password. fetchCaptcha requests a captcha
 * and, on success, starts a 60-second countdown that keeps the captcha button disabled.
 * setWithdrawCashPwd validates both password fields and the captcha, which leave their values in
 * pwd, pwd2 and captcha, and sends them with WithdrawCashPwdLoader. On success it marks the
 * merchant as having a cash password and opens WithdrawCashFragment. On failure code "002" it goes
 * through creatConfirmDlg, which shows one re-login prompt guarded by HtPrefs flags.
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
import com.zalvonix.apparel.biz.CurrentUser;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.frg.WithdrawCashFragment;
import com.zalvonix.apparel.frg.user.LoginFrg;
import com.zalvonix.apparel.loader.CaptchaLoader;
import com.zalvonix.apparel.loader.WithdrawCashPwdLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.base.InBody;
import com.zalvonix.apparel.model.withdrawCashPwdOutBody;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;

public class SetlWithdrawCashDlg extends BaseDialog {

    @Bind(R.id.captcha_text)
    TextView btnFetch;
    @Bind(R.id.pwd_edit)
    EditText edtPwd;
    @Bind(R.id.pwd2_edit)
    EditText edtRePwd;
    @Bind(R.id.captcha_edit)
    EditText edtCaptcha;

    /**
     * pwd, pwd2 and captcha are filled only by chackPwd and checkCaptcha, which null them first,
     * so after a failed check they hold no earlier input.
     */
    private String pwd2;
    private String phone;
    private String captcha;
    private String pwd;
    /**
     * Taken from GlobalBeans when the view is created; the success callback of setWithdrawCashPwd
     * updates its merchant info.
     */
    protected CurrentUser curUser;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_set_withdraw_cash_pwd, container, false);

        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        curUser = GlobalBeans.getSelf().getCurUser();
    }


    @OnClick(R.id.setPwd)
    void setWithdrawCashPwd() {
        // The && short-circuits: when the passwords fail, checkCaptcha is not called, so only one
        // error toast appears.
        if (chackPwd() && checkCaptcha(edtCaptcha.getText().toString())) {
            withdrawCashPwdOutBody body = new withdrawCashPwdOutBody().setPresentPassword(pwd)
                    .setRepresentPassword(pwd2).setCaptcha(captcha);

            new WithdrawCashPwdLoader().upPwd(body, new AbsLoader.RespReactor<InBody>() {
                @Override
                public void succeed(InBody body) {
                    // The in-memory merchant info and HtPrefs are both updated before the fragment
                    // opens and the dialog closes.
                    curUser.getMerchantInfo().setHasCashPswd(true);
                    HtPrefs.setHasCashPwd(getContext(), true);
                    ToastUtil.show("密码设置成功！");
                    ActivitySwitcher.startFragment(getActivity(), WithdrawCashFragment.class);
                    dismiss();

                }

                @Override
                public void failed(String code, String reason) {
                    if (StringUtil.isEqual("002", code)) {
                        creatConfirmDlg("已在其它手机上登录，是否重新登录？");
                    } else {
                        ToastUtil.show("密码设置失败！");
                    }
                }
            });
        }
    }


    /**
     * Returns true only when both fields are non-empty and equal. Checks run in order (empty
     * password, empty confirmation, mismatch), each with its own toast. The text is compared
     * untrimmed, so "abc " and "abc" count as different.
     */
    private boolean chackPwd() {
        boolean ret = false;
        pwd = null;
        pwd2 = null;
        if (StringUtil.isEmpty(edtPwd.getText().toString())) {
            ToastUtil.show("密码不能为空");

        } else if (StringUtil.isEmpty(edtRePwd.getText().toString())) {
            ToastUtil.show("确认密码不能为空");
        } else {
            pwd = edtPwd.getText().toString();
            pwd2 = edtRePwd.getText().toString();
            if (!pwd2.equals(pwd)) {
                ToastUtil.show("两次密码输入不同，请输入相同的密码！");
            } else {
                ret = true;
            }
        }
        return ret;
    }


    /**
     * Emptiness is checked before trimming; the trimmed value is stored and the result says
     * whether one was stored, e.g. " 1234 " becomes "1234" and returns true.
     */
    protected boolean checkCaptcha(String tempCaptcha) {
        captcha = null;
        if (StringUtil.isEmpty(tempCaptcha)) {
            ToastUtil.show(getString(R.string.captcha_cant_empty));
        } else {
            captcha = tempCaptcha.trim();
        }
        return captcha != null;
    }


    @OnClick(R.id.btn_cancel)
    void close() {
        dismiss();
    }

    /**
     * 60000 ms in total with 1000 ms ticks; integer division gives the seconds shown, e.g. 59400
     * ms left shows 59.
     */
    private final long COUNT_DOWN_TOTAL = 60000;
    private final long COUNT_DOWN_INTERVAL = 1000;

    /**
     * onTick disables the button again on every tick, covering the enable that fetchCaptcha's
     * success callback does just before start.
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
    public void onDestroyView() {
        super.onDestroyView();
        // Stops further ticks from writing to btnFetch once the view is destroyed.
        countDownTimer.cancel();
    }

    @OnClick(R.id.captcha_text)
    void fetchCaptcha() {
        // The phone is read from the current user at click time rather than from curUser.
        phone = GlobalBeans.getSelf().getCurUser().getPhone();
        ToastUtil.show(getString(R.string.captcha_sending));
        // Disabled while the request is in flight so it cannot be sent twice; both callbacks
        // enable it again.
        btnFetch.setEnabled(false);
        new CaptchaLoader().load(phone, new AbsLoader.RespReactor() {

            @Override
            public void succeed(InBody body) {
                btnFetch.setEnabled(true);
                // The app's resources, since this dialog may be gone by the time the answer comes.
                ToastUtil.show(HcbApp.self.getString(R.string.captcha_sended));
                // The countdown starts only on success, so after a failure the button is usable at
                // once.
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
     * Shows the re-login ConfirmDialog only when HtPrefs records no earlier cancel and no prompt
     * already showing; the shown flag is set first so repeated failures do not stack prompts. Sure
     * opens LoginFrg; cancel records the cancel, clears the shown flag and calls dismissDialog.
     */
    public void creatConfirmDlg(String desc) {
        if (!HtPrefs.getCancleLogin(getContext()) && !HtPrefs.getHintDlgIsShow(getContext())) {
            HtPrefs.setHintDlgIsShow(getContext(), true);
            new ConfirmDialog().setDesc(desc)
                    .setSureListener(new ConfirmDialog.SureListener() {
                        @Override
                        public void onSure() {
                            ActivitySwitcher.startFragment(getActivity(), LoginFrg.class);
                        }
                    })
                    .setCancelListener(new ConfirmDialog.CancelListener() {
                        @Override
                        public void onCancel() {
                            HtPrefs.setCancleLogin(getContext(), true);
                            HtPrefs.setHintDlgIsShow(getContext(), false);
                            dismissDialog();

                        }
                    }).show(getChildFragmentManager(), "hintLoginDlg");
        }
    }
}
