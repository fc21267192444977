/*
 * Reply of the add-to-cart call, holding the cart entry's UUID. No @JSONField is present, so the
 * JSON key stays purchase_car_uuid, as in the getter name.
 */
package com.zalvonix.apparel.model;

import com.zalvonix.apparel.model.base.InBody;

/**
 * <p>商品加入购物车 接口的 应答数据</p>
 */
public class AddGoodsInBody extends InBody {
    /**
     * <p>购物车UUID</p>
     */
    private String purchase_car_uuid;

    public String getPurchase_car_uuid() {
        return purchase_car_uuid;
    }

    public void setPurchase_car_uuid(String purchase_car_uuid) {
        this.purchase_car_uuid = purchase_car_uuid;
    }
}
