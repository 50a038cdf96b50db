/*
 * Shows a news list in a RecyclerView with one title row at the top, and reports taps on news
 * rows. Position 0 is the title row, which gets no data. Each later position shows
 * news.get(position - 1) with its text, picture and a divider that is hidden on the last row. Taps
 * log an analytics event and emit the item on a PublishSubject reached through
 * getNewsClickSubject.
 */
package com.misaza.app.service.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.misaza.app.data.entity.InformationEntity;
import com.misaza.app.util.EventUtil;
import com.misaza.app.util.ImageLoader;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.List;

public class ServiceNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_NEWS = 1;

    private final Context context;
    private final List<InformationEntity> news;
    /**
     * Resolved once in the constructor from the white_misaza color resource and applied to every
     * news row.
     */
    private final int backgroundColor;

    public ServiceNewsAdapter(Context context, List<InformationEntity> news) {
        this.context = context;
        this.news = news;
        backgroundColor = ResourcesCompat.getColor(context.getResources(),R.color.white_misaza,null);
    }

    private final PublishSubject<InformationEntity> newsClickSubject = PublishSubject.create();

    public Observable<InformationEntity> getNewsClickSubject() {
        return newsClickSubject;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, with no title; three items give 4.
        return news==null?0:news.size()+1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reset first on every bind, so the title row ends with plain white. News rows overwrite
        // it below.
        holder.itemView.setBackgroundColor(Color.WHITE);
        if(position==0) {
           return;
        } else {
            final ViewHolder itemViewHolder = (ViewHolder) holder;
            // Shift by one for the title row: position 1 shows news.get(0).
            final InformationEntity item = news.get(position-1);
            itemViewHolder.tvNewsTitle.setText(item.title);
            itemViewHolder.tvNewsOwner.setText(item.source);
            // The read count is followed by a fixed label; clickCount is converted by string
            // concatenation.
            itemViewHolder.tvNewsReadCount.setText(item.clickCount+"浏览");
            ImageLoader.getInstance().loadUrlWithResPlaceholder(context,item.listPic,itemViewHolder.imageView,R.drawable.default_car);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventUtil.onEvent(context,"fuwu_zixun1");
                    newsClickSubject.onNext(item);
                }
            });
            holder.itemView.setBackgroundColor(backgroundColor);
            // position equals news.size() only on the last row: with 3 items, position 3 hides the
            // divider. The else branch is needed because holders are reused, and a holder that
            // once hid its divider would otherwise keep it hidden.
            if (position==news.size()){
                itemViewHolder.line.setVisibility(View.GONE);
            }else {
                itemViewHolder.line.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(position==0)return TYPE_TITLE;
        else return TYPE_NEWS;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // viewType is passed where a position is expected. Since TYPE_TITLE is 0, a view type of 0
        // maps to the title layout and any other value to the news layout.
        if(getItemViewType(viewType)== TYPE_TITLE){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_title, parent, false);
            viewHolder = new TitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
            viewHolder = new ViewHolder(view);
        }
        return viewHolder;
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_news_title)
        TextView tvTitle;

        TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.tv_news_owner)
        TextView tvNewsOwner;
        @BindView(R.id.tv_news_read_count)
        TextView tvNewsReadCount;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.view_line)
        View line;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
