/*
 * Lists car configuration groups, each shown as a title above a nested vertical list of that
 * group's parameter rows. Binding a group builds a fresh CarModelConfigParamsAdapter from its
 * carInfoList, in color mode only when the title is exactly 颜色.
 */
package com.misaza.app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misaza.app.R;
import com.misaza.app.data.entity.CarModelParamWrapper;

import java.util.List;

public class CarModelConfigsAdapter extends RecyclerView.Adapter<CarModelConfigsAdapter.ConfigViewHolder> {

    private final List<CarModelParamWrapper> configs;
    private final Context context;
    private final LayoutInflater inflater;

    public CarModelConfigsAdapter(Context context, List<CarModelParamWrapper> configs) {
        this.context = context;
        this.configs = configs;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ConfigViewHolder holder, int position) {
        CarModelParamWrapper config = configs.get(position);
        holder.tvModelConfigTitle.setText(config.title);
        // Exact equality: any other title, even one that contains this word, gets plain parameter
        // rows.
        boolean colorMode = "颜色".equals(config.title);
        // A new layout manager and nested adapter are created on every bind, so a recycled holder
        // drops the previous group's rows entirely.
        holder.rvModelConfigContent.setLayoutManager(new LinearLayoutManager(context));
        CarModelConfigParamsAdapter mAdapter = new CarModelConfigParamsAdapter(context, config.carInfoList, colorMode);
        holder.rvModelConfigContent.setAdapter(mAdapter);
    }

    @Override
    @NonNull
    public ConfigViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_car_model_config, parent, false);
        return new ConfigViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null configs list counts as zero groups, so binding never reads it.
        return configs == null ? 0 : configs.size();
    }

    static class ConfigViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_model_config_title)
        TextView tvModelConfigTitle;
        @BindView(R.id.rv_model_config_content)
        RecyclerView rvModelConfigContent;

        public ConfigViewHolder(View itemView) {
            super(itemView);
            // Fills tvModelConfigTitle and rvModelConfigContent through
            // ConfigViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

    }
}
