/*
 * Shows a short list of price conditions as tappable text items. Each item shows the condition's
 * base info text and turns its isSelected flag into the view's selected state. The condition is
 * stored in the text view's tag, so an optional click listener that receives only the view can
 * tell which condition was tapped. The list is fixed at construction, and nothing here replaces
 * it.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misaza.app.R;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.datalibrary.data.entity.CustomCondition;

import java.util.List;

/**
 * 价格条件列表
 *
 */
public class PriceConditionAdapter extends RecyclerView.Adapter<PriceConditionAdapter.PriceViewHolder> {
    private final Context context;
    private final List<CustomCondition> conditions;
    private OnItemClickListener itemClickListener;

    private final int textColor;
    private final int selectedTextColor;

    public PriceConditionAdapter(Context ctx, List<CustomCondition> data) {
        conditions = data;
        context = ctx;
        textColor = ResourcesCompat.getColor(context.getResources(), R.color.black_333, null);
        selectedTextColor = ResourcesCompat.getColor(context.getResources(), R.color.orange_ff8125, null);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // At most five rows are shown whatever the list size. For example, 8 conditions give 5
        // rows, 3 give 3, and a null list gives 0.
        int size = conditions == null ? 0 : conditions.size();
        if (size > 5) {
            size = 5;
        }
        return size;
    }

    @NonNull
    @Override
    public PriceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_choose_price_condition, parent, false);
        return new PriceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PriceViewHolder holder, int position) {
        // Because of the cap in getItemCount, position is always below both 5 and the list size.
        CustomCondition condition = conditions.get(position);
        holder.tvPriceCondition.setText(condition.baseInfo);
        // The selected state is set again on every bind, so a recycled view cannot keep the state
        // of the condition it showed before.
        holder.tvPriceCondition.setSelected(condition.isSelected);
        // The tag and the handler go on the text view, not on itemView, so the view passed to the
        // listener is this TextView.
        holder.tvPriceCondition.setTag(condition);
        holder.tvPriceCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so setting it after binding still
                // takes effect.
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(v);
                }
            }
        });
    }

    static class PriceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_price_condition)
        TextView tvPriceCondition;

        PriceViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
