/*
 * Asks how many units of a bought-out order line to return and submits the return request. setData
 * must run before the view is created: it sets both the ceiling and the starting count to the
 * given number and fixes the reason text. The minus and plus buttons move the count between 1 and
 * that ceiling. Confirm sends the order id, cart id, reason and count through the loader and
 * dismisses on either outcome.
 */
package com.zalvonix.apparel.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.loader.ApplyForReturnGoodsLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.base.InBody;
import com.zalvonix.util.ToastUtil;

public class OrderFinishBuyOutDlg extends BaseDialog{
    @Bind(R.id.radioBtn)
    RadioButton radioBtn;
    @Bind(R.id.num)
    TextView num;

    private String orderUuid;
    private String purchaseCarUuid;
    private String reason;
    private int maxNumber;
    private int number;

    /**
     * The count starts at the full quantity, so confirming without touching the buttons returns
     * every unit.
     */
    public OrderFinishBuyOutDlg setData(String orderUuid, String purchaseCarUuid, int number){
        this.orderUuid = orderUuid;
        this.purchaseCarUuid = purchaseCarUuid;
        this.maxNumber = number;
        this.number = number;
        // The reason is fixed here and nothing in this class changes it; initView checks the radio
        // button, but its state is never read.
        reason = "质量问题";
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_order_finish_buy_out, container,false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        num.setText(maxNumber+"");
        radioBtn.setChecked(true);

    }

    @OnClick(R.id.dlgbtn_left)
    void close(){
        dismiss();
    }

    @OnClick(R.id.dlgbtn_right)
    void makeSure(){
        new ApplyForReturnGoodsLoader().applyForReturnGoods(orderUuid, purchaseCarUuid,
                reason, number, new AbsLoader.RespReactor<InBody>() {
                    @Override
                    public void succeed(InBody body) {
                        ToastUtil.show(body.getDescription());
                        dismiss();
                    }

                    @Override
                    public void failed(String code, String reason) {
                        // The server's reason is shown and the dialog closes either way, so a
                        // failed request has to be retried by opening the dialog again.
                        ToastUtil.show(reason);
                        dismiss();
                    }
                });
    }

    @OnClick(R.id.minus_num)
    void minusNum(){
        // Example with a ceiling of 3: from 3, minus gives 2, then 1, and further taps stay at 1.
        if (number > 1){
            number--;
        }else{
            number = 1;
        }
        num.setText(number+"");
    }

    @OnClick(R.id.add_num)
    void addNum(){
        // Plus stops at maxNumber: from 2 with a ceiling of 3, one tap gives 3 and later taps keep
        // 3.
        if (number < maxNumber){
            number++;
        }else{
            number = maxNumber;
        }
        num.setText(number+"");
    }
}
