/*
 * Draws each danmaku as white text on a translucent pill-shaped background. The constructor reads
 * padding, pill height, text size and background color from resources once. measure sets the space
 * the danmaku library reserves for an item, and drawDanmaku paints the pill and then the text at
 * the given position. Both methods read the text from the "content" entry of the danmaku's tag map
 * and use the same text size, so their widths agree.
 */
package com.misaza.app.ui.autoshow;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import com.misaza.app.R;

import java.util.Map;

import com.blankj.ALog;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.SimpleTextCacheStuffer;

// 绘制带圆角背景的弹幕
public class RoundedDanmakuDrawer extends SimpleTextCacheStuffer {
    private final float paddingLeft;
    private final float paddingRight;
    private final float height;
    private final float textSize;
    private final int backgroundColor;
    private int lastWidth;

    public RoundedDanmakuDrawer(Activity activity){
        paddingLeft = activity.getResources().getDimension(R.dimen.spacing_12);
        paddingRight = activity.getResources().getDimension(R.dimen.spacing_12);
        height = activity.getResources().getDimension(R.dimen.spacing_25);
        textSize = activity.getResources().getDimension(R.dimen.font_12);
        backgroundColor = ContextCompat.getColor(activity, R.color.red_main_half_tran);
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread,
            AndroidDisplayer.DisplayerConfig aDispSetting) {
        // danmaku.tag must be a Map holding the text as a String under "content". Any other type
        // fails the cast.
        String content = (String) ((Map<String, Object>) danmaku.tag).get("content");
        Paint backgroundPaint = new Paint();
        backgroundPaint.setTextSize(textSize);
        // The text size is set before measuring so this width matches the one from measure, and
        // the cast to int truncates it.
        int textWidth = (int) backgroundPaint.measureText(content);
        backgroundPaint.setColor(backgroundColor);
        float bakLeft = left;
        // The pill spans the text width plus both paddings. With text 200px wide and paddings of
        // 36px each, right is left + 272.
        float bakRight = left+textWidth+paddingLeft+paddingRight;
        float bakTop = top;
        float bakBottom = top+height;
        ALog.d("left: "+bakLeft+" top: "+bakTop+" right: "+bakRight+" bottom: "+bakBottom);
        RectF bgRect = new RectF(bakLeft, bakTop, bakRight, bakBottom);
        // A corner radius of half the height makes both ends semicircles.
        canvas.drawRoundRect(bgRect,height/2, height/2, backgroundPaint);
        backgroundPaint.setColor(Color.WHITE);
        float tx = left + paddingLeft;
        Paint.FontMetrics fontMetrics = backgroundPaint.getFontMetrics();
        // This centers the text vertically in the pill, since fontMetrics.top is negative and
        // bottom positive. With height 75, top -40 and bottom 10, the baseline is top + 37.5 + 20
        // - 5 = top + 52.5, then truncated by the int cast.
        float ty = (int) (top + height / 2 - fontMetrics.top / 2 - fontMetrics.bottom / 2);
        canvas.drawText(content, tx, ty, backgroundPaint);
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        String content = (String) ((Map<String, Object>) danmaku.tag).get("content");
        paint.setTextSize(textSize);
        float textWidth = paint.measureText(content);
        // The reserved width adds one pill height beyond the drawn pill. The reserved height is
        // twice the pill height, and the pill fills the upper half.
        danmaku.paintWidth = textWidth+height+paddingLeft+paddingRight;
        danmaku.paintHeight = 2*height;
    }

    @Override
    public void clearCaches() {}

}
