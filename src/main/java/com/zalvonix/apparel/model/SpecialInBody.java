package com.zalvonix.apparel.model;

import com.zalvonix.apparel.bean.Special;
import com.zalvonix.apparel.model.base.InBody;

import java.util.ArrayList;

/**
 * 专题列表 接口的 应答数据：本页页码、总页数与本页的专题
 */
public class SpecialInBody extends InBody {

    private int page;
    private int total;
    private ArrayList<Special> list;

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

    public ArrayList<Special> getList() {
        return list;
    }

    public void setList(ArrayList<Special> list) {
        this.list = list;
    }
}
