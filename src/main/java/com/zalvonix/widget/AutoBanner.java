/*
 * Turns a ViewPager into a timed slideshow. One Runnable, posted on the view's own queue, advances
 * a page every three seconds and reposts itself while auto is on. Only resumeAuto posts it, and it
 * removes any pending post first, so at most one advance is ever queued. Detaching from the window
 * drops it.
 */
package com.zalvonix.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 广告条：可自动翻页的 ViewPager；循环时最后一页之后回到第一页
 */
public class AutoBanner extends ViewPager {

    private static final long INTERVAL = 3000;

    private boolean auto;
    private boolean loop;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            // With three pages and page 2 showing, the next index 3 is not below the count. The
            // pager then wraps to 0 only when loop is set and there are at least two pages;
            // otherwise it stays on the last page.
            if (getCurrentItem() + 1 < count) {
                setCurrentItem(getCurrentItem() + 1);
            } else if (loop && count > 1) {
                setCurrentItem(0);
            }
            // Reposts even when no page changed, so the timer keeps running at the end of a
            // non-looping banner.
            resumeAuto();
        }
    };

    public AutoBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
        resumeAuto();
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void pauseAuto() {
        removeCallbacks(next);
    }

    public void resumeAuto() {
        pauseAuto();
        if (auto) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending post so the Runnable cannot fire on a view that has left the window.
        pauseAuto();
        super.onDetachedFromWindow();
    }
}
