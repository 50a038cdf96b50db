/*
 * Draws a vertical bar of index strings (by default "#" and A to Z) in equal-height rows, with a
 * filled circle behind the selected one. When its size is not fixed, onMeasure sizes it from item
 * height, padding and minimums. onSizeChanged then sets itemHeight to the view height divided by
 * the entry count. onDraw and onTouchEvent both rely on that itemHeight, mapping rows to y and
 * back. A touch or drag selects the row under the finger, reports its string to the listener and
 * redraws; lifting or cancelling reports a release.
 */
package com.misaza.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.misaza.app.R;
import com.misaza.app.util.DensityUtil;

import java.util.List;

/**
 * @description : 侧边索引条
 */
public class SideIndexBar extends View {

    /**
     * Starts as the attribute value. onMeasure replaces it, and then onSizeChanged and
     * setIndexContent replace it again.
     */
    private int itemHeight;
    /**
     * Keeps the attribute value so repeated onMeasure passes do not add itemPadding more than
     * once.
     */
    private final int baseItemHeight;
    private final Paint textPaint;
    private final int textColor;
    private int viewWidth;
    private int viewHeight;
    private int currentIndex = 0;
    private final int itemPadding;
    /**
     * Half of minWidth, computed in integer pixels. onDraw caps it at half the view width, and the
     * cap stays once applied.
     */
    private float circleRadius;
    private int minWidth;
    private int minItemHeight;
    private String[] indexes = new String[]{"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private float textX;
    private float textY;
    private OnIndexChangedListener listener;
    private final Paint circlePaint;
    private final int selectedColor;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SideIndexBar, defStyleAttr, 0);
        textColor = array.getColor(R.styleable.SideIndexBar_indexBarTextColor, Color.BLACK);
        int textSize = array.getDimensionPixelSize(R.styleable.SideIndexBar_indexBarTextSize, DensityUtil.sp2px(getContext(), 10));
        //间距可为负数
        itemPadding = array.getDimensionPixelOffset(R.styleable.SideIndexBar_indexBarItemPadding, DensityUtil.dp2px(getContext(), 5));
        selectedColor = array.getColor(R.styleable.SideIndexBar_indexBarSelectedColor, Color.RED);
        itemHeight = array.getDimensionPixelSize(R.styleable.SideIndexBar_indexBarItemHeight, DensityUtil.dp2px(getContext(), 10));
        baseItemHeight = itemHeight;
        array.recycle();

        //text
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(selectedColor);

        minWidth = DensityUtil.dp2px(getContext(), 12.5f);
        minItemHeight = DensityUtil.dp2px(getContext(), 15f);
        circleRadius = minWidth / 2;

    }

    private float getTextHeight(String text) {
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    private float getTextWidth(String text) {
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }

    /**
     * Uses the current itemHeight, so the result matches what onDraw shows only after
     * onSizeChanged has run.
     */
    public int getItemTop(int index) {
        return itemHeight * index;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < indexes.length; i++) {
            String text = indexes[i];
            //测量字体尺寸
            textX = viewWidth / 2 - getTextWidth(text) / 2;
            textY = itemHeight * i + itemHeight / 2 + getTextHeight(text) / 2;
            if (circleRadius > viewWidth / 2) {
                circleRadius = viewWidth / 2;
            }
            if (i == currentIndex) {
                //在字符下方绘制圆
                canvas.drawCircle(viewWidth / 2, itemHeight * i + itemHeight / 2, circleRadius, circlePaint);
                // Selected text is drawn white on the circle; every other row resets to textColor,
                // since one paint is shared by all rows.
                textPaint.setColor(Color.WHITE);
            }else{
                textPaint.setColor(textColor);
            }
            canvas.drawText(text, textX, textY, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //自动测量宽高
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Unless the height is exact, rows are the base height plus padding, at least
        // minItemHeight. The total is rows times (count - 1), e.g. (10dp+5dp)*26 = 390dp for 27
        // entries.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            itemHeight = baseItemHeight + itemPadding;
            if (itemHeight < minItemHeight) {
                itemHeight = minItemHeight;
            }
            height = itemHeight * (indexes.length - 1);
        }
        // AT_MOST ignores the offered width too and uses minWidth.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            width = minWidth;
        }
        setMeasuredDimension(width, height);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Integer division, so any leftover pixels sit below the last row, e.g. 390 px over 27
        // rows gives 14.
        itemHeight = viewHeight / indexes.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onTouchReleased();
                }
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float touchY = event.getY();
                // The cast truncates toward zero, so a touch slightly above the top, e.g. y -5,
                // still selects row 0.
                currentIndex = (int) (touchY / itemHeight);
                // Out-of-range rows trigger no callback or redraw. currentIndex still keeps the
                // value, so no row is highlighted until the next valid touch.
                if (currentIndex < 0 || currentIndex >= indexes.length) {
                    break;
                }
                if (listener != null) {
                    listener.onIndexSelected(indexes[currentIndex]);
                }
                invalidate();
                break;
            default:

                break;
        }
        // Always consumes the event, so the rest of the gesture keeps arriving here.
        return true;
    }

    /**
     * Negative positions become 0. Values at or past the entry count leave no row highlighted.
     */
    public void setIndex(int pos) {
        this.currentIndex = pos;
        if (pos < 0) {
            this.currentIndex = 0;
        }
        invalidate();
    }

    /**
     * Copies the list into a new array. An empty list makes the division below throw
     * ArithmeticException, and before the first size change viewHeight is 0, so itemHeight becomes
     * 0.
     */
    public void setIndexContent(List<String> mutilple) {
        indexes = new String[mutilple.size()];
        for (int i = 0; i < mutilple.size(); i++) {
            indexes[i] = mutilple.get(i);
        }
        //记得重新计算高度
        itemHeight = viewHeight / mutilple.size();
        invalidate();
    }

    /**
     * onIndexSelected fires on every down or move that lands in a row, even when the row is
     * unchanged.
     */
    public interface OnIndexChangedListener {
        void onIndexSelected(String letter);

        void onTouchReleased();
    }


    public void setOnIndexChangedListener(OnIndexChangedListener l) {
        this.listener = l;
    }
}
