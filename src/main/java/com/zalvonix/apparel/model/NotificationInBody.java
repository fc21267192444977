package com.zalvonix.apparel.model;

import com.zalvonix.apparel.bean.Notification;
import com.zalvonix.apparel.model.base.PageInBody;

/**
 * 通知的一页
 */
public class NotificationInBody extends PageInBody<Notification> {
}
