/*
 * Shows a horizontal strip of recommended car series, each with a logo loaded from a URL and a
 * name. Tapping an item logs an analytics event, then opens the series detail screen for that
 * item's csId.
 */
package com.misaza.app.choose.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.misaza.app.ui.car.CarStyleInfoActivity;
import com.misaza.app.util.EventUtil;
import com.misaza.app.util.ImageLoader;
import com.misaza.datalibrary.data.entity.HomeHorizontalCarBrandEntity;

import java.util.List;

/**
 * 首页推荐车系列表
 */
public class HomeRecHorizontalCarBrandAdapter extends RecyclerView.Adapter<HomeRecHorizontalCarBrandAdapter.ViewHolder> {
    private final List<HomeHorizontalCarBrandEntity.Result> brands;
    private final Context context;
    private OnItemClickListener listener;

    public HomeRecHorizontalCarBrandAdapter(Context context, List<HomeHorizontalCarBrandEntity.Result> brands) {
        this.context = context;
        this.brands = brands;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context; the stored context is used for image loading and for
        // starting the detail screen.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_horizontal_car_brand, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final HomeHorizontalCarBrandEntity.Result result = brands.get(position);
        // The logo URL is loaded into the image view through ImageLoader's shared instance.
        ImageLoader.getInstance().loadUrl(context, result.getCbLogo(), holder.ivHomeRecCarBrandItem);
        holder.tvHomeRecCarBrandItem.setText(result.getCsName());
        holder.tvHomeRecCarBrandItem.setTag(result);
        // Each bind replaces the row's click handler, so a recycled row always opens the entry it
        // currently shows, captured in the final result.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is logged first, so it is recorded even if starting the screen fails.
                EventUtil.onEvent(context,"shouye_tuijianchexi_click");
                Intent intent = CarStyleInfoActivity.Companion.createCarIntent(context, result.getCsId());
                // The stored context must be able to start an activity directly; a context that is
                // not an Activity needs FLAG_ACTIVITY_NEW_TASK on the intent.
                context.startActivity(intent);
            }
        });
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty strip.
        return brands == null ? 0 : brands.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_home_rec_car_brand_item)
        ImageView ivHomeRecCarBrandItem;
        @BindView(R.id.tv_home_rec_car_brand_item)
        TextView tvHomeRecCarBrandItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
