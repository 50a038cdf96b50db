/*
 * Shows a list of dealers in a RecyclerView, one row per DealerDetailEntity: name, address, a
 * price line, a nested list of labels and a VIP mark. onCreateViewHolder inflates each row from
 * item_car_model_dealer, and onBindViewHolder fills it from the dealer at that position. Every row
 * root carries the dealer id as its tag and shares one click listener that passes the clicked view
 * to the OnItemClickListener. The receiver therefore reads the dealer id from the view's tag.
 */
package com.misaza.app.search.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misaza.app.R;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.ui.car.adpter.DealerLabelAdapter;
import com.misaza.datalibrary.data.reponse.DealerDetailEntity;
import com.misaza.datalibrary.data.reponse.DealerLabel;

import java.util.List;

public class CarModelDealerAdapter extends RecyclerView.Adapter<CarModelDealerAdapter.ConfigViewHolder> {

    /**
     * This is held as given; a null list counts as zero rows in getItemCount.
     */
    private final List<DealerDetailEntity> dealers;

    private final OnItemClickListener listener;

    /**
     * One listener instance serves all rows. It forwards the clicked row root, whose tag is the id
     * of the dealer last bound to it.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onItemClicked(v);
        }
    };

    /**
     * This is shown in place of a dealer's own price whenever that price is null.
     */
    private String defaultPrice;


    public CarModelDealerAdapter(String defaultPrice, List<DealerDetailEntity> dealers, OnItemClickListener listener) {
        this.dealers = dealers;
        this.listener = listener;
        this.defaultPrice = defaultPrice;
    }

    @Override
    public void onBindViewHolder(@NonNull ConfigViewHolder holder, int position) {
        DealerDetailEntity dealer = dealers.get(position);

        if (dealer != null) {

            holder.tvDealerName.setText(dealer.getShortName());

            holder.tvDealerAddress.setText(dealer.getAddress());

            holder.linearLayout.setTag(dealer.getDealerId());
            holder.linearLayout.setOnClickListener(clickListener);

            // Example: with a null dealer price and defaultPrice "12.5", the text becomes "12.5"
            // followed by the fixed suffix, and only those first 4 characters are bold.
            String strPrice = dealer.getDealerPrice() == null ? defaultPrice : dealer.getDealerPrice();

            StringBuilder builder = new StringBuilder().append(strPrice).append("万起");

            SpannableString spannableString = new SpannableString(builder);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD); //加粗
            // The span runs from index 0 up to, but not including, strPrice.length(), so the
            // appended suffix keeps normal weight.
            spannableString.setSpan(boldSpan, 0, strPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvDealerPrice.setText(spannableString);

            List<DealerLabel> dealerLabels = dealer.getDealerLabelList();
            // A new label adapter is built on every bind. Rows with null or empty labels get a
            // null adapter, so labels from a recycled row are not carried over.
            if (dealerLabels != null && !dealerLabels.isEmpty()) {
                //设置适配器
                DealerLabelAdapter adapter = new DealerLabelAdapter(dealerLabels);
                holder.rvDealerLabel.setAdapter(adapter);
                holder.rvDealerLabel.setNestedScrollingEnabled(false);//禁止滚动
            } else {
                holder.rvDealerLabel.setAdapter(null);
            }

            // Only member type 1 shows the VIP icon. Any other value hides it with GONE, which
            // also removes its layout space.
            if(dealer.getMemberType() == 1){
                holder.ivVipIcon.setVisibility(View.VISIBLE);
            }else {
                holder.ivVipIcon.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public ConfigViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_model_dealer, parent, false);
        return new ConfigViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dealers == null ? 0 : dealers.size();
    }

    static class ConfigViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dealer_name)
        TextView tvDealerName;
        @BindView(R.id.tv_dealer_address)
        TextView tvDealerAddress;
        @BindView(R.id.ll_dealer_item_root)
        LinearLayout linearLayout;
        @BindView(R.id.tv_dealer_price)
        TextView tvDealerPrice;
        @BindView(R.id.rv_dealer_label)
        RecyclerView rvDealerLabel;
        @BindView(R.id.iv_item_car_model_dealer_vip)
        ImageView ivVipIcon;


        public ConfigViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView through
            // CarModelDealerAdapter$ConfigViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
