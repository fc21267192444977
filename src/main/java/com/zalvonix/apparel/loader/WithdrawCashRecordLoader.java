/*
 * Fetches one page of withdrawal records: loader builds a page index and page size body, posts it
 * through the inherited load to the address made from the relative path, and hands the
 * WithdrawCashInBody reply to the caller's reactor.
 */
package com.zalvonix.apparel.loader;

import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.loader.base.BasePostLoader;
import com.zalvonix.apparel.model.IntegralDetailsOutBody;
import com.zalvonix.apparel.model.WithdrawCashInBody;

/**
 * <p>提现记录loader</p>
 */
public class WithdrawCashRecordLoader extends BasePostLoader<IntegralDetailsOutBody, WithdrawCashInBody> {
    /**
     * Relative path, passed through genUrl on every call to loader.
     */
    private static final String PATH = "cash/list";

    /**
     * <p>获取提现记录</p>
     *
     * @param pageIndex Integer 当前页
     * @param pageSize  Integer 分页条数
     * @param reactor   提现记录的Reactor
     */
    public void loader(int pageIndex, int pageSize, AbsLoader.RespReactor<WithdrawCashInBody> reactor) {
        super.load(genUrl(PATH), new IntegralDetailsOutBody()
                .setPageIndex(pageIndex).setPageSize(pageSize), reactor);
    }
}
