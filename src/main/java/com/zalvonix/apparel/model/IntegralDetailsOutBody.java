/*
 * Paging request of page index and page size, used here by the withdrawal record loader. Both
 * values are 0 until set, and the setters return this so the pair can be set in one chain.
 */
package com.zalvonix.apparel.model;

import com.zalvonix.apparel.model.base.OutBody;

/**
 * <p>分页请求数据（当前页、每页数量）</p>
 */
public class IntegralDetailsOutBody extends OutBody {

    /**
     * 当前页
     */
    private int pageIndex;
    /**
     * 每页数量
     */
    private int pageSize;

    public int getPageIndex() {
        return pageIndex;
    }

    public IntegralDetailsOutBody setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public IntegralDetailsOutBody setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
