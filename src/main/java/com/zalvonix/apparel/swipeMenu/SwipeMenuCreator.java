package com.zalvonix.apparel.swipeMenu;

public interface SwipeMenuCreator {
    /**
     * Called per list position; viewType lets rows of different types get different menus.
     */
    void create(SwipeMenu menu, int position, int viewType);
}
