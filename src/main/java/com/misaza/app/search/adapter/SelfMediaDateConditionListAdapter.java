/*
 * A RecyclerView adapter that lists date filter conditions as text rows. A row is highlighted only
 * when two things hold: its baseInfo matches the condition given to setSelectedCondition, and its
 * own isSelected flag is true. Tapping a row flips that row's flag and clears every other
 * condition's flag. It then redraws all rows and passes the tapped row view, tagged with its
 * condition, to the registered listener. Taps are ignored until a listener is set.
 */
package com.misaza.app.search.adapter;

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
import com.misaza.datalibrary.data.entity.SelfMediaDateCondition;

import java.util.List;

/**
 * @Description 筛选条件：日期
 */

public class SelfMediaDateConditionListAdapter extends RecyclerView.Adapter<SelfMediaDateConditionListAdapter.ViewHolder> {

    /**
     * Stored without copying, so taps change isSelected on the caller's own condition objects.
     */
    private final List<SelfMediaDateCondition> conditions;
    private final Context context;
    private OnItemClickListener itemClickListener;

    /**
     * Both colours are read once in the constructor and reused for every bind.
     */
    private final int selectedColor, normalColor;
    /**
     * 记录已选择条件
     */
    private SelfMediaDateCondition selectedCondition;

    public SelfMediaDateConditionListAdapter(Context context, List<SelfMediaDateCondition> conditions) {
        this.context = context;
        this.conditions = conditions;
        selectedColor = ResourcesCompat.getColor(context.getResources(), R.color.orange_ff8125, null);
        normalColor = ResourcesCompat.getColor(context.getResources(), R.color.black_333, null);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SelfMediaDateCondition item = conditions.get(position);
        holder.textView.setText(item.baseInfo);
        // The colour is reset first because a recycled holder may still carry the highlight from
        // an earlier row.
        holder.textView.setTextColor(normalColor);

        // Conditions are matched by baseInfo text, not by object identity. For example, if the
        // selected condition's baseInfo is "X", a row with "X" and isSelected true turns orange,
        // while a row with "X" and isSelected false stays normal.
        if (selectedCondition != null && selectedCondition.baseInfo.equals(item.baseInfo)) {
            if (item.isSelected) {
                holder.textView.setSelected(true);
                holder.textView.setTextColor(selectedColor);
            } else {
                holder.textView.setSelected(false);
                holder.textView.setTextColor(normalColor);
            }
        } else {
            holder.textView.setSelected(false);
            holder.textView.setTextColor(normalColor);
        }

        // The listener later reads the clicked condition back from this tag.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Example with rows A, B and C where A is set: tapping B clears A and sets B,
                    // and tapping B again clears B, leaving nothing set. Rows that share a
                    // baseInfo toggle together.
                    for (SelfMediaDateCondition temp : conditions) {
                        if (temp.baseInfo.equals(item.baseInfo)) {
                            temp.isSelected = !temp.isSelected;
                        } else {
                            temp.isSelected = false;
                        }
                    }

                    // A full refresh is needed because rows other than the tapped one may have
                    // lost their flag.
                    notifyDataSetChanged();

                    v.setTag(item);
                    itemClickListener.onItemClicked(v);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the price-condition row layout for date conditions.
        View v = LayoutInflater.from(context).inflate(R.layout.item_condition_price, parent, false);
        return new ViewHolder(v);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Only changes which baseInfo can be highlighted; it does not touch any isSelected flag.
     */
    public void setSelectedCondition(SelfMediaDateCondition condition) {
        selectedCondition = condition;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return conditions == null ? 0 : conditions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_pop_item_condition_price);
        }
    }
}
