/*
 * Withdraw screen that inflates its layout, binds views, fills hints from the current user's
 * merchant balance and integral, and shows expected arrival dates. Typing an integral amount
 * updates a label with that value divided by 100. On submit, commitData copies the fields into the
 * take fields, checkData validates them, and a WithdrawCashLoader request is sent. Success stores
 * the Alipay account in prefs so initView can prefill it next time. A failure with code "002" goes
 * to creatConfirmDlg, which uses two pref flags so that at most one re-login prompt is up at a
 * time.
 */
package com.zalvonix.apparel.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.dialog.ConfirmDialog;
import com.zalvonix.apparel.dialog.ReinstallWithdrawCashDlg;
import com.zalvonix.apparel.frg.user.LoginFrg;
import com.zalvonix.apparel.loader.WithdrawCashLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.CashOutBody;
import com.zalvonix.apparel.model.base.InBody;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 提现页面
 */
public class WithdrawCashFragment extends TitleFragment {
    @Bind(R.id.alipay_edit)
    EditText edtAlipay;//支付宝账号编辑框
    @Bind(R.id.yu_e_edit)
    EditText edtBalance;//余额编辑框
    @Bind(R.id.jifen_edit)
    EditText edtIntegral;//积分编辑框
    @Bind(R.id.pwd_edit)
    EditText edtPwd;//密码编辑框
    @Bind(R.id.num)
    TextView integralBalance;//将积分换算成余额显示的TextView
    @Bind(R.id.balanceTime)
    TextView balanceTimeText;//显示提现余额到账时间的
    @Bind(R.id.integralTime)
    TextView integralTimeText;//显示提现积分到账时间的
    /**
     * Snapshot of the form taken by commitData and read by checkData and the request body. An
     * empty balance becomes "0" and an empty integral becomes 0.
     */
    private String takeBalance;
    private int takeIntegral;
    private String takePwd;
    private String alipay;

    private String balanceTime;//提现余额预计到账时间
    private String integralTime;//提现积分预计到账时间

    @Override
    public String getTitleName() {
        return "提现页面";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initView and arriveTime because both of those write into the
        // bound fields.
        rootView = inflater.inflate(R.layout.frg_withdraw_cash, container, false);
        ButterKnife.bind(this,rootView);
        initView();
        arriveTime();
        return rootView;
    }

    //初始化view
    public void initView() {
        //显示可提余额
        if (StringUtil.isEmpty(curUser.getMerchantInfo().getBalance())) {
            edtBalance.setHint("目前可提余额" + "0.00" + "元");
        } else {
            edtBalance.setHint("目前可提余额" + curUser.getMerchantInfo().getBalance() + "元");
        }
        //显示提现积分
        edtIntegral.setHint("可提积分" + curUser.getMerchantInfo().getIntegral());
        //显示支付宝账号
        if (!StringUtil.isEmpty(HtPrefs.getAlipayAccount(getContext()))) {
            edtAlipay.setText(HtPrefs.getAlipayAccount(getContext()));
        }
        //显示将积分换算成余额
        if (0 == curUser.getMerchantInfo().getIntegral()) {
            integralBalance.setText("0");
        } else {
            integralBalance.setText(curUser.getMerchantInfo().getIntegral() / 100f + "");
        }
        //动态显示将积分换算成余额
        edtIntegral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This reads the whole field rather than the callback's arguments. A value that
                // does not parse as a long throws, and the label keeps what it showed before.
                if (!edtIntegral.getText().toString().isEmpty()) {
                    try {
                        integralBalance.setText(Long.valueOf(edtIntegral.getText().toString()) / 100f + "");
                    } catch (Exception e) {
                    }

                } else {
                    // Clearing the field falls back to showing the full available integral
                    // converted.
                    integralBalance.setText((curUser.getMerchantInfo().getIntegral()) / 100f + "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 忘记密码，调至重新设置提现密码界面
     */
    @OnClick(R.id.forget_pwd)
    void intoResetPwd() {
        new ReinstallWithdrawCashDlg().show(getChildFragmentManager(), "intoResetPwd");
    }

    /**
     * 提交数据
     */
    @OnClick(R.id.commitBtn)
    void commitData() {
        // The balance is kept as the raw string and is not parsed here.
        alipay = edtAlipay.getText().toString();
        if (!edtBalance.getText().toString().isEmpty()) {
            takeBalance = edtBalance.getText().toString();
        } else {
            takeBalance = "0";
        }
        if (!edtIntegral.getText().toString().isEmpty()) {
            try {
                takeIntegral = Integer.valueOf(edtIntegral.getText().toString());
            } catch (NumberFormatException e) {
                // More than an int holds is more than any merchant's integral.
                ToastUtil.show("积分不足！");
                return;
            }
        } else {
            takeIntegral = 0;
        }
        takePwd = edtPwd.getText().toString();
        // The body is built and sent only when checkData accepts the snapshot just taken.
        if (checkData()) {
            CashOutBody body = new CashOutBody()
                    .setTakeScore(takeIntegral)
                    .setTakeBalance(takeBalance)
                    .setMerchantsPayTreasure(alipay)
                    .setPresentPassword(takePwd);
            new WithdrawCashLoader().load(body, new AbsLoader.RespReactor<InBody>() {
                @Override
                public void succeed(InBody body) {
                    ToastUtil.show(body.getDescription());
                    // The account is saved only on success, and this saved value is what initView
                    // prefills on the next visit.
                    HtPrefs.setAlipayAccount(getContext(), alipay);
                }

                @Override
                public void failed(String code, String reason) {
                    // Code "002" leads to the re-login prompt, and any other failure shows the
                    // given reason as a toast.
                    if (StringUtil.isEqual("002", code)) {
                        creatConfirmDlg("已在其它手机上登录，是否重新登录？");
                    } else {

                        ToastUtil.show(reason);
                    }
                }
            });
        }
    }

    //校验数据
    public boolean checkData() {
        // Checks run in order and only the first failing one shows its toast. Account and password
        // presence are checked first, then that at least one amount is nonzero. The balance test
        // compares against the "0" that commitData stores for an empty field.
        boolean isOkToCommit = false;
        if (alipay.isEmpty() && !takePwd.isEmpty()) {
            ToastUtil.show("请输入支付宝账号！");
        } else if (!alipay.isEmpty() && takePwd.isEmpty()) {
            ToastUtil.show("请输入提现密码！");
        } else if (alipay.isEmpty() && takePwd.isEmpty()) {
            ToastUtil.show("请输入支付宝账号和支付密码！");
        } else if ("0".equals(takeBalance) && 0 == takeIntegral) {
            ToastUtil.show("请输入大于0的积分或余额！");
        } else {
            isOkToCommit = true;
        }
        return isOkToCommit;
    }

    //显示时间
    public void arriveTime() {
        // Dates are formatted by day only, so the time of day drops out of both estimates.
        Date curDate = new Date(System.currentTimeMillis());

        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

        // Three days is 259,200,000 ms and fifteen days is 1,296,000,000 ms. Both fit in int
        // before being added to the long current time.
        long balanceTimeL = curDate.getTime() + 3 * 24 * 60 * 60 * 1000;
        balanceTime = sf.format(new Date(balanceTimeL));

        long integralTimeL = curDate.getTime() + 15 * 24 * 60 * 60 * 1000;
        integralTime = sf.format(new Date(integralTimeL));
        balanceTimeText.setText("预计 " + balanceTime + " 到账");
        integralTimeText.setText("预 计 " + integralTime + " 到账");

    }

    /**
     * 创建确认Dialog
     *
     * @param desc Dialog描述
     */
    public void creatConfirmDlg(String desc) {
        //确认是否需要登录
        if (!HtPrefs.getCancleLogin(getContext()) && !HtPrefs.getHintDlgIsShow(getContext())) {
            HtPrefs.setHintDlgIsShow(getContext(), true);
            new ConfirmDialog()
                    .setDesc(desc)
                    .setSureListener(new ConfirmDialog.SureListener() {
                        @Override
                        public void onSure() {
                            ActivitySwitcher.startFragment(getActivity(), LoginFrg.class);
                        }
                    })
                    .setCancelListener(new ConfirmDialog.CancelListener() {
                        @Override
                        public void onCancel() {
                            // Cancelling records that choice, so later calls show nothing, and it
                            // clears the showing flag.
                            HtPrefs.setCancleLogin(getContext(), true);
                            HtPrefs.setHintDlgIsShow(getContext(), false);
                            dismissDialog();
                        }
                    })
                    .show(getChildFragmentManager(), "hintLoginDlg");
        }
    }
}
