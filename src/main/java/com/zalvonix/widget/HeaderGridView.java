/*
 * Wraps any adapter passed to setAdapter in an inner adapter that adds one extra row ahead of the
 * data. Position 0 of that row is a cell holding the header view. The other positions of the row
 * are blank spacers, and every later position maps back to the wrapped adapter, shifted by the
 * column count. The wrapper relays the inner adapter's change notifications, so the grid refreshes
 * when the data changes.
 */
package com.zalvonix.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * 带表头的网格：表头占满第一行（第一格按整行宽度测量，同行其余格是与它同高的空位），
 * 之后是适配器的各项。表头须在 setAdapter 之前加入。
 */
public class HeaderGridView extends GridView {

    private View header;

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View v) {
        header = v;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The header is read only here, so a header added after this call does not appear until
        // setAdapter runs again.
        super.setAdapter(header == null ? adapter : new HeaderAdapter(adapter));
    }

    private class HeaderAdapter extends BaseAdapter {
        private final ListAdapter inner;
        private final FrameLayout headerCell;

        HeaderAdapter(ListAdapter inner) {
            this.inner = inner;
            headerCell = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // Measures the header against the grid's inner width instead of the single
                    // column width the grid offers, so it spans the row. A 720-pixel grid with
                    // 16-pixel side paddings gives the header 688 pixels.
                    int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft()
                            - HeaderGridView.this.getPaddingRight();
                    super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
                }
            };
            headerCell.addView(header);
            // Relays the inner adapter's notifications to this adapter's observers, which are the
            // grid's. Without this, a data change in the inner adapter would not refresh the grid.
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            // The first row always takes one full row of slots. With 3 columns and 10 items, the
            // grid sees 13 positions.
            return getNumColumns() + inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            // Header row positions carry no item; the others shift back by the column count.
            return position < getNumColumns() ? null : inner.getItem(position - getNumColumns());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            // ITEM_VIEW_TYPE_IGNORE keeps the header cell and the spacers out of the grid's
            // recycling. They are never handed back as convertView for a data position.
            return position < getNumColumns() ? ITEM_VIEW_TYPE_IGNORE : inner.getItemViewType(position - getNumColumns());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The same header cell instance is returned each time position 0 is asked for.
            if (position == 0) {
                return headerCell;
            }
            if (position < getNumColumns()) {
                // Spacers are built anew on each call. Each one takes the row width it is given
                // and the header cell's height as last measured, so the first row lines up.
                return new View(getContext()) {
                    @Override
                    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), headerCell.getMeasuredHeight());
                    }
                };
            }
            // Data positions are shifted by the column count. A recycled convertView here can only
            // be a data view, because header row views are ignored.
            return inner.getView(position - getNumColumns(), convertView, parent);
        }
    }
}
