package com.zalvonix.apparel.model;

import com.zalvonix.apparel.bean.Notification;
import com.zalvonix.apparel.model.base.InBody;

import java.util.List;

/**
 * 通知的一页：page 为本页页码，total 为总页数
 */
public class NotificationInBody extends InBody {
    private int page;
    private int total;
    private List<Notification> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Notification> getList() {
        return list;
    }

    public void setList(List<Notification> list) {
        this.list = list;
    }
}
