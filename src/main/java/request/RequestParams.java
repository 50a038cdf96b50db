package request;

import android.os.Build;

import com.google.gson.Gson;
import com.misaza.app.util.Base64Utils;
import com.misaza.datalibrary.data.entity.StatisticItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds the form body of a statistics event, as the other screens send theirs: a one-item JSON
 * list of StatisticItem, Base64-encoded, as "data=<encoded>&ext".
 */
public final class RequestParams {
    private RequestParams() {
    }

    /** A user id of 0 or less (signed out) is sent as an empty string. */
    public static String build(String eventKey, Map<String, Object> map, int userId, String openId,
                               String deviceId, String versionName) {
        StatisticItem item = new StatisticItem(Build.MODEL, eventKey, map, System.currentTimeMillis(),
                "Android", userId > 0 ? String.valueOf(userId) : "", openId, "", deviceId, versionName);
        List<StatisticItem> list = new ArrayList<>();
        list.add(item);
        return "data=" + Base64Utils.encode(new Gson().toJson(list)) + "&ext";
    }
}
