/*
 * Adds one footer row after the subclass's rows whenever the state is not NO_MORE. When the footer
 * is drawn it can call MoreLoader.nextPage. The caller then appends rows and reports back through
 * setMore, setNoMore or setLoadError, each of which redraws the list. The footer view is inflated
 * once and reused.
 */
package com.zalvonix.apparel.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvonix.apparel.R;

/**
 * 分页列表：列表项之后跟一个页脚。还有下一页时页脚显示“加载中”，出现时向 {@link MoreLoader} 要下一页；
 * 加载失败时页脚可点击重试；没有更多时不显示页脚。
 */
public abstract class PagableAdapter extends BaseAdapter {

    public interface MoreLoader {
        int pageSize();

        void nextPage();
    }

    private static final int STATE_NO_MORE = 0;
    private static final int STATE_MORE = 1;
    private static final int STATE_LOADING = 2;
    private static final int STATE_ERROR = 3;

    protected final Activity act;
    private MoreLoader moreLoader;
    /**
     * Starts as NO_MORE, so no footer shows until the caller calls setMore.
     */
    private int state = STATE_NO_MORE;
    /**
     * Row count when the last load began, compared later to detect a page that arrived.
     */
    private int countAtLoad;
    private View footer;

    public PagableAdapter(Activity act) {
        this.act = act;
    }

    public void setMoreLoader(MoreLoader moreLoader) {
        this.moreLoader = moreLoader;
    }

    public void setMore() {
        setState(STATE_MORE);
    }

    public void setNoMore() {
        setState(STATE_NO_MORE);
    }

    public void setLoadError() {
        setState(STATE_ERROR);
    }

    private void setState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    protected abstract int getRealCount();

    protected abstract View makeItemView(int position, ViewGroup parent);

    protected abstract void bandData(int position, View convertView);

    @Override
    public int getCount() {
        // For example, 20 rows in MORE state give a count of 21, and the last position is the
        // footer.
        return getRealCount() + (state == STATE_NO_MORE ? 0 : 1);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep the footer out of the item recycling pool, so makeItemView and
        // bandData never receive it.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < getRealCount() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position >= getRealCount()) {
            // The footer ignores convertView and always returns the one cached view.
            return footerView(parent);
        }
        if (convertView == null) {
            convertView = makeItemView(position, parent);
        }
        bandData(position, convertView);
        return convertView;
    }

    private View footerView(ViewGroup parent) {
        if (footer == null) {
            footer = act.getLayoutInflater().inflate(R.layout.foot_loading, parent, false);
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap retries only after an error. While loading or in MORE state it does
                    // nothing.
                    if (state == STATE_ERROR) {
                        loadNext();
                    }
                }
            });
        }
        TextView text = (TextView) footer.findViewById(R.id.foot_text);
        if (state == STATE_ERROR) {
            text.setText(R.string.load_err_retry);
        } else {
            text.setText(R.string.loading);
            // a page that arrived without setMore/setNoMore leaves more to load
            if (state == STATE_MORE || state == STATE_LOADING && getRealCount() > countAtLoad) {
                loadNext();
            }
        }
        return footer;
    }

    private void loadNext() {
        // The state is set before nextPage, so a loader that replies at once with setNoMore or
        // setLoadError is not overwritten.
        state = STATE_LOADING;
        countAtLoad = getRealCount();
        // With no loader the state stays LOADING and nothing more is fetched.
        if (moreLoader != null) {
            moreLoader.nextPage();
        }
    }
}
