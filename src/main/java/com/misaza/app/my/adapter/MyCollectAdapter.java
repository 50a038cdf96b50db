/*
 * Shows collected car-style records in a RecyclerView, each with an image, name and price range,
 * and publishes the record of a tapped row. onCreateViewHolder inflates item_car_style_child using
 * the parent's context, and ButterKnife fills the holder. onBindViewHolder fills it from the
 * record at that position and sets the row background to white_misaza. Callers subscribe to
 * getItemClicks.
 */
package com.misaza.app.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misaza.app.R;
import com.misaza.app.data.entity.CollectRecordEntity;
import com.misaza.app.util.ImageLoader;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class MyCollectAdapter extends RecyclerView.Adapter<MyCollectAdapter.ViewHolder> {

    private final PublishSubject<CollectRecordEntity> itemClicks = PublishSubject.create();
    private final PublishSubject<CollectRecordEntity> detailClicks = PublishSubject.create();

    private final Context context;
    /**
     * The list is stored as given. Null yields zero rows.
     */
    private final List<CollectRecordEntity> records;

    public MyCollectAdapter(Context context, List<CollectRecordEntity> records) {
        this.context = context;
        this.records = records;
    }

    public PublishSubject<CollectRecordEntity> getDetailClicks() {
        return detailClicks;
    }

    public PublishSubject<CollectRecordEntity> getItemClicks() {
        return itemClicks;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position is always below getItemCount, so records is non-null whenever this runs.
        final CollectRecordEntity record = records.get(position);

        holder.tvCarName.setText(record.styleName);
        holder.tvCarPrice.setText(record.stylePriceScope);
        // default_car is the placeholder shown while styleImage loads.
        ImageLoader.getInstance().loadUrlWithResPlaceholder(context, record.styleImage, holder.ivCarPic, R.drawable.default_car);

        // The listener is replaced on each bind, so a recycled holder emits the record it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClicks.onNext(record);
            }
        });

        // A null theme reads the color from resources alone. The background is set on every bind,
        // so each row ends up the same color.
        int color = ResourcesCompat.getColor(context.getResources(), R.color.white_misaza, null);
        holder.itemView.setBackgroundColor(color);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false so that RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_style_child, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return records == null ? 0 : records.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(2131362544)
        ImageView ivCarPic;

        @BindView(2131364181)
        TextView tvCarName;


        @BindView(R.id.tv_car_price)
        TextView tvCarPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
