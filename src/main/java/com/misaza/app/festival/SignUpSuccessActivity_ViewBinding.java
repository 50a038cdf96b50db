/*
 * Connects SignUpSuccessActivity to its layout. Each annotated view is looked up by id in the
 * given root, cast to its field type and stored in the activity. The back and share icons get
 * click listeners that forward to onViewClicked. unbind clears those fields and listeners, and it
 * may run only once.
 */
package com.misaza.app.festival;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class SignUpSuccessActivity_ViewBinding implements Unbinder {
  private SignUpSuccessActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View viewIvBack;

  private View viewIvShare;

  @UiThread
  public SignUpSuccessActivity_ViewBinding(SignUpSuccessActivity target) {
    // Uses the decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpSuccessActivity_ViewBinding(SignUpSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method.
    // castView throws if the view is not an ImageView.
    target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so one quick
    // double tap does not finish or share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCarTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_title, "field 'tvCarTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvSignUpSuccess = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_success, "field 'tvSignUpSuccess'", TextView.class);
    target.tvContactDes = Utils.findRequiredViewAsType(source, R.id.tv_contact_des, "field 'tvContactDes'", TextView.class);
    target.ivSignedCode = Utils.findRequiredViewAsType(source, R.id.iv_signed_code, "field 'ivSignedCode'", ImageView.class);
    target.tvCodeDes = Utils.findRequiredViewAsType(source, R.id.tv_code_des, "field 'tvCodeDes'", TextView.class);
    // loadingProgress stays a plain View, so it needs no cast.
    target.loadingProgress = Utils.findRequiredView(source, R.id.loading_progress, "field 'loadingProgress'");
    target.ivShare = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'"), R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpSuccessActivity target = this.target;
    // Calling unbind a second time throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCarTitle = null;
    target.rlTitle = null;
    target.tvSignUpSuccess = null;
    target.tvContactDes = null;
    target.ivSignedCode = null;
    target.tvCodeDes = null;
    target.loadingProgress = null;
    target.ivShare = null;
    target.tvTel = null;
    target.tvTime = null;

    // Detaching the listeners drops the activity reference they capture.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
