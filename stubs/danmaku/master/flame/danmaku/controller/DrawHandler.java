// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster, not served here): the members
// the app calls, for a view that scrolls the added danmaku text from right to left.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/** Holds the callback a DanmakuView reports to. */
public final class DrawHandler {
    private DrawHandler() {
    }

    public interface Callback {
        /** The view has taken its parser's danmakus and can be started. */
        void prepared();

        /** Called on each frame with the view's clock. */
        void updateTimer(DanmakuTimer timer);

        /** A danmaku came onto the screen. */
        void danmakuShown(BaseDanmaku danmaku);

        /** Every danmaku added so far has left the screen. */
        void drawingFinished();
    }
}
