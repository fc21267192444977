/*
 * Answer body for an order list: the Order entries parsed from the body's list key, or null when
 * absent.
 */
package com.zalvonix.apparel.model;

import com.zalvonix.apparel.bean.Order;
import com.zalvonix.apparel.model.base.InBody;

import java.util.ArrayList;

/**
 * <p>订单列表的InBody</p>
 */
public class UnreceiptInBody extends InBody {

    private ArrayList<Order> list;

    public ArrayList<Order> getList() {
        return list;
    }

    public void setList(ArrayList<Order> list) {
        this.list = list;
    }
}
