/*
 * Shows auto-show entries in a RecyclerView, one row per AutoShowInfo, with name, address, date
 * range and city image. Each bound row carries its AutoShowInfo as the row view's tag. A click
 * hands that view to the listener set through setOnItemClickListener, so the listener reads the
 * item from the tag rather than from a position.
 */
package com.misaza.app.festival.adapter;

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
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.data.entity.AutoShowInfo;
import com.misaza.app.util.DateUtils;
import com.misaza.app.util.ImageLoader;

import java.util.List;

public class AutoShowListAdapter extends RecyclerView.Adapter<AutoShowListAdapter.AutoShowViewHolder> {
    private final Context context;
    private final List<AutoShowInfo> autoShows;
    private OnItemClickListener listener;

    public AutoShowListAdapter(Context context, List<AutoShowInfo> autoShows) {
        this.context = context;
        // The list is kept by reference, so changes the caller makes to it show up once the
        // adapter is notified.
        this.autoShows = autoShows;
    }

    @Override
    public void onBindViewHolder(@NonNull AutoShowViewHolder holder, int position) {
        AutoShowInfo show = autoShows.get(position);
        holder.tvAutoShowAddress.setText(show.address);
        // Joins begin and end with a dash, giving text of the form yyyy.MM.dd-yyyy.MM.dd.
        String date = DateUtils.formatMillis(show.beginTimeStr, "yyyy.MM.dd")
                + "-"
                + DateUtils.formatMillis(show.endTimeStr, "yyyy.MM.dd");
        holder.tvAutoShowDate.setText(date);
        holder.tvAutoShowName.setText(show.title);
        ImageLoader.getInstance().loadUrlWithResPlaceholder(context, show.cityWebImg, holder.ivAutoShowImg, R.drawable.default_car_mid);
        holder.itemView.setTag(show);
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks; with none set, clicks are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClicked(view);
                }
            }
        });
    }

    @NonNull
    @Override
    public AutoShowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_auto_show, parent, false);
        return new AutoShowViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty list rather than a crash, and onBindViewHolder is then never
        // called.
        return autoShows == null ? 0 : autoShows.size();
    }

    static class AutoShowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_auto_show_img)
        ImageView ivAutoShowImg;
        @BindView(R.id.tv_auto_show_name)
        TextView tvAutoShowName;
        @BindView(R.id.tv_auto_show_address)
        TextView tvAutoShowAddress;
        @BindView(R.id.tv_auto_show_date)
        TextView tvAutoShowDate;

        AutoShowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
