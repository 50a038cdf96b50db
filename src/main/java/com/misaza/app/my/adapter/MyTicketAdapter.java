/*
 * Lists TicketInfoEntity items in a RecyclerView using two row layouts, chosen by each ticket's
 * status, and publishes the tapped ticket. getItemViewType maps status 2 to TYPE_OVER and every
 * other status to TYPE_VALID. onCreateViewHolder inflates item_ticket_over or item_ticket to
 * match. onBindViewHolder casts by the same rule and fills in the title, date range and address.
 * Callers subscribe to getItemClicks.
 */
package com.misaza.app.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misaza.app.R;
import com.misaza.app.data.entity.TicketInfoEntity;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class MyTicketAdapter extends RecyclerView.Adapter {

    /**
     * The list is stored as given. A null list yields zero rows.
     */
    private final List<TicketInfoEntity> tickets;
    private final Context context;

    private static final int TYPE_VALID = 0;
    private static final int TYPE_OVER = 1;

    /**
     * One subject serves both row types and receives the TicketInfoEntity of the clicked row.
     */
    private final PublishSubject<TicketInfoEntity> itemClicks = PublishSubject.create();

    public MyTicketAdapter(Context context, List<TicketInfoEntity> tickets) {
        this.tickets = tickets;
        this.context = context;
    }

    public PublishSubject<TicketInfoEntity> getItemClicks() {
        return itemClicks;
    }

    @Override
    public int getItemCount() {
        return tickets == null ? 0 : tickets.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only status 2 selects the over layout. A ticket with status 0, 1 or 3 gets TYPE_VALID.
        if (tickets.get(position).status == 2) {
            return TYPE_OVER;
        } else {
            return TYPE_VALID;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final TicketInfoEntity ticket = tickets.get(position);
        // The type is recomputed from the same status, so the cast matches the holder class that
        // onCreateViewHolder built for this type.
        if (getItemViewType(position) == TYPE_VALID) {
            TicketViewHolder ticketHolder = (TicketViewHolder) holder;

            ticketHolder.tvTicketTitle.setText(ticket.title);
            // The date text joins beginTimeStr and endTimeStr with a hyphen. For example, 09:00
            // and 18:00 show as 09:00-18:00 after the label.
            ticketHolder.tvTicketDate.setText("时间：" + ticket.beginTimeStr + "-" + ticket.endTimeStr);
            ticketHolder.tvTicketPlace.setText("地点：" + ticket.address);

        } else {
            TicketOverViewHolder overHolder = (TicketOverViewHolder) holder;
            overHolder.tvTicketTitle.setText(ticket.title);
            overHolder.tvTicketDate.setText("时间：" + ticket.beginTimeStr + "-" + ticket.endTimeStr);
            overHolder.tvTicketPlace.setText("地点：" + ticket.address);
        }

        // This is set after either branch, so both row types emit. It is replaced on each bind, so
        // a recycled holder reports its current ticket.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClicks.onNext(ticket);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View view;
        RecyclerView.ViewHolder holder;

        // Any type other than TYPE_VALID gets the over layout and holder.
        if (viewType == TYPE_VALID) {
            view = inflater.inflate(R.layout.item_ticket, parent, false);
            holder = new TicketViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_ticket_over, parent, false);
            holder = new TicketOverViewHolder(view);
        }
        return holder;
    }

    /**
     * Holder for TYPE_VALID rows, inflated from item_ticket.
     */
    static class TicketViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ticket_title)
        TextView tvTicketTitle;

        @BindView(R.id.tv_ticket_place)
        TextView tvTicketPlace;

        @BindView(R.id.tv_ticket_date)
        TextView tvTicketDate;

        @BindView(R.id.tv_ticket_detail)
        TextView tvTicketDetail;

        TicketViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for TYPE_OVER rows, inflated from item_ticket_over. It has an image view where the
     * other holder has a detail text.
     */
    static class TicketOverViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ticket_title)
        TextView tvTicketTitle;

        @BindView(R.id.tv_ticket_place)
        TextView tvTicketPlace;

        @BindView(R.id.tv_ticket_date)
        TextView tvTicketDate;

        @BindView(R.id.iv_ticket_over)
        ImageView ivTicketOver;

        TicketOverViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
