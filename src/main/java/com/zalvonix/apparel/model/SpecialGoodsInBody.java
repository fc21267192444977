package com.zalvonix.apparel.model;

import com.zalvonix.apparel.bean.Goods;
import com.zalvonix.apparel.model.base.InBody;

import java.util.ArrayList;

/**
 * 专题商品 接口的 应答数据：本页页码、总页数与本页的商品
 */
public class SpecialGoodsInBody extends InBody {

    private int page;
    private int total;
    private ArrayList<Goods> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<Goods> getList() {
        return list;
    }

    public void setList(ArrayList<Goods> list) {
        this.list = list;
    }
}
