/*
 * Connects BindWxActivity's view fields to the views in a layout, wires the back icon's click to
 * onViewClicked, and undoes all of this in unbind. The one-argument constructor searches the
 * activity's decor view, while the two-argument one takes any root view. Every lookup is required,
 * and the text passed with it names the field for the failure message. unbind clears the fields
 * and the back icon's listener, and it may run only once.
 */
package com.misaza.app.login;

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

public class BindWxActivity_ViewBinding implements Unbinder {
  private BindWxActivity target;

  /**
   * Kept so that unbind can detach the click listener after the target fields are cleared.
   */
  private View ivBindBackView;

  @UiThread
  public BindWxActivity_ViewBinding(BindWxActivity target) {
    // The decor view contains the content view set in onCreate, so this must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWxActivity_ViewBinding(final BindWxActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_bind_back, "field 'ivBindBack' and method 'onViewClicked'");
    target.ivBindBack = Utils.castView(view, R.id.iv_bind_back, "field 'ivBindBack'", ImageView.class);
    ivBindBackView = view;
    // A debouncing listener rather than a plain one; it forwards to onViewClicked, which finishes
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.etCellPhone = Utils.findRequiredViewAsType(source, R.id.et_cell_phone, "field 'etCellPhone'", EditText.class);
    target.etIdentifyCode = Utils.findRequiredViewAsType(source, R.id.et_identify_code, "field 'etIdentifyCode'", EditText.class);
    target.tvGetIdentifyCode = Utils.findRequiredViewAsType(source, R.id.tv_get_identify_code, "field 'tvGetIdentifyCode'", TextView.class);
    target.tvBindSubmit = Utils.findRequiredViewAsType(source, R.id.tv_bind_submit, "field 'tvBindSubmit'", TextView.class);
    // Looked up as a plain View, which matches the field's type, so no cast is needed.
    target.loadingProgress = Utils.findRequiredView(source, R.id.loading_progress, "field 'loadingProgress'");
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindWxActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBindBack = null;
    target.etCellPhone = null;
    target.etIdentifyCode = null;
    target.tvGetIdentifyCode = null;
    target.tvBindSubmit = null;
    target.loadingProgress = null;
    target.ivLoading = null;

    // Removes the listener, whose anonymous class holds the activity, so the view no longer refers
    // back to it.
    ivBindBackView.setOnClickListener(null);
    ivBindBackView = null;
  }
}
