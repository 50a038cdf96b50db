/*
 * Adapter over a list of CarConditionEntity that reports one item per condition. Its binding
 * leaves the holder untouched, and its holder keeps only the row view.
 */
package com.misaza.app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misaza.datalibrary.data.entity.CarConditionEntity;

import java.util.List;

public class ConditionSelectItemAdapter extends RecyclerView.Adapter<ConditionSelectItemAdapter.ConditionViewHolder> {
    private final LayoutInflater inflater;
    private final List<CarConditionEntity> conditions;

    public ConditionSelectItemAdapter(Context context, List<CarConditionEntity> conditions) {
        this.inflater = LayoutInflater.from(context);
        this.conditions=conditions;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested.
        return null == conditions ? 0 : conditions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ConditionViewHolder viewHolder, int i) {

    }

    @NonNull
    @Override
    public ConditionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return null;
    }

    /**
     * Adds no child view references; it only passes the row view to RecyclerView.ViewHolder.
     */
    static class ConditionViewHolder extends RecyclerView.ViewHolder {
        public ConditionViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
