/*
 * Holds login listeners in a plain list and, when evtLogin fires, calls each one in the order it
 * was added.
 */
package com.zalvonix.apparel.biz;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用内事件：登录成功后通知各监听者
 */
public class EventCenter {

    public interface LoginListener {
        void onLogin();
    }

    private final List<LoginListener> loginListeners = new ArrayList<>();

    public void addLoginListener(LoginListener listener) {
        loginListeners.add(listener);
    }

    public void removeLoginListener(LoginListener listener) {
        loginListeners.remove(listener);
    }

    public void evtLogin() {
        // Loops over a copy so that a listener can add or remove listeners while it is being
        // called without breaking the iteration.
        for (LoginListener listener : new ArrayList<>(loginListeners)) {
            listener.onLogin();
        }
    }
}
