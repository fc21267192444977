/*
 * A dialog that marks a chosen quantity of one cart line of a finished order as worked off through
 * MarkWorkOffLoader. setData must run before showing: it stores the ids and sets both the cap and
 * the starting count to the given number. The minus and plus buttons keep the count between 1 and
 * the cap, and confirm sends it. On success the server's description is shown and the dialog
 * closes. Error "002" may open a re-login prompt, gated by HtPrefs flags, and leaves the dialog
 * open. Any other error is shown and the dialog closes.
 */
package com.zalvonix.apparel.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.frg.user.LoginFrg;
import com.zalvonix.apparel.loader.MarkWorkOffLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.base.InBody;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;

public class OrderFinishWorkOffDlg extends BaseDialog {

    private int number;
    private int maxNumber;
    private String purchaseCarUuid;
    private String orderUuid;

    /**
     * Returns this for chaining; passing 5 starts the count at 5 and allows 1 to 5.
     */
    public OrderFinishWorkOffDlg setData(String orderUuid, String purchaseCarUuid, int number){
        this.orderUuid = orderUuid;
        this.purchaseCarUuid = purchaseCarUuid;
        this.maxNumber = number;
        this.number = maxNumber;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_order_finish_work_off, container, false);
        // Views must be bound before initView writes to num.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Bind(R.id.num)
    TextView num;

    private void initView() {
        num.setText(maxNumber + "");
    }

    @OnClick(R.id.dlgbtn_left)
    void close() {
        dismiss();
    }

    @OnClick(R.id.dlgbtn_right)
    void makeSure() {
        // Sends the count as it stands at tap time.
        new MarkWorkOffLoader().markWorkOff(orderUuid, purchaseCarUuid, number, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody obj) {
                ToastUtil.show(obj.getDescription());
                dismiss();
            }

            @Override
            public void failed(String errCode, String errMsg) {
                // "002": the account has been logged in on another device
                if(StringUtil.isEqual("002", errCode)){
                    // The shown flag is set before the prompt opens, so a second "002" answer does
                    // not stack another prompt; a recorded refusal blocks it for good.
                    if (!HtPrefs.getCancleLogin(getContext()) && !HtPrefs.getHintDlgIsShow(getContext())) {
                        HtPrefs.setHintDlgIsShow(getContext(),true);
                        creatConfirmDlg("已在其它手机上登录，是否重新登录？");
                    }
                }else {
                    ToastUtil.show(errMsg);
                    dismiss();
                }
            }
        });
    }

    @OnClick(R.id.minus_num)
    void minusNum() {
        // From 2 a tap gives 1; at 1 the count stays 1.
        if (number > 1) {
            number--;
        } else {
            number = 1;
        }
        num.setText(number + "");
    }

    @OnClick(R.id.add_num)
    void addNum() {
        // At the cap the count stays put, for example 5 stays 5 with a cap of 5.
        if (number < maxNumber) {
            number++;
        } else {
            number = maxNumber;
        }
        num.setText(number + "");
    }

    /**
     * Confirming opens the login fragment; cancelling records the refusal, clears the shown flag
     * and closes the dialog.
     */
    public void creatConfirmDlg(String desc) {
        new ConfirmDialog().setDesc(desc).setSureListener(new ConfirmDialog.SureListener() {
            @Override
            public void onSure() {
                ActivitySwitcher.startFragment(getActivity(), LoginFrg.class);
            }
        }).setCancelListener(new ConfirmDialog.CancelListener() {
            @Override
            public void onCancel() {
                HtPrefs.setCancleLogin(getContext(),true);
                HtPrefs.setHintDlgIsShow(getContext(), false);
                dismissDialog();
            }
        }).show(getChildFragmentManager(), "hintLoginDlg");
    }

}
