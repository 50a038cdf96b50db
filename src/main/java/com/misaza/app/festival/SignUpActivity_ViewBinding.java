/*
 * Connects SignUpActivity to its layout. It looks up each annotated view by id inside a source
 * view, writes it into the activity's field, and resolves the bound color. The four clickable
 * views get listeners that all forward to onViewClicked, and those views are kept in fields so
 * unbind can detach the listeners. Lookups go through Utils.findRequiredView, so a missing id
 * fails at binding time rather than later. After one unbind, a second one throws.
 */
package com.misaza.app.festival;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as the marker that bindings are still live.
   */
  private SignUpActivity target;

  private View ivBackView;

  private View ivShareView;

  private View tvSignUpView;

  /**
   * Kept only so unbind can remove its listener; unlike the other three, this view has no field in
   * the activity.
   */
  private View llChooseStyleView;

  /**
   * Binds against the activity's window decor view, so the content view must already be set;
   * SignUpActivity calls ButterKnife.bind right after setContentView.
   */
  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores repeat taps until the main thread has moved on, so a quick
    // double tap normally reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCarTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_title, "field 'tvCarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvChooseStyle = Utils.findRequiredViewAsType(source, R.id.tv_choose_style, "field 'tvChooseStyle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTelNo = Utils.findRequiredViewAsType(source, R.id.et_tel_no, "field 'etTelNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'onViewClicked'");
    target.tvSignUp = Utils.castView(view, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    tvSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGuaranteeTitle = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_title, "field 'tvGuaranteeTitle'", TextView.class);
    target.rvGuarantee = Utils.findRequiredViewAsType(source, R.id.rv_guarantee, "field 'rvGuarantee'", RecyclerView.class);
    target.tvQaTitle = Utils.findRequiredViewAsType(source, R.id.tv_qa_title, "field 'tvQaTitle'", TextView.class);
    target.rvQa = Utils.findRequiredViewAsType(source, R.id.rv_qa, "field 'rvQa'", RecyclerView.class);
    target.scContainer = Utils.findRequiredViewAsType(source, R.id.sc_container, "field 'scContainer'", ScrollView.class);
    target.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tvReload'", TextView.class);
    target.llNoNet = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'llNoNet'", LinearLayout.class);
    // loadingProgress is declared as a plain View, so no typed cast is needed.
    target.loadingProgress = Utils.findRequiredView(source, R.id.loading_progress, "field 'loadingProgress'");
    target.rvBrandContainer = Utils.findRequiredViewAsType(source, R.id.rv_brand_container, "field 'rvBrandContainer'", RecyclerView.class);
    target.rvSecondBrandContainer = Utils.findRequiredViewAsType(source, R.id.rv_second_brand_container, "field 'rvSecondBrandContainer'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // Only a listener is attached here, because the activity declares no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_choose_style, "method 'onViewClicked'");
    llChooseStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Resolves the color once from the source view's context; as a primitive it is left untouched
    // by unbind.
    target.gray333 = ContextCompat.getColor(source.getContext(), R.color.black_333);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // The first unbind clears target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity keeps no views after unbinding.
    target.ivBack = null;
    target.tvCarTitle = null;
    target.ivShare = null;
    target.rlTitle = null;
    target.tvChooseStyle = null;
    target.etName = null;
    target.etTelNo = null;
    target.tvSignUp = null;
    target.tvGuaranteeTitle = null;
    target.rvGuarantee = null;
    target.tvQaTitle = null;
    target.rvQa = null;
    target.scContainer = null;
    target.tvReload = null;
    target.llNoNet = null;
    target.loadingProgress = null;
    target.rvBrandContainer = null;
    target.rvSecondBrandContainer = null;
    target.drawerLayout = null;
    target.ivBanner = null;
    target.llEmpty = null;

    // Listeners are detached from the kept views so they no longer call into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    llChooseStyleView.setOnClickListener(null);
    llChooseStyleView = null;
  }
}
