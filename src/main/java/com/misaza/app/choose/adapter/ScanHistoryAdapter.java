/*
 * Lists scan records and shows each record's plate number as a tappable text item. The record is
 * kept in the text view's tag, so an optional click listener, which gets only the tapped view, can
 * recover the record. The list is given once at construction and is never replaced.
 */
package com.misaza.app.choose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misaza.app.R;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.db.model.ScanRecord;

import java.util.List;

/**
 * 扫描历史adapter
 *
 */
public class ScanHistoryAdapter extends RecyclerView.Adapter<ScanHistoryAdapter.ViewHolder> {

    private final Context context;
    private final List<ScanRecord> records;
    private OnItemClickListener itemClickListener;

    public ScanHistoryAdapter(Context ctx, List<ScanRecord> records) {
        context = ctx;
        this.records = records;
    }

    public void setItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound from it.
        return records == null ? 0 : records.size();
    }

    @NonNull
    @Override
    public ScanHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scan_history, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ScanRecord record = records.get(position);
        holder.tvScanRecord.setText(record.plateNumber);
        // Without this tag the listener could not tell which record was tapped, because it
        // receives only the view.
        holder.tvScanRecord.setTag(record);
        // A new handler replaces the previous one each time a recycled holder is bound again. It
        // reads itemClickListener at tap time.
        holder.tvScanRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(v);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_scan_record)
        TextView tvScanRecord;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
