// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster, not served here): the members
// the app calls, for a view that scrolls the added danmaku text from right to left.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Shows the danmakus it is given: each one enters at the right edge at its time on the view's
 * clock and crosses to the left in its duration, on the first line it does not overlap.
 */
public class DanmakuView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final AndroidDisplayer.DisplayerConfig displayerConfig = new AndroidDisplayer.DisplayerConfig();
    private final DanmakuTimer timer = new DanmakuTimer();
    private final Danmakus pending = new Danmakus();
    private final List<BaseDanmaku> shown = new ArrayList<>();
    private final List<Integer> shownLines = new ArrayList<>();

    private DrawHandler.Callback callback;
    private DanmakuContext context;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private long startedAt;
    private long pausedAt;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Nothing to switch: each danmaku is drawn straight onto the view's canvas, with no bitmap cache. */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /** Takes the parser's danmakus and the context to draw with, then reports prepared(). */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        this.context = context;
        if (parser != null && parser.getDanmakus() != null) {
            for (BaseDanmaku danmaku : parser.getDanmakus().getCollection()) {
                pending.addItem(danmaku);
            }
        }
        prepared = true;
        handler.post(() -> {
            if (prepared && callback != null) {
                callback.prepared();
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    /** Starts the view's clock at 0. */
    public void start() {
        started = true;
        paused = false;
        startedAt = SystemClock.uptimeMillis();
        invalidate();
    }

    public void pause() {
        if (started && !paused) {
            paused = true;
            pausedAt = SystemClock.uptimeMillis();
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public void resume() {
        if (paused) {
            startedAt += SystemClock.uptimeMillis() - pausedAt;
            paused = false;
            invalidate();
        }
    }

    /** Milliseconds since start(), not counting pauses; 0 before start(). */
    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        return (paused ? pausedAt : SystemClock.uptimeMillis()) - startedAt;
    }

    public void addDanmaku(BaseDanmaku item) {
        pending.addItem(item);
        invalidate();
    }

    /** Stops the clock and lets every danmaku go. */
    public void release() {
        started = false;
        prepared = false;
        handler.removeCallbacksAndMessages(null);
        BaseCacheStuffer.Proxy proxy = context == null ? null : context.getCacheStufferProxy();
        for (BaseDanmaku danmaku : shown) {
            if (proxy != null) {
                proxy.releaseResource(danmaku);
            }
        }
        shown.clear();
        shownLines.clear();
        pending.getCollection().clear();
        if (context != null) {
            context.getCacheStuffer().clearCaches();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started || context == null) {
            return;
        }
        long now = getCurrentTime();
        timer.update(now);
        if (callback != null) {
            callback.updateTimer(timer);
        }
        BaseCacheStuffer stuffer = context.getCacheStuffer();
        BaseCacheStuffer.Proxy proxy = context.getCacheStufferProxy();
        boolean hadShown = !shown.isEmpty();
        // Let go of those that have crossed the view.
        for (int i = shown.size() - 1; i >= 0; i--) {
            BaseDanmaku danmaku = shown.get(i);
            if (now >= danmaku.getTime() + danmaku.getDuration()) {
                shown.remove(i);
                shownLines.remove(i);
                if (proxy != null) {
                    proxy.releaseResource(danmaku);
                }
            }
        }
        // Bring on those whose time has come, each on the first line it does not overlap.
        for (Iterator<BaseDanmaku> it = pending.getCollection().iterator(); it.hasNext(); ) {
            BaseDanmaku danmaku = it.next();
            if (danmaku.getTime() > now) {
                break;
            }
            it.remove();
            if (now >= danmaku.getTime() + danmaku.getDuration()) {
                continue;
            }
            if (proxy != null) {
                proxy.prepareDrawing(danmaku, false);
            }
            stuffer.measure(danmaku, paint, false);
            int line = freeLine(danmaku, now);
            if (line < 0) {
                if (proxy != null) {
                    proxy.releaseResource(danmaku);
                }
                continue;
            }
            shown.add(danmaku);
            shownLines.add(line);
            if (callback != null) {
                callback.danmakuShown(danmaku);
            }
        }
        for (int i = 0; i < shown.size(); i++) {
            BaseDanmaku danmaku = shown.get(i);
            stuffer.drawDanmaku(danmaku, canvas, left(danmaku, now), shownLines.get(i) * danmaku.paintHeight,
                    false, displayerConfig);
        }
        if (hadShown && shown.isEmpty() && pending.isEmpty() && callback != null) {
            callback.drawingFinished();
        }
        if (!paused && (!shown.isEmpty() || !pending.isEmpty())) {
            postInvalidateOnAnimation();
        }
    }

    private float left(BaseDanmaku danmaku, long now) {
        float progress = (now - danmaku.getTime()) / (float) danmaku.getDuration();
        return getWidth() - progress * (getWidth() + danmaku.paintWidth);
    }

    /** The first line whose last danmaku has fully come in, or -1 where overlapping is prevented. */
    private int freeLine(BaseDanmaku danmaku, long now) {
        Integer maxLines = context.getMaximumLines(danmaku.getType());
        int lines = maxLines != null ? maxLines
                : Math.max(1, (int) (getHeight() / Math.max(1f, danmaku.paintHeight)));
        for (int line = 0; line < lines; line++) {
            boolean free = true;
            for (int i = 0; i < shown.size(); i++) {
                BaseDanmaku other = shown.get(i);
                if (shownLines.get(i) == line && left(other, now) + other.paintWidth > getWidth()) {
                    free = false;
                    break;
                }
            }
            if (free) {
                return line;
            }
        }
        return context.isPreventOverlapping(danmaku.getType()) ? -1 : 0;
    }
}
