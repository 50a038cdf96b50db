/*
 * Lists car brands, each with its name, its logo and at most one campaign icon. A tap on the row
 * and a tap on the campaign icon go to the same listener. The row's view is tagged with the
 * CarBrandEntity, and the icon's view is tagged with the CampaignInfoEntity. The listener tells
 * the two apart by that tag.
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
import com.misaza.datalibrary.data.entity.CampaignInfoEntity;
import com.misaza.datalibrary.data.entity.CarBrandEntity;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.List;

public class CarBrandAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<CarBrandEntity> brands;
    private final PublishSubject<CarBrandEntity> brandClicks = PublishSubject.create();

    public CarBrandAdapter(Context context, List<CarBrandEntity> brands) {
        this.context = context;
        this.brands = brands;
    }

    public Observable<CarBrandEntity> getBrandClicks() {
        return brandClicks;
    }

    /**
     * The listener is read when a click happens, not when the row is bound. A listener set after
     * binding therefore still receives clicks.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the brand list must be non-null.
        return brands.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final CarBrandEntity entity = brands.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvBrandName.setText(entity.name);

        ImageLoader.getInstance().loadUrlWithResPlaceholder(context, entity.logo, viewHolder.ivBrandLogo, R.drawable.default_brand_logo);

        List<CampaignInfoEntity> campaigns = entity.activityInfoList;
        // Holders are reused for other rows, so the icon, tag and click handler are cleared first.
        // Without this step, a brand with no campaign would show an earlier row's icon and forward
        // its clicks.
        viewHolder.ivItemChooseBrandCampaign.setImageDrawable(null);
        viewHolder.ivItemChooseBrandCampaign.setTag(null);
        viewHolder.ivItemChooseBrandCampaign.setOnClickListener(null);
        if (campaigns != null && !campaigns.isEmpty()) {
            // Only the first campaign is shown. If that first entry is null, the icon stays empty
            // and cannot be clicked, even when later entries exist.
            final CampaignInfoEntity campaign = entity.activityInfoList.get(0);
            if (campaign != null) {
                ImageLoader.getInstance().loadUrl(context, campaign.icon, viewHolder.ivItemChooseBrandCampaign);
                // This campaign tag is how a listener tells an icon click from a row click, whose
                // tag is the brand.
                viewHolder.ivItemChooseBrandCampaign.setTag(campaign);
                viewHolder.ivItemChooseBrandCampaign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClicked(v);
                        }
                    }
                });
            }
        }

        viewHolder.itemView.setTag(entity);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClicked(v);
                }
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed only for layout parameters. attachToRoot is false because the
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_brand_section, viewGroup, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_choose_item_car_brand_name)
        TextView tvBrandName;
        @BindView(R.id.iv_item_choose_item_car_brand_logo)
        ImageView ivBrandLogo;
        @BindView(R.id.iv_item_choose_brand_campaign)
        ImageView ivItemChooseBrandCampaign;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields through the matching view binding, so they are set
            // before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
