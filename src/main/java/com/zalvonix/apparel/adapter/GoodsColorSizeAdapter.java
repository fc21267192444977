/*
 * Adapter for a grid of cells, one per sku, each showing the string returned by text(). The cell
 * at pos gets the red rounded background with global_bg text; all other cells get gray with black
 * text. Subclasses change only the label.
 */
package com.zalvonix.apparel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.bean.Sku;

import java.util.ArrayList;

/**
 * 颜色格：每个 sku 一格，显示其颜色；setPos 标出选中的一格
 */
public class GoodsColorSizeAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final ArrayList<Sku> skus;
    /**
     * -1 highlights no cell. setPos does not notify, so the caller must call notifyDataSetChanged
     * to redraw.
     */
    private int pos = -1;

    public GoodsColorSizeAdapter(Activity act, ArrayList<Sku> skus) {
        inflater = LayoutInflater.from(act);
        this.skus = skus;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * Label hook; GoodsSizeColorAdapter overrides it to show the size.
     */
    protected String text(Sku sku) {
        return sku.getGoodsColor();
    }

    @Override
    public int getCount() {
        return skus.size();
    }

    @Override
    public Object getItem(int position) {
        return skus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused, so background and text color are both set on every call to
        // clear an old highlight.
        TextView view = (TextView) (convertView != null ? convertView
                : inflater.inflate(R.layout.goods_color_size_item, parent, false));
        view.setText(text(skus.get(position)));
        view.setBackgroundResource(position == pos ? R.drawable.shape_radius_red : R.drawable.shape_radius_gray);
        view.setTextColor(view.getResources().getColor(position == pos ? R.color.global_bg : R.color.black));
        return view;
    }
}
