// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster, not served here): the members
// the app calls, for a view that scrolls the added danmaku text from right to left.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** Makes the danmakus of a DanmakuContext. */
public class DanmakuFactory {
    /** How long a scrolling danmaku takes to cross the view, in ms. */
    public static final long COMMON_DANMAKU_DURATION = 3800;

    /** A new right-to-left danmaku, or null for the types this stand-in does not draw. */
    public BaseDanmaku createDanmaku(int type) {
        if (type != BaseDanmaku.TYPE_SCROLL_RL) {
            return null;
        }
        return new BaseDanmaku(type, COMMON_DANMAKU_DURATION);
    }
}
