/*
 * A ViewPager whose adapter builds one centre-cropped image view per ad, loads its picture with
 * Glide and reports taps to the listener. A single runnable advances one page every four seconds,
 * wrapping round to the first. loop reschedules that runnable, and it is posted only while the
 * view is attached: it is removed on detach and restarted on attach or when new data arrives.
 */
package com.misaza.api.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of ad pictures that turns to the next one every few seconds, and round to the first
 * after the last; a tap on a picture tells the listener its ad.
 */
public class AdsLooper extends ViewPager {

	private static final long LOOP_DELAY_MILLIS = 4000;

	public static class AdsEntity {
		private Object object;
		private String imageUrl;

		public Object getObject() {
			return object;
		}

		public void setObject(Object object) {
			this.object = object;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}
	}

	public interface OnGalleryClickListener {
		void onGalleryClick(AdsEntity entity);
	}

	private final List<AdsEntity> entities = new ArrayList<AdsEntity>();
	private OnGalleryClickListener onGalleryClickListener;
	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			// With zero or one ad there is nothing to turn to, but the runnable still reschedules
			// itself. Example: with three ads, page 2 goes to (2 + 1) % 3 = 0.
			if (entities.size() > 1) {
				setCurrentItem((getCurrentItem() + 1) % entities.size(), true);
			}
			loop();
		}
	};

	public AdsLooper(Context context) {
		this(context, null);
	}

	public AdsLooper(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return entities.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				final AdsEntity entity = entities.get(position);
				ImageView imageView = new ImageView(container.getContext());
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				Glide.with(container.getContext()).load(entity.getImageUrl()).into(imageView);
				imageView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onGalleryClickListener != null) {
							onGalleryClickListener.onGalleryClick(entity);
						}
					}
				});
				container.addView(imageView);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public int getItemPosition(Object object) {
				// POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so new
				// data replaces the old views.
				return POSITION_NONE;
			}
		});
	}

	public void setData(List<AdsEntity> data) {
		// The entries are copied into the pager's own list, so later changes to the caller's list
		// don't reach the adapter until setData is called again.
		entities.clear();
		entities.addAll(data);
		getAdapter().notifyDataSetChanged();
		setCurrentItem(0, false);
		loop();
	}

	public void setOnGalleryClickListener(OnGalleryClickListener listener) {
		onGalleryClickListener = listener;
	}

	private void loop() {
		// Removing first keeps at most one pending post, so repeated calls don't speed up the
		// loop.
		removeCallbacks(next);
		if (isAttachedToWindow()) {
			postDelayed(next, LOOP_DELAY_MILLIS);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		loop();
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(next);
		super.onDetachedFromWindow();
	}
}
