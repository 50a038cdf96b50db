/*
 * Lists CustomCondition price options and highlights the chosen one. A row is drawn selected only
 * when its baseInfo equals selectedCondition's and its own isSelected flag is true. A click
 * toggles isSelected on every condition with the clicked baseInfo, clears it on all others,
 * redraws the list and then notifies the listener with the row view.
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

public class PriceConditionListAdapter extends RecyclerView.Adapter<PriceConditionListAdapter.PriceViewHolder> {

    private final Context context;
    private final List<CustomCondition> conditions;

    /**
     * Names which baseInfo may appear selected; the isSelected flags in conditions still decide
     * the final look.
     */
    private CustomCondition selectedCondition;
    private OnItemClickListener listener;

    private final int selectedColor;
    private final int normalColor;

    public PriceConditionListAdapter(Context context, List<CustomCondition> conditions) {
        this.context = context;
        this.conditions = conditions;
        selectedColor = ResourcesCompat.getColor(context.getResources(), R.color.orange_ff8125, null);
        normalColor = ResourcesCompat.getColor(context.getResources(), R.color.black_333, null);
    }

    @Override
    public void onBindViewHolder(@NonNull PriceViewHolder holder, int position) {
        final CustomCondition item = conditions.get(position);
        holder.textView.setText(item.baseInfo);
        holder.textView.setTextColor(normalColor);
        // Both checks are needed: if selectedCondition matches the row but a second click has set
        // isSelected back to false, the row is drawn normal.
        if (selectedCondition != null && selectedCondition.baseInfo.equals(item.baseInfo)) {
            if (item.isSelected) {
                holder.textView.setSelected(true);
                holder.textView.setTextColor(selectedColor);
            } else {
                holder.textView.setSelected(false);
                holder.textView.setTextColor(normalColor);
            }
        } else {
            holder.textView.setSelected(false);
            holder.textView.setTextColor(normalColor);
        }
        // The tag lets the listener recover the clicked CustomCondition from the view it receives.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a click changes nothing, not even the flags.
                if (listener != null) {
                    // Matching by baseInfo means a second click on the same row deselects it,
                    // while every other condition is cleared.
                    for (CustomCondition condition: conditions) {
                        if (condition.baseInfo.equals(item.baseInfo)) {
                            condition.isSelected = !condition.isSelected;
                        } else {
                            condition.isSelected = false;
                        }
                    }
                    // The list is redrawn before the listener runs, so the listener sees the
                    // updated flags.
                    notifyDataSetChanged();
                    listener.onItemClicked(v);
                }
            }
        });
    }

    @NonNull
    @Override
    public PriceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_condition_price, parent, false);
        return new PriceViewHolder(view);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedCondition(CustomCondition condition) {
        selectedCondition = condition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return conditions == null ? 0 : conditions.size();
    }

    static class PriceViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public PriceViewHolder(View itemView) {
            super(itemView);
            // The item layout must contain this id, or textView stays null and binding fails.
            this.textView = itemView.findViewById(R.id.tv_pop_item_condition_price);
        }
    }
}
