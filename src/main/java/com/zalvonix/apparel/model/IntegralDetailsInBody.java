package com.zalvonix.apparel.model;

import com.zalvonix.apparel.bean.Integral;
import com.zalvonix.apparel.model.base.InBody;

import java.util.List;

/**
 * 积分明细的一页：page 为本页页码，total 为总页数
 */
public class IntegralDetailsInBody extends InBody {
    private int page;
    private int total;
    private List<Integral> list;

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

    public List<Integral> getList() {
        return list;
    }

    public void setList(List<Integral> list) {
        this.list = list;
    }
}
