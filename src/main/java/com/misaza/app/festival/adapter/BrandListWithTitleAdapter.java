/*
 * Lists car brands grouped by letter under a fixed header row. Position 0 is the header with a
 * close icon. Each later position shows one letter with a nested vertical list of that letter's
 * brands from the map. The same OnItemClickListener receives header close clicks and is passed to
 * every nested CarBrandAdapter, so it gets views from both kinds of row.
 */
package com.misaza.app.festival.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misaza.app.R;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.choose.adapter.CarBrandAdapter;
import com.misaza.datalibrary.data.entity.CarBrandEntity;

import java.util.List;
import java.util.Map;

public class BrandListWithTitleAdapter extends RecyclerView.Adapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_BRAND_LIST = 1;
    private final Context context;
    /**
     * Keyed by the strings in letters; a letter with no entry passes null to its CarBrandAdapter.
     */
    private final Map<String, List<CarBrandEntity>> brandsByLetter;
    /**
     * Defines row order; row n shows letters.get(n - 1).
     */
    private final List<String> letters;
    private OnItemClickListener listener;

    public BrandListWithTitleAdapter(Context context,
                                     Map<String, List<CarBrandEntity>> brandsMap,
                                     List<String> keys) {
        this.context = context;
        this.brandsByLetter = brandsMap;
        this.letters = keys;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header; for example, letters A, B, C gives 4 rows, and a null list
        // gives the header alone.
        return letters != null ? letters.size() + 1 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.tvTitle.setText("选择品牌");
            headerViewHolder.ivPre.setImageResource(R.drawable.ic_close);
            // Tag 1 is set on the close icon, which is the view the listener receives on a header
            // click.
            headerViewHolder.ivPre.setTag(1);
            headerViewHolder.ivPre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClicked(view);
                    }
                }
            });
        } else {
            BrandListViewHolder viewHolder = (BrandListViewHolder) holder;
            // Offset by one for the header: position 1 maps to letters.get(0).
            String letter = letters.get(position - 1);
            viewHolder.tvBrandLetter.setText(letter);
            // A new inner adapter and layout manager are created on every bind, so a recycled row
            // never keeps a previous letter's brands.
            CarBrandAdapter adapter = new CarBrandAdapter(context, brandsByLetter.get(letter));
            adapter.setListener(listener);
            viewHolder.rvBrandList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            viewHolder.rvBrandList.setAdapter(adapter);
            // Turning off nested scrolling makes scroll gestures move the outer list rather than
            // the inner one.
            viewHolder.rvBrandList.setNestedScrollingEnabled(false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.item_choose_header, parent, false);
            holder = new HeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_car_brand_list, parent, false);
            holder = new BrandListViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Header only at position 0; every other position is a brand group, which onBindViewHolder
        // and onCreateViewHolder rely on for their casts.
        return position == 0 ? TYPE_HEADER : TYPE_BRAND_LIST;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pre)
        ImageView ivPre;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class BrandListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_brand_letter)
        TextView tvBrandLetter;
        @BindView(R.id.rv_brand_list)
        RecyclerView rvBrandList;

        BrandListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
