/*
 * Shows the merchant's balance and points, and routes taps to top-up, withdrawal, withdrawal
 * records and the two detail lists. Each onResume fetches the wallet, then writes the values to
 * the shared current user, to HtPrefs and to the two text views, so other pages read the same
 * figures. A withdrawal tap first checks HtPrefs for a saved cash password and, if none is
 * recorded, shows the set-password dialog instead.
 */
package com.zalvonix.apparel.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.bean.Wallet;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.dialog.SetlWithdrawCashDlg;
import com.zalvonix.apparel.loader.MyWalletLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.MyWalletInBody;
import com.zalvonix.util.ToastUtil;

/**
 * 我的钱包：余额与积分，以及充值、提现（未设提现密码时先设置）、提现记录、积分明细、余额明细的入口
 */
public class MyWalletFragment extends TitleFragment implements View.OnClickListener {

    private TextView balanceText;
    private TextView integralText;

    @Override
    public String getTitleName() {
        return "我的钱包";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_my_wallet, container, false);
        balanceText = (TextView) rootView.findViewById(R.id.balance);
        integralText = (TextView) rootView.findViewById(R.id.jiFen);
        // One listener serves all five entries and onClick tells them apart by view id, so a new
        // entry needs its id added here and a matching case below.
        for (int id : new int[]{R.id.chongzhi_btn, R.id.tixian_btn, R.id.tixian_info, R.id.jifen_layout, R.id.yu_e_layout}) {
            rootView.findViewById(id).setOnClickListener(this);
        }
        return rootView;
    }

    /**
     * 每次回到本页都刷新，充值、提现之后显示新的余额与积分
     */
    @Override
    public void onResume() {
        super.onResume();
        new MyWalletLoader().getWallet(new AbsLoader.RespReactor<MyWalletInBody>() {
            @Override
            public void succeed(MyWalletInBody body) {
                Wallet wallet = body.getWallet();
                // A null balance is shown as 0.00 instead of the text null; a non-null balance
                // uses its own toString, so its digits are not reformatted.
                String balance = wallet.getBalance() == null ? "0.00" : wallet.getBalance().toString();
                curUser.getMerchantInfo().setBalance(balance);
                curUser.getMerchantInfo().setIntegral(wallet.getIntegral());
                HtPrefs.setBalance(getContext(), balance);
                HtPrefs.setIntegral(getContext(), wallet.getIntegral());
                balanceText.setText(balance);
                integralText.setText(String.valueOf(wallet.getIntegral()));
            }

            @Override
            public void failed(String code, String reason) {
                ToastUtil.show(reason);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the two detail entries fill this bundle. The title value jifen or yu_e selects
        // which list IntegralDetailsFragment shows, since the same fragment serves both.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.chongzhi_btn:
                ActivitySwitcher.startFragment(getActivity(), TopUpFragment.class);
                break;
            case R.id.tixian_btn:
                if (HtPrefs.getHasCashPwd(getContext())) {
                    ActivitySwitcher.startFragment(getActivity(), WithdrawCashFragment.class);
                } else {
                    // The child fragment manager ties the dialog to this page. Nothing in HtPrefs
                    // is changed here, so the next tap checks the saved flag again.
                    new SetlWithdrawCashDlg().show(getChildFragmentManager(), "setWithdrawCashPwd");
                }
                break;
            case R.id.tixian_info:
                ActivitySwitcher.startFragment(getActivity(), WithdrawCashRecordFragment.class);
                break;
            case R.id.jifen_layout:
                bundle.putString("title", "jifen");
                ActivitySwitcher.startFragment(getActivity(), IntegralDetailsFragment.class, bundle);
                break;
            case R.id.yu_e_layout:
                bundle.putString("title", "yu_e");
                ActivitySwitcher.startFragment(getActivity(), IntegralDetailsFragment.class, bundle);
                break;
        }
    }
}
