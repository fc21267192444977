/*
 * Reuses the parent's cells and highlight, labelling each sku with its size instead of its color.
 */
package com.zalvonix.apparel.adapter;

import android.app.Activity;

import com.zalvonix.apparel.bean.Sku;

import java.util.ArrayList;

/**
 * 尺码格：每个 sku 一格，显示其尺码
 */
public class GoodsSizeColorAdapter extends GoodsColorSizeAdapter {

    public GoodsSizeColorAdapter(Activity act, ArrayList<Sku> skus) {
        super(act, skus);
    }

    @Override
    protected String text(Sku sku) {
        return sku.getGoodsSize();
    }
}
