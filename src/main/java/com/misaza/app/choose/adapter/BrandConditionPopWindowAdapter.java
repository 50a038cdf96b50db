/*
 * Shows car brands as rows of text and highlights at most the rows that match one chosen brand. A
 * row gets the highlight color and the selected state only when its id equals the id of the brand
 * passed to setSelectedBrand and its own isSelected flag is set. Clicking a row changes the
 * isSelected flags on the shared brand objects, redraws the list, and then passes the clicked view
 * to the listener. That view carries the brand as its tag.
 */
package com.misaza.app.choose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.misaza.app.R;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.datalibrary.data.entity.CarBrandEntity;

import java.util.List;

public class BrandConditionPopWindowAdapter extends RecyclerView.Adapter<BrandConditionPopWindowAdapter.ConditionViewHolder> {
    private final Context context;
    private final List<CarBrandEntity> brands;
    private CarBrandEntity selectedBrand;
    private final int selectedColor;
    private final int defaultColor;

    public BrandConditionPopWindowAdapter(Context context, List<CarBrandEntity> brands) {
        this.context = context;
        this.brands = brands;
        // Both colors are resolved once here rather than on every bind. A null theme is passed, so
        // the plain resource values are used.
        selectedColor = ResourcesCompat.getColor(context.getResources(), R.color.orange_ff8125, null);
        defaultColor = ResourcesCompat.getColor(context.getResources(), R.color.black_333, null);
    }

    @Override
    public void onBindViewHolder(@NonNull ConditionViewHolder holder, int position) {
        // The entries are the caller's own objects. Clicks change their isSelected flags in place,
        // so the caller sees the new state.
        final CarBrandEntity brand = brands.get(position);
        holder.contentView.setTag(brand);
        holder.contentView.setText(brand.name);

        // Both checks must pass. For example, if the selected brand has id 5 and this brand has id
        // 5 but isSelected is false, the row is drawn in the default color and marked not
        // selected.
        if (selectedBrand != null && selectedBrand.id == brand.id) {
            if (brand.isSelected) {
                holder.contentView.setTextColor(selectedColor);
                holder.contentView.setSelected(true);
            } else {
                holder.contentView.setTextColor(defaultColor);
                holder.contentView.setSelected(false);
            }
        } else {
            holder.contentView.setTextColor(defaultColor);
        }

        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a click does nothing at all, and no flags change.
                if (itemClickListener != null) {
                    for (CarBrandEntity entity : brands) {
                        if (entity.id == brand.id) {
                            // Toggling means a second click on a highlighted brand clears it.
                            // Every entry that shares the clicked id is flipped, and all other
                            // entries are cleared.
                            entity.isSelected = !entity.isSelected;
                        } else {
                            entity.isSelected = false;
                        }
                    }

                    // The flags are already updated when the listener runs, so it can read the new
                    // isSelected value from the brand stored in the view's tag.
                    notifyDataSetChanged();
                    itemClickListener.onItemClicked(view);
                }
            }
        });
        holder.contentView.setTag(brand);
    }

    @NonNull
    @Override
    public ConditionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_condition_list_dialog, viewGroup, false);
        return new ConditionViewHolder(view);
    }

    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Passing null leaves every row in the default color, whatever the flags say.
     */
    public void setSelectedBrand(CarBrandEntity selectedBrand) {
        this.selectedBrand = selectedBrand;
        notifyDataSetChanged();
    }

    static class ConditionViewHolder extends RecyclerView.ViewHolder {
        TextView contentView;

        public ConditionViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.tv_condition_dialog_item_content);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list view instead of throwing.
        return brands == null ? 0 : brands.size();
    }
}
