/*
 * Shows push messages in a RecyclerView, one inflated item_message row per message, and reports
 * taps through an Rx subject. The list is held by reference, and setMessages swaps it and redraws
 * every row; a null list shows nothing. Each bind fills the time, title and text, hides the
 * divider on the last row, and sets a listener that emits that row's message to subscribers of
 * getItemClickSubject.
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
import com.misaza.app.data.response.PushMessageListResponse;
import com.misaza.app.util.DateUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class PushMessageListAdapter extends RecyclerView.Adapter<PushMessageListAdapter.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_FOOTER = 1;

    private List<PushMessageListResponse.Response.PushMessage> messages;
    private final Context context;
    /**
     * Emits the tapped message; a PublishSubject reaches only those subscribed at the moment of
     * the tap, so earlier taps are not replayed.
     */
    private final PublishSubject<PushMessageListResponse.Response.PushMessage> itemClickSubject = PublishSubject.create();

    public PushMessageListAdapter(Context context, List<PushMessageListResponse.Response.PushMessage> messageItemList) {
        this.messages = messageItemList;
        this.context = context;
    }

    public PublishSubject<PushMessageListResponse.Response.PushMessage> getItemClickSubject() {
        return itemClickSubject;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final PushMessageListResponse.Response.PushMessage messageItem =
                messages.get(position);
        holder.tvMessageTime.setText(DateUtils.formatDate(messageItem.createTime));
        holder.tvMessageTitle.setText(messageItem.pushTitle);
        holder.tvMessageContent.setText(messageItem.pushText);
        // With three messages, position 2 is last and its divider is hidden; the else branch
        // matters because recycled holders keep the visibility set for an earlier position.
        if (position == messages.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind, so a recycled row emits its current message
        // rather than the one it first showed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickSubject.onNext(messageItem);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_message, parent, false);
        return new ViewHolder(view);
    }

    public void setMessages(List<PushMessageListResponse.Response.PushMessage> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return null == messages ? 0 : messages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_messages_icon)
        ImageView ivMessageIcon;
        @BindView(R.id.tv_messages_title)
        TextView tvMessageTitle;
        @BindView(R.id.tv_messages_time)
        TextView tvMessageTime;
        @BindView(R.id.tv_messages_content)
        TextView tvMessageContent;
        @BindView(R.id.line)
        View line;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
