/*
 * Request body for deleting cart entries. It holds a list of cart UUIDs, so several entries can go
 * in one call; the list goes out under purchase_car_uuid, and the setter returns this.
 */
package com.zalvonix.apparel.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvonix.apparel.model.base.OutBody;

import java.util.ArrayList;

/**
 * <p>删除购物车项 接口的 请求数据</p>
 */
public class DeleteShopcartItemOutBody extends OutBody {
    /**
     * <p>购物车uuid</p>
     */
    @JSONField(name = "purchase_car_uuid")
    private ArrayList<String> purchaseCarUuid;

    public ArrayList<String> getPurchaseCarUuid() {
        return purchaseCarUuid;
    }

    public DeleteShopcartItemOutBody setPurchaseCarUuid(ArrayList<String> purchaseCarUuid) {
        this.purchaseCarUuid = purchaseCarUuid;
        return this;
    }
}
