package com.zalvonix.apparel.model;

import com.zalvonix.apparel.bean.Special;
import com.zalvonix.apparel.model.base.PageInBody;

/**
 * 专题列表 接口的 应答数据：一页专题
 */
public class SpecialInBody extends PageInBody<Special> {
}
