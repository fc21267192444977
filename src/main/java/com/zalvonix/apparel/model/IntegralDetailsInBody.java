package com.zalvonix.apparel.model;

import com.zalvonix.apparel.bean.Integral;
import com.zalvonix.apparel.model.base.PageInBody;

/**
 * 积分明细的一页
 */
public class IntegralDetailsInBody extends PageInBody<Integral> {
}
