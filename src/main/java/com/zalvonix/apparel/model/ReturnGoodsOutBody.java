/*
 * Request body for returning goods from an order: it names the order and the cart entry, and gives
 * a reason and a quantity. Each setter returns this, so a caller can build the body in one chained
 * expression, and toString lists all four fields for logging.
 */
package com.zalvonix.apparel.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvonix.apparel.model.base.OutBody;

/**
 * 退货订单参数模型
 */
public class ReturnGoodsOutBody extends OutBody {

    /**
     * order_uuid : uiny
     * purchase_car_uuid : aiwe
     * reason : tuoguan_shangjiatuoguan_shangjiatuoguan_shangjiatuoguan_shangjia
     * number : 1
     */

    @JSONField(name = "order_uuid")
    private String orderUuid;
    /**
     * Serialized as purchase_car_uuid, while reason and number keep their Java names as JSON keys.
     */
    @JSONField(name = "purchase_car_uuid")
    private String purchaseCarUuid;
    private String reason;
    /**
     * A primitive, so it is never null and reads 0 until set.
     */
    private int number;


    public String getOrderUuid() {
        return orderUuid;
    }

    public ReturnGoodsOutBody setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
        return this;

    }

    public String getPurchaseCarUuid() {
        return purchaseCarUuid;
    }

    public ReturnGoodsOutBody setPurchaseCarUuid(String purchaseCarUuid) {
        this.purchaseCarUuid = purchaseCarUuid;
        return this;

    }

    public String getReason() {
        return reason;
    }

    public ReturnGoodsOutBody setReason(String reason) {
        this.reason = reason;
        return this;

    }

    public int getNumber() {
        return number;
    }

    public ReturnGoodsOutBody setNumber(int number) {
        this.number = number;
        return this;

    }

    @Override
    public String toString() {
        return "ReturnGoodsOutBody{" +
                "orderUuid='" + orderUuid + '\'' +
                ", purchaseCarUuid='" + purchaseCarUuid + '\'' +
                ", reason='" + reason + '\'' +
                ", number=" + number +
                '}';
    }
}
