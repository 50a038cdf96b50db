/*
 * Lists car styles, each with a cropped picture, a name and a price line. In the price line,
 * everything from the fifth character on is shown in orange. A tap does two things in order: it
 * emits the style on a subject that callers see as an Observable, and then it passes the row view
 * to an optional click listener. The row's tag also holds the style. PublishSubject does not
 * replay, so subscribers receive only taps made after they subscribe.
 */
package com.misaza.app.choose.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.data.entity.CarStyleEntity;
import com.misaza.app.util.ImageLoader;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.List;

/**
 * 车系列表搜索结果
 *
 */
public class SecondCarAdapter extends RecyclerView.Adapter<SecondCarAdapter.ViewHolder> {
    private final Context context;
    private final List<CarStyleEntity> styles;
    private final PublishSubject<CarStyleEntity> selectSubject = PublishSubject.create();
    private OnItemClickListener itemClickListener;

    public SecondCarAdapter(Context ctx, List<CarStyleEntity> models) {
        context = ctx;
        styles = models;
    }

    /**
     * The subject is returned typed as Observable, so callers see only the subscribe side of it.
     */
    public Observable<CarStyleEntity> getSelectionObservable() {
        return selectSubject;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result, parent, false);
        return new ViewHolder(v);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return styles == null ? 0 : styles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The click handler below captures this style, so each handler emits the style that was
        // bound to its row.
        final CarStyleEntity style = styles.get(position);
        ImageLoader.getInstance().loadUrlCropped(context, style.logo, holder.ivCarPic);
        holder.tvCarName.setText(style.styleName);
        // String concatenation turns any null part into the text "null". For example, a
        // four-character prefix, the price "12.58" and a one-character suffix give a 10-character
        // string.
        String priceStr = style.pricePrefix + style.factoryPrice + style.priceSuffix;
        SpannableString ss = new SpannableString(priceStr);
        // The span covers index 4 up to the end, so in the 10-character example indices 4 to 9
        // turn orange. A string shorter than four characters makes setSpan throw.
        ss.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(context.getResources(),
                R.color.orange_ff8125, null)), 4, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvCarPrice.setText(ss);
        holder.itemView.setTag(style);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The style is emitted before the listener runs, so subscribers see the selection
                // first.
                selectSubject.onNext(style);
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(v);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car_pic)
        ImageView ivCarPic;
        @BindView(R.id.tv_car_name)
        TextView tvCarName;
        @BindView(R.id.tv_car_price)
        TextView tvCarPrice;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
