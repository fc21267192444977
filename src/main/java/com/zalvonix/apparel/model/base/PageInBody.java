/*
 * Generic page of results. T is bound by each subclass, for example Special in SpecialInBody.
 */
package com.zalvonix.apparel.model.base;

import java.util.List;

/**
 * 分页列表的应答：page 为本页页码，total 为总页数，list 为本页的条目
 */
public class PageInBody<T> extends InBody {

    /**
     * page and total are primitives, so a missing key parses as 0.
     */
    private int page;
    private int total;
    private List<T> list;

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

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
