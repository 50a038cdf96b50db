// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster, not served here): the members
// the app calls, for a view that scrolls the added danmaku text from right to left.
package master.flame.danmaku.danmaku.model;

/** One danmaku: its text, look and the time (on the view's clock) it comes on screen. */
public class BaseDanmaku {
    /** Scrolls from the right edge to the left. */
    public static final int TYPE_SCROLL_RL = 1;
    /** Stays at the top. */
    public static final int TYPE_FIX_TOP = 5;

    public CharSequence text;
    public int textColor;
    public float textSize;
    public byte priority;
    public boolean isLive;
    public Object tag;
    /** Set by the cache stuffer's measure. */
    public float paintWidth = -1;
    public float paintHeight = -1;

    private final int type;
    private final long duration;
    private long time;

    public BaseDanmaku(int type, long duration) {
        this.type = type;
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public long getDuration() {
        return duration;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isMeasured() {
        return paintWidth > -1 && paintHeight > -1;
    }
}
