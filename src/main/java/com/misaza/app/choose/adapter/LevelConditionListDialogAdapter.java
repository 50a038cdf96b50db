/*
 * Shows a short single-choice list of car conditions in a dialog, capped at visibleCount entries
 * plus a trailing "more" row. The "more" row, at position visibleCount, only passes the tap to the
 * listener. Other rows select their entry by valueId, clear the rest and redraw before passing the
 * tap on. setSelected lets the caller set the selection from outside, and getItemCount decides
 * whether the "more" row exists.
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
import com.misaza.datalibrary.data.entity.CarConditionEntity;

import java.util.List;

public class LevelConditionListDialogAdapter extends RecyclerView.Adapter<LevelConditionListDialogAdapter.LevelConditionViewHolder> {
    private final Context context;
    private final List<CarConditionEntity> conditions;
    private final int selectedColor, normalColor;
    private OnItemClickListener listener;

    /**
     * Keeps the last value given to setSelected; drawing is driven by the isSelected flags on the
     * entries.
     */
    private CarConditionEntity selected;
    /**
     * Defaults to 4 in the short constructor. The value 4 also picks the shorter "more" label and
     * the min(5, size) row count.
     */
    private int visibleCount;

    public LevelConditionListDialogAdapter(Context context, List<CarConditionEntity> conditions) {
        this.context = context;
        this.conditions = conditions;
        selectedColor = ResourcesCompat.getColor(context.getResources(), R.color.orange_ff8125, null);
        normalColor = ResourcesCompat.getColor(context.getResources(), R.color.black_333, null);
        visibleCount = 4;

    }

    public LevelConditionListDialogAdapter(Context context, List<CarConditionEntity> conditions, int visibleCount) {
        this.context = context;
        this.conditions = conditions;
        selectedColor = ResourcesCompat.getColor(context.getResources(), R.color.orange_ff8125, null);
        normalColor = ResourcesCompat.getColor(context.getResources(), R.color.black_333, null);
        this.visibleCount = visibleCount;
    }


    @NonNull
    @Override
    public LevelConditionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_condition_list_dialog, parent, false);
        return new LevelConditionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LevelConditionViewHolder holder, final int position) {
        // With visibleCount 4 and six entries there are five rows, and row 4 becomes the "more"
        // row in place of entries 4 and 5.
        if (position == visibleCount) {
            if (visibleCount == 4) {
                holder.contentText.setText("更多");
            } else {
                holder.contentText.setText("更多条件");
            }
            // Cleared colour and selected state, because a recycled holder may have shown a
            // selected entry.
            holder.contentText.setSelected(false);
            holder.contentText.setTextColor(normalColor);
            // The position goes under its own tag key so the listener can tell which row was
            // tapped, the "more" row included.
            holder.contentText.setTag(R.id.tag_custom_condition_position, position);
            holder.contentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClicked(view);
                    }
                }
            });
        } else {
            final CarConditionEntity item = conditions.get(position);
            holder.contentText.setText(item.paramShowValue);
            holder.contentText.setSelected(item.isSelected);
            holder.contentText.setTextColor(item.isSelected ? selectedColor : normalColor);
            holder.contentText.setTag(item);
            // Entry rows carry both the entry as the plain tag and the position under the position
            // key.
            holder.contentText.setTag(R.id.tag_custom_condition_position, position);
            holder.contentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        if (position != visibleCount) {
                            // Matching is by valueId: tapping the selected entry clears it, and
                            // tapping another selects it alone.
                            for (CarConditionEntity condition : conditions) {
                                if (condition.valueId == item.valueId) {
                                    condition.isSelected = !condition.isSelected;
                                } else {
                                    condition.isSelected = false;
                                }
                            }
                            // The redraw is queued before the listener runs, so the listener sees
                            // the updated flags.
                            notifyDataSetChanged();
                        }
                        listener.onItemClicked(view);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (conditions == null) {
            return 0;
        }
        // With visibleCount 4 there are at most five rows: four entries give four rows and no
        // "more" row, while five or more give four entries plus "more".
        if (visibleCount == 4) {
            return Math.min(5, conditions.size());
        }
        // Otherwise a row is added for "more" only when the list has exactly visibleCount entries;
        // with visibleCount 8 and eight entries there are nine rows. Any other size gives one row
        // per entry, and row visibleCount, if present, still shows as "more".
        return conditions.size() == visibleCount ? visibleCount + 1 : conditions.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Marks only entries whose valueId equals the given one, and null clears them all. The redraw
     * runs even when the list is null.
     */
    public void setSelected(CarConditionEntity selected) {
        this.selected = selected;
        if (conditions != null) {
            for (CarConditionEntity condition : conditions) {
                condition.isSelected = selected != null && condition.valueId == selected.valueId;
            }
        }
        notifyDataSetChanged();
    }

    static class LevelConditionViewHolder extends RecyclerView.ViewHolder {
        TextView contentText;

        public LevelConditionViewHolder(View view) {
            super(view);
            contentText = view.findViewById(R.id.tv_condition_dialog_item_content);
        }
    }

}
