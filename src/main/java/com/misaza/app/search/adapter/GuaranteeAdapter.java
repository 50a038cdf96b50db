/*
 * Shows guarantee entries in a RecyclerView as rows of picture, title and description. The list is
 * kept as passed in, so rows reflect what it holds whenever the RecyclerView binds; the adapter
 * has no method of its own to replace the list or signal changes.
 */
package com.misaza.app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misaza.app.R;
import com.misaza.app.data.entity.GuaranteeInfo;
import com.misaza.app.util.ImageLoader;

import java.util.List;

public class GuaranteeAdapter extends RecyclerView.Adapter<GuaranteeAdapter.ViewHolder> {
    private final Context context;
    private final List<GuaranteeInfo> guarantees;
    public GuaranteeAdapter(Context context,List<GuaranteeInfo> guarantees) {
        this.context = context;
        this.guarantees= guarantees;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The position indexes guarantees directly; getItemCount keeps it in range, and a null
        // list gives no rows.
        GuaranteeInfo item=guarantees.get(i);

        viewHolder.tvPromiseDes.setText(item.desc);
        viewHolder.tvPromiseTitle.setText(item.title);
        // The picture is loaded through the shared ImageLoader with the adapter's context; this
        // uses loadUrl, while the car-style list uses the cropped variant.
        ImageLoader.getInstance().loadUrl(context,item.picUrl,viewHolder.ivPromisePic);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_promise, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return null == guarantees ? 0 : guarantees.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_promise_pic)
        ImageView ivPromisePic;
        @BindView(R.id.tv_promise_title)
        TextView tvPromiseTitle;
        @BindView(R.id.tv_promise_des)
        TextView tvPromiseDes;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the three annotated fields from the inflated item_promise row.
            ButterKnife.bind(this,itemView);
        }
    }
}
