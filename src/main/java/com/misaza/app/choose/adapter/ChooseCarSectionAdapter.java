/*
 * Shows a list of popular car models, each as a logo image and a style name, and forwards taps to
 * a shared OnItemClickListener after logging an analytics event. The list passed to the
 * constructor is kept by reference, so changes the caller makes to it appear only after the caller
 * triggers a notify.
 */
package com.misaza.app.choose.adapter;

import android.content.Context;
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
import com.misaza.app.data.entity.PopCarModelEntity;
import com.misaza.app.util.EventUtil;
import com.misaza.app.util.ImageLoader;

import java.util.List;

public class ChooseCarSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<PopCarModelEntity> popCars;
    private OnItemClickListener itemClickListener;

    public ChooseCarSectionAdapter(Context context, List<PopCarModelEntity> popCars) {
        this.context = context;
        this.popCars = popCars;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return popCars == null ? 0 : popCars.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final CarViewHolder holder = (CarViewHolder) viewHolder;
        final PopCarModelEntity entity = popCars.get(position);
        holder.tvChooseCarName.setText(entity.styleName);
        ImageLoader.getInstance().loadUrlWithResPlaceholder(context, entity.logo, holder.ivChooseCarPic, R.drawable.default_brand_logo);

        // The tag carries the entity, so it stays reachable from the view that the click listener
        // receives.
        holder.itemView.setTag(entity);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event name appends the one-based row: a tap on position 0 logs
                // xuanche_tuijian1 and position 2 logs xuanche_tuijian3; position is the value at
                // bind time.
                EventUtil.onEvent(context, "xuanche_tuijian" + (position + 1));
                // The listener is read at click time, so setting it after binding still takes
                // effect.
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(v);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_selling_car, parent, false);
        return new CarViewHolder(view);
    }

    static class CarViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_choose_car_pic)
        ImageView ivChooseCarPic;
        @BindView(R.id.tv_choose_car_name)
        TextView tvChooseCarName;

        CarViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
