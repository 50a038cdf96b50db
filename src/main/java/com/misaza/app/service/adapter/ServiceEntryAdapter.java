/*
 * Lists service entries in a RecyclerView, each with a title and a remote picture, and reports
 * taps. onBindViewHolder loads the picture with one of three bundled icons as its placeholder,
 * chosen by position. A tap logs an analytics event numbered by position and emits the entry on a
 * PublishSubject that callers reach through getEntrySelectSubject.
 */
package com.misaza.app.service.adapter;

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
import com.misaza.app.data.entity.ServiceEntryEntity;
import com.misaza.app.util.EventUtil;
import com.misaza.app.util.ImageLoader;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.List;

public class ServiceEntryAdapter extends RecyclerView.Adapter<ServiceEntryAdapter.ViewHolder> {

    private final Context context;
    private final List<ServiceEntryEntity> entries;

    /**
     * Placeholder icons, picked in turn by position modulo 3.
     */
    private final int[] iconResIds = new int[]{R.drawable.ic_used_car, R.drawable.ic_maintain, R.drawable.ic_car_insurance};

    public ServiceEntryAdapter(Context context, List<ServiceEntryEntity> list) {
        this.context = context;
        this.entries = list;
    }

    private final PublishSubject<ServiceEntryEntity> entrySelectSubject = PublishSubject.create();

    /**
     * Exposed as Observable, so callers can subscribe, but the declared type offers no way to
     * emit.
     */
    public Observable<ServiceEntryEntity> getEntrySelectSubject() {
        return entrySelectSubject;
    }

    @Override
    public void onBindViewHolder( @NonNull ViewHolder holder, final int position) {
        final ServiceEntryEntity entry = entries.get(position);
        holder.tvServiceNavName.setText(entry.title);
        // position % 3 cycles the placeholders: positions 0, 3 and 6 get the first icon, and
        // position 4 gets the second.
        ImageLoader.getInstance().loadUrlWithResPlaceholder(context,entry.img,holder.ivServiceNavPic,iconResIds[position%3]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Event names are numbered from one, so the entry at position 2 logs the fixed
                // prefix followed by 3. The position is the one captured at bind time.
                EventUtil.onEvent(context,"fuwu_huodongwei"+(position+1));
                entrySelectSubject.onNext(entry);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_nav, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return entries == null ? 0 : entries.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_service_nav_pic)
        ImageView ivServiceNavPic;
        @BindView(R.id.tv_service_nav_name)
        TextView tvServiceNavName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
