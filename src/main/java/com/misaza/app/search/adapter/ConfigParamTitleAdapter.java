/*
 * Lists car model parameter group titles in a RecyclerView, with one position shown as selected.
 * That position is set once in the constructor; every bind resets the selected flag and sets it
 * again only when the position matches. An optional click listener, settable at any time, receives
 * the clicked view, whose tag holds the row position.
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
import com.misaza.app.data.entity.CarModelParamWrapper;

import java.util.List;

public class ConfigParamTitleAdapter extends RecyclerView.Adapter<ConfigParamTitleAdapter.TitleViewHolder> {
    /**
     * May stay null; until setListener is called, taps on rows do nothing.
     */
    private OnItemClickListener listener;
    private final LayoutInflater inflater;
    private final List<CarModelParamWrapper> items;
    private final int selectedPosition;

    public ConfigParamTitleAdapter(Context context, List<CarModelParamWrapper> items, int selectedPosition) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder viewHolder, int i) {
        CarModelParamWrapper item = this.items.get(i);

        viewHolder.tvConfigParamTitle.setText(item.title);
        // Recycled holders may still carry the selected flag from an earlier row, so it is cleared
        // before the position check below.
        viewHolder.tvConfigParamTitle.setSelected(false);
        // Stores the position as an Integer, e.g. 0 for the first title, so the listener can map
        // the clicked view back to items.
        viewHolder.itemView.setTag(i);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check runs on each click, so setting the listener after rows are bound
                // still takes effect.
                if (null != listener) {
                    listener.onItemClicked(view);
                }
            }
        });

        // A selectedPosition outside the list, such as -1, leaves every title unselected.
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
