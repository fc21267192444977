/*
 * Answer body for the shop cart: the ShopCart groups parsed from the body's list key, or null when
 * absent.
 */
package com.zalvonix.apparel.model;

import com.zalvonix.apparel.bean.ShopCart;
import com.zalvonix.apparel.model.base.InBody;

import java.util.ArrayList;

/**
 * 进货车 接口的 应答数据：按商品分组
 */
public class ShopCartInBody extends InBody {
    private ArrayList<ShopCart> list;

    public ArrayList<ShopCart> getList() {
        return list;
    }

    public void setList(ArrayList<ShopCart> list) {
        this.list = list;
    }
}
