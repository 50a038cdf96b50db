// Part of the backend stand-in (see Backend): auto shows (periods), tickets and sign-ups, dynamics,
// claps, votes, programmes, intentions and the home page's show, banner and activity slots
// (AutoShowApi, AutoShowApi2, AutoShowApi3, AutoShowApi4, the show paths of both AdConfigApi, HomeApi).
package com.misaza.backend;

import static com.misaza.backend.Api.l;
import static com.misaza.backend.Api.o;
import static com.misaza.backend.Api.ok;
import static com.misaza.backend.Api.result;
import static com.misaza.backend.Store.i;
import static com.misaza.backend.Store.list;
import static com.misaza.backend.Store.s;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers the show paths on a Backend and answers them from Store tables such as "periods",
 * "dynamics", "programmes", "brands" and "series", and from the lists s.p gives for "ticket",
 * "apply" and "intention". A show's opening is nine hours after Store.day of its beginDay, and its
 * close is six hours before Store.day of beginDay plus days. status compares the clock to these
 * two times and gives 1, 2 or 3, and several lists drop shows whose status is 3. Claps, steps and
 * votes are counters in Store.counts, keyed by show or dynamic id and, for a user's own mark, by
 * user id, so clap and vote change a total and the user's mark together. issueTicket returns any
 * ticket the phone already has for that show, while applyTicket adds an apply row on every call,
 * and groupBrands counts those rows toward a group of 20.
 */
final class ShowRoutes {
    private static final long HOUR = 3_600_000L;
    private final Store s;

    private ShowRoutes(Store s) {
        this.s = s;
    }

    static void register(Backend b) {
        ShowRoutes c = new ShowRoutes(b.store);
        b.on("POST", "console/periodsCity/listForApp", c::periods);
        b.on("GET", "autoshowlist", c::periods);
        b.on("POST", "console/autoshow/configForApp", c::config);
        b.on("GET", "autoshowconfig", c::config);
        b.on("POST", "console/autoshow/operateActivityInfoListForApp", c::activityInfo);
        b.on("GET", "autoshowbasicinfo", c::activityInfo);
        b.on("POST", "console/shareOnlineForApp", r -> result(c.share(c.period(r))));
        b.on("POST", "console/shareTicketForApp", c::shareTicket);
        b.on("POST", "console/autoshow/checkContentForApp", c::checkContent);
        b.on("GET", "console/dynamic/biubiubiuListForApp", r -> result(Api.map(c.s.where("danmaku", "periodsId", i(c.period(r), "id")),
                d -> o("content", s(d, "content"), "id", i(d, "id"), "periodsId", i(d, "periodsId")))));
        b.on("POST", "console/onlineNumForApp", r -> {
            Map<String, Object> p = c.period(r);
            return result(o("onlineNum", c.status(p) == 2 ? i(p, "online") + c.s.count("online:" + i(p, "id"), 1) : 0));
        });
        b.on("POST", "console/dynamic/periodsUserClapForApp", c::periodClap);
        b.on("POST", "console/dynamic/dynamicListForApp", c::dynamics);
        b.on("POST", "console/dynamic/dynamicDetailForApp", r -> result(o("list", l(c.dynamic(c.s.need("dynamics", r.need("dynomicId", "id"), "动态"), c.s.user(r))))));
        b.on("POST", "console/dynamic/getPeriodsDynamicTagsForApp", r -> {
            Map<String, Object> p = c.period(r);
            return result(Api.map(Store.list(p, "tags"), t -> o("cmsTagId", i((Map<String, Object>) t, "id"), "cmsTagName", s((Map<String, Object>) t, "name"),
                    "id", i((Map<String, Object>) t, "id"), "periodsId", i(p, "id"))));
        });
        b.on("POST", "console/dynamic/userClapForApp", c::dynamicClap);
        b.on("POST", "console/dynamic/voteForApp", c::vote);
        b.on("POST", "console/dynamic/program/listForApp", c::programmes);
        b.on("POST", "console/dynamic/brand/programmeForApp", c::brandProgrammes);
        b.on("GET", "console/act/queryActvtyByCondition", c::specials);
        b.on("POST", "console/userAuthForApp", c::userState);
        b.on("GET", "console/periodsCity/getPeriodsContainCity", c::showCities);
        b.on("POST", "console/box/activity/infoByPeriod", r -> {
            Map<String, Object> p = c.period(r);
            return result(o("picUrl", c.s.host + "/img/box-" + i(p, "id") + ".png", "state", c.status(p) == 2 ? "1" : "0",
                    "detailUrl", "https://m.autoshow.example/box/" + i(p, "id")));
        });
        // tickets and sign-ups
        b.on("POST", "adConfig/show/app/applyAsynByToken", c::applyTicket);
        b.on("POST", "qiandao/ticket/showTicketDetailForApp", c::ticketDetail);
        b.on("GET", "adConfig/user/ticket/ticketList", c::tickets);
        b.on("GET", "adConfig/user/ticket/showTicketDetail", r -> result(c.ticket(c.ticketById(r.num(0, "id")))));
        b.on("GET", "adConfig/app/tcj/getTcActivityByCondition", c::showsFor);
        b.on("POST", "intention/list", c::intentions);
        b.on("POST", "intention/save", c::saveIntention);
        b.on("POST", "intention/del", c::deleteIntention);
        // older show paths
        b.on("GET", "adConfig/tcj/carFestvialInfo", c::festival);
        b.on("GET", "adConfig/tcj/queryAllTCActivity", r -> result(o("count", String.valueOf(c.open().size()))));
        b.on("GET", "adConfig/tcj/queryAllTCActivityList", r -> Api.paged(r, Api.map(c.open(), c::oldShow), 10, x -> o("data", x)));
        b.on("GET", "adConfig/tcj/getTcAllActivityByCityId", r -> result(Api.map(c.cityShows(r.num(0, "cityId")), p -> o("url", c.url(p),
                "beginTimeStr", c.day(c.begin(p)), "endTimeStr", c.day(c.end(p)), "tcActivityType", 1, "cityWebImg", c.banner(p), "title", s(p, "title"),
                "subTitle", s(p, "address"), "address", s(p, "address")))));
        b.on("GET", "adConfig/tcj/applySupplementGroupBy", r -> result(o("code", 0, "msg", "ok", "result", o("recommendOperation", l()))));
        b.on("GET", "adConfig/tcj/supplementForM", r -> result(o("code", 0, "msg", "ok", "result", o("recommendOperation", l()))));
        b.on("GET", "adConfig/tcj/toSuc", c::signUpSuccess);
        // home page slots
        b.on("POST", "console/appFirstPage/android/getPeriodsList", c::homePeriods);
        b.on("GET", "console/appFirstPage/android/floatWin", c::floatWin);
        b.on("POST", "console/appFirstPage/android/adverImage", c::homeBanners);
        b.on("POST", "console/appFirstPage/android/query", c::homeActivity);
        b.on("POST", "console/broadcast/showDynamicTips", c::dynamicTips);
        b.on("GET", "console/app/android/user/adInfo", r -> result(o("adInfoList", c.banners(3))));
        b.on("GET", "adConfig/appInfo/cityIcons", r -> result(o("topIconList", c.icons())));
        b.on("GET", "adConfig/information/list", c::information);
    }

    // --- periods ---

    Map<String, Object> period(Req r) {
        return s.need("periods", r.need("periodsId", "periondsId", "autoshowPeriodsId", "groupbyNum", "id"), "车展");
    }

    long begin(Map<String, Object> p) {
        return Store.day(i(p, "beginDay")) + 9 * HOUR;
    }

    long end(Map<String, Object> p) {
        return Store.day(i(p, "beginDay") + i(p, "days")) - 6 * HOUR;
    }

    /** What is left of the show, in ms (0 once it is over). */
    long left(Map<String, Object> p) {
        return Math.max(0, end(p) - System.currentTimeMillis());
    }

    /** 1 not started, 2 open, 3 over (the values the show screens branch on). */
    int status(Map<String, Object> p) {
        long now = System.currentTimeMillis();
        return now < begin(p) ? 1 : now > end(p) ? 3 : 2;
    }

    String day(long ms) {
        return Store.date(ms, "yyyy-MM-dd");
    }

    String banner(Map<String, Object> p) {
        return s.host + "/img/period-" + i(p, "id") + ".png";
    }

    String url(Map<String, Object> p) {
        return "https://m.autoshow.example/periods/" + i(p, "id");
    }

    List<Map<String, Object>> open() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : s.t("periods")) if (status(p) != 3) out.add(p);
        return out;
    }

    List<Map<String, Object>> cityShows(int cityId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : s.t("periods")) if (cityId <= 0 || i(p, "cityId") == cityId) out.add(p);
        return out;
    }

    Map<String, Object> periodItem(Map<String, Object> p) {
        Map<String, Object> c = s.get("cities", i(p, "cityId"));
        // The show screens read the time stamps in seconds.
        return o("beginTime", day(begin(p)), "beginTimeStamp", begin(p) / 1000, "cityId", i(p, "cityId"), "threeLevelCityId", i(p, "cityId"),
                "cityName", s(c, "name"), "cityPy", s(c, "py"), "endTime", day(end(p)), "endTimeStamp", end(p) / 1000, "id", i(p, "id"),
                "title", s(p, "title"), "address", s(p, "address"), "isShow", status(p) == 3 ? 0 : 1, "isDynamic", list(p, "tags").isEmpty() ? 0 : 1,
                "status", status(p));
    }

    Object periods(Req r) {
        int city = r.num(0, "cityId");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : s.t("periods")) if (city <= 0 || i(p, "cityId") == city) out.add(periodItem(p));
        return result(out);
    }

    Map<String, Object> clapState(Map<String, Object> u, String key, int base) {
        int claps = base + s.count("claps:" + key, 0), steps = s.count("steps:" + key, 0);
        int mine = u == null ? 0 : s.count("clap:" + key + ":" + i(u, "id"), 0);
        // The app reads clapStatus 0 as clapped, 1 as stepped, 2 as neither, and code 200 as done.
        return o("realClapCntsCount", claps, "stepCnts", steps, "clapStatus", mine == 1 ? 0 : mine == 2 ? 1 : 2, "code", 200, "msg", "ok");
    }

    /** clapStatus 0 claps, 1 takes the clap back, 2 steps, 3 takes the step back; a missing one only reads the state. */
    Map<String, Object> clap(Req r, String key, int base) {
        Map<String, Object> u = r.str("clapStatus") == null ? s.user(r) : s.login(r);
        if (r.str("clapStatus") != null) {
            int asked = r.num(0, "clapStatus");
            if (asked < 0 || asked > 3) throw new Api.Fail(400, "clapStatus 不正确");
            int want = asked == 0 ? 1 : asked == 2 ? 2 : 0;
            String mineKey = "clap:" + key + ":" + i(u, "id");
            int had = s.count(mineKey, 0);
            if (had == 1) s.count("claps:" + key, -1);
            if (had == 2) s.count("steps:" + key, -1);
            if (want == 1) s.count("claps:" + key, 1);
            if (want == 2) s.count("steps:" + key, 1);
            s.counts.put(mineKey, want);
        }
        return clapState(u, key, base);
    }

    Object periodClap(Req r) {
        Map<String, Object> p = period(r);
        Map<String, Object> st = clap(r, "p" + i(p, "id"), 0);
        st.put("realClapCntsCount", String.valueOf(st.get("realClapCntsCount")));
        st.put("stepCnts", String.valueOf(st.get("stepCnts")));
        return result(st);
    }

    @SuppressWarnings("unchecked")
    Object config(Req r) {
        Map<String, Object> p = period(r);
        Map<String, Object> st = clapState(s.user(r), "p" + i(p, "id"), 0);
        List<Object> brands = new ArrayList<>(), presents = new ArrayList<>();
        for (Object bid : list(p, "brands")) {
            Map<String, Object> b = s.get("brands", bid);
            brands.add(o("id", i(b, "id"), "logo", s(b, "logo"), "name", s(b, "name"), "label", i(b, "hot") == 1 ? "热门" : ""));
        }
        for (Object x : list(p, "presents")) {
            Map<String, Object> pr = (Map<String, Object>) x;
            presents.add(o("infoList", Api.map(list(pr, "items"), n -> o("img", s.host + "/img/present-" + Math.abs(n.hashCode() % 100) + ".png", "name", n)),
                    "price", s(pr, "price"), "title", s(pr, "title"), "subTitle", "价值" + s(pr, "price") + "元", "type", i(pr, "type")));
        }
        return result(o("bannerList", l(banner(p)), "brandList", brands, "id", i(p, "id"), "onlineNum", String.valueOf(i(p, "online")),
                "presentList", presents, "title", s(p, "title"), "redPacketInfo", l(), "realClapCntsCount", st.get("realClapCntsCount"),
                "stepCnts", st.get("stepCnts"), "clapStatus", st.get("clapStatus"), "presentTitle", "到场好礼", "cityId", i(p, "cityId"),
                "beginTimeStamp", begin(p) / 1000, "endTimeStamp", end(p) / 1000, "giftPrice", i(p, "giftPrice"), "ticketPrice", s(p, "ticketPrice"),
                "address", s(p, "address")));
    }

    List<Object> groupBrands(Map<String, Object> p) {
        List<Object> out = new ArrayList<>();
        for (Object bid : list(p, "brands")) {
            Map<String, Object> b = s.get("brands", bid);
            int applied = (int) s.p("apply").stream().filter(a -> i(a, "periodsId") == i(p, "id") && i(a, "brandId") == i(b, "id")).count();
            out.add(o("applyNum", applied, "bgPic", s.host + "/img/group-" + i(b, "id") + ".png", "bgResizePic", s.host + "/img/group-" + i(b, "id") + ".png",
                    "brandId", i(b, "id"), "brandName", s(b, "name"), "groupNum", 20, "needNum", Math.max(0, 20 - applied), "logo", s(b, "logo"),
                    "status", applied >= 20 ? 2 : 1, "detailUrl", url(p) + "/group/" + i(b, "id") + "?from=app"));
        }
        return out;
    }

    Map<String, Object> special(Map<String, Object> p, Map<String, Object> m) {
        Map<String, Object> x = s.get("series", i(m, "seriesId"));
        Map<String, Object> b = s.get("brands", i(x, "brandId"));
        double now = Store.d(m, "deal") - 1;
        long left = left(p);
        return o("auctionId", i(m, "id"), "auctionImg", s.host + "/img/series-" + i(x, "id") + ".png", "auctionNum", 1, "auctionStatus", status(p) == 2 ? 1 : 0,
                "brandId", i(b, "id"), "brandName", s(b, "name"), "distributorId", 1, "endTime", day(end(p)), "modelId", i(m, "id"), "modelName", s(m, "name"),
                "nowPrice", String.format("%.2f", now), "nowPriceStr", String.format("%.2f万", now), "onLookNum", 30, "styleId", i(x, "id"), "styleName", s(x, "name"),
                "detailUrl", url(p) + "/special/" + i(m, "id") + "?from=app", "endTimeTitle", "距结束" + left / (24 * HOUR) + "天" + left % (24 * HOUR) / HOUR + "小时",
                "startPriceStr", String.format("%.2f万", now));
    }

    List<Object> specials(Map<String, Object> p) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> d : s.where("dynamics", "periodsId", i(p, "id")))
            if (d.containsKey("special")) out.add(special(p, s.get("models", d.get("special"))));
        return out;
    }

    Object activityInfo(Req r) {
        Map<String, Object> p = period(r);
        List<Object> icons = l(o("iconLogo", s.host + "/img/icon-group.png", "iconText", "品牌团购"), o("iconLogo", s.host + "/img/icon-special.png", "iconText", "特价车"));
        return result(o("groupbuyInfo", o("brandList", groupBrands(p), "deadline", left(p), "iconList", icons, "linkUrl", url(p) + "/group",
                "listUrl", url(p) + "/group/list?from=app", "periodsTime", day(begin(p)) + "至" + day(end(p)), "title", s(p, "title") + "团购"),
                "redPacketInfo", l(), "specialInfo", o("listUrl", url(p) + "/special?from=app", "iconList", icons, "specialList", specials(p))));
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> share(Map<String, Object> p) {
        Map<String, Object> sh = (Map<String, Object>) s.app.get("share");
        return o("shareContent", s(p, "title") + "免费领票，" + s(p, "address"), "sharePic", banner(p), "shareTitle", s(p, "title"), "shareUrl", url(p),
                "shareDesc", s(sh, "desc"));
    }

    Object shareTicket(Req r) {
        Map<String, Object> p = period(r);
        Map<String, Object> u = s.user(r);
        Map<String, Object> t = u == null ? null : ticketOf(u, i(p, "id"));
        Map<String, Object> m = share(p);
        // Each share text is two lines joined by a comma, as the ticket page splits them.
        m.putAll(o("shareContentArray", l(s(p, "title") + "," + day(begin(p)) + "至" + day(end(p)), s(p, "address") + "," + s(p, "routes")),
                "hasCarInfo", u != null && hasIntention(u, p) ? 1 : 0));
        if (t != null) m.put("shareUrl", url(p) + "/ticket/" + i(t, "id"));
        return result(m);
    }

    Object checkContent(Req r) {
        Map<String, Object> p = period(r);
        long since = (long) r.dbl(0, "queryTime");
        int dyn = 0;
        for (Map<String, Object> d : s.where("dynamics", "periodsId", i(p, "id")))
            if (java.sql.Timestamp.valueOf(s(d, "date")).getTime() > since) dyn = 1;
        return result(o("biubiubiu", s.where("danmaku", "periodsId", i(p, "id")).isEmpty() ? 0 : 1, "dynomicInfo", dyn,
                "programme", s.where("programmes", "periodsId", i(p, "id")).isEmpty() ? 0 : 1, "queryTime", System.currentTimeMillis(), "video", 0));
    }

    // --- dynamics ---

    Map<String, Object> dynamic(Map<String, Object> d, Map<String, Object> u) {
        int id = i(d, "id");
        Map<String, Object> p = s.get("periods", i(d, "periodsId"));
        Map<String, Object> st = clapState(u, "d" + id, i(d, "claps"));
        List<Object> tags = new ArrayList<>(), images = new ArrayList<>(), votes = new ArrayList<>();
        for (Object tid : list(d, "tags")) for (Object t : list(p, "tags"))
            if (i((Map<String, Object>) t, "id") == ((Number) tid).intValue()) tags.add(o("cmsTagId", tid, "cmsTagName", s((Map<String, Object>) t, "name")));
        for (int k = 1; k <= i(d, "images"); k++) {
            String img = s.host + "/img/dynamic-" + id + "-" + k + ".png";
            images.add(o("cmsImageId", id * 10 + k, "imageUrl", img, "imageResizeUrl", img));
        }
        List<Object> options = list(d, "votes");
        int total = 0;
        for (int k = 0; k < options.size(); k++) total += s.count("vote:" + id + ":" + (k + 1), 0);
        Integer mine = u == null ? null : s.counts.get("voted:" + id + ":" + i(u, "id"));
        for (int k = 0; k < options.size(); k++) {
            int n = s.count("vote:" + id + ":" + (k + 1), 0);
            votes.add(o("dynomicId", id, "dynomicVoteId", id, "id", k + 1, "percentage", total == 0 ? 0 : n * 100 / total, "realVoteCnts", n,
                    "realVoteCntsCount", n, "sort", k + 1, "voteOption", options.get(k), "voteTitle", s(d, "desc"),
                    "whetherVote", mine != null && mine == k + 1, "position", k));
        }
        List<Object> special = d.containsKey("special") ? l(specialCar(p, s.get("models", d.get("special")))) : l();
        String cover = images.isEmpty() ? banner(p) : s((Map<String, Object>) images.get(0), "imageUrl");
        return o("aliVideoId", "", "aliVideoUrl", s(d, "video"), "articleUploadType", d.containsKey("video") ? "2" : "1", "clapStatus", st.get("clapStatus"), "cmsArticleCenter", s(d, "desc"),
                "cmsArticleId", String.valueOf(id), "cmsAuthorImg", s.host + "/img/author-3.png", "cmsAuthorName", "车展官方", "roleName", "官方",
                "cmsImageGroupId", "", "cmsImageId", "", "cmsVideoId", "", "createDt", s(d, "date"),
                "createDtLong", java.sql.Timestamp.valueOf(s(d, "date")).getTime(), "dynomicRelativeTagInfoList", tags,
                "dynomicResourceVoteOptionInfoList", votes, "groupbuyList", l(), "id", id, "imageUrl", images, "isVote", mine != null,
                "moduleDictCode", s(d, "module"), "moduleDictName", s(d, "module"), "moduleId", s(d, "module"), "outLink", "", "outTitle", "",
                "periodsDynomicDesc", s(d, "desc"), "periodsId", i(p, "id"), "realClapCntsCount", st.get("realClapCntsCount"), "specialCarList", special,
                "stepCntsCount", st.get("stepCnts"), "voteInfoId", options.isEmpty() ? "" : String.valueOf(id), "voteTitle", options.isEmpty() ? "" : s(d, "desc"),
                "youkuVideoId", "", "coverPic", cover, "coverUrl", cover, "videoImageUrl", cover, "cityId", i(p, "cityId"),
                "coverResizePic", cover, "videoImageResizeUrl", cover, "coverResizeUrl", cover);
    }

    Map<String, Object> specialCar(Map<String, Object> p, Map<String, Object> m) {
        Map<String, Object> sp = special(p, m);
        return o("auctionId", sp.get("auctionId"), "auctionImgList", l(o("auctionsId", String.valueOf(i(m, "id")), "imgType", "1", "imgTypeName", "外观",
                "imgUrl", sp.get("auctionImg"), "sort", "1", "imgResizeUrl", sp.get("auctionImg"))), "auctionNum", "1", "beginTime", begin(p),
                "brandId", sp.get("brandId"), "brandName", sp.get("brandName"), "endTime", end(p), "modelAnnual", s(m, "year"), "modelId", i(m, "id"),
                "modelName", s(m, "name"), "nowPrice", (int) ((Store.d(m, "deal") - 1) * 10000), "startPrice", (int) (Store.d(m, "price") * 10000),
                "styleId", sp.get("styleId"), "styleName", sp.get("styleName"), "endTimeStr", day(end(p)), "nowPriceStr", sp.get("nowPriceStr"));
    }

    Object dynamics(Req r) {
        Map<String, Object> p = period(r);
        int tag = r.num(0, "tagId", "cmsTagId");
        String module = r.str("moduleCode", "moduleDictCode", "module");
        Map<String, Object> u = s.user(r);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> d : s.where("dynamics", "periodsId", i(p, "id")))
            if ((tag <= 0 || Store.has(d, "tags", tag)) && (module == null || module.equals(s(d, "module")))) found.add(d);
        found.sort((a, b2) -> s(b2, "date").compareTo(s(a, "date")));
        return Api.paged(r, Api.map(found, d -> dynamic(d, u)), 10, x -> o("list", x));
    }

    Object dynamicClap(Req r) {
        Map<String, Object> d = s.need("dynamics", r.need("dynomicId", "id"), "动态");
        return result(clap(r, "d" + i(d, "id"), i(d, "claps")));
    }

    /** One vote per user and dynamic; answered with the options and their counts. */
    Object vote(Req r) {
        Map<String, Object> u = s.login(r);
        Map<String, Object> d = s.need("dynamics", r.need("dynomicId", "id"), "动态");
        int option = r.num(0, "voteOptionInfoId");
        if (option < 1 || option > list(d, "votes").size()) throw new Api.Fail(400, "投票选项不存在");
        String mine = "voted:" + i(d, "id") + ":" + i(u, "id");
        if (s.counts.containsKey(mine)) throw new Api.Fail(400, "您已投过票");
        s.counts.put(mine, option);
        s.count("vote:" + i(d, "id") + ":" + option, 1);
        return result(o("code", "0", "msg", "投票成功", "data", dynamic(d, u).get("dynomicResourceVoteOptionInfoList")));
    }

    Object programmes(Req r) {
        Map<String, Object> p = period(r);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : s.where("programmes", "periodsId", i(p, "id"))) {
            long start = Store.day(Math.max(i(p, "beginDay"), 0)) + i(g, "startHour") * HOUR;
            out.add(o("id", i(g, "id"), "imgLink", url(p) + "/programme/" + i(g, "id"), "localUrl", "", "periodsDictCode", "programme",
                    "programmeBeginTime", start / 1000, "programmeEndTime", (start + i(g, "hours") * HOUR) / 1000, "programmeTitle", s(g, "title"), "sort", i(g, "id"),
                    "videoImageUrl", s.host + "/img/programme-" + i(g, "id") + ".png"));
        }
        return result(o("list", out, "needRemind", status(p) == 2 ? 1 : 0, "periodsId", i(p, "id")));
    }

    Object brandProgrammes(Req r) {
        Map<String, Object> p = period(r);
        int brand = r.num(0, "brandId");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : s.t("series")) {
            if (!Store.has(p, "brands", i(x, "brandId")) || brand > 0 && i(x, "brandId") != brand) continue;
            String img = s.host + "/img/series-" + i(x, "id") + ".png";
            out.add(o("brandId", i(x, "brandId"), "id", i(x, "id"), "imgLink", url(p) + "/brand/" + i(x, "brandId"), "localUrl", "",
                    "masterBrandId", i(x, "brandId"), "modelId", 0, "periodsDictCode", "brand", "sort", out.size(), "styleId", i(x, "id"),
                    "title", s(x, "name") + "展台", "videoImageUrl", img, "aliVideoUrl", "", "coverUrl", img,
                    "autoshowPeriodsBrandProgrammeTagVo", o("id", 1, "brandProgrammeTagName", "展台")));
        }
        return result(o("list", out, "periodsId", i(p, "id")));
    }

    Object specials(Req r) {
        Map<String, Object> p = period(r);
        List<String> brandIds = r.all("brandIds");
        int brand = brandIds.isEmpty() ? r.num(0, "brandId") : Integer.parseInt(brandIds.get(0));
        List<Object> cars = new ArrayList<>();
        for (Map<String, Object> d : s.where("dynamics", "periodsId", i(p, "id"))) {
            if (!d.containsKey("special")) continue;
            Map<String, Object> m = s.get("models", d.get("special"));
            Map<String, Object> x = s.get("series", i(m, "seriesId"));
            if (brand > 0 && i(x, "brandId") != brand) continue;
            Map<String, Object> sp = special(p, m);
            int guide = (int) (Store.d(m, "price") * 10000), start = (int) ((Store.d(m, "deal") - 1) * 10000);
            List<Object> pics = list(d, "specialPics"), imgs = new ArrayList<>();
            for (int k = 1; k <= pics.size(); k++) imgs.add(o("auctionsId", i(m, "id"), "id", k, "imgType", String.valueOf(k), "imgTypeName", pics.get(k - 1),
                    "imgUrl", s.host + "/img/special-" + i(m, "id") + "-" + k + ".png", "sort", k));
            cars.add(o("appearColor", "白色", "appearName", "白色", "auctionsStatus", sp.get("auctionStatus"), "beginTime", day(begin(p)),
                    "brandId", String.valueOf(i(x, "brandId")), "brandName", sp.get("brandName"), "carAnnual", s(m, "year"), "cityName",
                    s(s.get("cities", i(p, "cityId")), "name"), "conditionDesc", "全新", "createDt", begin(p), "decorateDesc", "", "deleteFlag", 0,
                    "endTime", end(p), "guidPrice", guide, "id", i(m, "id"), "imgList", imgs, "interiorColor", "黑色",
                    "interiorName", "黑色", "kilometre", "0", "modelId", i(m, "id"), "modelName", s(m, "name"), "onLookNum", 30, "otherReasons", "",
                    "productionTime", begin(p), "specialReason", "车展特价", "cityId", i(p, "cityId"), "periodsId", i(p, "id"), "periodsTitle", s(p, "title"),
                    "distributorId", 1, "distributorName", "米萨杂车展", "county", 0, "countyName", "", "createId", 0, "updateId", 0, "heighestBid", 0, "tuaicount", 0,
                    "periodsInfoVo", o("auctionsId", i(m, "id"), "beginTime", begin(p), "cityId", i(p, "cityId"), "cityName", s(s.get("cities", i(p, "cityId")), "name"),
                            "county", 0, "createDt", begin(p), "createId", 0, "deleteFlag", 0, "distributorId", 1, "distributorName", "米萨杂车展",
                            "endTime", end(p), "id", i(p, "id"), "periodsId", i(p, "id"), "periodsTitle", s(p, "title"), "updateDt", begin(p), "updateId", 0), "styleId", i(x, "id"), "styleName", s(x, "name"), "updateDt", begin(p), "vinCode", "",
                    "frontPriceInfoVo", o("auctionNum", "1", "auctionPrice", 0, "auctionsId", i(m, "id"), "beginTime", begin(p), "endTime", end(p),
                            "nowPrice", start, "startPrice", String.valueOf(start),
                            "countDownTime", left(p), "nowPriceStr", sp.get("nowPriceStr"), "createDt", begin(p),
                            "createId", 0, "delayedTime", 0, "deleteFlag", 0, "discount", String.format("%.1f", start * 10.0 / guide), "fixedPrice", 0, "id", i(m, "id"), "increasePrice", 1000,
                            "updateDt", begin(p), "updateId", 0)));
        }
        List<Object> leaders = new ArrayList<>();
        for (Object bid : list(p, "brands")) if (brand <= 0 || ((Number) bid).intValue() == brand) {
            Map<String, Object> b = s.get("brands", bid);
            leaders.add(o("empId", i(b, "id"), "brandId", i(b, "id"), "headUrl", s.host + "/img/leader-" + i(b, "id") + ".png",
                    "describe", s(b, "name") + "团长", "logo", s(b, "logo"), "phone", "400-800-" + (1000 + i(b, "id"))));
        }
        List<Object> brands = new ArrayList<>();
        for (Object g : groupBrands(p)) if (brand <= 0 || i((Map<String, Object>) g, "brandId") == brand) brands.add(g);
        return result(o("auctionsCarInfo", cars, "headLeader", leaders, "groupBuyInfo", o("brandList", brands, "currentApply", l(),
                "deadline", day(end(p)), "groupActivityId", i(p, "id"), "periodsTime", day(begin(p)) + "至" + day(end(p)), "title", s(p, "title") + "团购")));
    }

    Object userState(Req r) {
        Map<String, Object> p = period(r);
        Map<String, Object> u = s.login(r);
        return result(o("hasCarInfo", hasIntention(u, p) ? 1 : 0, "hasTicket", ticketOf(u, i(p, "id")) == null ? 0 : 1));
    }

    Object showCities(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : open()) {
            Map<String, Object> c = s.get("cities", i(p, "cityId"));
            out.add(o("cityId", i(c, "id"), "cityName", s(c, "name"), "displayTime", day(begin(p)) + "至" + day(end(p)), "headImage", banner(p)));
        }
        // Cities the seed lists as show cities before any show of theirs is set.
        for (Map<String, Object> x : s.t("showCities")) {
            Map<String, Object> c = s.get("cities", i(x, "cityId"));
            out.add(o("cityId", i(c, "id"), "cityName", s(c, "name"), "displayTime", s(x, "displayTime"), "headImage", s.host + "/img/city-" + i(c, "id") + ".png"));
        }
        Map<String, Object> m = Api.paged(r, out, 20, x -> o("code", "0", "total", out.size(), "data", x));
        return m;
    }

    // --- tickets ---

    Map<String, Object> ticketOf(Map<String, Object> u, int periodsId) {
        for (Map<String, Object> t : s.p("ticket")) if (i(t, "periodsId") == periodsId && s(t, "phone").equals(s(u, "phone"))) return t;
        return null;
    }

    /** One ticket per phone and show; a second sign-up returns the first ticket. */
    static Map<String, Object> issueTicket(Store s, String phone, int periodsId, int brandId, int styleId) {
        Map<String, Object> p = s.need("periods", periodsId, "车展");
        for (Map<String, Object> t : s.p("ticket")) if (i(t, "periodsId") == periodsId && s(t, "phone").equals(phone)) return t;
        int id = s.nextId();
        Map<String, Object> t = o("id", id, "applyId", id, "phone", phone, "periodsId", periodsId, "cityId", i(p, "cityId"), "brandId", brandId,
                "styleId", styleId, "ticketCode", 660000000000L + id, "status", 0, "receive", 1, "date", Store.now());
        s.p("ticket").add(t);
        return t;
    }

    /** A free ticket for the logged-in user's phone (form: periodsId, brandId, styleId, bmtype). */
    Object applyTicket(Req r) {
        Map<String, Object> u = s.login(r);
        Map<String, Object> p = period(r);
        if (status(p) == 3) throw new Api.Fail(400, "车展已结束");
        Map<String, Object> t = issueTicket(s, s(u, "phone"), i(p, "id"), r.num(0, "brandId"), r.num(0, "styleId", "carStyleId"));
        s.p("apply").add(o("periodsId", i(p, "id"), "phone", s(u, "phone"), "brandId", r.num(0, "brandId"), "carStyleId", r.num(0, "styleId", "carStyleId"),
                "bmtype", r.str("bmtype"), "date", Store.now()));
        Map<String, Object> info = o("applyId", i(t, "id"), "brandId", i(t, "brandId"), "carStyleId", i(t, "styleId"), "cityId", i(t, "cityId"), "id", i(t, "id"),
                "periodsId", i(p, "id"), "phone", Long.parseLong(s(u, "phone")), "receive", 1, "status", 0, "ticketCode", t.get("ticketCode"));
        Map<String, Object> inner = o("applyId", i(t, "id"), "sk", "sk" + i(t, "id"), "ticketInfo", info);
        Map<String, Object> res = new java.util.LinkedHashMap<>(inner);
        res.put("result", o("code", 0, "msg", "领票成功", "result", inner));
        return ok(res);
    }

    Map<String, Object> myTicket(Req r, int id) {
        Map<String, Object> u = s.login(r);
        for (Map<String, Object> t : s.p("ticket"))
            if (s(t, "phone").equals(s(u, "phone")) && (i(t, "id") == id || id <= 0 && i(t, "periodsId") == r.num(0, "periodsId"))) return t;
        throw new Api.Fail(404, "门票不存在");
    }

    /** A ticket by its id alone, as My tickets asks for its detail (no token is sent). */
    Map<String, Object> ticketById(int id) {
        for (Map<String, Object> t : s.p("ticket")) if (i(t, "id") == id) return t;
        throw new Api.Fail(404, "门票不存在");
    }

    Map<String, Object> ticket(Map<String, Object> t) {
        Map<String, Object> p = s.get("periods", i(t, "periodsId"));
        return o("id", i(t, "id"), "periodsId", i(p, "id"), "status", i(t, "status"), "title", s(p, "title"), "noticeTitle", "入场须知",
                "address", s(p, "address"), "cityId", i(p, "cityId"), "phone", Long.parseLong(s(t, "phone")), "latitude", Store.d(p, "lat"),
                "longitude", Store.d(p, "lng"), "beginTime", begin(p), "endTime", end(p), "beginTimeStr", day(begin(p)), "endTimeStr", day(end(p)),
                "ticketCode", t.get("ticketCode"), "ticketCodeUrl", s.host + "/img/ticket-" + i(t, "id") + ".png", "receive", i(t, "receive"),
                "hasChild", 0, "paperExplain", "凭电子票入场", "name", "", "getTicketOpenid", "", "trafficCoordinate", Store.d(p, "lng") + "," + Store.d(p, "lat"), "trafficRoutes", s(p, "routes"), "sharePic", banner(p), "shareTitle", s(p, "title"),
                "shareUrl", url(p), "shareDescribe", s(p, "title") + "免费门票", "periodsStatusDesc", status(p) == 2 ? "进行中" : status(p) == 1 ? "未开始" : "已结束");
    }

    Object tickets(Req r) {
        Map<String, Object> u = s.user(r);
        String phone = u != null ? s(u, "phone") : r.plain("phone", "userPhone");
        if (phone == null) throw new Api.Fail(401, "登录已失效，请重新登录");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : s.p("ticket")) if (s(t, "phone").equals(phone)) out.add(ticket(t));
        return Api.paged(r, out, 20, x -> o("data", x));
    }

    Object ticketDetail(Req r) {
        Map<String, Object> t = myTicket(r, r.num(0, "ticketId", "id"));
        Map<String, Object> p = s.get("periods", i(t, "periodsId"));
        Map<String, Object> u = s.login(r);
        // hasRedPacket 1: the seed's shows have no red packet, and the ticket page shows its red-packet row on 0.
        return result(o("periodsInfo", o("activityTimeStr", day(begin(p)) + "至" + day(end(p)), "address", s(p, "address"), "sharePic", banner(p),
                "hasRedPacket", 1, "ticketPrice", Integer.parseInt(s(p, "ticketPrice")), "groupBuyType", 1, "cityId", i(p, "cityId"), "title", s(p, "title")),
                "hasCarInfo", hasIntention(u, p) ? 1 : 0, "adImgList", l(o("imgLink", url(p), "imgUrl", banner(p))), "ticketCode", t.get("ticketCode")));
    }

    Object showsFor(Req r) {
        int city = r.num(0, "cityId");
        int brand = r.num(0, "brandId");
        List<Object> out = new ArrayList<>();
        Map<String, Object> group = null;
        for (Map<String, Object> p : open()) {
            if (city > 0 && i(p, "cityId") != city || brand > 0 && !Store.has(p, "brands", brand)) continue;
            out.add(o("addressKey", "地址", "addressValue", s(p, "address"), "id", i(p, "id"), "picUrl", banner(p), "timeKey", "时间",
                    "timeValue", day(begin(p)) + "至" + day(end(p)), "titleKey", "车展", "titleValue", s(p, "title"), "isDynamic", list(p, "tags").isEmpty() ? 0 : 1,
                    "beginTime", begin(p), "endTime", end(p), "isShow", 1));
            if (group == null && brand > 0) {
                Map<String, Object> b = s.get("brands", brand);
                group = o("brandId", brand, "brandName", s(b, "name"), "brandNum", 1, "createTime", begin(p), "endTime", end(p), "fictitious", 0,
                        "groupId", i(p, "id") * 100 + brand, "groupResult", 0, "id", i(p, "id") * 100 + brand, "isShow", 1, "logo", s(b, "logo"),
                        "people", 20, "showBrandName", s(b, "name"), "status", 1, "periodsId", i(p, "id"));
            }
        }
        return result(o("groupInfo", group, "resultList", out));
    }

    // --- intentions ---

    boolean hasIntention(Map<String, Object> u, Map<String, Object> p) {
        for (Map<String, Object> x : s.p("intention")) if (i(x, "userId") == i(u, "id") && i(x, "periodsId") == i(p, "id")) return true;
        return false;
    }

    Object intentions(Req r) {
        Map<String, Object> u = s.login(r);
        int period = r.num(0, "periodsId");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : s.p("intention")) {
            if (i(x, "userId") != i(u, "id") || period > 0 && i(x, "periodsId") != period) continue;
            Map<String, Object> b = s.get("brands", i(x, "brandId"));
            Map<String, Object> st = s.get("series", i(x, "styleId"));
            out.add(o("brandId", i(b, "id"), "brandLogo", s(b, "logo"), "brandName", s(b, "name"), "styleName", s(st, "name"),
                    "styleLogo", st == null ? "" : s.host + "/img/series-" + i(st, "id") + ".png", "id", String.valueOf(i(x, "id"))));
        }
        return result(out);
    }

    Object saveIntention(Req r) {
        Map<String, Object> u = s.login(r);
        Map<String, Object> p = period(r);
        Map<String, Object> b = s.need("brands", r.need("brandId"), "品牌");
        int styleId = r.num(0, "styleId");
        if (styleId > 0 && i(s.need("series", styleId, "车系"), "brandId") != i(b, "id")) throw new Api.Fail(400, "车系不属于该品牌");
        for (Map<String, Object> x : s.p("intention"))
            if (i(x, "userId") == i(u, "id") && i(x, "periodsId") == i(p, "id") && i(x, "brandId") == i(b, "id") && i(x, "styleId") == styleId)
                return result(x);
        Map<String, Object> x = o("applyId", r.num(0, "applyId"), "brandId", i(b, "id"), "deleteTag", 0, "id", s.nextId(), "periodsId", i(p, "id"),
                "styleId", styleId, "userId", i(u, "id"));
        s.p("intention").add(x);
        return result(x);
    }

    Object deleteIntention(Req r) {
        Map<String, Object> u = s.login(r);
        int id = r.num(0, "id");
        if (!s.p("intention").removeIf(x -> i(x, "id") == id && i(x, "userId") == i(u, "id"))) throw new Api.Fail(404, "意向车型不存在");
        return result(1);
    }

    // --- older show paths ---

    Map<String, Object> oldShow(Map<String, Object> p) {
        return o("id", String.valueOf(i(p, "id")), "title", s(p, "title"), "beginTimeStr", begin(p), "endTimeStr", end(p), "url", url(p),
                "cityId", i(p, "cityId"), "cityWebImg", banner(p), "address", s(p, "address"));
    }

    Object festival(Req r) {
        int city = r.num(1, "cityId");
        Map<String, Object> c = s.need("cities", city, "城市");
        List<Map<String, Object>> shows = cityShows(city);
        shows.removeIf(p -> status(p) == 3);
        Map<String, Object> p = shows.isEmpty() ? null : shows.get(0);
        String phone = r.plain("phone");
        boolean signed = p != null && phone != null && s.p("ticket").stream().anyMatch(t -> i(t, "periodsId") == i(p, "id") && phone.equals(s(t, "phone")));
        return result(o("city", o("id", city, "cityId", city, "name", s(c, "name"), "cityName", s(c, "name")),
                "currentCarFestivalInfo", p == null ? null : o("title", s(p, "title"), "linkDesc", "免费领票", "target_url", url(p),
                        "periodsDesc", day(begin(p)) + "至" + day(end(p)), "useStatus", signed ? 1 : 0, "addressInfo", s(p, "address"))));
    }

    /** The sign-up success page asks by applyId and cityId: the show of that city. */
    Object signUpSuccess(Req r) {
        List<Map<String, Object>> shows = cityShows(r.num(0, "cityId"));
        Map<String, Object> p = r.str("periodsId") == null && !shows.isEmpty() ? shows.get(0) : period(r);
        return result(o("headTitle", "报名成功", "headDesc", s(p, "title") + " " + day(begin(p)) + "至" + day(end(p)), "codeDesc", "凭电子票入场",
                "qrCode", s.host + "/img/qrcode-" + i(p, "id") + ".png", "footTel", s(s.app, "servicePhone"), "footTime", "9:00-18:00"));
    }

    // --- home page ---

    Object homePeriods(Req r) {
        int city = r.num(0, "cityId");
        Map<String, Object> u = s.user(r);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : s.t("periods")) {
            if (status(p) == 3 || city > 0 && i(p, "cityId") != city) continue;
            Map<String, Object> t = u == null ? null : ticketOf(u, i(p, "id"));
            List<Object> dyn = Api.map(s.where("dynamics", "periodsId", i(p, "id")), d -> o("content", s(d, "desc"), "guideType", 1,
                    "link", url(p) + "/dynamic/" + i(d, "id"), "msgType", 1, "periodsId", i(p, "id")));
            out.add(o("activityType", 1, "address", s(p, "address"), "beginTime", begin(p), "displayTime", day(begin(p)) + "至" + day(end(p)),
                    "dynamicList", dyn, "endTime", end(p), "giftPrice", i(p, "giftPrice"), "isDynamic", dyn.isEmpty() ? 0 : 1, "isShow", 1,
                    "periodsId", i(p, "id"), "status", status(p), "surplusTime", Math.max(0, begin(p) - System.currentTimeMillis()),
                    "ticketCode", t == null ? 0L : t.get("ticketCode"), "ticketResult", t == null ? 0 : 1, "title", s(p, "title"), "welfare", l(1, 2),
                    "cityId", i(p, "cityId"), "headImage", banner(p), "onlineNum", i(p, "online"), "periodsAfterAdvert", ""));
        }
        return result(o("isSide", out.isEmpty() ? 0 : 1, "periods", out));
    }

    List<Object> banners(int location) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : s.t("banners")) if (i(b, "location") == location)
            out.add(o("id", i(b, "id"), "adId", i(b, "id"), "location", location, "advertType", i(b, "type"), "name", s(b, "title"), "title", s(b, "title"),
                    "coverUrl", s(b, "cover"), "resourceId", i(b, "contentId"), "linkUrl", s(b, "link"), "auditDt", "2025-03-01"));
        return out;
    }

    List<Object> icons() {
        return Api.map(s.t("icons"), x -> o("title", s(x, "title"), "img", s(x, "img"), "target_type", i(x, "type"), "target_url", s(x, "url"),
                "target_jump_url", s(x, "url")));
    }

    /** Live rooms on air in the city float over the home page. */
    Map<String, Object> floatWin(Req r) {
        int city = r.num(0, "cityId");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> room : s.t("liveRooms")) if (i(room, "status") == 1 && (city <= 0 || i(room, "cityId") == city))
            out.add(o("advertType", 3, "coverUrl", s(room, "cover"), "id", i(room, "id"), "linkUrl", "/live?roomId=" + i(room, "id"), "location", 9,
                    "name", s(room, "title"), "title", s(room, "title"), "resourceId", i(room, "id")));
        return result(o("floatWin", out));
    }

    Object homeBanners(Req r) {
        Map<String, Object> f = (Map<String, Object>) ((Map<String, Object>) floatWin(r).get("response")).get("result");
        return result(o("homeAdvCentre", banners(2), "homeBanner", banners(1), "topIconList", icons(), "homeMainStageAdList", banners(2),
                "floatWin", f.get("floatWin")));
    }

    Object homeActivity(Req r) {
        int city = r.num(0, "cityId");
        List<Object> acts = new ArrayList<>();
        for (Map<String, Object> p : open()) if (city <= 0 || i(p, "cityId") == city)
            acts.add(o("autoshowPeriodsId", String.valueOf(i(p, "id")), "layerContent", s(p, "title") + "免费领票", "layerTitle", s(p, "title"),
                    "linkType", "1", "linkUrl", url(p), "picUrl", banner(p), "targetPage", "autoshow", "id", i(p, "id"), "cityId", i(p, "cityId")));
        int popup = r.num(0, "popupId");
        if (popup > 0) acts.removeIf(a -> i((Map<String, Object>) a, "id") == popup);
        // The new-user coins while no one has logged in on the calling device (its deviceid header).
        int point = s.count("loginDevice:" + r.headers.get("deviceid"), 0) == 0 ? 100 : 0;
        return result(o("activityPlatForm", acts, "activity", acts, "activityForDownload", l(), "point", point));
    }

    Object dynamicTips(Req r) {
        List<Object> tips = new ArrayList<>();
        Map<String, Object> act = null;
        for (Map<String, Object> p : open()) {
            for (Map<String, Object> d : s.where("dynamics", "periodsId", i(p, "id")))
                tips.add(o("title", s(d, "desc"), "url", url(p) + "/dynamic/" + i(d, "id")));
            if (act == null && status(p) == 2) act = o("beginTime", (int) (begin(p) / 1000), "endTime", (int) (end(p) / 1000),
                    "headImage", l(banner(p)), "id", i(p, "id"), "name", s(p, "title"));
        }
        return result(o("activity", act, "dynamicTips", tips));
    }

    Object information(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : s.t("contents")) {
            List<String> tags = new ArrayList<>();
            for (Object lid : list(c, "labels")) tags.add(s(s.get("labels", lid), "name"));
            out.add(o("id", i(c, "id"), "title", s(c, "title"), "content", s(c, "intro"), "tagNames", String.join(",", tags),
                    "clickCount", i(c, "browse"), "listPic", s.host + "/img/content-" + i(c, "id") + ".png",
                    "source", s(s.get("creators", i(c, "authorId")), "name"), "jumpUrl", "https://m.misaza.example/content/" + i(c, "id"),
                    "createTime", s(c, "date")));
        }
        return Api.paged(r, out, 10, x -> o("data", x));
    }
}
