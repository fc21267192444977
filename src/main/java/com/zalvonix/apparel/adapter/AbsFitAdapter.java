/*
 * Adapter base returning null items and zero ids; subclasses supply count and views.
 */
package com.zalvonix.apparel.adapter;

import android.widget.BaseAdapter;

public abstract class AbsFitAdapter extends BaseAdapter {

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

}
