/*
 * Attaches TopUpFragment's views and click handlers from a layout source, then clears the view
 * fields again on unbind. bind looks up each id, stores four views in the fragment's fields and
 * wires three click targets to its methods.
 */
package com.zalvonix.apparel.frg;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvonix.apparel.R;

public class TopUpFragment$$ViewBinder<T extends com.zalvonix.apparel.frg.TopUpFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field or method
    // in that error.
    view = finder.findRequiredView(source, R.id.alipay_check_img, "field 'alipay'");
    target.alipay = finder.castView(view, R.id.alipay_check_img, "field 'alipay'");
    view = finder.findRequiredView(source, R.id.wechat_check_img, "field 'wechat'");
    target.wechat = finder.castView(view, R.id.wechat_check_img, "field 'wechat'");
    view = finder.findRequiredView(source, R.id.topUpNum, "field 'topUpNum'");
    target.topUpNum = finder.castView(view, R.id.topUpNum, "field 'topUpNum'");
    view = finder.findRequiredView(source, R.id.topUpBtn, "field 'topUpBtn' and method 'topUp'");
    target.topUpBtn = finder.castView(view, R.id.topUpBtn, "field 'topUpBtn'");
    // DebouncingOnClickListener drops quick repeat clicks, so one press reaches topUp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.topUp();
      }
    });
    // The two payment rows get only a click handler and no field.
    view = finder.findRequiredView(source, R.id.alipay_layout, "method 'checkAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.checkAlipay();
      }
    });
    view = finder.findRequiredView(source, R.id.wechat_layout, "method 'checkWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.checkWechat();
      }
    });
  }

  /**
   * Only the four view fields are cleared here, and the click listeners stay set on their views.
   */
  @Override public void unbind(T target) {
    target.alipay = null;
    target.wechat = null;
    target.topUpNum = null;
    target.topUpBtn = null;
  }
}
