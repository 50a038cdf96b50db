/*
 * Binds the five views of a push-message row to the fields of PushMessageListAdapter.ViewHolder,
 * and clears them again. The constructor looks up each view by id in the inflated row. unbind
 * nulls every field and may run only once.
 */
package com.misaza.app.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class PushMessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PushMessageListAdapter.ViewHolder target;

  @UiThread
  public PushMessageListAdapter$ViewHolder_ViewBinding(PushMessageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, and the
    // quoted field name goes into that error.
    target.ivMessageIcon = Utils.findRequiredViewAsType(source, R.id.iv_messages_icon, "field 'ivMessageIcon'", ImageView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_messages_title, "field 'tvMessageTitle'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_messages_time, "field 'tvMessageTime'", TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_messages_content, "field 'tvMessageContent'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PushMessageListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessageIcon = null;
    target.tvMessageTitle = null;
    target.tvMessageTime = null;
    target.tvMessageContent = null;
    target.line = null;
  }
}
