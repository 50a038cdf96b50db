/*
 * Fills the four view fields of MyTicketAdapter.TicketOverViewHolder (three texts and an image)
 * from the row used for tickets with status 2. unbind() clears those fields again. Each required
 * lookup fails at construction if its id is absent in source or the view has another type.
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

public class MyTicketAdapter$TicketOverViewHolder_ViewBinding implements Unbinder {
  private MyTicketAdapter.TicketOverViewHolder target;

  @UiThread
  public MyTicketAdapter$TicketOverViewHolder_ViewBinding(
      MyTicketAdapter.TicketOverViewHolder target, View source) {
    this.target = target;

    target.tvTicketTitle = Utils.findRequiredViewAsType(source, R.id.tv_ticket_title, "field 'tvTicketTitle'", TextView.class);
    target.tvTicketPlace = Utils.findRequiredViewAsType(source, R.id.tv_ticket_place, "field 'tvTicketPlace'", TextView.class);
    target.tvTicketDate = Utils.findRequiredViewAsType(source, R.id.tv_ticket_date, "field 'tvTicketDate'", TextView.class);
    // This is the only field that differs from the other ticket holder: an image where that one
    // has a detail text.
    target.ivTicketOver = Utils.findRequiredViewAsType(source, R.id.iv_ticket_over, "field 'ivTicketOver'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTicketAdapter.TicketOverViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is cleared, a repeat unbind() throws at the check above, so the bindings are
    // cleared only once.
    this.target = null;

    target.tvTicketTitle = null;
    target.tvTicketPlace = null;
    target.tvTicketDate = null;
    target.ivTicketOver = null;
  }
}
