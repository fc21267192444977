/*
 * ButterKnife view binder for HomePageSecondAdapter.Holder. bind finds each of the seven cell
 * views by id, casts it to the field's type and stores it in the holder. unbind sets the same
 * seven fields back to null, so a holder that outlives its cell does not keep the views alive.
 */
package com.zalvonix.apparel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvonix.apparel.R;

public class HomePageSecondAdapter$Holder$$ViewBinder<T extends HomePageSecondAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.grid_imageview, "field 'gridImageview'");
        target.gridImageview = finder.castView(view, R.id.grid_imageview, "field 'gridImageview'");
        view = finder.findRequiredView(source, R.id.pinpaijieshao, "field 'pinpaijieshao'");
        target.pinpaijieshao = finder.castView(view, R.id.pinpaijieshao, "field 'pinpaijieshao'");
        view = finder.findRequiredView(source, R.id.current_price, "field 'currentPrice'");
        target.currentPrice = finder.castView(view, R.id.current_price, "field 'currentPrice'");
        view = finder.findRequiredView(source, R.id.original_price, "field 'originalPrice'");
        target.originalPrice = finder.castView(view, R.id.original_price, "field 'originalPrice'");
        // The generic ids text1 and text2 map to the jifen and surplusNum fields, which the
        // adapter fills with the score text and the remaining count.
        view = finder.findRequiredView(source, R.id.text1, "field 'jifen'");
        target.jifen = finder.castView(view, R.id.text1, "field 'jifen'");
        view = finder.findRequiredView(source, R.id.text2, "field 'surplusNum'");
        target.surplusNum = finder.castView(view, R.id.text2, "field 'surplusNum'");
        view = finder.findRequiredView(source, R.id.discount, "field 'discount'");
        target.discount = finder.castView(view, R.id.discount, "field 'discount'");
    }

    /**
     * Nulls exactly the fields assigned in bind; a field added to the holder must be cleared here
     * as well.
     */
    @Override public void unbind(T target) {
        target.gridImageview = null;
        target.pinpaijieshao = null;
        target.currentPrice = null;
        target.originalPrice = null;
        target.jifen = null;
        target.surplusNum = null;
        target.discount = null;
    }
}
