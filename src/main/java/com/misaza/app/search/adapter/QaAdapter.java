/*
 * Shows a list of QA entries, filling each row's question and answer TextViews from the q and a
 * fields. The row container is a QMUILinearLayout, and the row bound at the final position also
 * gets onlyShowBottomDivider with a colour resolved once in the constructor. A null items list
 * gives an empty list.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.misaza.app.R;
import com.misaza.app.data.entity.QA;

import java.util.List;

public class QaAdapter extends RecyclerView.Adapter<QaAdapter.ViewHolder> {

    private final Context context;
    private final List<QA> items;
    private final int lastItemColor;

    public QaAdapter(Context context, List<QA> items) {
        this.context = context;
        this.items = items;
        // Resolved once here so binding needs no resource lookup.
        lastItemColor = ResourcesCompat.getColor(context.getResources(), R.color.white_misaza, null);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // items must be non-null here; getItemCount returns 0 for null, so binding does not run in
        // that case.
        final QA qa = items.get(position);
        holder.tvQuestion.setText(qa.q);
        holder.tvAnswer.setText(qa.a);
        // Only the last position calls onlyShowBottomDivider with lastItemColor; with 5 items that is position 4.
        if (position == items.size() - 1) {
            holder.qmuiLayoutQa.onlyShowBottomDivider(0, 0, 0, lastItemColor);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qa, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.qmui_layout_qa)
        QMUILinearLayout qmuiLayoutQa;
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
