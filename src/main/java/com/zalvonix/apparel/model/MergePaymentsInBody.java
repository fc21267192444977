package com.zalvonix.apparel.model;

import com.zalvonix.apparel.model.base.InBody;

/**
 * 合并付款 接口的 应答数据：description 为结果说明
 */
public class MergePaymentsInBody extends InBody {
}
