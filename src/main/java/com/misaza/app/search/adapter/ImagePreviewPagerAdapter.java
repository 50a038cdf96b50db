/*
 * Pages through a list of CarModelImageInfo, each page a PhotoView whose image ImageLoader loads
 * from the entry's imgUrl. The view built in instantiateItem is also the page's key object. That
 * is why isViewFromObject compares by identity and destroyItem can remove the object as a view.
 */
package com.misaza.app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.misaza.app.R;
import com.misaza.app.data.entity.CarModelImageInfo;
import com.misaza.app.util.ImageLoader;

import java.util.List;

public class ImagePreviewPagerAdapter extends PagerAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    private final List<CarModelImageInfo> images;

    public ImagePreviewPagerAdapter(Context context, List<CarModelImageInfo> images) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.images = images;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list yields no pages.
        return images == null ? 0 : images.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false, so the view is added to the container explicitly below.
        View view = inflater.inflate(R.layout.item_page_image_preview, container, false);
        PhotoView imageView = view.findViewById(R.id.iv_item_preview);
        final CarModelImageInfo info = images.get(position);
        ImageLoader.getInstance().loadUrl(context, info.imgUrl, imageView);
        // The pager expects instantiateItem to add its own view; without this the page stays
        // blank.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
