/*
 * Shows chosen CarConditionEntity items as chips inside a condition list. Each chip is tagged with
 * its entity and condition type 1, so the OnItemClickListener can tell which one was tapped. Chips
 * for two specific param ids are disabled, drawn in the normal colour and shown without a delete
 * icon. All other chips use the selected colour and show the icon. The row count comes from the
 * condition list alone.
 */
package com.misaza.app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misaza.app.R;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.datalibrary.data.entity.CarConditionEntity;
import com.misaza.datalibrary.data.entity.CustomCondition;

import java.util.List;

public class SelectedConditionInConditionListAdapter extends RecyclerView.Adapter<SelectedConditionInConditionListAdapter.ConditionViewHolder> {
    private final Context context;
    private final List<CarConditionEntity> conditions;
    private final LayoutInflater inflater;
    private final List<CustomCondition> customConditions;
    private final int normalColor;
    private final int selectedColor;
    private OnItemClickListener listener;

    public SelectedConditionInConditionListAdapter(Context context, List<CarConditionEntity> list, @Nullable List<CustomCondition> customConditions) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        conditions = list;
        this.customConditions = customConditions;
        normalColor = ResourcesCompat.getColor(context.getResources(), R.color.black_333, null);
        selectedColor = ResourcesCompat.getColor(context.getResources(), R.color.orange_ff8125, null);
    }

    @Override
    public void onBindViewHolder(@NonNull ConditionViewHolder holder, int position) {
        CarConditionEntity entity = conditions.get(position);
        holder.tvSearchSelectedCondition.setText(entity.paramShowValue);
        // The listener receives only the view, so the entity and its type travel as tags.
        holder.rlDeleteSelectedCondition.setTag(entity);
        holder.rlDeleteSelectedCondition.setTag(R.id.tag_condition_type, 1);

        holder.rlDeleteSelectedCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClicked(view);
                }
            }
        });

        // conditions with these param ids are shown but can't be deleted
        if (entity.paramId == 192 || entity.paramId == 10003) {
            // A disabled view does not deliver taps to its click listener, so these chips never
            // reach the listener.
            holder.rlDeleteSelectedCondition.setEnabled(false);
            holder.tvSearchSelectedCondition.setTextColor(normalColor);
            holder.ivDeleteCondition.setVisibility(View.GONE);
        } else {
            // Enabled state, colour and icon are all reset here because a recycled holder may last
            // have shown a locked chip.
            holder.rlDeleteSelectedCondition.setEnabled(true);
            holder.tvSearchSelectedCondition.setTextColor(selectedColor);
            holder.ivDeleteCondition.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @NonNull
    public ConditionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_selected_condition, parent, false);
        return new ConditionViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so binding never reads from a null list.
        int count = 0;
        if (conditions != null && conditions.size() > 0) {
            count += conditions.size();
        }
        return count;
    }

    static class ConditionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_delete_selected_condition)
        RelativeLayout rlDeleteSelectedCondition;
        @BindView(R.id.tv_search_selected_condition)
        TextView tvSearchSelectedCondition;
        @BindView(R.id.iv_delete_condition)
        ImageView ivDeleteCondition;

        public ConditionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
