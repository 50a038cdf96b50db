/*
 * Shows a gallery of pictures from a list of URL strings, loading each through PictureUtils with
 * one placeholder drawable used for both loading and failure. URLs come from a semicolon-separated
 * string through setUrlsFromText, which replaces the list, or through addUrls, which appends to
 * it. getView binds each cell and hands the load a callback that puts the result into the cell's
 * image view.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.bitmap.callback.BitmapLoadCallBack;
import com.misaza.api.bitmap.callback.BitmapLoadFrom;
import com.misaza.api.utils.LogUtils;
import com.misaza.app.R;
import com.misaza.app.utils.PictureUtils;

import java.util.ArrayList;
import java.util.List;

public class FilmImageGalleryAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * One field shared by every getView call; each call overwrites it with the holder of the row
	 * being bound.
	 */
	FilmGalleryHolder holder;

	private BitmapDisplayConfig displayConfig;

	private List<String> mUrls = new ArrayList<String>();
	private PictureUtils pictureUtils;

	public FilmImageGalleryAdapter(Context context, PictureUtils pictureUtils) {
		inflater = LayoutInflater.from(context);
		this.pictureUtils = pictureUtils;
		this.displayConfig = new BitmapDisplayConfig();
		// The same drawable serves as both the failure and the loading picture.
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(2130837839));
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(2130837839));
	}

	/**
	 * The placeholder is written into the config the caller passes in, so that object is changed
	 * as well.
	 */
	public FilmImageGalleryAdapter(Context context, PictureUtils pictureUtils, BitmapDisplayConfig displayConfig) {
		inflater = LayoutInflater.from(context);
		this.pictureUtils = pictureUtils;
		this.displayConfig = displayConfig;
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(2130837839));
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(2130837839));
	}

	public void setUrlsFromText(String urls) {
		// Blank or whitespace-only text leaves the current URLs in place but still redraws; any
		// other text replaces them. For example, "a.jpg;b.jpg" gives two entries, a trailing ";"
		// adds nothing because String.split drops trailing empty strings, and "a;;b" gives an
		// empty middle entry.
		if (!TextUtils.isEmpty(urls) && urls.trim().length() > 0) {
			String[] split = urls.split(";");
			mUrls.clear();
			for (String string : split) {
				mUrls.add(string);
			}
		}
		LogUtils.debug("mUrlList  .. = " + mUrls);
		notifyDataSetChanged();
	}

	public void addUrls(List<String> mUrlListMore) {
		// New URLs go after the existing ones, so the positions of cells already shown stay the
		// same.
		mUrls.addAll(mUrlListMore);
		LogUtils.debug("mUrlList  .. = " + mUrls);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mUrls == null ? 0 : mUrls.size();
	}

	@Override
	public Object getItem(int position) {
		return mUrls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(2130903263, null);
			holder = new FilmGalleryHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		} else {
			holder = (FilmGalleryHolder) convertView.getTag();
		}
		// getItem returns the URL string stored at this position.
		String url = (String) getItem(position);

		// Each bind makes a new callback; the callback sets the loaded bitmap or, on failure, the
		// drawable it is handed.
		pictureUtils.display(holder.image, url, displayConfig, new FilmGalleryImageCallback(this));
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	static class FilmGalleryHolder {
		private final FilmImageGalleryAdapter adapter;
		ImageView image;

		FilmGalleryHolder(FilmImageGalleryAdapter adapter) {
			this.adapter = adapter;
		}
	}

	/** Puts the loaded picture in its cell; a failed one shows the config's failure drawable. */
	static class FilmGalleryImageCallback extends BitmapLoadCallBack<ImageView> {
		private final FilmImageGalleryAdapter adapter;

		FilmGalleryImageCallback(FilmImageGalleryAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap, BitmapDisplayConfig config,
				BitmapLoadFrom from) {
			container.setImageBitmap(bitmap);
		}

		@Override
		public void onLoadFailed(ImageView container, String uri, Drawable drawable) {
			container.setImageDrawable(drawable);
		}
	}
}
