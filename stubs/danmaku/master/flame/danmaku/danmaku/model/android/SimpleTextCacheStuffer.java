// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster, not served here): the members
// the app calls, for a view that scrolls the added danmaku text from right to left.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** Draws a danmaku's text in its size and colour; what a DanmakuContext uses unless told otherwise. */
public class SimpleTextCacheStuffer extends BaseCacheStuffer {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        CharSequence text = danmaku.text == null ? "" : danmaku.text;
        paint.setTextSize(danmaku.textSize);
        danmaku.paintWidth = paint.measureText(text, 0, text.length());
        danmaku.paintHeight = paint.getFontSpacing();
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top,
            boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig displayerConfig) {
        if (danmaku.text == null) {
            return;
        }
        paint.setTextSize(danmaku.textSize);
        paint.setColor(danmaku.textColor);
        String text = danmaku.text.toString();
        canvas.drawText(text, left, top - paint.ascent(), paint);
    }

    @Override
    public void clearCaches() {
    }
}
