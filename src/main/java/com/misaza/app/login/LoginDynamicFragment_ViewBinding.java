/*
 * Wires LoginDynamicFragment's annotated fields to its inflated layout. It also resolves the two
 * colour resources and routes clicks on the get-code text view to onViewClicked. unbind reverses
 * this by nulling the view fields and removing the click listener. After that the binding cannot
 * be used again.
 */
package com.misaza.app.login;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class LoginDynamicFragment_ViewBinding implements Unbinder {
  private LoginDynamicFragment target;

  /**
   * Kept only so that unbind can detach the click listener from the same view.
   */
  private View getIdentifyCodeView;

  @UiThread
  public LoginDynamicFragment_ViewBinding(final LoginDynamicFragment target, View source) {
    this.target = target;

    View view;
    target.etCellPhone = Utils.findRequiredViewAsType(source, R.id.et_cell_phone, "field 'etCellPhone'", EditText.class);
    target.etIdentifyCode = Utils.findRequiredViewAsType(source, R.id.et_identify_code, "field 'etIdentifyCode'", EditText.class);
    // A single lookup serves both the field and the click handler, so a missing view fails here
    // with a message naming both.
    view = Utils.findRequiredView(source, R.id.tv_get_identify_code, "field 'tvGetIdentifyCode' and method 'onViewClicked'");
    target.tvGetIdentifyCode = Utils.castView(view, R.id.tv_get_identify_code, "field 'tvGetIdentifyCode'", TextView.class);
    getIdentifyCodeView = view;
    // DebouncingOnClickListener drops taps that arrive while a previous click is still being
    // dispatched, so fast double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });

    // The colours are read once, at bind time, from the source view's context; they are plain ints
    // and are not reset by unbind.
    Context context = source.getContext();
    target.grayB5 = ContextCompat.getColor(context, R.color.gray_b5);
    target.orangeColor = ContextCompat.getColor(context, R.color.orange_ff8125);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginDynamicFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCellPhone = null;
    target.etIdentifyCode = null;
    target.tvGetIdentifyCode = null;

    getIdentifyCodeView.setOnClickListener(null);
    getIdentifyCodeView = null;
  }
}
