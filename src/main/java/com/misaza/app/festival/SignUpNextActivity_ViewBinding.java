/*
 * Connects SignUpNextActivity to its layout. It looks up each annotated view by id, casts it to
 * the field type and stores it in the activity. It attaches a click listener that forwards to
 * onViewClicked on the five clickable views, then loads the red and gray drawables from the
 * layout's context. unbind reverses this by clearing the fields and listeners, and it may run only
 * once.
 */
package com.misaza.app.festival;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class SignUpNextActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, where a null value marks the bindings as already released.
   */
  private SignUpNextActivity target;

  /**
   * Each clickable view is also held here so unbind can detach its listener after the activity's
   * fields are cleared.
   */
  private View viewIvBack;

  private View viewTvSignUp;

  private View viewRlNotInstallments;

  private View viewIvShare;

  private View viewRlInstallments;

  @UiThread
  public SignUpNextActivity_ViewBinding(SignUpNextActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpNextActivity_ViewBinding(SignUpNextActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, naming the field and method in its
    // message. The assignment inside the call keeps the raw view so the listener below can be
    // attached to it.
    target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
    // posts, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCarTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_title, "field 'tvCarTitle'", TextView.class);
    target.ivShare = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'"), R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvInstallmentsTitle = Utils.findRequiredViewAsType(source, R.id.tv_installments_title, "field 'tvInstallmentsTitle'", TextView.class);
    target.ivNotInstallments = Utils.findRequiredViewAsType(source, R.id.iv_not_installments, "field 'ivNotInstallments'", ImageView.class);
    target.ivInstallments = Utils.findRequiredViewAsType(source, R.id.iv_installments, "field 'ivInstallments'", ImageView.class);
    target.tvSignUp = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'onViewClicked'"), R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    viewTvSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // loadingProgress is declared as a plain View, so it needs no cast.
    target.loadingProgress = Utils.findRequiredView(source, R.id.loading_progress, "field 'loadingProgress'");
    target.tvInstallments = Utils.findRequiredViewAsType(source, R.id.tv_installments, "field 'tvInstallments'", TextView.class);
    target.rlNotInstallments = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_not_installments, "field 'rlNotInstallments' and method 'onViewClicked'"), R.id.rl_not_installments, "field 'rlNotInstallments'", RelativeLayout.class);
    viewRlNotInstallments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlInstallments = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_installments, "field 'rlInstallments' and method 'onViewClicked'"), R.id.rl_installments, "field 'rlInstallments'", RelativeLayout.class);
    viewRlInstallments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The drawables are resolved through ContextCompat from the layout's context to fill the
    // BindDrawable fields. unbind does not clear them.
    Context context = source.getContext();
    target.red = ContextCompat.getDrawable(context, R.drawable.shape_red_rectangle);
    target.gray = ContextCompat.getDrawable(context, R.drawable.shape_gray_rectangle);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpNextActivity target = this.target;
    // A second unbind fails fast instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvCarTitle = null;
    target.ivShare = null;
    target.rlTitle = null;
    target.tvInstallmentsTitle = null;
    target.ivNotInstallments = null;
    target.ivInstallments = null;
    target.tvSignUp = null;
    target.loadingProgress = null;
    target.tvInstallments = null;
    target.rlNotInstallments = null;
    target.rlInstallments = null;

    // Each listener captures the activity, so removing the listeners drops the views' path back to
    // it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvSignUp.setOnClickListener(null);
    viewTvSignUp = null;
    viewRlNotInstallments.setOnClickListener(null);
    viewRlNotInstallments = null;
    viewRlInstallments.setOnClickListener(null);
    viewRlInstallments = null;
  }
}
