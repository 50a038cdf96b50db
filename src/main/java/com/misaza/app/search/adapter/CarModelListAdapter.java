/*
 * Lists car models, each row showing name, horsepower, a coloured guide price, an optional upgrade
 * note and three action texts. Models and upgrade notes are parallel lists matched by position,
 * and updateData replaces both together before a full refresh. The parameter, calculate and
 * compare texts and the row itself each carry the ModelInfo as their tag. All four forward clicks
 * to one OnItemClickListener, which tells them apart by the clicked view.
 */
package com.misaza.app.search.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misaza.app.R;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.data.entity.ModelInfo;

import java.util.List;

public class CarModelListAdapter extends RecyclerView.Adapter<CarModelListAdapter.ModelViewHolder> {

    private final LayoutInflater inflater;
    private List<ModelInfo> models;
    /**
     * The note at index i belongs under model i. When this list is null, no notes are shown.
     */
    private List<String> upgradeDescriptions;
    private final Context context;

    private OnItemClickListener clickListener;

    public CarModelListAdapter(Context context, List<ModelInfo> models, List<String> upgradeDescriptions) {
        this.context = context;
        // The inflater is built once from the construction context and reused for every row.
        this.inflater = LayoutInflater.from(context);
        this.models = models;
        this.upgradeDescriptions = upgradeDescriptions;
    }

    @Override
    public void onBindViewHolder(@NonNull ModelViewHolder holder, int position) {

        ModelInfo item = models.get(position);

        holder.tvCarModelName.setText(item.modelName);
        holder.tvCarModelParameter.setText(item.maximumHorsepower);

        // Example: a factoryPrice of "15.98" gives the 4-character label followed by "15.98". The
        // span starting at index 4 then colours only "15.98" with orange_ff8125.
        String price = "指导价：" + item.factoryPrice;
        SpannableString spannableString = new SpannableString(price);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourcesCompat.getColor(context.getResources(), R.color.orange_ff8125, null));
        // The start index 4 equals the label's length; changing the label requires changing this
        // index.
        spannableString.setSpan(colorSpan, 4, price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.tvItemModelPrice.setText(spannableString);

        // The last row never shows a note, even if one exists at its index. upgradeDescriptions
        // needs at least one entry per row it is read for, or get throws. Example: with 3 models,
        // notes can appear only under positions 0 and 1.
        if (position < getItemCount() - 1 && upgradeDescriptions != null && !TextUtils.isEmpty(upgradeDescriptions.get(position))) {
            holder.tvModelUpgradeDes.setVisibility(View.VISIBLE);
            holder.tvModelUpgradeDes.setText(upgradeDescriptions.get(position));
            holder.lineBottom.setVisibility(View.VISIBLE);
        } else {
            holder.tvModelUpgradeDes.setVisibility(View.GONE);
        }

        // Tags are reset on each bind, so a recycled view reports the model it currently shows.
        // Each of the four click targets gets a new listener that does the same forwarding.
        holder.tvParameterClick.setTag(item);
        holder.tvParameterClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onItemClicked(v);
            }
        });

        holder.tvItemModelCalculate.setTag(item);
        holder.tvItemModelCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onItemClicked(v);
            }
        });

        holder.tvItemModelCompare.setTag(item);

        holder.tvItemModelCompare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onItemClicked(v);
            }
        });

        // The listener tells a whole-row click apart because the clicked view is holder.itemView
        // rather than one of the three texts.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onItemClicked(v);
            }
        });
    }

    @NonNull
    @Override
    public ModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_car_model_of_list, parent, false);
        return new ModelViewHolder(view);
    }

    /**
     * Both lists are replaced by reference, and notifyDataSetChanged rebinds every visible row.
     */
    public void updateData(List<ModelInfo> models, List<String> upgradeDescriptions) {
        this.models = models;
        this.upgradeDescriptions = upgradeDescriptions;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null models list yields zero rows.
        return models == null ? 0 : models.size();
    }

    static class ModelViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_car_model_name)
        TextView tvCarModelName;
        @BindView(R.id.tv_car_model_parameter)
        TextView tvCarModelParameter;
        @BindView(R.id.tv_parameter_click)
        TextView tvParameterClick;
        @BindView(R.id.tv_item_model_price)
        TextView tvItemModelPrice;
        @BindView(R.id.tv_item_model_calculate)
        TextView tvItemModelCalculate;
        @BindView(R.id.tv_item_model_compare)
        TextView tvItemModelCompare;
        @BindView(R.id.tv_model_upgrade_des)
        TextView tvModelUpgradeDes;
        @BindView(R.id.line_bottom)
        View lineBottom;

        public ModelViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through
            // CarModelListAdapter$ModelViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
