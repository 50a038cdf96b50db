/*
 * Shows a RecyclerView list whose first row is a header with a fixed title and a hidden
 * clear-history view, followed by one row per SearchRecordModel. Record rows are offset by one
 * from the list, so position 3 shows records.get(2). A click on a record row is published on
 * recordSubject and then, if set, passed to the HistoryListener. A null records list still yields
 * the header row alone.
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

public class HotSearchHistoryAdapter extends RecyclerView.Adapter {
    /**
     * View type ids returned by getItemViewType and checked again in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_RECORD = 1;

    private final List<SearchRecordModel> records;
    /**
     * Created once in the constructor; subscribers must get it through getRecordSubject to receive
     * clicked records.
     */
    private final PublishSubject<SearchRecordModel> recordSubject;
    private HistoryListener listener;

    public HotSearchHistoryAdapter(List<SearchRecordModel> records) {
        recordSubject = PublishSubject.create();
        this.records = records;
    }

    public PublishSubject<SearchRecordModel> getRecordSubject() {
        return recordSubject;
    }

    public void setListener(HistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header row: a null list gives a count of 1, and a list of 4 records
        // gives 5.
        return records == null ? 1 : records.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.tvItemSearchTitle.setText("热门搜索");
            // The clear-history view is hidden on every header bind.
            viewHolder.tvClearHistory.setVisibility(View.GONE);
        } else {
            // Position 0 is the header, so position 1 reads records.get(0).
            final SearchRecordModel record = records.get(position - 1);
            RecordViewHolder viewHolder = (RecordViewHolder) holder;
            viewHolder.tvSearchRecord.setText(record.recordName);
            // A new listener is attached on every bind, replacing the one from the holder's
            // previous position, and it captures this row's record.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {   //给历史记录条目点击
                @Override
                public void onClick(View v) {
                    recordSubject.onNext(record);//发送被点击的条目
                    // The subject is notified first, even when no listener is set.
                    if (listener != null) {
                        listener.onRecordClick(record);
                    }
                }
            });

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        // viewType comes from getItemViewType, so only position 0 inflates the header layout.
        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.item_search_history_header, parent, false);
            holder = new HeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_search_history, parent, false);
            holder = new RecordViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_RECORD;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_search_title)
        TextView tvItemSearchTitle;
        @BindView(R.id.tv_clear_history)
        TextView tvClearHistory;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class RecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_search_record)
        TextView tvSearchRecord;

        RecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface HistoryListener {
        void onRecordClick(SearchRecordModel record);

        void onClearHistory();
    }
}
