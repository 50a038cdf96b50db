/*
 * Fills the four text fields of MyTicketAdapter.TicketViewHolder from the row used for tickets
 * whose status is not 2, and clears them on unbind(). The lookups are required, so a missing id or
 * a view of another type makes construction fail.
 */
package com.misaza.app.my.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misaza.app.R;

public class MyTicketAdapter$TicketViewHolder_ViewBinding implements Unbinder {
  private MyTicketAdapter.TicketViewHolder target;

  @UiThread
  public MyTicketAdapter$TicketViewHolder_ViewBinding(MyTicketAdapter.TicketViewHolder target,
      View source) {
    // Kept so that unbind() can reach the same holder later.
    this.target = target;

    target.tvTicketTitle = Utils.findRequiredViewAsType(source, R.id.tv_ticket_title, "field 'tvTicketTitle'", TextView.class);
    target.tvTicketPlace = Utils.findRequiredViewAsType(source, R.id.tv_ticket_place, "field 'tvTicketPlace'", TextView.class);
    target.tvTicketDate = Utils.findRequiredViewAsType(source, R.id.tv_ticket_date, "field 'tvTicketDate'", TextView.class);
    target.tvTicketDetail = Utils.findRequiredViewAsType(source, R.id.tv_ticket_detail, "field 'tvTicketDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTicketAdapter.TicketViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check rejects any second unbind().
    this.target = null;

    target.tvTicketTitle = null;
    target.tvTicketPlace = null;
    target.tvTicketDate = null;
    target.tvTicketDetail = null;
  }
}
