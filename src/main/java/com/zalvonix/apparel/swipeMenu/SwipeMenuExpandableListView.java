/*
 * An ExpandableListView that watches every touch in dispatchTouchEvent for a leftward swipe. On a
 * child row it opens a PopupWindow holding one menu item at the row's right end and slides the row
 * left by the item's width. The menu is built for each swipe by the SwipeMenuCreator, given the
 * group and child indexes. Tapping the item dismisses the popup, which slides the row back, then
 * calls the listener with the flat position. Touches always continue to super, so scrolling and
 * clicks keep working.
 */
package com.zalvonix.apparel.swipeMenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 子项向左滑动时，该行左移，在行的右端露出菜单项；点击菜单项交给 OnMenuItemClickListener
 */
public class SwipeMenuExpandableListView extends ExpandableListView {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu);
    }

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    /**
     * Point and flat list position of the last ACTION_DOWN. mDownPosition is INVALID_POSITION when
     * the touch hit no row.
     */
    private float mDownX, mDownY;
    private int mDownPosition;

    public SwipeMenuExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mDownPosition = pointToPosition((int) mDownX, (int) mDownY);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // Positive when the finger moved left.
            float dx = mDownX - ev.getX();
            // A swipe needs more than three touch slops of leftward travel, with vertical drift
            // under half of it. With an 8 px slop, dx must exceed 24, and at dx 60 the drift must
            // stay below 30.
            if (dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() * 3
                    && Math.abs(ev.getY() - mDownY) < dx / 2) {
                showMenu(mDownPosition);
            }
        }
        // The event is not consumed, whether or not a menu opened.
        return super.dispatchTouchEvent(ev);
    }

    private void showMenu(final int position) {
        long packed = getExpandableListPosition(position);
        // Only child rows get a menu. Group headers, touches that hit no row and a missing creator
        // do nothing.
        if (mMenuCreator == null || position == INVALID_POSITION
                || getPackedPositionType(packed) != PACKED_POSITION_TYPE_CHILD) {
            return;
        }
        final SwipeMenu menu = new SwipeMenu(getContext());
        mMenuCreator.create(menu, getPackedPositionGroup(packed), getPackedPositionChild(packed));
        SwipeMenuItem item = menu.getmItems();
        // getChildAt counts from the first visible row: with first visible 10 and position 12,
        // this is child 2.
        final View row = getChildAt(position - getFirstVisiblePosition());
        TextView title = new TextView(getContext());
        title.setText(item.getTitle());
        title.setTextSize(item.getTitleSize());
        title.setTextColor(item.getTitleColor());
        title.setBackgroundDrawable(item.getBackground());
        title.setGravity(Gravity.CENTER);
        final PopupWindow window = new PopupWindow(title, item.getWidth(), row.getHeight(), true);
        // A non-null background lets the focusable popup close on touches outside it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // However the popup closes, the row slides back to its place.
                row.setTranslationX(0);
            }
        });
        // Dismisses first so the row is reset before the listener runs.
        title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                if (mOnMenuItemClickListener != null) {
                    mOnMenuItemClickListener.onMenuItemClick(position, menu);
                }
            }
        });
        // The negative y offset lays the popup over the row instead of below it. The x offset
        // right-aligns it: a row of 1080 and an item of 200 give 880.
        window.showAsDropDown(row, row.getWidth() - item.getWidth(), -row.getHeight());
        // Shifts the row by the same width the popup covers.
        row.setTranslationX(-item.getWidth());
    }
}
