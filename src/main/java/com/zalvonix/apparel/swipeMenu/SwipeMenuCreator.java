package com.zalvonix.apparel.swipeMenu;

public interface SwipeMenuCreator {
    /**
     * Called for the swiped child row, given by its group and child positions.
     */
    void create(SwipeMenu menu, int groupPosition, int childPosition);
}
