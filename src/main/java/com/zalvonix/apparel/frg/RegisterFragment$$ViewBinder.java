/*
 * Binds the registration fragment's views and click handlers to a RegisterFragment and later
 * releases them. bind looks up each required view by id, casts it into the matching fragment
 * field, and for clickable views attaches a listener that calls a fragment method. Some views get
 * only a field, some get a field and a click method, and six layout views get only a click method
 * with no field. unbind nulls the same 30 fields that bind filled, so the fragment stops holding
 * views once its view is torn down.
 */
package com.zalvonix.apparel.frg;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvonix.apparel.R;
import com.zalvonix.widget.InsideGridView;

/**
 * Implements the library's ViewBinder contract for any RegisterFragment subtype, so one binder
 * serves the class and its subclasses.
 */
public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time, with this description in its message, if the layout
    // lacks the id, so a renamed or removed id shows up when the fragment's view is built rather
    // than as a later null field.
    view = finder.findRequiredView(source, R.id.editor_phone, "field 'edtPhone'");
    // castView casts to the field's declared type, here EditText; a layout element of another type
    // fails with the same kind of descriptive message.
    target.edtPhone = finder.castView(view, R.id.editor_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.editor_invitation, "field 'edtPartnerPhone'");
    target.edtPartnerPhone = finder.castView(view, R.id.editor_invitation, "field 'edtPartnerPhone'");
    view = finder.findRequiredView(source, R.id.editor_captcha, "field 'edtCaptcha'");
    target.edtCaptcha = finder.castView(view, R.id.editor_captcha, "field 'edtCaptcha'");
    // The description names both the field and the method because this one view feeds the btnFetch
    // field and also triggers fetchCaptcha on click.
    view = finder.findRequiredView(source, R.id.login_fetch_captcha, "field 'btnFetch' and method 'fetchCaptcha'");
    target.btnFetch = finder.castView(view, R.id.login_fetch_captcha, "field 'btnFetch'");
    // The debouncing listener drops a repeat click that arrives too soon after the previous one,
    // so a fast double tap on the captcha button sends one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fetchCaptcha();
      }
    });
    view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    target.title_layout = finder.castView(view, R.id.title_layout, "field 'title_layout'");
    view = finder.findRequiredView(source, R.id.store_image, "field 'store_image'");
    target.store_image = finder.castView(view, R.id.store_image, "field 'store_image'");
    // The ID-card image is both a displayed field and a click target that opens the image chooser
    // through cardImage.
    view = finder.findRequiredView(source, R.id.card_image, "field 'card_image' and method 'cardImage'");
    target.card_image = finder.castView(view, R.id.card_image, "field 'card_image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardImage();
      }
    });
    view = finder.findRequiredView(source, R.id.license_image, "field 'license_image' and method 'licenseImage'");
    target.license_image = finder.castView(view, R.id.license_image, "field 'license_image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.licenseImage();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_name, "field 'edit_name'");
    target.edit_name = finder.castView(view, R.id.edit_name, "field 'edit_name'");
    view = finder.findRequiredView(source, R.id.id_num, "field 'id_num'");
    target.id_num = finder.castView(view, R.id.id_num, "field 'id_num'");
    view = finder.findRequiredView(source, R.id.store_name, "field 'store_name'");
    target.store_name = finder.castView(view, R.id.store_name, "field 'store_name'");
    view = finder.findRequiredView(source, R.id.addr_info, "field 'addr_info'");
    target.addr_info = finder.castView(view, R.id.addr_info, "field 'addr_info'");
    view = finder.findRequiredView(source, R.id.addr1_info, "field 'addr1_info'");
    target.addr1_info = finder.castView(view, R.id.addr1_info, "field 'addr1_info'");
    view = finder.findRequiredView(source, R.id.renzheng_layout, "field 'renzheng_layout'");
    target.renzheng_layout = finder.castView(view, R.id.renzheng_layout, "field 'renzheng_layout'");
    view = finder.findRequiredView(source, R.id.check_text, "field 'checkText'");
    target.checkText = finder.castView(view, R.id.check_text, "field 'checkText'");
    // The attestation button's click leads into either registration followed by approval, or
    // approval alone, depending on fragment state.
    view = finder.findRequiredView(source, R.id.btn_attestation, "field 'btn_attestation' and method 'attestation'");
    target.btn_attestation = finder.castView(view, R.id.btn_attestation, "field 'btn_attestation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attestation();
      }
    });
    view = finder.findRequiredView(source, R.id.other_addr, "field 'other_addr'");
    target.other_addr = finder.castView(view, R.id.other_addr, "field 'other_addr'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.man, "field 'man'");
    target.man = finder.castView(view, R.id.man, "field 'man'");
    view = finder.findRequiredView(source, R.id.woman, "field 'woman'");
    target.woman = finder.castView(view, R.id.woman, "field 'woman'");
    view = finder.findRequiredView(source, R.id.check_image, "field 'check_image'");
    target.check_image = finder.castView(view, R.id.check_image, "field 'check_image'");
    // Both province buttons open a city picker on click and keep their field so the picked text
    // can be written back onto them.
    view = finder.findRequiredView(source, R.id.province_addr, "field 'province_addr' and method 'chooseStoreAddress'");
    target.province_addr = finder.castView(view, R.id.province_addr, "field 'province_addr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseStoreAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.province1_addr, "field 'province1_addr' and method 'chooseDeliveryAddress'");
    target.province1_addr = finder.castView(view, R.id.province1_addr, "field 'province1_addr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDeliveryAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.menText, "field 'menText'");
    target.menText = finder.castView(view, R.id.menText, "field 'menText'");
    view = finder.findRequiredView(source, R.id.menImg, "field 'menImg'");
    target.menImg = finder.castView(view, R.id.menImg, "field 'menImg'");
    view = finder.findRequiredView(source, R.id.womenText, "field 'womenText'");
    target.womenText = finder.castView(view, R.id.womenText, "field 'womenText'");
    view = finder.findRequiredView(source, R.id.womenImg, "field 'womenImg'");
    target.womenImg = finder.castView(view, R.id.womenImg, "field 'womenImg'");
    view = finder.findRequiredView(source, R.id.childrenText, "field 'childrenText'");
    target.childrenText = finder.castView(view, R.id.childrenText, "field 'childrenText'");
    view = finder.findRequiredView(source, R.id.childrenImg, "field 'childrenImg'");
    target.childrenImg = finder.castView(view, R.id.childrenImg, "field 'childrenImg'");
    view = finder.findRequiredView(source, R.id.manage_edit, "field 'manage_edit'");
    target.manage_edit = finder.castView(view, R.id.manage_edit, "field 'manage_edit'");
    // The register button has no field in the fragment, so only its click handler is wired and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_register, "method 'sendRegisterReq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendRegisterReq();
      }
    });
    // Tapping check_layout toggles between the fragment's own and assisted verification; the
    // layout itself is not kept as a field.
    view = finder.findRequiredView(source, R.id.check_layout, "method 'check_renzheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check_renzheng();
      }
    });
    view = finder.findRequiredView(source, R.id.check_addr_layout, "method 'checkAddr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAddr();
      }
    });
    // The three category layouts each call their own method, and all three methods funnel into the
    // fragment's checkCategory.
    view = finder.findRequiredView(source, R.id.menLayout, "method 'checkMen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkMen();
      }
    });
    view = finder.findRequiredView(source, R.id.womenLayout, "method 'checkWomen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkWomen();
      }
    });
    view = finder.findRequiredView(source, R.id.childrenLayout, "method 'checkChildren'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkChildren();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.edtPhone = null;
    target.edtPartnerPhone = null;
    target.edtCaptcha = null;
    target.btnFetch = null;
    target.title_layout = null;
    target.store_image = null;
    target.card_image = null;
    target.license_image = null;
    target.edit_name = null;
    target.id_num = null;
    target.store_name = null;
    target.addr_info = null;
    target.addr1_info = null;
    target.renzheng_layout = null;
    target.checkText = null;
    target.btn_attestation = null;
    target.other_addr = null;
    target.radioGroup = null;
    target.man = null;
    target.woman = null;
    target.check_image = null;
    target.province_addr = null;
    target.province1_addr = null;
    target.menText = null;
    target.menImg = null;
    target.womenText = null;
    target.womenImg = null;
    target.childrenText = null;
    target.childrenImg = null;
    target.manage_edit = null;
  }
}
