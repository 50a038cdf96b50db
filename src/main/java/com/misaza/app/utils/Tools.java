package com.misaza.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.misaza.app.util.DensityUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Small helpers of the older screens. */
public class Tools {

	public static int dip2px(Context context, float dip) {
		return DensityUtil.dip2px(context, dip);
	}

	/** Where a downloaded upgrade is kept. */
	public static File getDownloadApkFile(Context context) {
		return new File(context.getExternalFilesDir(null), "upgrade.apk");
	}

	/** Removes an upgrade downloaded before, once it is no longer needed. */
	public static void delectDownloadApk(Context context) {
		File apk = getDownloadApkFile(context);
		if (apk.exists()) {
			apk.delete();
		}
	}

	/** The degrees the camera turned the photo by, from its EXIF orientation; 0 when unknown. */
	public static int getRotation(String imagePath) {
		try {
			switch (new ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
			}
		} catch (IOException e) {
			return 0;
		}
	}

	/** Turns the picture in the file upright by the given degrees, in place. */
	public static void rotationBitmap(String imagePath, int degrees) {
		Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
		if (bitmap == null) {
			return;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		try (FileOutputStream out = new FileOutputStream(imagePath)) {
			rotated.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			// The picture stays as it was.
		}
	}

	/**
	 * A copy of the picture, at most 1280 pixels a side, in the app's own folder; its path, or the
	 * given path when it can't be read or written.
	 */
	public static String saveBitmap(Context context, String imagePath) {
		Bitmap bitmap = ImageFactory.ratio(imagePath, 640, 640);
		if (bitmap == null) {
			return imagePath;
		}
		File copy = new File(context.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
		try (FileOutputStream out = new FileOutputStream(copy)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			return copy.getPath();
		} catch (IOException e) {
			return imagePath;
		}
	}

	/** The text without its leading and trailing blanks; "" for none. */
	public static String notShowEmptyCharacter(String text) {
		return text == null ? "" : text.trim();
	}

	/** The number in the text, or 0 when there is none. */
	public static double valueOf(String text) {
		try {
			return Double.parseDouble(text.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}
}
