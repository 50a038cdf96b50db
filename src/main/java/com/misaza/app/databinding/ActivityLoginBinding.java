/*
 * Gives typed access to a login layout's views: a tab strip and pager, phone and password fields
 * with clear icons, a close icon, a protocol checkbox row, a WeChat row, and several text views.
 * inflate produces the root and hands it to bind, which checks each child by id in a fixed order
 * and then builds the holder. The root is also stored as content, so callers can reach it through
 * content or through getRoot. The first child missing from the layout stops binding with an
 * exception that names it.
 */
package com.misaza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.misaza.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbProtocol;

  /**
   * content is the root view itself, cast in bind, not a separate child found by id.
   */
  @NonNull
  public final RelativeLayout content;

  /**
   * The two EditText fields are the phone and password inputs; the binding only holds them and
   * adds no listeners.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  /**
   * The two clear icons sit next to those inputs. Any behavior tied to them is set by whoever
   * holds this binding.
   */
  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final ImageView ivClearPwd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * This is a Material Components TabLayout, paired in the layout with the vpContent pager;
   * linking the two is left to the caller.
   */
  @NonNull
  public final TabLayout tlTitle;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Eighteen views follow the root by position, with long runs of the same type: three ImageViews,
   * three LinearLayouts and five TextViews. The call in bind must keep exactly this order, because
   * a swap compiles but mixes up the fields.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbProtocol,
      @NonNull RelativeLayout content, @NonNull EditText etPhone, @NonNull EditText etPwd,
      @NonNull ImageView ivClearPhone,
      @NonNull ImageView ivClearPwd, @NonNull ImageView ivClose, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llProtocol, @NonNull LinearLayout llWechat,
      @NonNull RelativeLayout rlTitle, @NonNull TabLayout tlTitle, @NonNull TextView tvAgreement,
      @NonNull TextView tvHello, @NonNull TextView tvLogin, @NonNull TextView tvRegister,
      @NonNull TextView tvWelcome, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.content = content;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivClearPhone = ivClearPhone;
    this.ivClearPwd = ivClearPwd;
    this.ivClose = ivClose;
    this.llPhone = llPhone;
    this.llProtocol = llProtocol;
    this.llWechat = llWechat;
    this.rlTitle = rlTitle;
    this.tlTitle = tlTitle;
    this.tvAgreement = tvAgreement;
    this.tvHello = tvHello;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvWelcome = tvWelcome;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always turned off in the inflater, and the explicit addView below does it
    // instead. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so a break from any step leaves id holding the absent
    // child's id. Lookups run top to bottom, and only the first failure is reported.
    missingId: {
      id = R.id.cb_protocol;
      CheckBox cbProtocol = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      // Some ids in this method are integer literals rather than R.id constants. They follow the
      // same store-then-search pattern, so a miss is still named through getResourceName.
      id = 2131362281;
      EditText etPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = 2131362285;
      EditText etPwd = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = 2131362534;
      ImageView ivClearPhone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = 2131362535;
      ImageView ivClearPwd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClearPwd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout llProtocol = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it never takes the missing-id break. If the root is not a
      // RelativeLayout, ClassCastException is thrown here, after the first nine lookups have
      // already run.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tl_title;
      // The cast must match the widget in the layout. A different type fails here with
      // ClassCastException, while only a null result leads to the missing-id message.
      TabLayout tlTitle = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = 2131363916;
      TextView tvAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_hello;
      TextView tvHello = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = 2131364226;
      TextView tvRegister = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // This runs once every child was found. rootView and content are the same view, cast twice.
      return new ActivityLoginBinding((RelativeLayout) rootView, cbProtocol, content, etPhone,
          etPwd, ivClearPhone, ivClearPwd, ivClose, llPhone, llProtocol, llWechat,
          rlTitle, tlTitle, tvAgreement, tvHello, tvLogin, tvRegister, tvWelcome, vpContent);
    }
    // The stored id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
