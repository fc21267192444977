package com.zalvonix.apparel.model;

import com.zalvonix.apparel.bean.Goods;
import com.zalvonix.apparel.model.base.PageInBody;

/**
 * 专题商品 接口的 应答数据：一页商品
 */
public class SpecialGoodsInBody extends PageInBody<Goods> {
}
