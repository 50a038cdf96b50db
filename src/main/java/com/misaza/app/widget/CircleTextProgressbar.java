package com.misaza.app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.misaza.app.R;

/**
 * A text view drawn as a circle: a filled inner background, an outline, centered text, and a
 * progress arc that starts at the top. tickTask reposts itself on the view every timeMillis/100 ms
 * and moves progress by one, up or down depending on progressType. On each step it notifies the
 * listener and redraws. When the value leaves 0..100 it is clamped and the chain stops. start()
 * resets progress to the type's starting value before ticking. onMeasure forces a square size
 * large enough for the rings. The inner color follows the drawable state.
 */
public class CircleTextProgressbar extends AppCompatTextView {
    /**
     * 进度更新监听接口
     */
    public interface ProgressListener {
        /**
         * 进度更新回调方法
         *
         * @param id       进度条id
         * @param progress 进度值 0-100
         */
        void onProgress(int id, int progress);
    }

    /**
     * 进度顺序/逆序
     */
    public enum ProgressType {
        /**
         * 顺序
         */
        COUNT,
        /**
         * 逆序
         */
        COUNT_BACK
    }

    /**
     * 外圆边线颜色
     */
    private int outLineColor = Color.BLACK;
    /**
     * 外圆边线宽度
     */
    private int outLineWidth = 2;
    /**
     * 内圆背景色
     */
    private ColorStateList inCircleColorList = ColorStateList.valueOf(Color.TRANSPARENT);
    /**
     * 圆环进度条的颜色
     */
    private int progressColor = 0xFFFFC820;
    /**
     * 圆环进度条的进度宽度
     */
    private int progressLineWidth = 8;
    /**
     * 画笔
     */
    private Paint circlePaint = new Paint();
    /**
     * 内部圆形背景的当前颜色
     */
    private int inCircleColor;
    /**
     * 进度所在的区域
     */
    private RectF progressRect = new RectF();
    /**
     * 进度值 0-100
     */
    private int progress = 100;
    /**
     * 进度回调接口
     */
    private ProgressListener listener;
    /**
     * With the default COUNT_BACK, progress starts at 100 and counts down.
     */
    private ProgressType progressType = ProgressType.COUNT_BACK;
    /**
     * 进度从头走到尾所需的时间(毫秒)
     */
    private long timeMillis = 3 * 1000;
    /**
     * Reused on every onDraw so no Rect is allocated per frame.
     */
    final Rect drawingRect = new Rect();
    /**
     * 进度条id
     */
    private int progressId = 0;

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        circlePaint.setAntiAlias(true);
        // The TypedArray must be recycled, as is done below once the color is read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleTextProgressbar);
        // Without the attribute the inner circle is transparent.
        if (a.hasValue(R.styleable.CircleTextProgressbar_inCircleColor)) {
            inCircleColorList = a.getColorStateList(R.styleable.CircleTextProgressbar_inCircleColor);
        } else {
            inCircleColorList = ColorStateList.valueOf(Color.TRANSPARENT);
        }
        // Resolves the color for the current state. It falls back to 0 when no state matches.
        inCircleColor = inCircleColorList.getColorForState(getDrawableState(), 0);
        a.recycle();
    }

    public void start() {
        // Resetting first means a restart begins from 0 or 100 rather than where the last run
        // stopped.
        resetProgress();
        startTicking();
    }

    public void setProgressListener(int id, ProgressListener listener) {
        // The id is passed back with every callback, so one listener can serve several bars.
        progressId = id;
        this.listener = listener;
    }

    private Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            // Removes any pending copy of itself so only one chain of ticks runs.
            removeCallbacks(this);
            switch (progressType) {
                case COUNT:
                    progress++;
                    break;
                case COUNT_BACK:
                    progress--;
                    break;
                default:
                    break;
            }
            // With COUNT_BACK, ticks report 99 down to 0. The next tick reaches -1, is clamped to
            // 0 and is not reposted, so ticking ends. The starting value itself is never reported.
            if (progress >= 0 && progress <= 100) {
                if (listener != null) {
                    listener.onProgress(progressId, progress);
                }
                invalidate();
                //下一次的任务
                postDelayed(tickTask, timeMillis / 100);
            } else {
                // Leaves progress at the bound it passed and does not repost, which stops the
                // chain.
                progress = clampProgress(progress);
            }
        }
    };

    public void startTicking() {
        // Stops first so calling this twice does not start two chains.
        stopTicking();
        post(tickTask);
    }

    public void stopTicking() {
        removeCallbacks(tickTask);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Keeps the inner color in step with states such as pressed.
        refreshInCircleColor();
    }

    public int getProgress() {
        return progress;
    }

    public ProgressType getProgressType() {
        return progressType;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        getDrawingRect(drawingRect);

        // 画内部圆形背景
        int rw = drawingRect.width();
        int rh = drawingRect.height();
        // r is half the shorter side. For example, a 200x160 rect gives r = 80.
        int r = rh > rw ? rw / 2 : rh / 2;
        int innerColor = inCircleColorList.getColorForState(getDrawableState(), 0);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(innerColor);
        // The fill radius is reduced by the outline width so the fill stays inside the outline.
        canvas.drawCircle(drawingRect.centerX(), drawingRect.centerY(), r - outLineWidth, circlePaint);

        circlePaint.setStyle(Paint.Style.STROKE);
        // 画外边框
        circlePaint.setStrokeWidth(outLineWidth);
        circlePaint.setColor(outLineColor);
        // A stroke is centered on its path. With outLineWidth 2 the radius is r-1, so the stroke
        // covers r-2 to r.
        canvas.drawCircle(drawingRect.centerX(), drawingRect.centerY(), r - outLineWidth / 2, circlePaint);

        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Ascent is negative, so this sum is negative. For ascent -30 and descent 8 it is -22,
        // which puts the baseline at centerY + 11 and centers the text vertically.
        float textHeight = textPaint.descent() + textPaint.ascent();
        float textBaseY = drawingRect.centerY() - textHeight / 2.0f;
        int left = drawingRect.centerX();
        canvas.drawText(getText().toString(), left, textBaseY, textPaint);

        // 画内部第一个圆环
        circlePaint.setColor(progressColor);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(progressLineWidth);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);

        int arcWidth = outLineWidth + progressLineWidth;
        // The arc is inset by half the combined ring widths, using integer division, so its stroke
        // stays inside the view.
        progressRect.set(drawingRect.left + arcWidth / 2, drawingRect.top + arcWidth / 2, drawingRect.right - arcWidth / 2, drawingRect.bottom - arcWidth / 2);
        // 画进度条，起点在顶部
        final float startAngle = -90;
        // The sweep uses integer math. For example, progress 25 gives 90 degrees and 33 gives 118.
        // Drawn last, the arc lies over the fill, outline and text.
        canvas.drawArc(progressRect, startAngle, progress * 360 / 100, false, circlePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int arcWidth = outLineWidth + progressLineWidth;
        // The size grows by four times the combined ring width. With the defaults 2+8 this adds
        // 40, so measured 100x60 becomes 140x140.
        int diameterDelta = arcWidth * 4;

        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        int diameter = (w > h ? w : h) + diameterDelta;
        setMeasuredDimension(diameter, diameter);
    }

    /**
     * 设置内部背景颜色
     *
     * @param color color
     */
    public void setInCircleColor(@ColorInt int color) {
        // onDraw reads this list directly, so the new color shows on the next draw.
        inCircleColorList = ColorStateList.valueOf(color);
        invalidate();
    }

    /**
     * 设置外圆边线颜色
     *
     * @param color color
     */
    public void setOutLineColor(@ColorInt int color) {
        outLineColor = color;
        invalidate();
    }

    /**
     * 设置外圆边线宽度
     *
     * @param width width
     */
    public void setOutLineWidth(@ColorInt int width) {
        // Only invalidates. The extra size added in onMeasure changes at the next layout pass.
        outLineWidth = width;
        invalidate();
    }

    /**
     * 设置进度值 0-100
     *
     * @param progress progress
     */
    public void setProgress(int progress) {
        // Clamped to 0..100, so 150 becomes 100 and -5 becomes 0.
        this.progress = clampProgress(progress);
        invalidate();
    }

    /**
     * 设置进度条颜色
     *
     * @param color color
     */
    public void setProgressColor(@ColorInt int color) {
        progressColor = color;
        invalidate();
    }

    /**
     * 设置进度条的宽度
     *
     * @param width width
     */
    public void setProgressLineWidth(int width) {
        progressLineWidth = width;
        invalidate();
    }

    /**
     * @param progressType 进度条样式
     */
    public void setProgressType(ProgressType progressType) {
        this.progressType = progressType;
        // Changing the type moves progress to that type's starting value, 0 or 100.
        resetProgress();
        invalidate();
    }

    public void setTimeMillis(long timeMillis) {
        // The new interval applies from the next tick that is posted.
        this.timeMillis = timeMillis;
        invalidate();
    }

    private int clampProgress(int progress) {
        if (progress > 100) {// 校验进度(0-100)
            progress = 100;
        } else if (progress < 0) {
            progress = 0;
        }
        return progress;
    }

    private void refreshInCircleColor() {
        int newColor = inCircleColorList.getColorForState(getDrawableState(), 0);
        // Redraws only when the resolved color actually changes.
        if (inCircleColor != newColor) {
            inCircleColor = newColor;
            invalidate();
        }
    }

    private void resetProgress() {
        switch (progressType) {
            case COUNT:
                progress = 0;
                break;
            case COUNT_BACK:
                progress = 100;
                break;
            default:
                break;
        }
    }

}
