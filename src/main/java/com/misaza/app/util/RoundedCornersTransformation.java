/*
 * Glide transformation that center-crops the source bitmap to the aspect ratio of the requested
 * output size and draws it with rounded corners into a bitmap from Glide's pool. transform
 * computes the crop size, scales the corner radius to that crop, paints through a shader shifted
 * to the crop's centre, then squares off any corner switched off through setSquareCorners.
 * setSquareCorners must therefore be called before Glide runs the transformation.
 */
package com.misaza.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

/**
 * * Glide图片圆角处理
 */
public class RoundedCornersTransformation implements Transformation<Bitmap> {

    private final BitmapPool bitmapPool;
    private float radius;
    private boolean roundTopLeft = true, roundTopRight = true, roundBottomLeft = true, roundBottomRight = true;

    /**
     * Takes the bitmap pool from the Glide singleton for this context; radius is given in output
     * pixels.
     */
    public RoundedCornersTransformation(Context context, float radius) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    @NonNull
    @Override
    public Resource< Bitmap > transform(@NonNull Context context, @NonNull Resource < Bitmap > resource, int outWidth, int outHeight) {

        Bitmap source = resource.get();
        int targetWidth ;
        int targetHeight;

        // For a wide output it keeps the full source width and cuts the height to match, falling
        // back to the full height if that would overflow: a 1000x800 source with a 200x100 output
        // gives a 1000x500 crop.
        if(outWidth>outHeight){
            float ratio = (float)outHeight/(float)outWidth;
            targetWidth = source.getWidth();
            targetHeight = (int) (source.getWidth()*ratio);
            if(targetHeight>source.getHeight()){
                targetHeight = source.getHeight();
                targetWidth = (int) (source.getHeight()*((float)outWidth/(float)outHeight));
            }
        }else if(outWidth<outHeight){
            float ratio = (float)outWidth/(float)outHeight;
            targetHeight = source.getHeight();
            targetWidth = (int) (source.getHeight()*ratio);
            if(targetWidth>source.getWidth()){
                targetWidth = source.getWidth();
                targetHeight = (int) (source.getWidth()*((float)outHeight/(float)outWidth));
            }
        }else{//正方形
            targetHeight = source.getHeight();
            targetWidth = targetHeight;
        }
        //根据图片大小算出相应比例的圆角
        float radius = this.radius * (float) targetHeight / outHeight;

        // The radius computed above is rescaled from output pixels to crop pixels: with the
        // 1000x500 crop and an output height of 100, a radius of 10 becomes 50. A pooled bitmap of
        // the crop size is used when one is returned, otherwise a new one is allocated.
        Bitmap result = bitmapPool.get(targetWidth,targetHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP edges plus a translation by the centre offset make the shader sample the middle of
        // the source; in the example dx is 0 and dy is 150.
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        int dx = (source.getWidth()-targetWidth)/2;
        int dy = (source.getHeight()-targetHeight)/2;
        if(dx!=0||dy!=0){
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // Each rectangle is painted with the same shader over one corner, covering its rounded
        // cutout so that corner shows square.
        if (!roundTopLeft) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!roundTopRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        if (!roundBottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (!roundBottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius,
                    canvas.getWidth(), canvas.getHeight(), paint);
        }
        // Wraps the result so Glide can return it to the same pool when the resource is released.
        return BitmapResource.obtain(result, bitmapPool);
    }

    /**
     * 各角是否保留圆角，为false时该角画成直角
     *
     * @param topLeft     左上
     * @param topRight    右上
     * @param bottomLeft  左下
     * @param bottomRight 右下
     */
    public void setSquareCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        roundTopLeft = topLeft;
        roundTopRight = topRight;
        roundBottomLeft = bottomLeft;
        roundBottomRight = bottomRight;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
