/*
 * A dialog for returning part of one cart line of a finished order, with either the quality reason
 * or the proxy-sale reason, sent through ApplyForReturnGoodsLoader. setData must be called before
 * the dialog is shown: it stores the order and cart ids, sets the quantity cap and starts the
 * count at that cap with the quality reason. onCreateView binds the views, shows the count and
 * wires the reason radio group. The minus and plus buttons keep the count between 1 and the cap,
 * and confirm submits it. On failure, code "002" may open a re-login prompt, gated by two HtPrefs
 * flags.
 */
package com.zalvonix.apparel.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.frg.user.LoginFrg;
import com.zalvonix.apparel.loader.ApplyForReturnGoodsLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.base.InBody;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;

public class OrderFinishProxySale extends BaseDialog {

    private int number;
    private int maxNumber;
    /**
     * The reason is passed as this literal string in the return request; PROXY_SALE is the other
     * value reason can take.
     */
    public static final String QUALITY = "质量问题";
    private static final String PROXY_SALE = "代销退款";
    private String purchaseCarUuid;
    private String orderUuid;
    private String reason;

    /**
     * Returns this so it can be chained before showing; number is both the upper bound and the
     * starting count, so passing 3 shows 3 and allows 1 to 3.
     */
    public OrderFinishProxySale setData(String orderUuid, String purchaseCarUuid, int number){
        this.orderUuid = orderUuid;
        this.purchaseCarUuid = purchaseCarUuid;
        this.maxNumber = number;
        this.number = maxNumber;
        this.reason = QUALITY;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_order_finish_proxy_sale, container, false);
        // Binding must come before initView, which reads num, qualityReason and radioGroup.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.man)
    RadioButton qualityReason;
    @Bind(R.id.woman)
    RadioButton proxySaleReason;

    private void initView() {
        // Right after setData, number equals maxNumber, so this shows the current count.
        num.setText(maxNumber + "");
        checkReason();
    }

    @OnClick(R.id.dlgbtn_left)
    void close() {
        dismiss();
    }

    @OnClick(R.id.dlgbtn_right)
    void makeSure() {
        // Sends whatever number and reason hold at tap time; the dialog stays open until the
        // loader answers.
        new ApplyForReturnGoodsLoader().applyForReturnGoods(orderUuid, purchaseCarUuid, reason, number, new AbsLoader.RespReactor<InBody>() {
            @Override
            public void succeed(InBody obj) {
                ToastUtil.show(obj.getDescription());
                dismiss();
            }

            @Override
            public void failed(String errCode, String errMsg) {
                // "002": the account has been logged in on another device
                if(StringUtil.isEqual("002", errCode)){
                    // The prompt opens only if the user has not declined re-login and no prompt is
                    // marked shown. The shown flag is set before the prompt is created so another
                    // "002" failure does not stack a second one, and this path leaves the dialog
                    // open.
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
        // Floors at 1: from 3 a tap gives 2, and from 1 it stays 1.
        if (number > 1) {
            number--;
        } else {
            number = 1;
        }
        num.setText(number + "");
    }

    @OnClick(R.id.add_num)
    void addNum() {
        // Caps at maxNumber: with a cap of 3, a count of 2 becomes 3 and 3 stays 3.
        if (number < maxNumber) {
            number++;
        } else {
            number = maxNumber;
        }
        num.setText(number + "");
    }

    // The two radio buttons select the return reason
    public void checkReason() {
        // The button is checked before the listener is attached, so this initial check does not
        // reach the listener; reason already holds QUALITY from setData, so the two agree.
        qualityReason.setChecked(true);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the two bound buttons leaves reason unchanged.
                if (checkedId == qualityReason.getId()) {
                    reason = QUALITY;
                } else if (checkedId == proxySaleReason.getId()) {
                    reason = PROXY_SALE;
                }
            }
        });
    }

    /**
     * Shows a child confirm dialog: confirming opens the login fragment; cancelling records the
     * refusal, clears the shown flag and closes via dismissDialog.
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
                // With this flag set, later "002" failures in these dialogs no longer open the
                // prompt.
                HtPrefs.setCancleLogin(getContext(),true);
                HtPrefs.setHintDlgIsShow(getContext(), false);
                dismissDialog();
            }
        }).show(getChildFragmentManager(), "hintLoginDlg");
    }

}
