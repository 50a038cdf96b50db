/*
 * Shows one image in a zoomable PhotoView as a page of a gallery. newInstance stores the image in
 * the "Image" argument and puts the BitmapUtils into a static field that all instances share. The
 * lifecycle fixes the order: onCreate reads the image and builds the display config with a
 * placeholder, onCreateView inflates the layout and wires the tap handler, and onActivityCreated
 * starts the load once photoView exists, making a BitmapUtils if none was given.
 */
package com.misaza.api.widget.gallery.zoomGallery;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.misaza.api.R;
import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.utils.BitmapUtils;
import com.misaza.api.widget.gallery.entity.LaShouImageParcel;

import uk.co.senab.photoview.PhotoView;

public class ZoomImageDetailFragment extends Fragment {
    private PhotoView photoView;
    ProgressBar progressBar;
	BitmapDisplayConfig displayConfig;
	OnViewPagerClickListener clickListener;
	private LaShouImageParcel imageParcel;
	/**
	 * Static, so every instance uses the same loader, and each newInstance call replaces it.
	 */
	private static BitmapUtils bitmapUtils;
	private Activity activity;
    
    public static ZoomImageDetailFragment newInstance(LaShouImageParcel image, BitmapUtils bitmapUtils) {
    	ZoomImageDetailFragment f = new ZoomImageDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("Image", image);
        f.setArguments(args);
        
        ZoomImageDetailFragment.bitmapUtils = bitmapUtils;

        return f;
    }

	public void setOnViewPagerClickListener(OnViewPagerClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Covers the case where no loader was passed in, or the fragment was built without
		// newInstance.
		if (bitmapUtils == null) {
			bitmapUtils = new BitmapUtils(getActivity());
		}
		// Runs after onCreateView, so photoView is set, and after onCreate, so imageParcel and
		// displayConfig are set.
		bitmapUtils.display(photoView, imageParcel.getUrl(), displayConfig, new ImageLoadCallback(this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stays null when the fragment has no arguments.
		imageParcel = (LaShouImageParcel)(getArguments() != null ? getArguments().getParcelable("Image") : null);
		
		displayConfig = new BitmapDisplayConfig();
		// ic_empty is the drawable the config holds as its loading image.
		displayConfig.setLoadingDrawable(getActivity().getResources().getDrawable(R.drawable.ic_empty));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.image_zoom_detail_fragment, container, false);
		
		photoView = (PhotoView) view.findViewById(R.id.image);
		progressBar = (ProgressBar) view.findViewById(R.id.loading);
		photoView.setOnClickListener(new PhotoClickListener(this));
		return view;
	}

    /**
     * Callback the page passes taps on the image to, set through setOnViewPagerClickListener.
     */
    public interface OnViewPagerClickListener {
        public void onPagerClick(View v);
    }
}
