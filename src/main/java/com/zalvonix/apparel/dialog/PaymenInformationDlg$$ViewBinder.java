/*
 * Wires the payment dialog's layout to its fields and click handlers through ButterKnife. bind
 * first lets the BaseDialog binder run, then looks up each required view by id and casts it into
 * the matching field on the target. It also attaches debouncing click listeners that forward taps
 * to the dialog's option, close and pay methods. unbind lets the parent unbind, then clears the
 * view fields again. bind can only succeed against the inflated dlg_payment_information layout,
 * because every lookup is required.
 */
package com.zalvonix.apparel.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvonix.apparel.R;

public class PaymenInformationDlg$$ViewBinder<T extends PaymenInformationDlg> extends BaseDialog$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binding runs first, so fields declared on BaseDialog are set before this class's
    // own fields are filled in.
    super.bind(finder, target, source);

    View view;
    // Each pair looks up a required view and casts it to the field's declared type. The quoted
    // text names the field, so a missing or wrongly typed view can be reported by name.
    view = finder.findRequiredView(source, R.id.alipay_check_img, "field 'alipay'");
    target.alipay = finder.castView(view, R.id.alipay_check_img, "field 'alipay'");
    view = finder.findRequiredView(source, R.id.wechat_check_img, "field 'wechat'");
    target.wechat = finder.castView(view, R.id.wechat_check_img, "field 'wechat'");
    view = finder.findRequiredView(source, R.id.jiFenDiKou_img, "field 'jiFenDiKou'");
    target.jiFenDiKou = finder.castView(view, R.id.jiFenDiKou_img, "field 'jiFenDiKou'");
    view = finder.findRequiredView(source, R.id.yuEDiKou_img, "field 'yuEDiKou'");
    target.yuEDiKou = finder.castView(view, R.id.yuEDiKou_img, "field 'yuEDiKou'");
    view = finder.findRequiredView(source, R.id.balancetxt, "field 'balancetxt'");
    target.balancetxt = finder.castView(view, R.id.balancetxt, "field 'balancetxt'");
    view = finder.findRequiredView(source, R.id.sum_pay, "field 'sum_pay'");
    target.sum_pay = finder.castView(view, R.id.sum_pay, "field 'sum_pay'");
    view = finder.findRequiredView(source, R.id.intengaltxt, "field 'integialtxt'");
    target.integialtxt = finder.castView(view, R.id.intengaltxt, "field 'integialtxt'");
    view = finder.findRequiredView(source, R.id.need_pay, "field 'needPay'");
    target.needPay = finder.castView(view, R.id.need_pay, "field 'needPay'");
    view = finder.findRequiredView(source, R.id.disanfang, "field 'disanfang'");
    target.disanfang = finder.castView(view, R.id.disanfang, "field 'disanfang'");
    // Taps are taken on the row layouts, not on the check images. The dialog only redraws the
    // images.
    view = finder.findRequiredView(source, R.id.alipay_layout, "method 'checkAlipay'");
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself on
    // the main thread, so a fast double tap on a row calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.checkAlipay();
      }
    });
    view = finder.findRequiredView(source, R.id.wechat_layout, "method 'checkWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.checkWechat();
      }
    });
    view = finder.findRequiredView(source, R.id.ji_fen_layout, "method 'checkJiFenDiKou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.checkJiFenDiKou();
      }
    });
    view = finder.findRequiredView(source, R.id.yu_e_layout, "method 'checkYuEDiKou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.checkYuEDiKou();
      }
    });
    view = finder.findRequiredView(source, R.id.close_img, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.close();
      }
    });
    // The pay button gets the same debouncing, so a quick double tap does not start two payment
    // requests.
    view = finder.findRequiredView(source, R.id.paymentBtn, "method 'payment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.payment();
      }
    });
  }

  /**
   * Only the nine view fields are reset to null here. The click listeners set in bind are not
   * removed.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.alipay = null;
    target.wechat = null;
    target.jiFenDiKou = null;
    target.yuEDiKou = null;
    target.balancetxt = null;
    target.sum_pay = null;
    target.integialtxt = null;
    target.needPay = null;
    target.disanfang = null;
  }
}
