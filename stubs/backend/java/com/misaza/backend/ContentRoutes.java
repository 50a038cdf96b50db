// Part of the backend stand-in (see Backend): contents, labels, creators, follows, likes, comments,
// replies, reports, shields and the home page feeds (FindApi, FindContentApi, CreatorApi,
// UserFollowApi, TrackingApi and the content paths of HomeApi and api.CarApi).
package com.misaza.backend;

import static com.misaza.backend.Api.l;
import static com.misaza.backend.Api.o;
import static com.misaza.backend.Api.ok;
import static com.misaza.backend.Api.result;
import static com.misaza.backend.Store.i;
import static com.misaza.backend.Store.list;
import static com.misaza.backend.Store.s;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class ContentRoutes {
    private final Store s;

    private ContentRoutes(Store s) {
        this.s = s;
    }

    static void register(Backend b) {
        ContentRoutes c = new ContentRoutes(b.store);
        // feeds and lists
        b.on("POST", "find/android/content/getHpContentListToA", r -> c.feed(r, x -> true));
        b.on("POST", "find/android/content/getUserRecContentListToA", r -> c.feed(r, x -> true));
        b.on("POST", "find/android/author/getHpFollowContentListToA", r -> c.feed(r, c.followed(r, true)));
        b.on("POST", "find/android/content/getUserFollowContentListToA", r -> c.feed(r, c.followed(r, true)));
        b.on("POST", " find/android/content/getHpCarModelContentListToA ", r -> c.feed(r, x -> c.seriesOk(r, x)));
        b.on("POST", "find/android/content/getContentListToA", r -> c.feed(r, x -> c.labelOk(r, x) && c.typeOk(r, x)));
        b.on("POST", "find/android/label/getContentListByLabelIdToA", r -> c.feed(r, x -> c.labelOk(r, x)));
        b.on("POST", "find/android/author/getContentListByAuthorIdToA", r -> c.feed(r, x -> i(x, "authorId") == r.num(0, "authorId")));
        b.on("POST", "find/android/content/getRecommendContentToA", c::recommend);
        b.on("POST", "find/android/content/searchContentToA", c::search);
        b.on("POST", "find/android/content/getAutoShowContentListToA", c::autoShowContents);
        b.on("POST", "find/android/content/getContentByIdToA", r -> result(c.detail(c.content(r.need("id")), c.s.user(r))));
        b.on("POST", "find/android/content/getVideoListByIdToA", r -> c.videos(r));
        b.on("POST", "find/android/content/getSmallVideoPlayListByIdToA ", c::videosAfter);
        b.on("POST", " find/android/content/getRecContentListByIdToA", r -> c.videos(r));
        b.on("GET", "find/constants/apollo", r -> result(c.s.app.get("apollo")));
        b.on("GET", "find/android/label/getLabelListToA", r -> result(Api.map(c.s.t("labels"), c::label)));
        b.on("POST", "find/android/label/getFindLabelByIdToA", r -> result(c.label(c.s.need("labels", r.need("id"), "标签"))));
        b.on("GET", "find/android/content/getHpChannelFocusListToA", c::focus);
        b.on("GET", "find/android/content/getInfoChannelListToA", r -> result(Api.map(c.s.t("channels"),
                x -> o("id", i(x, "id"), "title", s(x, "title"), "pic", s(x, "pic"), "h5", s(x, "h5"), "statistic", "app-home-channel-" + i(x, "id")))));
        b.on("GET", "find/android/content/shieldInfoToA", r -> result(c.s.t("shieldOptions")));
        b.on("POST", "find/content/shielding/record", c::shield);
        // creators and follows
        b.on("GET", "find/android/author/getAuthorRankListToA", r -> result(c.creators(r, c.s.t("creators"))));
        b.on("POST", "find/android/author/getRecAuthorRankListToA", c::recCreators);
        b.on("POST", "find/android/author/getHpChannelFollowListToA", c::recCreators);
        b.on("GET", "find/android/author/getUserFollowListToA", c::followList);
        b.on("POST", "find/android/author/getAuthorByIdToA", c::author);
        b.on("GET", "find/android/author/searchAuthorToA", c::searchAuthor);
        b.on("POST", "find/android/author/addOrDelUserFollowToA", c::follow);
        // behaviour, comments, reports
        b.on("POST", "find/content/addUserBehavior", c::behavior);
        b.on("POST", "find/android/comment/publishToA", c::publish);
        b.on("POST", "find/android/comment/listToA", c::comments);
        b.on("POST", "find/android/comment/getInfoToA", r -> result(c.comment(c.s.need("comments", r.need("Id", "id"), "评论"), c.s.user(r))));
        b.on("POST", "find/android/comment/likeToA", c::likeComment);
        b.on("GET", "find/android/comment/accuseInfoToA", r -> result(c.s.t("reportOptions")));
        b.on("POST", "find/android/comment/accuseToA", c::report);
        // records the app only reports
        b.on("POST", "find/content/startup/record", r -> c.record(r, "startup"));
        b.on("POST", "find/content/style/record", r -> c.record(r, "style"));
        b.on("POST", "tracking", r -> c.record(r, "tracking"));
        b.on("GET", "find/android/content/getAdInfoToA", c::adInfo);
        b.on("GET", "ad/track", r -> c.record(r, "ad"));
    }

    // --- shapes ---

    Map<String, Object> content(Object id) {
        return s.need("contents", id, "内容");
    }

    Map<String, Object> creator(int id) {
        return s.get("creators", id);
    }

    String cover(Map<String, Object> c) {
        return s.host + "/img/content-" + i(c, "id") + ".png";
    }

    int likes(Map<String, Object> c) {
        return i(c, "likes") + s.count("likes:" + i(c, "id"), 0);
    }

    int commentCount(int contentId) {
        return s.where("comments", "contentId", contentId).size();
    }

    /** A content item under every name the list and detail classes read it by. */
    Map<String, Object> item(Map<String, Object> c, Map<String, Object> u) {
        int id = i(c, "id");
        Map<String, Object> a = creator(i(c, "authorId"));
        boolean follows = u != null && s.set("follow", i(u, "id")).contains(i(a, "id"));
        boolean liked = u != null && s.set("like", i(u, "id")).contains(id);
        List<Object> labels = new ArrayList<>(), cars = new ArrayList<>(), recCars = new ArrayList<>(), files = new ArrayList<>(), covers = new ArrayList<>();
        for (Object lid : list(c, "labels")) {
            Map<String, Object> lb = s.get("labels", lid);
            labels.add(o("labelDataId", i(lb, "id"), "id", i(lb, "id"), "contentId", id, "dataType", 1, "dataId", i(lb, "id"), "dataDesc", s(lb, "name"),
                    "dataPid", i(lb, "parentId"), "dataUrl", s(lb, "cover")));
        }
        for (Object sid : list(c, "series")) {
            Map<String, Object> x = s.get("series", sid);
            cars.add(o("dataId", i(x, "id")));
            recCars.add(o("csId", i(x, "id"), "csName", s(x, "name"), "csPicUrl", s.host + "/img/series-" + i(x, "id") + ".png",
                    "referPrice", String.format("%.2f-%.2f万", Store.d(x, "min"), Store.d(x, "max"))));
        }
        int pics = Math.max(1, i(c, "pics"));
        for (int k = 1; k <= pics; k++) {
            String url = c.containsKey("video") && k == 1 ? s(c, "video") : s.host + "/img/content-" + id + "-" + k + ".png";
            files.add(o("id", id * 10 + k, "contentId", id, "fileName", "file" + k, "fileInfo", s(c, "title"), "fileUrl", url,
                    "height", 720, "width", 1280, "previewUrl", cover(c), "duration", c.containsKey("video") ? 60.0 : 0.0, "aliVideoId", "", "ykVideoId", ""));
            covers.add(o("contentId", id, "dataDesc", s.host + "/img/content-" + id + "-" + k + ".png", "dataId", k, "dataPid", 0, "dataType", 1, "sort", k));
        }
        String link = "https://m.misaza.example/content/" + id;
        return o("id", id, "dataId", id, "title", s(c, "title"), "intro", s(c, "intro"), "coverUrl", cover(c), "coverPic", cover(c),
                "coverWidth", 750, "coverHeight", 420, "sharePic", cover(c), "authorId", i(a, "id"), "authorName", s(a, "name"),
                "authorHeadImg", s(a, "headImg"), "authorPhone", s(a, "phone"), "authorUrl", "https://m.misaza.example/author/" + i(a, "id"),
                "publishType", 1, "followStatus", follows ? 1 : 0, "contentType", i(c, "type"), "status", 1,
                "browseNum", i(c, "browse") + s.count("browse:" + id, 0), "likeNum", likes(c), "likeFlag", liked ? 1 : 0, "dislikeNum", 0,
                "shareNum", s.count("share:" + id, 0), "commentNum", commentCount(id), "auditDt", s(c, "date"),
                "auditDtTime", java.sql.Timestamp.valueOf(s(c, "date")).getTime(), "pubDateTxt", s(c, "date").substring(0, 10),
                "link", link, "shareLink", link, "tArticle", o("id", id, "contentId", id, "dataDesc", s(c, "article")),
                "picListSize", pics, "isTop", i(c, "top"), "isEssence", i(c, "essence"), "isRecommend", 0, "sort", 0, "overTime", 0,
                "labelList", labels, "carList", cars, "recCarInfoDtoList", recCars, "tContentFileDtoList", files, "coverImgList", covers,
                "categoryList", l(), "cityList", list(c, "cities"), "periodsList", l(), "dealerList", l(), "recommendList", l(),
                "recAdvertInfoList", l(), "adId", 0);
    }

    /** The detail classes read coverPic as an object. */
    Map<String, Object> detail(Map<String, Object> c, Map<String, Object> u) {
        Map<String, Object> m = item(c, u);
        m.put("coverPic", o("id", i(c, "id"), "contentId", i(c, "id"), "dataType", 1, "dataId", i(c, "id"), "dataDesc", cover(c), "dataPid", 0, "dataUrl", cover(c)));
        return m;
    }

    // --- feeds ---

    Predicate<Map<String, Object>> followed(Req r, boolean needLogin) {
        Map<String, Object> u = needLogin ? s.login(r) : s.user(r);
        Set<Integer> mine = u == null ? Set.of() : s.set("follow", i(u, "id"));
        return x -> mine.contains(i(x, "authorId"));
    }

    boolean seriesOk(Req r, Map<String, Object> x) {
        int sid = r.num(0, "csId", "styleId", "carStyleId");
        return sid <= 0 || Store.has(x, "series", sid);
    }

    boolean labelOk(Req r, Map<String, Object> x) {
        int lid = r.num(0, "labelId");
        if (lid <= 0) return true;
        for (Object id : list(x, "labels")) {
            Map<String, Object> lb = s.get("labels", id);
            if (i(lb, "id") == lid || i(lb, "parentId") == lid) return true;
        }
        return false;
    }

    boolean typeOk(Req r, Map<String, Object> x) {
        int t = r.num(0, "contentType");
        return t <= 0 || i(x, "type") == t;
    }

    /** Contents passing the filter, minus the excluded and shielded ones, newest (or hottest) first, one page. */
    Object feed(Req r, Predicate<Map<String, Object>> keep) {
        Map<String, Object> u = s.user(r);
        Set<String> exclude = Set.copyOf(r.all("excludeIdList"));
        int tab = r.num(0, "tabType");
        int type = r.num(0, "contentType");
        Set<Integer> shielded = s.set("shield", shieldOwner(r));
        Set<Integer> shieldedAuthors = s.set("shieldAuthor", shieldOwner(r));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> x : s.t("contents")) {
            if (!keep.test(x) || exclude.contains(String.valueOf(i(x, "id"))) || shielded.contains(i(x, "id"))) continue;
            if (shieldedAuthors.contains(i(x, "authorId"))) continue;
            if (tab > 1 && i(x, "tab") != tab) continue;
            if (type > 0 && i(x, "type") != type) continue;
            found.add(x);
        }
        Comparator<Map<String, Object>> order = "2".equals(r.str("sortType")) ? Comparator.comparingInt((Map<String, Object> x) -> i(x, "browse"))
                : Comparator.comparing((Map<String, Object> x) -> s(x, "date"));
        found.sort(Comparator.comparingInt((Map<String, Object> x) -> i(x, "top")).thenComparing(order).reversed());
        // The home feeds (they send tabType) draw short videos (type 4) inside one row of recommended pictures (type 9).
        List<Object> items = new ArrayList<>();
        Map<String, Object> shorts = null;
        for (Map<String, Object> x : found) {
            if (tab <= 0 || i(x, "type") != 4) items.add(item(x, u));
            else if (shorts != null) ((List<Object>) shorts.get("recPhotoInfoList")).add(item(x, u));
            else {
                items.add(shorts = item(x, u));
                shorts.put("contentType", 9);
                shorts.put("recPhotoInfoList", l(item(x, u)));
            }
        }
        return Api.page(r, items, 10);
    }

    Object recommend(Req r) {
        Map<String, Object> c = content(r.need("contentId"));
        Set<String> want = Set.copyOf(r.all("labelIds"));
        Map<String, Object> u = s.user(r);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : s.t("contents")) {
            if (i(x, "id") == i(c, "id")) continue;
            boolean shares = false;
            for (Object lid : list(x, "labels")) shares |= want.isEmpty() ? Store.has(c, "labels", ((Number) lid).intValue()) : want.contains(String.valueOf(lid));
            if (shares) out.add(item(x, u));
        }
        return result(out);
    }

    Object search(Req r) {
        String word = r.str("title", "keyword", "word", "name", "QUERY_STRING");
        int type = r.num(0, "contentType", "type");
        return feedWhere(r, x -> (word == null || (s(x, "title") + s(x, "intro")).toLowerCase().contains(word.toLowerCase()))
                && (type <= 0 || i(x, "type") == type) && seriesOk(r, x));
    }

    Object feedWhere(Req r, Predicate<Map<String, Object>> keep) {
        Map<String, Object> u = s.user(r);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : s.t("contents")) if (keep.test(x)) out.add(item(x, u));
        return Api.page(r, out, 10);
    }

    Object autoShowContents(Req r) {
        int city = r.num(0, "cityId");
        int period = r.num(0, "periodsId");
        return feedWhere(r, x -> {
            Map<String, Object> p = x.containsKey("period") ? s.get("periods", x.get("period")) : null;
            if (period > 0) return p != null && i(p, "id") == period;
            return p != null && (city <= 0 || i(p, "cityId") == city) || city > 0 && Store.has(x, "cities", city) && Store.has(x, "labels", 4);
        });
    }

    /** Video lists: the asked content first, then the other video contents. */
    Object videos(Req r) {
        Map<String, Object> c = content(r.need("id", "contentId"));
        Map<String, Object> u = s.user(r);
        List<Object> out = new ArrayList<>();
        out.add(detail(c, u));
        for (Map<String, Object> x : s.t("contents"))
            if (i(x, "id") != i(c, "id") && x.containsKey("video")) out.add(detail(x, u));
        return Api.page(r, out, 10);
    }

    /** The short-video play list after the cursor id: the videos that follow it, a page of pageSize. */
    Object videosAfter(Req r) {
        int cursor = i(content(r.need("id", "contentId")), "id");
        Map<String, Object> u = s.user(r);
        List<Object> out = new ArrayList<>();
        boolean after = false;
        for (Map<String, Object> x : s.t("contents")) {
            if (after && x.containsKey("video")) out.add(detail(x, u));
            after |= i(x, "id") == cursor;
        }
        return Api.page(r, out, 10);
    }

    Map<String, Object> label(Map<String, Object> lb) {
        int n = 0;
        for (Map<String, Object> x : s.t("contents")) if (Store.has(x, "labels", i(lb, "id"))) n++;
        return o("id", i(lb, "id"), "parentId", i(lb, "parentId"), "name", s(lb, "name"), "coverUrl", s(lb, "cover"), "contentNum", n);
    }

    Object focus(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : s.t("banners")) if (i(b, "location") <= 2)
            out.add(o("contentId", i(b, "contentId"), "contentType", i(b, "contentType"), "adId", i(b, "id"), "link", s(b, "link"),
                    "picUrl", s(b, "cover"), "title", s(b, "title")));
        return result(out);
    }

    String shieldOwner(Req r) {
        Map<String, Object> u = s.user(r);
        return u != null ? "u" + i(u, "id") : "d" + r.str("deviceId", "deviceid");
    }

    Object shield(Req r) {
        Map<String, Object> c = content(r.need("contentId"));
        String owner = shieldOwner(r);
        s.set("shield", owner).add(i(c, "id"));
        if (r.num(0, "type") == 3) s.set("shieldAuthor", owner).add(i(c, "authorId"));
        s.p("shield").add(o("owner", owner, "contentId", i(c, "id"), "type", r.num(0, "type"), "reason", r.str("reason")));
        return Api.done("已减少此类推荐");
    }

    // --- creators and follows ---

    Map<String, Object> creatorItem(Map<String, Object> a, Map<String, Object> u) {
        int id = i(a, "id"), contents = 0, likes = 0, browse = 0;
        for (Map<String, Object> x : s.where("contents", "authorId", id)) {
            contents++;
            likes += likes(x);
            browse += i(x, "browse");
        }
        boolean follows = u != null && s.set("follow", i(u, "id")).contains(id);
        return o("id", id, "name", s(a, "name"), "headImg", s(a, "headImg"), "influence", Store.d(a, "influence"), "followStatus", follows ? 1 : 0,
                "contentNum", contents, "likeNum", likes, "browseNum", browse, "coverUrl", s(a, "cover"), "intro", s(a, "intro"), "phone", s(a, "phone"),
                "roleId", i(a, "roleId"), "roleName", s(a, "roleName"), "h5Url", "https://m.misaza.example/author/" + id,
                "fans", s.count("fans:" + id, 0));
    }

    /** Creators ranked by rankType: 2 by likes, 3 by followers, otherwise by influence. */
    List<Object> creators(Req r, List<Map<String, Object>> list) {
        Map<String, Object> u = s.user(r);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> a : list) items.add(creatorItem(a, u));
        String key = switch (r.num(1, "rankType")) {
            case 2 -> "likeNum";
            case 3 -> "fans";
            default -> "influence";
        };
        items.sort(Comparator.comparingDouble((Map<String, Object> a) -> ((Number) a.get(key)).doubleValue()).reversed());
        return new ArrayList<>(items);
    }

    Object recCreators(Req r) {
        Set<String> exclude = Set.copyOf(r.all("excludeIdList"));
        Map<String, Object> u = s.user(r);
        Set<Integer> mine = u == null ? Set.of() : s.set("follow", i(u, "id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : s.t("creators"))
            if (!exclude.contains(String.valueOf(i(a, "id"))) && !mine.contains(i(a, "id"))) out.add(a);
        return Api.page(r, creators(r, out), 10);
    }

    Object followList(Req r) {
        Map<String, Object> u = s.login(r);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Integer id : s.set("follow", i(u, "id"))) out.add(creator(id));
        return Api.page(r, Api.map(out, a -> creatorItem(a, u)), 20);
    }

    Object author(Req r) {
        Map<String, Object> a = s.need("creators", r.need("id"), "作者");
        return result(creatorItem(a, s.user(r)));
    }

    Object searchAuthor(Req r) {
        String word = r.need("fullName", "name").toLowerCase();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> a : s.t("creators")) if (s(a, "name").toLowerCase().contains(word)) found.add(a);
        if (found.isEmpty()) return ok(o("result", null)); // no author: no list, as the search screen reads it
        return Api.page(r, creators(r, found), 20);
    }

    /** optType 1 follows the author, 0 (or 2) unfollows. */
    Object follow(Req r) {
        Map<String, Object> u = s.login(r);
        Map<String, Object> a = s.need("creators", r.need("authorId"), "作者");
        int op = r.num(1, "optType");
        Set<Integer> mine = s.set("follow", i(u, "id"));
        boolean changed = op == 1 ? mine.add(i(a, "id")) : mine.remove(i(a, "id"));
        if (changed) s.count("fans:" + i(a, "id"), op == 1 ? 1 : -1);
        return Api.done(op == 1 ? "关注成功" : "已取消关注");
    }

    /** likeFlag 1 likes, 0 takes the like back (needs a login); type 1 a view, 2 a share. */
    Object behavior(Req r) {
        Map<String, Object> c = content(r.need("contentId"));
        int id = i(c, "id");
        if (r.str("likeFlag") != null) {
            Map<String, Object> u = s.login(r);
            Set<Integer> mine = s.set("like", i(u, "id"));
            if (r.num(0, "likeFlag") == 1 ? mine.add(id) : mine.remove(id)) s.count("likes:" + id, r.num(0, "likeFlag") == 1 ? 1 : -1);
        }
        int type = r.num(0, "type");
        if (type == 1) s.count("browse:" + id, 1);
        if (type == 2) s.count("share:" + id, 1);
        Map<String, Object> m = result(o("likeNum", likes(c), "likeFlag", r.num(0, "likeFlag")));
        return m;
    }

    // --- comments ---

    Map<String, Object> comment(Map<String, Object> m, Map<String, Object> viewer) {
        Map<String, Object> c = content(m.get("contentId"));
        Map<String, Object> u = s.get("users", i(m, "userId"));
        Map<String, Object> reply = i(m, "replyId") > 0 ? s.get("comments", i(m, "replyId")) : null;
        Map<String, Object> replyUser = reply == null ? null : s.get("users", i(reply, "userId"));
        int id = i(m, "id");
        int replies = 0;
        for (Map<String, Object> x : s.t("comments")) if (i(x, "firstId") == id) replies++;
        boolean liked = viewer != null && s.set("commentLike", i(viewer, "id")).contains(id);
        return o("commentDt", s(m, "date"), "commentDtTxt", s(m, "date").substring(5, 16), "firstId", i(m, "firstId") > 0 ? i(m, "firstId") : null,
                "contentId", i(c, "id"), "contentTitle", s(c, "title"), "contentType", i(c, "type"), "contentCoverImg", cover(c),
                "id", id, "info", s(m, "info"), "likeNum", i(m, "likes"), "replyNum", replies, "userHeadImg", s(u, "head"), "userId", i(u, "id"),
                "userNick", s(u, "nick"), "replyId", reply == null ? null : i(reply, "id"), "replyUserId", replyUser == null ? null : i(replyUser, "id"),
                "replyUserNick", replyUser == null ? null : s(replyUser, "nick"), "replyInfo", reply == null ? null : s(reply, "info"),
                "contentLinkUrl", "https://m.misaza.example/content/" + i(c, "id"), "hasLike", liked ? 1 : 0);
    }

    /** Top-level comments of a content (or the replies under firstId), newest first. */
    Object comments(Req r) {
        Map<String, Object> c = content(r.need("contentId"));
        int first = r.num(0, "firstId");
        Map<String, Object> viewer = s.user(r);
        if (viewer == null && r.num(0, "userId") > 0) viewer = s.get("users", r.num(0, "userId"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : s.t("comments")) if (i(m, "contentId") == i(c, "id") && i(m, "firstId") == first) found.add(m);
        found.sort(Comparator.comparing((Map<String, Object> m) -> s(m, "date")).thenComparingInt(m -> i(m, "id")).reversed());
        Map<String, Object> v = viewer;
        return Api.page(r, Api.map(found, m -> comment(m, v)), 10);
    }

    Object publish(Req r) {
        Map<String, Object> u = s.loginOrUserId(r);
        Map<String, Object> c = content(r.need("contentId"));
        String info = r.need("info");
        if (info.isBlank() || info.length() > 500) throw new Api.Fail(400, "评论内容须为1到500字");
        int replyId = r.num(0, "replyId"), firstId = r.num(0, "firstId");
        if (replyId > 0) {
            Map<String, Object> reply = s.need("comments", replyId, "回复的评论");
            if (firstId <= 0) firstId = i(reply, "firstId") > 0 ? i(reply, "firstId") : replyId;
        }
        Map<String, Object> m = o("id", s.nextId(), "contentId", i(c, "id"), "userId", i(u, "id"), "info", info, "date", Store.now(),
                "likes", 0, "firstId", firstId, "replyId", replyId);
        s.t("comments").add(m);
        Map<String, Object> to = replyId > 0 ? s.get("users", i(s.get("comments", replyId), "userId")) : null;
        if (to != null && i(to, "id") != i(u, "id")) s.t("messages").add(o("id", s.nextId(), "userId", i(to, "id"), "title", s(u, "nick") + "回复了你",
                "content", info, "type", 3, "date", Store.now(), "link", "", "target", "comment", "comment", i(m, "id")));
        return result(comment(m, u));
    }

    Object likeComment(Req r) {
        Map<String, Object> u = s.loginOrUserId(r);
        Map<String, Object> m = s.need("comments", r.need("id", "commentId"), "评论");
        Set<Integer> mine = s.set("commentLike", i(u, "id"));
        int id = i(m, "id");
        boolean like = r.str("likeFlag", "type") == null ? !mine.contains(id) : r.num(1, "likeFlag", "type") == 1;
        if (like ? mine.add(id) : mine.remove(id)) m.put("likes", i(m, "likes") + (like ? 1 : -1));
        return result((long) id);
    }

    Object report(Req r) {
        Map<String, Object> u = s.loginOrUserId(r);
        Map<String, Object> m = s.need("comments", r.need("id"), "评论");
        String reason = r.need("info");
        if (reason.isBlank()) throw new Api.Fail(400, "请选择举报原因");
        s.p("report").add(o("userId", i(u, "id"), "commentId", i(m, "id"), "reason", reason, "date", Store.now()));
        return Api.done("举报成功");
    }

    // --- records ---

    Object record(Req r, String kind) {
        Map<String, Object> rec = o("date", Store.now(), "body", r.body);
        r.params.forEach((k, v) -> rec.put(k, v.get(0)));
        s.p(kind).add(rec);
        return ok("ok");
    }

    Object adInfo(Req r) {
        int ad = r.num(0, "adId");
        String base = s.host + "/ad/track?adId=" + ad + "&deviceId=" + (r.str("deviceId") == null ? "" : r.str("deviceId"));
        return result(o("adCpmUrl", base + "&kind=cpm", "adCpcUrl", base + "&kind=cpc"));
    }
}
