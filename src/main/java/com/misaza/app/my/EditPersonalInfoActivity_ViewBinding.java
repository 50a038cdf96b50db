/*
 * Connects EditPersonalInfoActivity's annotated fields to views in its layout and routes
 * back-button and save-button clicks to onViewClicked. The constructor looks each view up by id
 * and fails if one is absent or of the wrong type. unbind reverses this once, clearing the fields
 * and the two click listeners.
 */
package com.misaza.app.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class EditPersonalInfoActivity_ViewBinding implements Unbinder {
  private EditPersonalInfoActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View ivBackView;

  private View tvUserInfoSaveView;

  @UiThread
  public EditPersonalInfoActivity_ViewBinding(EditPersonalInfoActivity target) {
    // With only the activity given, lookups search its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonalInfoActivity_ViewBinding(final EditPersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap on save starts a single submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_info_save, "field 'tvUserInfoSave' and method 'onViewClicked'");
    target.tvUserInfoSave = Utils.castView(view, R.id.tv_user_info_save, "field 'tvUserInfoSave'", TextView.class);
    tvUserInfoSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clear icon is only bound here; its click listener is set by the activity in initViews.
    target.etUserInfo = Utils.findRequiredViewAsType(source, R.id.et_user_info, "field 'etUserInfo'", EditText.class);
    target.ivInfoClear = Utils.findRequiredViewAsType(source, R.id.iv_info_clear, "field 'ivInfoClear'", ImageView.class);
    target.loadingProgress = Utils.findRequiredView(source, R.id.loading_progress, "field 'loadingProgress'");
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonalInfoActivity target = this.target;
    // A second unbind throws, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvUserInfoSave = null;
    target.etUserInfo = null;
    target.ivInfoClear = null;
    target.loadingProgress = null;
    target.ivLoading = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvUserInfoSaveView.setOnClickListener(null);
    tvUserInfoSaveView = null;
  }
}
