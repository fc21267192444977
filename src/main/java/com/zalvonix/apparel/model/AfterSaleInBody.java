/*
 * Reply holding the list of after-sale applications. toString prints the list through ArrayList's
 * own toString, so each AfterSale appears in its own printed form, and a list that was never set
 * prints as null.
 */
package com.zalvonix.apparel.model;

import com.zalvonix.apparel.bean.AfterSale;
import com.zalvonix.apparel.model.base.InBody;

import java.util.ArrayList;

/**
 * <p>售后申请获的列表的InBody</p>
 */
public class AfterSaleInBody extends InBody {
    /**
     * 售后申请数组
     */
    private ArrayList<AfterSale> list;

    public ArrayList<AfterSale> getList() {
        return list;
    }

    public void setList(ArrayList<AfterSale> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "AfterSaleInBody{" +
                "list=" + list +
                '}';
    }
}
