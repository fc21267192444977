package com.zalvonix.util;

/**
 * 时间工具
 */
public class TimeUtil {
}
