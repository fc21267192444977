/*
 * Return-shipment request body pairing a return order id with the waybill number, sent as
 * return_order_uuid and waybill_number. Both setters return this, so the two values can be set in
 * one chain.
 */
package com.zalvonix.apparel.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvonix.apparel.model.base.OutBody;

/**
 * 退货详情
 */
public class WayBillOutBody extends OutBody {
    @JSONField(name = "return_order_uuid")
    private String returnOrderUuid;
    @JSONField(name = "waybill_number")
    private String waybillNumber;


    public String getReturnOrderUuid() {
        return returnOrderUuid;
    }

    public WayBillOutBody setReturnOrderUuid(String returnOrderUuid) {
        this.returnOrderUuid = returnOrderUuid;
        return this;

    }

    public String getWaybillNumber() {
        return waybillNumber;
    }

    public WayBillOutBody setWaybillNumber(String waybillNumber) {
        this.waybillNumber = waybillNumber;
        return this;

    }
}
