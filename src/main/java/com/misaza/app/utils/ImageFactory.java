package com.misaza.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** Shrinks photos before they are uploaded. */
public class ImageFactory {

	/** The picture at the path, read at a power-of-two scale that keeps it above width x height. */
	public static Bitmap ratio(String imagePath, float width, float height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, options);
		int sampleSize = 1;
		while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(imagePath, options);
	}

	/** Writes the bitmap as a JPEG of at most maxSizeKb kilobytes (lowering the quality) to outPath. */
	public static void compressAndGenImage(Bitmap bitmap, String outPath, int maxSizeKb) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		while (out.size() / 1024 > maxSizeKb && quality > 10) {
			out.reset();
			quality -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		try (FileOutputStream file = new FileOutputStream(outPath)) {
			out.writeTo(file);
		}
	}
}
