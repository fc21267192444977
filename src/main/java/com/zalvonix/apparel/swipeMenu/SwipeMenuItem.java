/*
 * Holds the look of one swipe-menu entry. SwipeMenuExpandableListView copies the title, size,
 * color and background into a TextView. It uses width both as the popup's width and as how far the
 * row slides left.
 */
package com.zalvonix.apparel.swipeMenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 侧滑菜单项：背景、宽度、标题，以及所在行的分组与子项位置
 */
public class SwipeMenuItem {
    private Drawable background;
    /**
     * In pixels, since it sizes a PopupWindow and a view translation.
     */
    private int width;
    private String title;
    /**
     * Passed to TextView.setTextSize, so it is read as sp.
     */
    private int titleSize;
    /**
     * A color int, passed to TextView.setTextColor.
     */
    private int titleColor;
    private int groupId;
    private int childId;

    public SwipeMenuItem(Context context) {
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getChildId() {
        return childId;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }
}
