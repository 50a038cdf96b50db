/*
 * Shows a list of brands, one row each, with the brand name and a logo loaded from its URL. The
 * caller can replace the list later with setBrands, which redraws every row. Each bound row stores
 * its brand as the row view's tag. A tap passes the row view to an optional click listener, which
 * can read the brand back from that tag.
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
import com.misaza.app.util.ImageLoader;
import com.misaza.datalibrary.data.reponse.ChooseHeaderResponse;

import java.util.List;

/**
 * 热门品牌列表
 *
 */
public class PopularBrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * This may be null, and getItemCount then reports zero rows, so onBindViewHolder is never
     * asked to read from it.
     */
    private List<ChooseHeaderResponse.SimpleBrandEntity> brands;
    private OnItemClickListener itemClickListener;

    public PopularBrandAdapter(Context ctx,
                               List<ChooseHeaderResponse.SimpleBrandEntity> brands) {
        context = ctx;
        this.brands = brands;
    }

    /**
     * The caller's list is kept by reference, so later changes the caller makes to it show up only
     * after another notify. notifyDataSetChanged rebinds every row at once and does not animate
     * single items.
     */
    public void setBrands(List<ChooseHeaderResponse.SimpleBrandEntity> brands) {
        this.brands = brands;
        notifyDataSetChanged();
    }


    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return brands == null ? 0 : brands.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PopularBrandViewHolder.
        PopularBrandViewHolder brandViewHolder = (PopularBrandViewHolder) holder;
        ChooseHeaderResponse.SimpleBrandEntity brand = brands.get(position);
        brandViewHolder.tvBrandName.setText(brand.getBrandName());
        ImageLoader.getInstance().loadUrlWithResPlaceholder(context, brand.getLogo(),
                brandViewHolder.ivBrandLogo, R.drawable.default_brand_logo);
        // The tag is how a listener finds out which brand was tapped, because onItemClicked
        // receives only the view.
        brandViewHolder.itemView.setTag(brand);
        // Each bind sets a new click handler, which replaces the one from the holder's previous
        // position. The handler reads itemClickListener when the tap happens, so a listener set
        // after binding still receives the click.
        brandViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(v);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, but parent still
        // supplies the layout params.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_brand, parent, false);
        return new PopularBrandViewHolder(v);
    }

    static class PopularBrandViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_brand_logo)
        ImageView ivBrandLogo;
        @BindView(R.id.tv_brand_name)
        TextView tvBrandName;

        PopularBrandViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
