/*
 * Binds a list of CustomCondition choices to single-selectable text chips in a RecyclerView. The
 * selection lives in each item's isSelected flag, and every bind rebuilds the chip's state from
 * that flag. A tap clears the flag on every differently labelled item, flips the tapped one,
 * restyles the chip and passes the chip view to the OnItemClickListener, whose tags carry the
 * item, its type and its position. setSelectedCondition lets a caller choose the selected item by
 * matching baseInfo. A true reset flag makes binding clear flags until a tap or
 * setSelectedCondition turns it off.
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
import com.misaza.datalibrary.data.entity.CustomCondition;

import java.util.List;

public class SearchCustomConditionItemAdapter extends RecyclerView.Adapter<SearchCustomConditionItemAdapter.ItemViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    private final List<CustomCondition> conditions;
    private final int conditionType;
    private final int normalColor;
    private final int selectedColor;
    private OnItemClickListener listener;
    /**
     * While true, each bind forces the bound item's flag to false, so nothing shows as selected;
     * it stays true until a click with a listener set, or a call to setSelectedCondition.
     */
    private boolean resetSelection = false;
    private CustomCondition selectedCondition;

    public SearchCustomConditionItemAdapter(Context context, List<CustomCondition> conditions, int conditionType, boolean reset) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.conditions = conditions;
        this.conditionType = conditionType;
        normalColor = ResourcesCompat.getColor(context.getResources(), R.color.black_333, null);
        selectedColor = ResourcesCompat.getColor(context.getResources(), R.color.orange_ff8125, null);
        resetSelection = reset;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final CustomCondition customCondition = conditions.get(position);
        if (resetSelection){
            customCondition.isSelected = false;
        }
        holder.textView.setText(customCondition.baseInfo);
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (CustomCondition c : conditions) {
                    // Items are matched by baseInfo text, not identity. The new flag is the
                    // inverse of the chip's current selected state, so tapping a selected chip
                    // deselects it.
                    if (c.baseInfo.equals(customCondition.baseInfo)) {
                        customCondition.isSelected = !holder.textView.isSelected();
                    } else {
                        c.isSelected = false;
                    }
                }

                // The chip's own state is flipped before the listener runs, so the listener reads
                // the new selected state from the view. Without a listener only the model flags
                // change, and the rebind below repaints the chip.
                if (listener != null) {
                    if (holder.textView.isSelected()) {
                        holder.textView.setSelected(false);
                        holder.textView.setTextColor(normalColor);
                    } else {
                        holder.textView.setTextColor(selectedColor);
                        holder.textView.setSelected(true);
                    }
                    resetSelection = false;
                    listener.onItemClicked(view);
                }
                // Rebinding every row repaints the other chips whose flags were just cleared.
                notifyDataSetChanged();
            }
        });
        // The listener only receives the view, so the item and its context travel as tags;
        // tag_condition_type is fixed at 0 for these chips.
        holder.textView.setTag(customCondition);
        holder.textView.setTag(R.id.tag_condition_type, 0);
        holder.textView.setTag(R.id.tag_custom_condition_type, conditionType);
        holder.textView.setTag(R.id.tag_custom_condition_position, position);
        // Both branches set colour and state because a recycled holder may still show a previous
        // item's selection.
        if (customCondition.isSelected) {
            holder.textView.setTextColor(selectedColor);
            holder.textView.setSelected(true);
        } else {
            holder.textView.setTextColor(normalColor);
            holder.textView.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return conditions == null ? 0 : conditions.size();

    }

    @Override
    @NonNull
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_condition, parent, false);
        return new ItemViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedCondition(CustomCondition customCondition) {
        selectedCondition = customCondition;
        if (conditions != null) {
            for (CustomCondition c : conditions) {
                // A null argument clears every flag. Otherwise each item whose baseInfo equals the
                // argument's is selected, so two items with the same label would both be marked.
                c.isSelected = customCondition != null && c.baseInfo.equals(customCondition.baseInfo);
            }
        }
        resetSelection = false;
        notifyDataSetChanged();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }
    }
}
