/*
 * Feeds a RecyclerView with a header row followed by one row per CarModelEntity. getItemCount and
 * getItemViewType reserve position 0 for the header, so onCreateViewHolder inflates the header or
 * item layout by view type and onBindViewHolder reads the list at position minus one. Clicks on
 * the header's back image and on each item row both go to the single OnItemClickListener, which
 * receives the clicked view. That view's tag is the number 3 for the header image and the row's
 * CarModelEntity for item rows.
 */
package com.misaza.app.service.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misaza.app.R;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.data.entity.CarModelEntity;

import java.util.List;

/**
 * Declared with the raw Adapter type, so holders arrive as RecyclerView.ViewHolder and are cast by
 * view type in onBindViewHolder.
 */
public class CarModelAdapter extends RecyclerView.Adapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final Context context;
    private final List<CarModelEntity> carModels;
    /**
     * May stay null. Both click handlers read it at click time, so setting it after binding still
     * takes effect for rows already shown.
     */
    private OnItemClickListener itemClickListener;

    public CarModelAdapter(Context context, List<CarModelEntity> carModels) {
        this.context = context;
        this.carModels = carModels;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header: 5 models give 6 rows, and a null list still shows the
        // header alone.
        return carModels != null ? carModels.size() + 1 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.tvTitle.setText("选择车款");
            // The tag rides on the clicked view, so the shared listener gets a plain number here
            // rather than a CarModelEntity.
            headerViewHolder.ivPre.setTag(3);
            headerViewHolder.ivPre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClicked(view);
                    }
                }
            });
        } else {
            CarModelViewHolder carModelViewHolder = (CarModelViewHolder) holder;
            // Shift by one for the header: position 1 shows carModels.get(0).
            final CarModelEntity carModel = carModels.get(position - 1);
            carModelViewHolder.tvCarModelName.setText(carModel.modelName);
            // The row's tag carries its entity, so the view passed to onItemClicked holds the
            // chosen model.
            carModelViewHolder.llItemCarModel.setTag(carModel);

            // Builds the price line from prefix, factory price and suffix. A null part is written
            // as the text null by string concatenation.
            SpannableString ss = new SpannableString(carModel.pricePrefix + carModel.factoryPrice + carModel.priceSuffix);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourcesCompat.getColor(context.getResources(), R.color.orange_ff8125, null));
            // Colors from index 4 to the end with the orange_ff8125 color resource, leaving the
            // first four characters in the view's own color; for a 10-character text that is
            // characters 4 through 9. The text must be at least four characters long, or setSpan
            // throws.
            ss.setSpan(colorSpan, 4, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            carModelViewHolder.tvCarModelPrice.setText(ss);

            carModelViewHolder.llItemCarModel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClicked(view);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Header and item rows use different layouts and holder classes, so the view type decides
        // which one is inflated. Passing attachToRoot false leaves attaching to the RecyclerView.
        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.item_choose_header, parent, false);
            viewHolder = new HeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_car_model, parent, false);
            viewHolder = new CarModelViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header. Every other position is a car model; with a null list
        // only position 0 exists.
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_pre)
        ImageView ivPre;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class CarModelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_car_model)
        LinearLayout llItemCarModel;
        @BindView(R.id.tv_car_model_name)
        TextView tvCarModelName;
        @BindView(R.id.tv_car_model_price)
        TextView tvCarModelPrice;

        CarModelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
