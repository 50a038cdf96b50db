// Part of the backend stand-in (see Backend): live rooms, hosts, goods, likes, comments,
// subscriptions and room statistics (LiveRoomApi).
package com.misaza.backend;

import static com.misaza.backend.Api.l;
import static com.misaza.backend.Api.o;
import static com.misaza.backend.Api.result;
import static com.misaza.backend.Store.i;
import static com.misaza.backend.Store.list;
import static com.misaza.backend.Store.s;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class LiveRoutes {
    private final Store s;

    private LiveRoutes(Store s) {
        this.s = s;
    }

    static void register(Backend b) {
        LiveRoutes c = new LiveRoutes(b.store);
        b.on("POST", "room/driver/id", r -> result(c.s.nextId()));
        b.on("POST", "room/mcList", c::hosts);
        b.on("POST", "room/channels", c::channels);
        b.on("POST", "room/detail", r -> result(c.detail(c.room(r), c.s.user(r))));
        b.on("POST", "room/playBack", c::playback);
        b.on("POST", "room/like", c::like);
        b.on("POST", "room/pv", r -> result(c.views(c.room(r), 1)));
        b.on("POST", "room/saveOtherInfo", c::comment);
        b.on("POST", "room/subscribe", c::subscribe);
        b.on("POST", "room/stats", r -> {
            Map<String, Object> room = c.room(r);
            return result(o("viewCnts", c.views(room, 0), "likeCnts", c.likes(room, 0), "commonCnts", c.s.p("liveComment:" + i(room, "id")).size()));
        });
        b.on("GET", "room/goods/stats", r -> {
            Map<String, Object> room = c.room(r);
            c.s.count("goodsClick:" + i(room, "id"), 1);
            return result(true);
        });
        b.on("GET", "room/commodityList", r -> result(c.goods(c.room(r))));
        b.on("GET", "room/broadCastStatusMerge", c::merged);
    }

    Map<String, Object> room(Req r) {
        return s.need("liveRooms", r.need("roomId", "broadcastRoomId", "id"), "直播间");
    }

    int views(Map<String, Object> room, int add) {
        return i(room, "views") + s.count("views:" + i(room, "id"), add);
    }

    int likes(Map<String, Object> room, int add) {
        return i(room, "likes") + s.count("roomLikes:" + i(room, "id"), add);
    }

    long start(Map<String, Object> room) {
        return Store.day(i(room, "startDay")) + 19 * 3_600_000L;
    }

    String statusText(Map<String, Object> room) {
        return switch (i(room, "status")) {
            case 1 -> "直播中";
            case 3 -> "回放";
            default -> "预告";
        };
    }

    /** A room as the channel lists show it (LiveDataEntity). */
    Map<String, Object> entry(Map<String, Object> room) {
        int id = i(room, "id");
        // Share, web and host links here point at the reserved .example domain, which by standard
        // never resolves, so in this stub they lead nowhere, unlike links handed out by a running
        // service.
        String url = "https://m.misaza.example/live/" + id;
        return o("coverImg", s(room, "cover"), "id", id, "roomDesc", s(room, "desc"), "roomStartTimeStr", Store.date(start(room), "MM-dd HH:mm"),
                "roomStatus", i(room, "status"), "roomStatusStr", statusText(room), "roomTitle", s(room, "title"), "viewCounts", views(room, 0),
                "viewCountsStr", String.valueOf(views(room, 0)), "likeCounts", String.valueOf(likes(room, 0)), "likeCountsStr", String.valueOf(likes(room, 0)),
                "bjName", s(room, "anchor"), "bjHeadImg", s(room, "anchorHead"), "fileUrl", i(room, "status") == 3 ? l(s(room, "stream")) : l(),
                "urlWx", url, "appletId", "", "roomShareImg", s(room, "cover"), "urlH5", url, "toMcDetail", "https://m.misaza.example/mc/" + i(room, "hostId"),
                "screenType", i(room, "screen"));
    }

    Map<String, Object> detail(Map<String, Object> room, Map<String, Object> u) {
        int id = i(room, "id");
        // The app reads isSubscribe 1 as "not yet subscribed" and a subscribe answered 0 as done.
        boolean subscribed = u != null && s.set("roomSub", i(u, "id")).contains(id);
        String url = "https://m.misaza.example/live/" + id;
        long start = start(room);
        return o("activityId", id, "bjImg", s(room, "anchorHead"), "bjImgForApp", s(room, "anchorHead"), "bjName", s(room, "anchor"),
                "coverImg", s(room, "cover"), "coverImgForApp", s(room, "cover"), "endingWordsContent", "感谢观看", "endingWordsLink", url,
                "endingWordsQrcode", "", "endingWordsQrcodeForApp", "", "fissionId", 0, "isSubscribe", subscribed ? 0 : 1, "like", likes(room, 0),
                "likeCnts", likes(room, 0), "liveStreamUrl", s(room, "stream"), "preLiveStreamUrl", "", "qtime", System.currentTimeMillis(),
                "roomDesc", s(room, "desc"), "roomState", i(room, "status"), "shareImg", s(room, "cover"), "shareImgForApp", s(room, "cover"),
                "startTime", start, "endTime", start + 2 * 3_600_000L, "timeDiff", Math.max(0, start - System.currentTimeMillis()), "title", s(room, "title"),
                "activityEndTime", Store.date(start + 2 * 3_600_000L, "yyyy-MM-dd HH:mm"), "userProfileShow", false, "userProfileShowImg", false,
                "userProfileShowLeftCount", 0, "viewCnts", views(room, 0), "urlH5", url, "urlWx", url, "appletId", "",
                "toMcDetail", "https://m.misaza.example/mc/" + i(room, "hostId"), "screenType", i(room, "screen"),
                "liveStreamList", s(room, "stream").isEmpty() ? l() : l(o("title", "高清", "url", s(room, "stream"))));
    }

    Object hosts(Req r) {
        int city = r.num(0, "cityId", "city");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> h : s.t("hosts")) if (city <= 0 || i(h, "city") == city)
            out.add(o("id", i(h, "id"), "accountType", i(h, "type"), "city", i(h, "city"), "coverImg", s(h, "cover"), "headerImg", s(h, "head"),
                    "introduce", s(h, "intro"), "mcName", s(h, "name"), "toMcDetail", "https://m.misaza.example/mc/" + i(h, "id")));
        return result(out);
    }

    /** Upcoming rooms (the subscribed ones first) in focus, live ones playing, ended ones as history, by city. */
    Object channels(Req r) {
        int city = r.num(0, "cityId");
        Map<String, Object> u = s.user(r);
        List<Object> focus = new ArrayList<>(), playing = new ArrayList<>(), history = new ArrayList<>();
        for (Map<String, Object> room : s.t("liveRooms")) {
            if (city > 0 && i(room, "cityId") != city && i(room, "status") != 3) continue;
            switch (i(room, "status")) {
                case 1 -> playing.add(entry(room));
                case 3 -> history.add(entry(room));
                default -> {
                    if (u != null && s.set("roomSub", i(u, "id")).contains(i(room, "id"))) focus.add(0, entry(room));
                    else focus.add(entry(room));
                }
            }
        }
        Map<String, Object> m = result(o("videoFocus", focus, "videoHistory", Api.slice(history, r.pageNum(), r.pageSize(10)), "videoPlaying", playing));
        m.put("pageInfo", Api.pageInfo(r.pageNum(), r.pageSize(10), history.size()));
        return m;
    }

    Object playback(Req r) {
        Map<String, Object> room = room(r);
        if (i(room, "status") != 3) throw new Api.Fail(404, "暂无回放");
        return result(entry(room));
    }

    /** One like a post (the app posts each tap with like=0); anonymous viewers may like by their driverId. */
    Object like(Req r) {
        return result(likes(room(r), 1));
    }

    Object comment(Req r) {
        Map<String, Object> u = s.login(r);
        Map<String, Object> room = room(r);
        String text = r.need("comment");
        if (text.isBlank() || text.length() > 100) throw new Api.Fail(400, "评论须为1到100字");
        Map<String, Object> c = o("broadcastRoomId", i(room, "id"), "comment", text, "dataType", r.num(1, "dataType"), "id", s.nextId(),
                "userId", i(u, "id"), "userName", s(u, "nick"), "userPhone", s(u, "phone").substring(0, 3) + "****" + s(u, "phone").substring(7));
        s.p("liveComment:" + i(room, "id")).add(c);
        return result(c);
    }

    Object subscribe(Req r) {
        Map<String, Object> u = s.login(r);
        Map<String, Object> room = room(r);
        if (i(room, "status") != 0) throw new Api.Fail(400, "只能预约未开播的直播");
        s.set("roomSub", i(u, "id")).add(i(room, "id"));
        return result(0);
    }

    Map<String, Object> goods(Map<String, Object> room) {
        List<Object> all = new ArrayList<>();
        for (Object gid : list(room, "goods")) {
            Map<String, Object> g = s.get("goods", gid);
            all.add(o("activityConfigId", i(room, "id"), "commodityId", i(g, "id"), "commodityName", s(g, "name"), "commodityNum", i(g, "num"),
                    "commodityPrice", Store.d(g, "price"), "description", s(g, "desc"), "fissionId", 0, "headImages", s(g, "img"),
                    "goodsDetail", "https://m.misaza.example/goods/" + i(g, "id")));
        }
        return o("commodityList", all, "topList", all.isEmpty() ? l() : l(all.get(0)));
    }

    /** Room state with the comments after commentLastId. */
    Object merged(Req r) {
        Map<String, Object> room = room(r);
        long after = (long) r.dbl(0, "commentLastId");
        List<Object> comments = new ArrayList<>();
        for (Map<String, Object> c : s.p("liveComment:" + i(room, "id")))
            if (i(c, "id") > after) comments.add(o("comment", s(c, "comment"), "userName", s(c, "userName"), "id", i(c, "id")));
        // In this stub the merged state never carries a lottery, a purchase list, joined viewers
        // or a goods notice: those parts are fixed empty or zero values, and only the goods, the
        // detail and new comments come from stored data.
        return result(o("commodityList", goods(room), "commodityNotice", o("alterFlag", null, "refreshFlag", 0), "detail", detail(room, s.user(r)),
                "lotteryAct", o("hasAct", 0, "joinAlready", 0, "lotteryId", 0, "lotteryName", "", "lotteryType", 0, "showUserList", l(), "ticketUserList", l()),
                "others", o("buyList", l(), "commentList", comments, "joinRoomList", l()), "wechatNumber", 0));
    }
}
