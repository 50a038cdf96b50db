package com.misaza.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes, picks and crops photos for the older screens. Results come back to the caller's
 * onActivityResult: 1 from the camera, 4 from the gallery, 5 from the crop.
 */
public class PhotoUtils {

	public static final int REQUEST_TAKE_PHOTO = 1;
	public static final int REQUEST_PICK_PHOTO = 4;
	public static final int REQUEST_CROP_PHOTO = 5;

	private static final PhotoUtils INSTANCE = new PhotoUtils();

	public static PhotoUtils getInstance() {
		return INSTANCE;
	}

	/** The folder photos are kept in, ending in "/"; null when it can't be made. */
	public static String getOutputMediaFile(Context context) {
		File folder = new File(context.getExternalFilesDir(null), "photos");
		if (!folder.isDirectory() && !folder.mkdirs()) {
			return null;
		}
		return folder.getPath() + "/";
	}

	/** A new photo's file name from the time, e.g. IMG_20140301_101500.jpg. */
	public static String getPhotoFileName() {
		return new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss'.jpg'", Locale.ROOT).format(new Date());
	}

	public void doTakePhoto(Activity activity, String photoPath) {
		activity.startActivityForResult(takePhotoIntent(activity, photoPath), REQUEST_TAKE_PHOTO);
	}

	public void doTakePhoto(Fragment fragment, String photoPath) {
		fragment.startActivityForResult(takePhotoIntent(fragment.getActivity(), photoPath), REQUEST_TAKE_PHOTO);
	}

	public void selectPicture(Activity activity) {
		activity.startActivityForResult(pickIntent(), REQUEST_PICK_PHOTO);
	}

	public void selectPicture(Fragment fragment) {
		fragment.startActivityForResult(pickIntent(), REQUEST_PICK_PHOTO);
	}

	/** Asks for a square crop of the picture, 300 pixels a side, written to outputPath. */
	public void cropPicture(Fragment fragment, Uri picture, String outputPath) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(picture, "image/*");
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(outputPath)));
		intent.putExtra("outputFormat", "JPEG");
		fragment.startActivityForResult(intent, REQUEST_CROP_PHOTO);
	}

	/** A file path for the picture: its own for a file Uri, else a copy in the cache folder. */
	public String getPath(Context context, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		File copy = new File(context.getCacheDir(), getPhotoFileName());
		try (InputStream in = context.getContentResolver().openInputStream(uri);
				OutputStream out = new FileOutputStream(copy)) {
			if (in == null) {
				return null;
			}
			byte[] buffer = new byte[8192];
			for (int read; (read = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, read);
			}
			return copy.getPath();
		} catch (IOException e) {
			return null;
		}
	}

	private static Intent takePhotoIntent(Context context, String photoPath) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				FileProvider.getUriForFile(context, "com.misaza.app.fileprovider", new File(photoPath)));
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		return intent;
	}

	private static Intent pickIntent() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		return intent;
	}
}
