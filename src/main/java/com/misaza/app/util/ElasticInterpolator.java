package com.misaza.app.util;

import android.view.animation.Interpolator;

/**
 * 类描述：类似弹簧效果
 *
 * */

public class ElasticInterpolator implements Interpolator {
    /**
     * 周期
     */
    private float period;

    public ElasticInterpolator(float period) {
        this.period = period;
    }

    /**
     * At input 0 this returns 0. By input 1 the 2^-8 envelope, about 0.004, has pulled the value
     * close to 1.
     */
    @Override
    public float getInterpolation(float input) {
        //指数衰减(指数 = -8 * 归一化时间)
        return (float) (Math.pow(2, -8 * input) * Math.sin((input - period / 4) * (2 * Math.PI) / period) + 1);
    }
}
