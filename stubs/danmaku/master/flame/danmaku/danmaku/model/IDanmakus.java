// Stand-in for DanmakuFlameMaster (com.github.ctiao:DanmakuFlameMaster, not served here): the members
// the app calls, for a view that scrolls the added danmaku text from right to left.
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {
    boolean addItem(BaseDanmaku item);

    boolean removeItem(BaseDanmaku item);

    int size();

    boolean isEmpty();

    Collection<BaseDanmaku> getCollection();
}
