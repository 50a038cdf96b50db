/*
 * Shows each CompareCarModelRecord as a row with its model name and a check box set from the
 * record's check state. Binding puts the record on both the check box and the row as their tag,
 * because the OnItemClickListener receives only the clicked View and reads the record back from
 * it. What a click changes is left entirely to that listener.
 */
package com.misaza.app.compare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.databinding.ItemCompareCarModelBinding;
import com.misaza.app.db.model.CompareCarModelRecord;

import java.util.List;

/**
 * Rows of the compare list: the model name and its check box. The check box and the row carry the
 * row's record as their tag and report clicks to the listener.
 */
public class CompareCarModelListAdapter extends RecyclerView.Adapter<CompareCarModelListAdapter.ViewHolder> {
    private final Context context;
    private final List<CompareCarModelRecord> records;
    /**
     * May stay null or be set after rows are bound: each click reads this field at the moment it
     * happens, so a listener set later still hears clicks on rows already shown.
     */
    private OnItemClickListener listener;

    public CompareCarModelListAdapter(Context context, List<CompareCarModelRecord> records) {
        this.context = context;
        this.records = records;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCompareCarModelBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CompareCarModelRecord record = records.get(position);
        holder.binding.tvCompareModelName.setText(record.getCarModelName());
        // Each bind sets the box from the record, so a recycled row never keeps the previous
        // record's check mark. A tap that toggles the box but is not written back to the record by
        // the listener is undone at the next bind.
        holder.binding.cbCompare.setChecked(record.getCheckState());
        holder.binding.cbCompare.setTag(record);
        holder.binding.layout.setTag(record);
        // One listener serves both views, so tapping the box and tapping the row reach
        // onItemClicked the same way; only the View passed differs.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClicked(v);
                }
            }
        };
        holder.binding.cbCompare.setOnClickListener(click);
        holder.binding.layout.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows rather than throwing.
        return records == null ? 0 : records.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemCompareCarModelBinding binding;

        ViewHolder(ItemCompareCarModelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
