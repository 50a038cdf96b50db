/*
 * Wires TicketDetailActivity to its layout. Each bound field is looked up by id under a source
 * view, cast to its declared type and stored on the activity, and the three clickable views get
 * listeners that forward to onViewClicked. unbind reverses this by clearing the fields and
 * removing the listeners, and it may run only once.
 */
package com.misaza.app.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class TicketDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private TicketDetailActivity target;

  /**
   * These three views are kept so that unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View view2131362535;

  private View view2131364185;

  private View view2131363970;

  @UiThread
  public TicketDetailActivity_ViewBinding(TicketDetailActivity target) {
    // Without an explicit source, views are looked up in the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketDetailActivity_ViewBinding(final TicketDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method when the id is absent, so
    // a layout missing any of these ids makes binding fail.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131362535 = view;
    // The debouncing listener drops repeated taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTicketTitle = Utils.findRequiredViewAsType(source, R.id.tv_ticket_title, "field 'tvTicketTitle'", TextView.class);
    target.tvTicketPlace = Utils.findRequiredViewAsType(source, R.id.tv_ticket_place, "field 'tvTicketPlace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_navigation, "field 'tvNavigation' and method 'onViewClicked'");
    target.tvNavigation = Utils.castView(view, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
    view2131364185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTicketDate = Utils.findRequiredViewAsType(source, R.id.tv_ticket_date, "field 'tvTicketDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_other, "field 'tvInviteOther' and method 'onViewClicked'");
    target.tvInviteOther = Utils.castView(view, R.id.tv_invite_other, "field 'tvInviteOther'", TextView.class);
    view2131363970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTicketQrCode = Utils.findRequiredViewAsType(source, R.id.iv_ticket_qr_code, "field 'ivTicketQrCode'", ImageView.class);
    target.tvTicketCodePrefix = Utils.findRequiredViewAsType(source, R.id.tv_ticket_code_prefix, "field 'tvTicketCodePrefix'", TextView.class);
    target.tvTicketCode = Utils.findRequiredViewAsType(source, R.id.tv_ticket_code, "field 'tvTicketCode'", TextView.class);
    target.tvRuleDes = Utils.findRequiredViewAsType(source, R.id.tv_rule_des, "field 'tvRuleDes'", TextView.class);
    // loadingProgress stays a plain View because only its visibility is changed.
    target.loadingProgress = Utils.findRequiredView(source, R.id.loading_progress, "field 'loadingProgress'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketDetailActivity target = this.target;
    // target is set to null before anything else is cleared, so only the first unbind gets past
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTicketTitle = null;
    target.tvTicketPlace = null;
    target.tvNavigation = null;
    target.tvTicketDate = null;
    target.tvInviteOther = null;
    target.ivTicketQrCode = null;
    target.tvTicketCodePrefix = null;
    target.tvTicketCode = null;
    target.tvRuleDes = null;
    target.loadingProgress = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through them.
    view2131362535.setOnClickListener(null);
    view2131362535 = null;
    view2131364185.setOnClickListener(null);
    view2131364185 = null;
    view2131363970.setOnClickListener(null);
    view2131363970 = null;
  }
}
