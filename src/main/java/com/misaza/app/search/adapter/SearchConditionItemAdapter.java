/*
 * Lists CarConditionEntity options as tappable TextViews whose colour and selected state follow
 * each entity's isSelected flag. While clearSelection is true, every bind resets the flag to
 * false, so the list starts with nothing selected. The first click handled with a listener turns
 * clearSelection off, so later binds keep the user's choices. Clicks flip the entity flag, restyle
 * the view directly and pass it to the listener.
 */
package com.misaza.app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.misaza.app.R;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.datalibrary.data.entity.CarConditionEntity;

import java.util.List;

public class SearchConditionItemAdapter extends RecyclerView.Adapter<SearchConditionItemAdapter.ItemViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    private final List<CarConditionEntity> items;
    private final int selectedColor;
    private final int normalColor;
    private OnItemClickListener listener;

    /**
     * Once set to false by a click, no code in this class sets it back to true.
     */
    private boolean clearSelection;

    public SearchConditionItemAdapter(Context context, List<CarConditionEntity> items, boolean clearSelection) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;

        normalColor = ResourcesCompat.getColor(context.getResources(), R.color.black_333, null);
        selectedColor = ResourcesCompat.getColor(context.getResources(), R.color.red_main, null);
        this.clearSelection = clearSelection;
    }


    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The click listener below captures this entity, so each click updates the entity most
        // recently bound to the holder.
        CarConditionEntity entity = items.get(position);
        // 先清空之前的选择情况
        if (clearSelection)
            entity.isSelected = false;
        holder.textView.setText(entity.paramShowValue);
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips even without a listener, but the view then keeps its old look
                // until the next bind.
                entity.isSelected = !entity.isSelected;
                if (listener != null) {
                    // The view's selected state, not the entity flag, decides which way it
                    // switches; the two match after each bind.
                    if (holder.textView.isSelected()) {
                        holder.textView.setSelected(false);
                        holder.textView.setTextColor(normalColor);
                    } else {
                        holder.textView.setTextColor(selectedColor);
                        holder.textView.setSelected(true);
                    }
                    clearSelection = false;
                    listener.onItemClicked(v);
                }
            }
        });

        holder.textView.setTag(entity);
        // A second, keyed tag with value 1 sits beside the entity tag, so a click receiver can
        // read both from the view.
        holder.textView.setTag(R.id.tag_condition_type, 1);

        // Runs after the reset above, so with clearSelection on, every row is drawn normal.
        if (entity.isSelected) {
            holder.textView.setTextColor(selectedColor);
            holder.textView.setSelected(true);
        } else {
            holder.textView.setTextColor(normalColor);
            holder.textView.setSelected(false);
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_condition, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The item layout's root must be a TextView, or this cast throws ClassCastException.
            this.textView = (TextView) itemView;
        }
    }
}
