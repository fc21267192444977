package com.zalvonix.apparel.bean;

/**
 * 积分明细：与余额明细同样是金额（负数为支出）、来源与时间
 */
public class Integral extends Balance {
}
