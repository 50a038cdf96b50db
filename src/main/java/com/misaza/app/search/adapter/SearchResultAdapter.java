/*
 * Lists CarInfoEntity search results in a RecyclerView, showing each car's logo, style name and
 * factory price. Row taps are reported as a stream of the tapped entity. Callers subscribe through
 * getClickEvents; the adapter only emits on it.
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
import com.misaza.app.data.entity.CarInfoEntity;
import com.misaza.app.util.ImageLoader;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {

    private final List<CarInfoEntity> carList;
    private final Context context;
    private final PublishSubject<CarInfoEntity> clickSubject = PublishSubject.create();

    public SearchResultAdapter(Context context, List<CarInfoEntity> carList) {
        this.context = context;
        this.carList = carList;
    }

    /**
     * Returns the subject typed as Observable, so callers see only the subscribing side. Taps made
     * before a subscription are not replayed.
     */
    public Observable<CarInfoEntity> getClickEvents() {
        return clickSubject;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CarInfoEntity entity = carList.get(position);
        ImageLoader.getInstance().loadUrlCropped(context, entity.logo, holder.ivCarPic);
        holder.tvCarName.setText(entity.styleName);
        // The unit label is hidden when the price text contains this marker string. Both branches
        // set visibility because a recycled holder keeps the previous row's state.
        if (entity.factoryPrice.contains("暂无")) {
            holder.tvWan.setVisibility(View.GONE);
        } else {
            holder.tvWan.setVisibility(View.VISIBLE);
        }
        holder.tvCarPrice.setText(entity.factoryPrice);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emits the entity captured at bind time, so a recycled holder reports the row it
                // currently shows.
                clickSubject.onNext(entity);
            }
        });
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return carList == null ? 0 : carList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car_pic)
        ImageView ivCarPic;
        @BindView(R.id.tv_car_name)
        TextView tvCarName;
        @BindView(R.id.tv_wan)
        TextView tvWan;
        @BindView(R.id.tv_car_price)
        TextView tvCarPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
