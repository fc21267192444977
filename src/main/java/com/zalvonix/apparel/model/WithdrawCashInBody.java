package com.zalvonix.apparel.model;

import com.zalvonix.apparel.bean.WithdrawCash;
import com.zalvonix.apparel.model.base.PageInBody;

/**
 * 提现记录的一页
 */
public class WithdrawCashInBody extends PageInBody<WithdrawCash> {
}
