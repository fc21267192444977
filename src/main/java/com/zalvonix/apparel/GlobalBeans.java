/*
 * Keeps one shared instance for the whole process that owns the current merchant, the event hub
 * and a background pool. Callers reach all three through getSelf(), which builds the instance on
 * its first call. Because the method is synchronized, two threads calling it first at once still
 * end up with a single instance.
 */
package com.zalvonix.apparel;

import com.zalvonix.apparel.biz.CurrentUser;
import com.zalvonix.apparel.biz.EventCenter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 全局单例：当前用户、事件中心与后台线程池
 */
public class GlobalBeans {

    private static GlobalBeans self;

    private final CurrentUser curUser;
    private final EventCenter eventCenter = new EventCenter();
    /**
     * Two worker threads, so at most two submitted tasks run at the same time and any others wait
     * in the queue.
     */
    private final ExecutorService executorService = Executors.newFixedThreadPool(2);

    private GlobalBeans() {
        curUser = new CurrentUser();
    }

    public static synchronized GlobalBeans getSelf() {
        if (self == null) {
            self = new GlobalBeans();
        }
        return self;
    }

    public CurrentUser getCurUser() {
        return curUser;
    }

    public EventCenter getEventCenter() {
        return eventCenter;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }
}
