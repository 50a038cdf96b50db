/*
 * Moves a view along a Path as an Animation. On each frame, the interpolated progress is mapped to
 * a distance along the path, and the view is translated to the point found there. The PathMeasure
 * is built once in the constructor, and mPos is reused on every frame so no array is allocated per
 * frame.
 */
package com.misaza.app.util;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class PathAnimation extends Animation {

    private final PathMeasure mPathMeasure;

    private final float[] mPos = new float[2];

    public PathAnimation(final Path path) {

        // With forceClosed false, the path is measured as drawn, without an added closing segment.
        mPathMeasure = new PathMeasure(path, false);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        // 让实际的路径长度，乘以插图百分比，起点是0，那么从0到这个数的实际长度就求出来了
        float length = mPathMeasure.getLength() * interpolatedTime;

        // Passing null for the tangent skips computing it. Because nextContour is never called,
        // only the first contour is followed.
        mPathMeasure.getPosTan(length, mPos, null);

        // setTranslate replaces any transform already in the matrix. Progress 0.5 on a 300 px path
        // translates to the point 150 px along it.
        final Matrix matrix = t.getMatrix();

        // 处理每一帧
        matrix.setTranslate(mPos[0], mPos[1]);
    }
}
