/*
 * Shows the user's photos in a grid, with one trailing cell for adding another photo while fewer
 * than 29 photos exist. Each photo cell shows its state by which path is set on its
 * UploadImageEntity: a server path, only a local path, or neither. setImages swaps the list,
 * prints each entry to standard output and redraws.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.entity.UploadImageEntity;
import com.misaza.app.utils.PictureUtils;

import java.util.ArrayList;

public class FastSellingCarAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<UploadImageEntity> images;
	private PictureUtils pictureUtils;

	/**
	 * The list is held by reference and must not be null, because getCount calls size on it
	 * without a check.
	 */
	public FastSellingCarAdapter(Context context, PictureUtils pictureUtils, ArrayList<UploadImageEntity> images) {
		this.context = context;
		this.pictureUtils = pictureUtils;
		this.images = images;
	}

	/**
	 * Prints each entry through its toString to standard output.
	 */
	private void logImages(ArrayList<UploadImageEntity> images) {
		for (UploadImageEntity image : images) {
			System.out.println(image);
		}
	}

	public void setImages(ArrayList<UploadImageEntity> images) {
		this.images = images;
		logImages(images);
		notifyDataSetChanged();
	}

	// One extra slot for the "add" item, capped at 29 items in total
	@Override
	public int getCount() {
		// 0 images give 1 cell (only the add cell); 28 give 29 with the add cell last; 29 or more
		// give 29 cells with no add cell, and images past index 28 are not shown.
		int count = images.size();
		if (count < 29) {
			count += 1;
		} else {
			count = 29;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// The last position is treated as the add cell and yields null.
		if (position == getCount() - 1) {
			return null;
		}
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int count = getCount();
		// The add cell is inflated fresh on every call, so it is never reused as a photo cell.
		if (count < 29 && position == count - 1) {
			convertView = View.inflate(context, 2130903355, null);
		} else {
			// A recycled view is reused only when it has the imageView_i child, that is, when it
			// is a photo cell; a former add cell is replaced.
			if (convertView == null || convertView.findViewById(R.id.imageView_i) == null) {
				convertView = View.inflate(context, 2130903356, null);
			}
			ImageView iImageView_del = (ImageView) convertView.findViewById(R.id.imageView_del);
			ImageView iImageView = (ImageView) convertView.findViewById(R.id.imageView_i);
			TextView iTextView_reload = (TextView) convertView.findViewById(R.id.textView_reload);
			TextView iTextView = (TextView) convertView.findViewById(R.id.textView_i);
			ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
			UploadImageEntity uploadImageEntity = images.get(position);
			// A server path takes precedence over a local one. With a server path the delete icon
			// shows and the prompt and progress bar hide. With only a local path the prompt and
			// progress bar show and delete hides.
			if (!TextUtils.isEmpty(uploadImageEntity.getServerPath())) {
				pictureUtils.display(iImageView, uploadImageEntity.getServerPath());
				iTextView_reload.setVisibility(View.GONE);
				iImageView_del.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
			} else if (!TextUtils.isEmpty(uploadImageEntity.getLocalPath())) {
				pictureUtils.display(iImageView, uploadImageEntity.getLocalPath());
				iTextView_reload.setText("点击上传");
				iTextView_reload.setVisibility(View.VISIBLE);
				iImageView_del.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
			} else {
				// Clearing the drawable keeps a recycled cell from showing an earlier photo when
				// the entry has neither path.
				iImageView.setImageDrawable(null);
				iTextView_reload.setText("点击上传");
				iTextView_reload.setVisibility(View.VISIBLE);
				iImageView_del.setVisibility(View.GONE);
				progressBar.setVisibility(View.GONE);
			}
			System.out.println(uploadImageEntity);
		}

		return convertView;
	}
}
