/*
 * Shows the chosen car conditions as rows, each with the condition's display text and a delete
 * icon. The whole row and the delete icon both report clicks to one shared OnItemClickListener,
 * passing the clicked view. Only the delete icon carries its CarConditionEntity as a tag, so the
 * listener can tell which condition it belongs to. The list is stored as given, so callers that
 * change it must notify the adapter themselves.
 */
package com.misaza.app.choose.adapter;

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
import com.misaza.datalibrary.data.entity.CarConditionEntity;

import java.util.List;

public class SelectedConditionListAdapter extends RecyclerView.Adapter<SelectedConditionListAdapter.SelectedConditionHolder> {

    private final List<CarConditionEntity> conditions;
    private OnItemClickListener clickListener;

    public SelectedConditionListAdapter(List<CarConditionEntity> models) {
        conditions = models;
    }

    @NonNull
    @Override
    public SelectedConditionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_selected_condition, parent, false);
        SelectedConditionHolder holder = new SelectedConditionHolder(itemView);
        // The row listener is attached once per created holder, since it needs no position and
        // reads clickListener only when a click happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, clicks are ignored; a listener set after rows exist still
                // receives them.
                if (clickListener != null) {
                    clickListener.onItemClicked(view);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedConditionHolder holder, int position) {
        CarConditionEntity conditionEntity = conditions.get(position);
        // Rebinding a recycled holder replaces the tag with the entity at the new position, so a
        // delete click reports the row currently shown.
        holder.ivSelectedConditionDelete.setTag(conditionEntity);
        holder.ivSelectedConditionDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onItemClicked(view);
                }
            }
        });
        holder.tvSelectedConditionItem.setText(conditionEntity.paramShowValue);
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return conditions == null ? 0 : conditions.size();
    }

    //设置回调监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    static class SelectedConditionHolder extends RecyclerView.ViewHolder {

        @BindView(R. id.tv_selected_condition_item)
        TextView tvSelectedConditionItem;
        @BindView(R. id.iv_selected_condition_delete)
        ImageView ivSelectedConditionDelete;

        public SelectedConditionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
