/*
 * Paged request body for the list of time-limited discount goods. The page index and page size
 * select the slice, and specialId, sent as special_uuid, picks the promotion; each setter returns
 * this for chaining.
 */
package com.zalvonix.apparel.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvonix.apparel.model.base.OutBody;

/**
 * 获取限时折扣商品参数模型
 */
public class SpecialGoodsOutBody extends OutBody {

    private int pageIndex;
    /**
     * Both paging values are primitives and stay 0 unless set.
     */
    private int pageSize;
    @JSONField(name = "special_uuid")
    private String specialId;

    public int getPageIndex() {
        return pageIndex;
    }

    public SpecialGoodsOutBody setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;

    }

    public int getPageSize() {
        return pageSize;
    }

    public SpecialGoodsOutBody setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;

    }

    public String getSpecialId() {
        return specialId;
    }

    public SpecialGoodsOutBody setSpecialId(String specialId) {
        this.specialId = specialId;
        return this;

    }
}
