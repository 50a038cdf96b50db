/*
 * Shows a single-choice list of custom conditions, drawing the chosen entry in orange and the rest
 * in dark text. A tap flips the tapped entry, clears every other entry by comparing baseInfo,
 * notifies the listener and redraws the whole list. With no listener set, taps change nothing.
 */
package com.misaza.app.choose.adapter;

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

public class EmissionsConditionListDialogAdapter extends RecyclerView.Adapter<EmissionsConditionListDialogAdapter.EmissionsConditionViewHolder> {
    private final Context context;
    private final List<CustomCondition> conditions;
    /**
     * Both colours are read from resources once in the constructor, not on every bind.
     */
    private final int selectedColor, normalColor;
    private OnItemClickListener listener;

    public EmissionsConditionListDialogAdapter(Context context, List<CustomCondition> conditions) {
        this.context = context;
        this.conditions = conditions;
        selectedColor = ResourcesCompat.getColor(context.getResources(),
                R.color.orange_ff8125, null);
        normalColor = ResourcesCompat.getColor(context.getResources(), R.color.black_333, null);
    }

    @NonNull
    @Override
    public EmissionsConditionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_condition_list_dialog, parent, false);
        return new EmissionsConditionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmissionsConditionViewHolder holder, int position) {
        final CustomCondition item = conditions.get(position);
        // The text view carries its item as the tag, so the listener can get the item back from
        // the clicked view.
        holder.contentText.setTag(item);
        holder.contentText.setText(item.baseInfo);

        // Each branch sets both the colour and the selected state, because a recycled row may
        // still show the previous item's state.
        if (item.isSelected) {
            holder.contentText.setTextColor(selectedColor);
            holder.contentText.setSelected(true);
        } else {
            holder.contentText.setTextColor(normalColor);
            holder.contentText.setSelected(false);
        }
        holder.contentText.setTag(item);
        holder.contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Single selection by baseInfo: tapping the selected entry clears it, and
                    // tapping another selects it and clears the rest. Entries with equal baseInfo
                    // toggle together, and the tapped item's baseInfo must not be null.
                    for (CustomCondition condition : conditions) {
                        if (item.baseInfo.equals(condition.baseInfo)) {
                            condition.isSelected = !condition.isSelected;
                        } else {
                            condition.isSelected = false;
                        }
                    }
                    // The listener runs before the redraw and already sees the updated isSelected
                    // flags.
                    listener.onItemClicked(view);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty adapter, not an error.
        return conditions == null ? 0 : conditions.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    static class EmissionsConditionViewHolder extends RecyclerView.ViewHolder {
        TextView contentText;

        public EmissionsConditionViewHolder(View view) {
            super(view);
            contentText = view.findViewById(R.id.tv_condition_dialog_item_content);
        }
    }

}
