/*
 * Displays car model images as a RecyclerView of bare ImageViews. Each image is loaded from its
 * URL with a resize width appended, the pixel size for 200dp. Every image carries the full list
 * and its own position as tags. A click passes the ImageView to the listener, so the receiver can
 * work out which image in which list was chosen.
 */
package com.misaza.app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.ALog;
import com.misaza.app.R;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.data.entity.CarModelImageInfo;
import com.misaza.app.util.DensityUtil;
import com.misaza.app.util.ImageLoader;

import java.util.List;

public class CarModelImageListAdapter extends RecyclerView.Adapter<CarModelImageListAdapter.ImageViewHolder> {

    private final List<CarModelImageInfo> images;
    private OnItemClickListener clickListener;
    /**
     * This is used for inflating rows, converting dp to pixels and loading images.
     */
    private final Context context;

    public CarModelImageListAdapter(Context context, List<CarModelImageInfo> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageViewHolder holder, int position) {
        CarModelImageInfo info = images.get(position);

        int imgSize = DensityUtil.dp2px(context, 200F);
        // The width is appended after a "?", which assumes imgUrl carries no query string of its
        // own. imgSize is recomputed on each bind.
        String url = info.imgUrl + "?x-oss-process=image/resize,w_" + imgSize;
        ALog.d(url);
        ImageLoader.getInstance().loadImage(context, url, holder.imageView);

        // The two tags use separate ids so both values can sit on the same view.
        holder.imageView.setTag(R.id.tag_image_list, images);
        holder.imageView.setTag(R.id.tag_image_position, position);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks do nothing. A new listener object is created on
                // every bind and captures this holder.
                if (clickListener != null) {
                    clickListener.onItemClicked(holder.imageView);
                }
            }
        });
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_model_image, parent, false);
        return new ImageViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener itemClicked) {
        clickListener = itemClicked;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return images == null ? 0 : images.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            // The cast requires the root of item_car_model_image to be an ImageView; otherwise a
            // ClassCastException is thrown.
            imageView = (ImageView) itemView;
        }
    }
}
