/*
 * Measures with a huge AT_MOST height, so the grid sizes itself to all its rows instead of
 * scrolling.
 */
package com.zalvonix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在可滚动的容器里的网格：高度取全部内容，自身不滚动
 */
public class InsideGridView extends GridView {

    public InsideGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifted right by two so the size fits MeasureSpec's size bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
