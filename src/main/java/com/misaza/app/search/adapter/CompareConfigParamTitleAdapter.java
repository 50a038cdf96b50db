/*
 * Lists comparison row titles in a RecyclerView and marks one of them as selected. The selected
 * position is fixed at construction; each bind clears the selected state, then sets it again only
 * for that position. Clicks go to an optional listener that can be set at any time, and the
 * clicked row's position is stored as its view tag.
 */
package com.misaza.app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misaza.app.R;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.data.entity.ComparisonCarItem;

import java.util.List;

public class CompareConfigParamTitleAdapter extends RecyclerView.Adapter<CompareConfigParamTitleAdapter.TitleViewHolder> {
    /**
     * Not final and may stay null; clicks are ignored until setListener supplies one.
     */
    private OnItemClickListener listener;
    private final LayoutInflater inflater;
    private final List<ComparisonCarItem> items;
    private final int selectedPosition;

    public CompareConfigParamTitleAdapter(Context context, List<ComparisonCarItem> items, int selectedPosition) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder viewHolder, int i) {
        ComparisonCarItem item = this.items.get(i);

        viewHolder.tvConfigParamTitle.setText(item.getRowTitle());
        // Holders are recycled, so the flag is cleared first; without this a reused holder could
        // keep the selected look from another row.
        viewHolder.tvConfigParamTitle.setSelected(false);
        // The Integer tag tells the listener which row was clicked, e.g. tag 2 means the third
        // title.
        viewHolder.itemView.setTag(i);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, not at bind time, so one set after binding
                // still receives clicks.
                if (null != listener) {
                    listener.onItemClicked(view);
                }
            }
        });

        // If selectedPosition matches no row, e.g. -1, no title is selected.
        if (selectedPosition == i) {
            viewHolder.tvConfigParamTitle.setSelected(true);
        }
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_car_model_config_param_title, viewGroup, false);

        return new TitleViewHolder(view);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_config_param_title)
        TextView tvConfigParamTitle;


        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
