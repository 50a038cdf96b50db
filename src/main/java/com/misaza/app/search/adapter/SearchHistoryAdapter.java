/*
 * Shows search history as a RecyclerView list. The first row is a header with a clear-history
 * button, followed by one row per SearchRecordModel. A header tap calls
 * HistoryListener.onClearHistory. A record tap both emits the record on a PublishSubject and calls
 * HistoryListener.onRecordClicked, so callers may use either channel or both. Because the header
 * takes position 0, each record sits one position after its list index.
 */
package com.misaza.app.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misaza.app.R;
import com.misaza.app.search.model.SearchRecordModel;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Only subscribers attached before a tap receive it; PublishSubject does not replay earlier
     * clicks.
     */
    private final PublishSubject<SearchRecordModel> clickSubject = PublishSubject.create();
    private final List<SearchRecordModel> records;

    private final int TYPE_HEADER = 0;
    private final int TYPE_RECORD = 1;

    private HistoryListener listener;

    public SearchHistoryAdapter(List<SearchRecordModel> records) {
        this.records = records;
    }

    public PublishSubject<SearchRecordModel> getClickSubject() {
        return clickSubject;
    }

    public void setListener(HistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The header is always counted: a null or empty list gives 1 row, and three records give
        // 4.
        return records != null ? records.size() + 1 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = this.getItemViewType(position);
        if (type == TYPE_HEADER) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            header.tvClearHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClearHistory();
                    }
                }
            });
        } else {
            // Subtracts the header row: position 1 maps to records.get(0), and position 3 maps to
            // records.get(2).
            final SearchRecordModel record = records.get(position - 1);
            RecordViewHolder recordHolder = (RecordViewHolder) holder;
            recordHolder.tvSearchRecord.setText(record.recordName);
            // The listener captures this record, and rebinding a recycled holder replaces the
            // listener, so a tap reports the record the row currently shows.
            recordHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickSubject.onNext(record);
                    if (listener != null) {
                        listener.onRecordClicked(record);
                    }
                }
            });
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_HEADER) {
            View header = inflater.inflate(R.layout.item_search_history_header, parent, false);
            holder = new HeaderViewHolder(header);
        } else {
            View record = inflater.inflate(R.layout.item_search_history, parent, false);
            holder = new RecordViewHolder(record);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header. This must stay in step with the one-row offset used in
        // onBindViewHolder and getItemCount.
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_RECORD;
    }

    static class RecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_search_record)
        TextView tvSearchRecord;

        RecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_clear_history)
        TextView tvClearHistory;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface HistoryListener {
        void onClearHistory();

        void onRecordClicked(SearchRecordModel recordModel);
    }
}
