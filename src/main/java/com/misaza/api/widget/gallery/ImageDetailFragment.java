package com.misaza.api.widget.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.misaza.api.widget.gallery.entity.LaShouImageParcel;

/**
 * One page of an image pager: the picture of the "imageParcel" argument; a tap on it tells the
 * listener, unless clicks are off.
 */
public class ImageDetailFragment extends Fragment {

	private OnViewPagerClickListener clickListener;
	private boolean clickEnabled = true;

	public void setClickEnabled(boolean clickEnabled) {
		this.clickEnabled = clickEnabled;
	}

	public void setOnViewPagerClickListener(OnViewPagerClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ImageView imageView = new ImageView(inflater.getContext());
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		LaShouImageParcel image = getArguments() == null ? null : (LaShouImageParcel) getArguments().getParcelable("imageParcel");
		if (image != null) {
			Glide.with(this).load(image.getUrl()).into(imageView);
		}
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickEnabled && clickListener != null) {
					clickListener.onPagerClick(v);
				}
			}
		});
		return imageView;
	}

	/**
	 * Callback that a host gives each image page through ImagePagerAdapter.
	 */
	public interface OnViewPagerClickListener {
	    public void onPagerClick(View v);
	}
}
