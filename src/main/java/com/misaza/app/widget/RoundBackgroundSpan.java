package com.misaza.app.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 使用此Span时
 * 前后最好插入一个空格
 * 并将空格:
 * [前空格设置一个前景色与背景设置为与背景一样的颜色]
 * [后空格设置一个前景色与背景设置为与背景一样的颜色]
 * 防止太紧贴
 * <article>
 * String fistSpace = " ";
 * String childIdentify = "儿童";
 * String secondSpace = " ";
 * SpannableStringBuilder spanSB = new SpannableStringBuilder();
 * int from = 0;
 * int to = fistSpace.length();
 * spanSB.append(fistSpace);
 * spanSB.setSpan(new ForegroundColorSpan(Color.WHITE), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
 * spanSB.setSpan(new BackgroundColorSpan(Color.WHITE), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
 * <p>
 * from = to;
 * to = fistSpace.length() + childIdentify.length();
 * spanSB.append(childIdentify);
 * spanSB.setSpan(new ForegroundColorSpan(Color.WHITE), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
 * spanSB.setSpan(new RoundBackgroundSpan(Color.YELLOW, 4), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
 * spanSB.setSpan(new AbsoluteSizeSpan(12, true), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
 * <p>
 * from = to;
 * to = fistSpace.length() + childIdentify.length() + secondSpace.length();
 * spanSB.append(secondSpace);
 * spanSB.setSpan(new ForegroundColorSpan(Color.WHITE), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
 * spanSB.setSpan(new BackgroundColorSpan(Color.WHITE), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
 * <p>
 * <p>
 * int title_start = spanSB.length(); // 字符起止位置
 * spanSB.append(msg);
 * spanSB.setSpan(new AbsoluteSizeSpan(18, true), title_start,
 * spanSB.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
 * spanSB.setSpan(new ForegroundColorSpan(Color.RED), title_start,
 * spanSB.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
 * showToast(this, spanSB, duration);
 * </article>
 */
public class RoundBackgroundSpan extends ReplacementSpan {

    /**
     * radius is both the corner radius and the padding on each side of the text.
     */
    private final int radius;
    private final int backgroundColor;
    /**
     * Set by getSize and read by draw, so draw relies on getSize having measured the same text
     * first. Sharing one instance across spans of different length would mix widths.
     */
    private int width;

    public RoundBackgroundSpan(int bckgroundColor, int radius) {

        backgroundColor = bckgroundColor;
        this.radius = radius;
    }


    /**
     * The box runs from ascent to descent around the baseline y, not from top to bottom, so line
     * spacing stays unpainted.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        // store the calling function's text color
        int origColor = paint.getColor();

        // make the drawn text any color you want
        paint.setColor(backgroundColor);
        // Anti-aliasing is left switched on in the shared paint and is not restored.
        paint.setAntiAlias(true);

        // draw the box around the text
        RectF oval = new RectF(x, y + paint.ascent(),
                x + width, y + paint.descent());
        canvas.drawRoundRect(oval, radius, radius, paint);

        // restore color
        paint.setColor(origColor);
        // Text starts radius pixels in. For example, text 40 px wide with radius 4 gives a width
        // of 48, with the text drawn from x+4 to x+44.
        canvas.drawText(text, start, end, x + radius, y, paint);

    }

    /**
     * fm is left unchanged, so the span does not alter line height.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // calculate the total width of the span
        width = (int) (paint.measureText(text, start, end) + radius * 2);
        // return that width
        return width;
    }
}
