/*
 * Shows MessageEntity rows in a RecyclerView and publishes the entity of each tapped row.
 * onCreateViewHolder inflates item_message, and ButterKnife then fills the holder's fields.
 * onBindViewHolder writes the entity's texts into those fields and wires the click. Callers
 * subscribe to getItemClicks to react to taps.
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
import com.misaza.app.data.entity.MessageEntity;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {

    /**
     * The list is stored as given. Null is allowed and yields zero rows.
     */
    private final List<MessageEntity> messages;
    private final Context context;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Receives one entity per click. As a PublishSubject it delivers only to subscribers present
     * at the moment of the click.
     */
    private final PublishSubject<MessageEntity> itemClicks = PublishSubject.create();

    public MessageListAdapter(Context context, List<MessageEntity> messages) {
        this.messages = messages;
        this.context = context;
    }

    public PublishSubject<MessageEntity> getItemClicks() {
        return itemClicks;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // position is always below getItemCount, so messages is non-null whenever this runs.
        MessageEntity entity = messages.get(position);

        // The time view gets createName, not a timestamp field.
        holder.tvMessageTime.setText(entity.createName);
        holder.tvMessageTitle.setText(entity.pushTitle);
        holder.tvMessageContent.setText(entity.pushContent);

        // The listener is replaced on every bind, so a recycled holder reports the entity at its
        // current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClicks.onNext(entity);
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.item_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return messages == null ? 0 : messages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_message_icon)
        ImageView ivMessageIcon;

        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;

        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;

        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;

        ViewHolder(View itemView) {
            super(itemView);
            // This binding must run before onBindViewHolder touches the four fields, or they stay
            // null.
            ButterKnife.bind(this, itemView);
        }
    }
}
