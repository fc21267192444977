package com.zalvonix.apparel.model;

import com.zalvonix.apparel.bean.Balance;
import com.zalvonix.apparel.model.base.PageInBody;

/**
 * 余额明细的一页
 */
public class BalanceDetailsInBody extends PageInBody<Balance> {
}
