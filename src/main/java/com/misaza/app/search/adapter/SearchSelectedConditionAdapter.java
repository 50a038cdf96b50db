/*
 * Shows the chosen search conditions as deletable chips: each CarConditionEntity first, then one
 * more chip for the brand when a brand is set. Each chip's delete container is tagged with its
 * item and a condition type, 1 for a condition and 0 for the brand. A tap hands that container to
 * the OnItemClickListener, which can read the tags to tell what was tapped. setBrand swaps or
 * clears the trailing brand chip and refreshes the list.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misaza.app.R;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.datalibrary.data.entity.CarBrandListEntity;
import com.misaza.datalibrary.data.entity.CarConditionEntity;

import java.util.List;

public class SearchSelectedConditionAdapter extends RecyclerView.Adapter<SearchSelectedConditionAdapter.ConditionViewHolder> {
    private static final int TYPE_CONDITION = 1;
    private static final int TYPE_BRAND = 0;
    private final List<CarConditionEntity> conditions;
    private CarBrandListEntity.ResponseBean.CarBrandBean brand;
    private final LayoutInflater inflater;
    private OnItemClickListener listener;

    public SearchSelectedConditionAdapter(Context context, List<CarConditionEntity> list, @Nullable CarBrandListEntity.ResponseBean.CarBrandBean brand) {
        inflater = LayoutInflater.from(context);
        conditions = list;
        this.brand = brand;
    }

    @Override
    public void onBindViewHolder(@NonNull ConditionViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_CONDITION) {
            CarConditionEntity entity = conditions.get(position);
            holder.tvSearchSelectedCondition.setText(entity.paramShowValue);
            holder.rlDeleteSelectedCondition.setTag(entity);
            // Type 1 marks a condition chip. The listener only gets the view, so these tags are
            // how it tells a condition apart from the brand chip.
            holder.rlDeleteSelectedCondition.setTag(R.id.tag_condition_type, 1);
        } else {
            // Reached only for the position after the conditions, which getItemCount counts only
            // when a brand is set.
            holder.tvSearchSelectedCondition.setText(brand.getName());
            holder.rlDeleteSelectedCondition.setTag(brand);
            holder.rlDeleteSelectedCondition.setTag(R.id.tag_condition_type, 0);
        }
        holder.rlDeleteSelectedCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClicked(view);
                }
            }
        });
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

    /**
     * Passing null removes the brand chip, because getItemCount then stops counting it.
     */
    public void setBrand(CarBrandListEntity.ResponseBean.CarBrandBean brand) {
        this.brand = brand;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Three conditions and a brand give 4 rows; a null or empty condition list with a brand
        // gives 1.
        int count = 0;
        if (conditions != null && conditions.size() > 0) {
            count += conditions.size();
        }
        if (brand != null) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_BRAND;
        // Positions below the condition count are conditions, and the one after them is the brand.
        // With three conditions, positions 0 to 2 are conditions and 3 is the brand.
        if (position < conditions.size()) {
            type = TYPE_CONDITION;
        }
        return type;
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
