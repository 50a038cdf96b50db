/*
 * Shows a fixed list of car models as rows, each with a style name, a price line and a picture. It
 * handles no clicks. The rows only show the data they are given.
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
import com.misaza.app.data.entity.PopCarModelEntity;
import com.misaza.app.util.ImageLoader;

import java.util.List;

public class CarsAdapter extends RecyclerView.Adapter<CarsAdapter.ViewHolder> {
    private final Context context;
    private final List<PopCarModelEntity> cars;

    public CarsAdapter(Context context, List<PopCarModelEntity> cars) {
        this.context = context;
        this.cars = cars;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        PopCarModelEntity model = cars.get(position);
        viewHolder.tvCarName.setText(model.styleName);
        StringBuilder priceLimit = new StringBuilder();
        // The three parts are joined with no separators. For example, a prefix "from ", a price
        // 12.5 and a suffix "w" give "from 12.5w". Any part that is a null reference shows up as
        // the text "null".
        priceLimit.append(model.pricePrefix).append(model.price).append(model.priceSuffix);
        viewHolder.tvCarPrice.setText(priceLimit);

        ImageLoader.getInstance().loadUrlWithResPlaceholder(context, model.logo,
                viewHolder.ivCarPic, R.drawable.default_car);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The inflater uses the parent's context, not the context stored in the constructor.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_car, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return cars == null ? 0 : cars.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, so an item's id changes whenever items before it are added or
        // removed.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_car_pic)
        ImageView ivCarPic;
        @BindView(R.id.tv_item_car_name)
        TextView tvCarName;
        @BindView(R.id.tv_item_car_price_limit)
        TextView tvCarPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
