// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster, not served here): the members
// the app calls, for a view that scrolls the added danmaku text from right to left.
package master.flame.danmaku.danmaku.model.android;

/** The drawing settings a DanmakuView hands to its cache stuffer. */
public final class AndroidDisplayer {
    private AndroidDisplayer() {
    }

    public static class DisplayerConfig {
    }
}
