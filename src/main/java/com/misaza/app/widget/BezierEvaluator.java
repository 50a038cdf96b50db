/*
 * Computes a point on a cubic Bezier curve for an animator's fraction, using the start and end
 * values it is given and two control points fixed at construction. Each call overwrites and
 * returns the same PointF, so a caller that keeps a result past the next call must copy it.
 */
package com.misaza.app.widget;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 三阶贝塞尔曲线估值器
 */
public class BezierEvaluator implements TypeEvaluator<PointF> {
  private PointF controlPoint1;
  private PointF controlPoint2;
  private PointF tempPoint;

  public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
    this.controlPoint1 = controlPoint1;
    this.controlPoint2 = controlPoint2;
    tempPoint = new PointF();
  }

  @Override
  public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
    // Each axis uses the cubic Bernstein weights (1-t)^3, 3t(1-t)^2, 3t^2(1-t) and t^3, which
    // always sum to 1. At fraction 0 the result is the start point and at 1 the end point. At 0.5
    // the weights are 0.125, 0.375, 0.375 and 0.125.
    tempPoint.x = startValue.x * (1 - fraction) * (1 - fraction) * (1 - fraction)
        + 3 * controlPoint1.x * fraction * (1 - fraction) * (1 - fraction)
        + 3 * controlPoint2.x * fraction * fraction * (1 - fraction)
        + endValue.x * fraction * fraction * fraction;
    tempPoint.y = startValue.y * (1 - fraction) * (1 - fraction) * (1 - fraction)
        + 3 * controlPoint1.y * fraction * (1 - fraction) * (1 - fraction)
        + 3 * controlPoint2.y * fraction * fraction * (1 - fraction)
        + endValue.y * fraction * fraction * fraction;
    return tempPoint;
  }
}
