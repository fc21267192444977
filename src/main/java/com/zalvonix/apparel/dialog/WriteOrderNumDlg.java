/*
 * Dialog that asks for an order number for one order and submits it. Callers set it up with the
 * chained setOrderUuid and setOrderNumListener before showing it. makeSure refuses empty input;
 * otherwise it sends orderUuid and the entered number through WayBillLoader. On success the
 * listener, if set, receives the number and the dialog closes; failure code "002" goes to
 * creatConfirmDlg and any other failure shows the server's reason.
 */
package com.zalvonix.apparel.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.frg.user.LoginFrg;
import com.zalvonix.apparel.loader.WayBillLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.base.InBody;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;

public class WriteOrderNumDlg extends BaseDialog {

    @Bind(R.id.edt_order_num)
    EditText orderNum;
    /**
     * makeSure checks only the entered number, not orderUuid, so setOrderUuid must be called
     * before the user can press the confirm button.
     */
    private OrderNumListener listener;
    private String orderUuid;

    /**
     * Returns this so it can be chained with setOrderUuid.
     */
    public WriteOrderNumDlg setOrderNumListener(OrderNumListener listener) {
        this.listener = listener;

        return this;
    }

    public WriteOrderNumDlg setOrderUuid(String orderUuid){
        this.orderUuid = orderUuid;
        return this;
    }

    public interface OrderNumListener {
        void onWrite(String orderNum);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_write_order_num, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {

    }

    @OnClick(R.id.dlgbtn_left)
    void close() {
        dismiss();
    }

    @OnClick(R.id.dlgbtn_right)
    void makeSure() {
        // Empty text is refused locally with a toast and no request is made; non-empty text is
        // sent untrimmed.
        if (!StringUtil.isEmpty(orderNum.getText().toString())) {
            new WayBillLoader().updataWaybill(orderUuid, orderNum.getText().toString(), new AbsLoader.RespReactor<InBody>() {
                @Override
                public void succeed(InBody body) {
                    if (listener != null) {
                        // The number is read from the field again here, when the response arrives.
                        listener.onWrite(orderNum.getText().toString());
                    }
                    dismiss();
                }

                @Override
                public void failed(String code, String reason) {
                    if (StringUtil.isEqual("002", code)) {
                        creatConfirmDlg("已在其它手机上登录，是否重新登录？");
                    } else {
                        ToastUtil.show(reason);
                    }

                }
            });
        } else {
            ToastUtil.show("订单号不能为空！");
        }

    }


    /**
     * Shows the re-login prompt only when HtPrefs records no earlier cancel and no prompt showing,
     * setting the shown flag first; sure opens LoginFrg, cancel records the cancel, clears the
     * flag and calls dismissDialog.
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
