/*
 * Extends OutBody with a page index and page size; the setters return this so calls chain, e.g.
 * new SpecialOutBody().setPageIndex(1).setPageSize(20).
 */
package com.zalvonix.apparel.bean;

import com.zalvonix.apparel.model.base.OutBody;

public class SpecialOutBody extends OutBody {
	/**
	 * 页码
	 */
	private int pageIndex;

	/**
	 * 一页信息条数
	 */
	private int pageSize;


	public int getPageIndex() {
		return pageIndex;
	}

	public SpecialOutBody setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
		return this;
	}

	public int getPageSize() {
		return pageSize;
	}

	public SpecialOutBody setPageSize(int pageSize) {
		this.pageSize = pageSize;
		return this;
	}
}
