/*
 * Shows one header row followed by one row per brand, and each brand row holds its own nested
 * vertical list of car styles. Position 0 is always the header, with a fixed title and an image
 * view whose taps go to the click listener. Position p shows brand p−1. Every bind of a brand row
 * builds a fresh SecondCarAdapter for that brand's style list and gives it the current click
 * listener, so taps on the header and on styles reach the same listener.
 */
package com.misaza.app.choose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misaza.app.R;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.data.entity.SecondBrandEntity;

import java.util.List;

/**
 * 车系品牌
 *
 */
public class SecondCarBrandAdapter extends RecyclerView.Adapter {
    /**
     * View types used by getItemViewType and onCreateViewHolder: 0 for the header at position 0,
     * and 1 for every brand row.
     */
    private static final int TYPE_HEADER = 0, TYPE_CONTENT = 1;
    @BindView(R.id.rv_car_model_list)
    RecyclerView rvCarModelList;
    @BindView(R.id.tv_second_brand)
    TextView tvSecondBrand;
    private final Context context;
    private final List<SecondBrandEntity> brands;
    private OnItemClickListener itemClickListener;

    public SecondCarBrandAdapter(Context ctx, List<SecondBrandEntity> models) {
        context = ctx;
        this.brands = models;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // The extra row is the header; for example, 3 brands give 4 rows. The list must be
        // non-null here, because this method calls size without a null check.
        return brands.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type decides the cast: only position 0 gets a HeaderViewHolder.
        if (getItemViewType(position) == TYPE_HEADER) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.tvTitle.setText("选择车型");
            // The Integer 2 tag goes to the listener along with the clicked image view.
            headerHolder.ivPre.setTag(2);
            headerHolder.ivPre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClicked(v);
                    }
                }
            });
        } else {
            ContentViewHolder contentHolder = (ContentViewHolder) holder;
            // The position is shifted by one to skip the header, so position 1 reads brand 0.
            SecondBrandEntity brand = brands.get(position - 1);
            contentHolder.tvSecondBrand.setText(brand.brandName);
            contentHolder.rvCarModelList.setLayoutManager(new LinearLayoutManager(context,
                    LinearLayoutManager.VERTICAL, false));
            // The nested adapter gets the listener as it is at bind time. A listener set later
            // reaches these rows only after they are bound again.
            SecondCarAdapter styleAdapter = new SecondCarAdapter(context, brand.styleList);
            styleAdapter.setItemClickListener(itemClickListener);
            contentHolder.rvCarModelList.setAdapter(styleAdapter);
            // This stops the inner list from taking part in nested scrolling with the outer list.
            contentHolder.rvCarModelList.setNestedScrollingEnabled(false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEADER) {
            View v = inflater.inflate(R.layout.item_choose_header, parent, false);
            return new HeaderViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.item_second_car_model, parent, false);
            return new ContentViewHolder(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, so the header always comes first even when the brand list
        // is empty.
        return position == 0 ? TYPE_HEADER : TYPE_CONTENT;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pre)
        ImageView ivPre;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        HeaderViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holds the brand name and the nested list. onBindViewHolder gives the nested list a new
     * layout manager and a new adapter on every bind.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_second_brand)
        TextView tvSecondBrand;
        @BindView(R.id.rv_car_model_list)
        RecyclerView rvCarModelList;

        ContentViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
