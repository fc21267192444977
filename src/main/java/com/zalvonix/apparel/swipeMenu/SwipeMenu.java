/*
 * Holds the context, a single menu item and a view type for one swipe menu, each set through its
 * own setter and returned as stored.
 */
package com.zalvonix.apparel.swipeMenu;

import android.content.Context;

public class SwipeMenu {
	private Context mContext;
	private SwipeMenuItem mItems;
	private int mViewType;
	
	public SwipeMenu(Context context) {
		mContext = context;
	}
	
	public Context getContext() {
		return this.mContext;
	}
	
	public SwipeMenuItem getmItems() {
		return mItems;
	}

	public void setmItems(SwipeMenuItem items) {
		mItems = items;
	}

	public int getViewType() {
		return mViewType;
	}

	public void setViewType(int viewType) {
		this.mViewType = viewType;
	}
}
