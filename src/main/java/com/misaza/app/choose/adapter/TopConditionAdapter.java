/*
 * Declares a RecyclerView adapter for CarConditionEntity rows whose getItemCount returns 0, so
 * RecyclerView never asks it to create or bind a row and it shows nothing. Its holder wraps a row
 * view without looking up any child views.
 */
package com.misaza.app.choose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misaza.datalibrary.data.entity.CarConditionEntity;

import java.util.List;

public class TopConditionAdapter extends RecyclerView.Adapter<TopConditionAdapter.TopConditionHolder> {

    private List<CarConditionEntity> conditions;
    private LayoutInflater inflater;
    private Context context;

    @NonNull
    @Override
    public TopConditionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull TopConditionHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }


    static class TopConditionHolder extends RecyclerView.ViewHolder {

        public TopConditionHolder(View itemView) {
            super(itemView);
        }
    }

}
