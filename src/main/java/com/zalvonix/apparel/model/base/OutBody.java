package com.zalvonix.apparel.model.base;

/**
 * 请求体
 */
public class OutBody {
}
