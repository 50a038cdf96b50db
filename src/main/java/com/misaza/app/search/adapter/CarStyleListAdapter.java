/*
 * Shows car styles as clickable rows in a RecyclerView. New lists go through submitList to an
 * AsyncListDiffer, which compares them with the current list using diffCallback and tells this
 * adapter which rows changed. getItemCount and onBindViewHolder both read the differ's current
 * list, so the rows shown match what the differ last applied. Each row carries its entity as a
 * view tag, which the shared click listener can read.
 */
package com.misaza.app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misaza.app.R;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.data.entity.CarStyleEntity;
import com.misaza.app.util.ImageLoader;

import java.util.List;

public class CarStyleListAdapter extends RecyclerView.Adapter<CarStyleListAdapter.ViewHolder> {
    private final Context context;
    private final List<CarStyleEntity> styles;
    private final OnItemClickListener listener;

    /**
     * The static diffCallback is set when the class loads, before any instance field runs, so it
     * is ready when this differ is built.
     */
    private final AsyncListDiffer<CarStyleEntity> differ = new AsyncListDiffer<>(this, diffCallback);

    /**
     * Rows count as the same item when their ids match, and they are rebound only when equals
     * reports different contents, e.g. the same id with a new price.
     */
    public static final DiffUtil.ItemCallback<CarStyleEntity> diffCallback = new DiffUtil.ItemCallback<CarStyleEntity>() {
        @Override
        public boolean areItemsTheSame(@NonNull CarStyleEntity oldItem, @NonNull CarStyleEntity newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull CarStyleEntity oldItem, @NonNull CarStyleEntity newItem) {
            return oldItem.equals(newItem);
        }
    };


    public CarStyleListAdapter(Context context, List<CarStyleEntity> styles, OnItemClickListener listener) {
        this.context = context;
        this.styles = styles;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Reads from the differ rather than a held list, so the position refers to the list the
        // differ last dispatched.
        CarStyleEntity item=differ.getCurrentList().get(i);

        ImageLoader.getInstance().loadUrlCropped(context,item.logo,viewHolder.ivCarPic);
        viewHolder.tvCarName.setText(item.styleName);
        // Displacement and fuel share one view, joined by a single space.
        viewHolder.tvDisplacementAndFuel.setText(item.displacement + " " + item.fuelStr);
        viewHolder.tvCarPrice.setText(item.factoryPrice);
        // The tag lets the click listener recover the clicked entity from the view it receives.
        viewHolder.itemView.setTag(item);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClicked(view);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_result, viewGroup, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car_pic)
        ImageView ivCarPic;
        @BindView(R.id.tv_car_name)
        TextView tvCarName;
        @BindView(R.id.tv_car_price)
        TextView tvCarPrice;
        @BindView(R.id.tvDisplacementAndFuel)
        TextView tvDisplacementAndFuel;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            // ButterKnife fills the @BindView fields from the inflated row; a missing id fails
            // here rather than at bind time.
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public void submitList(List<CarStyleEntity> list) {
        // The diff runs off the main thread and updates the adapter when it finishes, so
        // getItemCount may report the old size right after this call. AsyncListDiffer ignores a
        // list that is the same instance as the one already submitted, so changes must come as a
        // new list.
        differ.submitList(list);
    }
}
