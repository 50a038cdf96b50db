// Part of the backend stand-in (see Backend): brands, series (car styles), models, prices, deals,
// rankings, reviews, collections, dealers and price requests (CarApi, DealerApi, DealerApi2, the
// car paths of api.AdConfigApi and api.CarApi).
package com.misaza.backend;

import static com.misaza.backend.Api.l;
import static com.misaza.backend.Api.o;
import static com.misaza.backend.Api.ok;
import static com.misaza.backend.Api.result;
import static com.misaza.backend.Store.d;
import static com.misaza.backend.Store.i;
import static com.misaza.backend.Store.list;
import static com.misaza.backend.Store.s;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.ToDoubleFunction;

final class CarRoutes {
    private final Store s;

    private CarRoutes(Store s) {
        this.s = s;
    }

    static void register(Backend b) {
        CarRoutes c = new CarRoutes(b.store);
        b.on("GET", "baseData/app/car/tcBrand", c::brands);
        b.on("GET", "adConfig/tcj/car/hotBranch", r -> ok(o("result", c.map(c.s.t("brands"), x -> i(x, "hot") == 1, c::brand))));
        b.on("GET", "baseData/app/car/tcStyle", c::styles);
        b.on("GET", "baseData/app/car/tcModel", c::models);
        b.on("GET", "baseData/car/details", c::details);
        b.on("GET", "baseData/car/promise", r -> result(o("questionList", c.s.app.get("qa"), "ensureList", c.s.app.get("ensure"),
                "defaultBanner", c.s.host + "/img/promise.png", "problem", "常见问题", "ensure", "购车保障")));
        b.on("GET", "baseData/car/wxCarDetail", c::styleDetail);
        b.on("GET", "baseData/app/car/wxCarDetail", c::styleModelsForNotice);
        b.on("GET", "baseData/car/wxCarDetailPic", c::images);
        b.on("GET", "baseData/app/car/wxCarDetailNew", c::vehicleData);
        b.on("GET", "baseData/app/car/carChoice", c::choiceHeader);
        b.on("GET", "baseData/app/car/carChoiceForEv", c::choiceEv);
        b.on("GET", "baseData/app/car/carStyleSearch", r -> result(c.map(c.filter(r), x -> true, c::carInfo)));
        b.on("GET", "adConfig/tcj/car/cardInfoByPrice", r -> result(c.map(c.filter(r), x -> true, c::carInfo)));
        b.on("GET", "adConfig/tcj/car/price", r -> result(Api.map(c.s.t("priceRanges"),
                p -> o("id", s(p, "begin") + "-" + s(p, "end"), "value", s(p, "info")))));
        b.on("GET", "baseData/app/car/hotStyleForSearch", r -> result(Api.map(c.top("popular", 6), x -> o("csId", i(x, "id"), "csName", s(x, "name")))));
        b.on("GET", "baseData/app/car/match", r -> result(Api.map(c.top("sales", 4),
                x -> o("csName", s(x, "name"), "csId", String.valueOf(i(x, "id")), "csPicUrl", c.pic(x)))));
        b.on("POST", "baseData/app/car/wxChoseCarConditions", r -> result(c.conditions()));
        b.on("POST", "baseData/app/car/wxChoseCarByCondition", r -> Api.page(r, c.map(c.filter(r), x -> true, c::style), 20));
        b.on("POST", "baseData/car/queryChoseCarCsCountCondition", r -> result(c.filter(r).size()));
        b.on("GET", "baseData/city/location", c::location);
        b.on("GET", "baseData/city/openCitysThreeAndUpper", c::openCities);
        b.on("GET", "baseData/search/hotstyle", r -> result(o("city", c.city(r.num(1, "cityId"), true),
                "popModels", Api.map(c.top("popular", 6), c::style))));
        b.on("GET", "autostorage/api/car/listbyname", c::associate);
        b.on("GET", "autostorage/api/car/querysummarybyname", c::summary);
        b.on("GET", "autostorage/api/carmodel/params/list", c::params);
        b.on("GET", "/autostorage/api/carmodel/querybynewestcaryearbasemodel", c::newestModels);
        b.on("GET", "autostorage/api/carmodel/getbycarid", c::modelInfo);
        b.on("GET", "autostorage/api/carstyle/mycar", c::myCarBrands);
        for (String k : new String[]{"popular", "safety", "reducedprice", "sales"}) b.on("GET", "aconfig/m/ranking/show/" + k + "/listbycondition", r -> c.rank(r, k));
        b.on("GET", "aconfig/m/ranking/show/aggTimeToMarket", r -> c.rank(r, "market"));
        b.on("GET", "baseData/app/car/timeToMarket", c::timeToMarket);
        b.on("GET", "evaluateapi/api/car/evaluate/v4.5/listbycsidforpage", r -> Api.page(r,
                c.map(c.s.t("reviews"), x -> i(x, "seriesId") == c.sid(r), c::review), 10));
        b.on("GET", "evaluateapi/api/car/evaluate/v4.5/detailbyevaluateid", r -> result(c.review(c.s.need("reviews", r.need("evaluateId"), "口碑"))));
        b.on("POST", "evaluateapi/app/style/score/get/compete", c::scores);
        b.on("POST", "dealApi/app/deal/car/list", c::modelDeals);
        b.on("POST", "dealApi/app/deal/style/list", c::styleDeals);
        b.on("GET", "dealApi/app/stats/model/list", c::dealStats);
        b.on("GET", "dealApi/app/deal/stats/detail/page", r -> result(o("targetInfo", o("companyName", "米萨杂成交数据", "companyType", "平台"),
                "url", "https://m.misaza.example/deal?styleId=" + c.sid(r))));
        b.on("GET", "dealApi/app/deal/car/price/{cityId}/{cmId}", r -> c.dealPrice(r.num(0, "cityId"), r.num(0, "cmId")));
        b.on("GET", "/dealApi/app/deal/style/price/{cityId}/{carStyleId}", r -> c.dealPrice(r.num(0, "cityId"), r.num(0, "carStyleId")));
        b.on("GET", "dealApi/misaza/deal/stats/listForApp", c::hotDeals);
        b.on("GET", "baseData/app/collectCar/checkCollectCarIsExstis", r -> c.collect(r, 0));
        b.on("POST", "baseData/app/collectCar/saveCarInfo", r -> c.collect(r, 1));
        b.on("GET", "baseData/app/collectCar/cancelCollectCar", r -> c.collect(r, -1));
        b.on("GET", "adConfig/user/act/collect", c::collectToggle);
        b.on("GET", "adConfig/user/verify/collection", c::collectQuery);
        b.on("GET", "adConfig/user/collection/list", c::collectList);
        b.on("GET", "adConfig/user/act/saveOrDelMyCar", c::myCarSave);
        b.on("GET", "adConfig/user/mycar/list", r -> result(c.myCars(r)));
        b.on("GET", "adConfig/user/mycar/myCarCountNum", r -> result(c.myCars(r).size()));
        b.on("POST", "api/car/model/getDealerCarModelList", r -> c.dealerModels(r, false));
        b.on("POST", "api/car/model/getDealerSaleCarInfo", r -> c.dealerModels(r, true));
        b.on("POST", "api/dealer/getCsDealerDetailListByPosition", c::dealers);
        b.on("GET", "adConfig/app/dealer/detail", c::dealerDetail);
        b.on("POST", "dealApi/app/remind/save", c::remind);
        b.on("POST", "adConfig/tcj/applyForTcjAsyn", c::apply);
        b.on("GET", "baseData/app/business/query/prionds/listForApp", c::periodDealers);
        b.on("GET", "baseData/app/brand/queryOnlinePeriondsForApp", c::periodBrands);
    }

    // --- shapes ---

    List<Object> map(List<Map<String, Object>> items, java.util.function.Predicate<Map<String, Object>> keep,
                     java.util.function.Function<Map<String, Object>, Object> f) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : items) if (keep.test(x)) out.add(f.apply(x));
        return out;
    }

    Map<String, Object> brand(Map<String, Object> b) {
        int id = i(b, "id");
        String name = s(b, "name"), logo = s(b, "logo"), py = s(b, "py");
        return o("id", id, "name", name, "logo", logo, "pinyin", py, "py", py, "letter", py.substring(0, 1).toUpperCase(),
                "firstLetter", py.substring(0, 1).toUpperCase(), "brandId", id, "brandName", name, "brandLogo", logo,
                "cmId", id, "cmName", name, "cmLogo", logo, "cbId", id, "cbName", s(b, "firm"), "cbLogo", logo,
                "firmBrandId", String.valueOf(id), "firmBrandName", s(b, "firm"), "penname", name, "baseNum", seriesOf(id).size(),
                "newEnergyFlag", i(b, "ne"), "hot", i(b, "hot"));
    }

    List<Map<String, Object>> seriesOf(int brandId) {
        return s.where("series", "brandId", brandId);
    }

    Map<String, Object> series(int id) {
        return s.need("series", id, "车系");
    }

    Map<String, Object> brandOf(Map<String, Object> series) {
        return s.get("brands", i(series, "brandId"));
    }

    String pic(Map<String, Object> series) {
        return s.host + "/img/series-" + i(series, "id") + ".png";
    }

    String price(Map<String, Object> x) {
        return String.format("%.2f-%.2f", d(x, "min"), d(x, "max"));
    }

    String level(Map<String, Object> x) {
        return s(s.get("levels", i(x, "level")), "name");
    }

    String fuel(Map<String, Object> x) {
        return s(s.get("fuels", i(x, "fuel")), "name");
    }

    List<Map<String, Object>> modelsOf(int seriesId) {
        return s.where("models", "seriesId", seriesId);
    }

    /** A series under every name the style classes read it by. */
    Map<String, Object> style(Map<String, Object> x) {
        int id = i(x, "id");
        Map<String, Object> b = brandOf(x);
        String name = s(x, "name"), pic = pic(x), price = price(x) + "万";
        Map<String, Object> m = o("id", id, "styleId", id, "csId", id, "styleName", name, "csName", name, "name", name,
                "logo", pic, "csLogo", pic, "csPicUrl", pic, "csLogoUrl", pic, "styleImage", pic, "styleLogo", pic, "coverUrl", pic,
                "brandId", i(b, "id"), "branId", i(b, "id"), "cbId", i(b, "id"), "cmId", i(b, "id"), "brandName", s(b, "name"),
                "cbName", s(b, "name"), "cmName", s(b, "name"), "brandLogo", s(b, "logo"), "cbLogo", s(b, "logo"),
                "firmBrandId", i(b, "id"), "price", price(x), "pricePrefix", "指导价：", "priceSuffix", "万", "prefix", "指导价：",
                "factoryPrice", price, "referPrice", price, "csReferPrices", price(x), "csReferPrice", price, "stylePriceScope", price,
                "priceSection", price, "levelStr", level(x), "csLevel", i(x, "level"), "csLevelName", level(x),
                "fuelStr", fuel(x), "displacement", s(x, "disp"), "minFuel", "5.5", "maxFuel", "8.0", "isNew", i(x, "isNew"),
                "newEnergyFlag", i(x, "fuel") == 1 ? 0 : 1, "type", 1, "isBuy", 1, "manNum", i(x, "popular"));
        return m;
    }

    Map<String, Object> carInfo(Map<String, Object> x) {
        Map<String, Object> st = style(x);
        return o("id", i(x, "id"), "styleName", st.get("styleName"), "logo", st.get("logo"), "brandId", st.get("brandId"),
                "brandName", st.get("brandName"), "factoryPrice", price(x), "price", st.get("price"),
                "pricePrefix", "指导价：", "priceSuffix", "万");
    }

    /** A model (car edition). */
    Map<String, Object> model(Map<String, Object> m) {
        Map<String, Object> x = series(i(m, "seriesId"));
        String price = String.format("%.2f万", d(m, "price"));
        return o("id", i(m, "id"), "carId", i(m, "id"), "modelId", i(m, "id"), "modelName", s(m, "name"), "carName", s(m, "name"),
                "name", s(m, "name"), "year", s(m, "year"), "factoryPrice", price, "price", price, "level", level(x), "type", 1,
                "styleId", i(x, "id"), "csId", i(x, "id"), "priceSuffix", "万", "pricePrefix", "指导价：",
                "maximumHorsepower", s((Map<String, Object>) m.get("params"), "engine"));
    }

    // --- brands, series, models ---

    Object brands(Req r) {
        int ne = r.num(0, "newEnergyFlag");
        int period = r.num(0, "autoshowPeriodsId", "periodsId");
        Map<String, Object> p = period > 0 ? s.get("periods", period) : null;
        TreeMap<String, List<Object>> byLetter = new TreeMap<>();
        for (Map<String, Object> b : s.t("brands")) {
            if (ne == 1 && seriesOf(i(b, "id")).stream().allMatch(x -> i(x, "fuel") == 1)) continue;
            if (p != null && !Store.has(p, "brands", i(b, "id"))) continue;
            byLetter.computeIfAbsent(s(b, "py").substring(0, 1).toUpperCase(), k -> new ArrayList<>()).add(brand(b));
        }
        return result(byLetter);
    }

    Object styles(Req r) {
        List<Map<String, Object>> found = filter(r);
        Map<Integer, List<Object>> byBrand = new LinkedHashMap<>();
        for (Map<String, Object> x : found) {
            Map<String, Object> st = style(x);
            st.put("factoryPrice", price(x)); // the series lists add the unit themselves
            byBrand.computeIfAbsent(i(x, "brandId"), k -> new ArrayList<>()).add(st);
        }
        List<Object> groups = new ArrayList<>();
        byBrand.forEach((id, list) -> {
            Map<String, Object> b = s.get("brands", id);
            groups.add(o("brandId", id, "brandName", s(b, "firm"), "brandPic", s(b, "logo"), "styleList", list, "activityInfoList", l()));
        });
        if (r.str("resultList") == null) return result(groups);
        Map<String, Object> b = s.get("brands", r.num(0, "brandId"));
        return result(o("cmLogo", s(b, "logo"), "cmName", s(b, "name"), "resultList", groups));
    }

    Object models(Req r) {
        Map<String, Object> x = series(sid(r));
        List<Map<String, Object>> ms = modelsOf(i(x, "id"));
        if (r.str("brandId") == null) return result(o("modelList", Api.map(ms, m -> {
            Map<String, Object> e = model(m);
            e.put("factoryPrice", String.format("%.2f", d(m, "price"))); // the model list adds its priceSuffix 万
            return e;
        })));
        // the pickers write the year and "款" before the group key and the model name themselves
        TreeMap<String, Map<String, List<Object>>> byYear = new TreeMap<>(Comparator.reverseOrder());
        for (Map<String, Object> m : ms) {
            Map<String, Object> e = model(m);
            byYear.computeIfAbsent(s(m, "year"), k -> new LinkedHashMap<>()).computeIfAbsent(engine(m), k -> new ArrayList<>()).add(e);
        }
        List<Object> out = new ArrayList<>();
        byYear.forEach((year, groups) -> {
            List<Object> value = new ArrayList<>();
            int sort = 0;
            for (Map.Entry<String, List<Object>> g : groups.entrySet()) value.add(o("key", g.getKey(), "sort", sort++, "value", g.getValue()));
            out.add(o("key", year, "value", value));
        });
        return result(out);
    }

    @SuppressWarnings("unchecked")
    String engine(Map<String, Object> m) {
        String e = s((Map<String, Object>) m.get("params"), "engine");
        int sp = e.indexOf(' ');
        return sp > 0 ? e.substring(0, sp) : e;
    }

    /** The series id under any of the names the app sends it by. */
    int sid(Req r) {
        return r.num(0, "styleId", "cId", "csId", "carStyleId", "CS_ID", "carTypeIds", "id");
    }

    @SuppressWarnings("unchecked")
    Object details(Req r) {
        Map<String, Object> x = series(r.num(0, "cId", "styleId"));
        Map<String, Object> b = brandOf(x);
        Map<String, Object> share = (Map<String, Object>) s.app.get("share");
        List<Object> params = l(o("desc", "级别", "value", level(x)), o("desc", "能源类型", "value", fuel(x)),
                o("desc", "变速箱", "value", s(x, "gear")), o("desc", "驱动方式", "value", s(x, "drive")),
                o("desc", "座位数", "value", s(x, "seats") + "座"));
        return result(o("ensure", "买贵退差价", "factoryPrice", price(x) + "万", "logo", pic(x), "styleName", s(x, "name"),
                "carParamTitle", "基本参数", "carParamList", params, "brandId", i(b, "id"), "styleId", i(x, "id"),
                "brandName", s(b, "name"), "pricePrefix", "指导价：", "priceSuffix", "万", "shareParam", shareParam(x),
                "problem", "常见问题", "questionList", s.app.get("qa"), "ensureList", s.app.get("ensure"), "joinButton", "立即报名",
                "joinMisaZaJieUrl", s(share, "url"), "sharePic", s(share, "pic"), "showWindow", 0));
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> shareParam(Map<String, Object> x) {
        Map<String, Object> share = (Map<String, Object>) s.app.get("share");
        String url = s(share, "url") + "?styleId=" + i(x, "id");
        return o("shareUrl", url, "shareJumpUrl", url, "shareTitle", s(x, "name") + " " + price(x) + "万", "shareDesc", s(share, "desc"));
    }

    List<Map<String, Object>> sameLevel(Map<String, Object> x) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> y : s.t("series")) if (i(y, "level") == i(x, "level") && i(y, "id") != i(x, "id")) out.add(y);
        return out;
    }

    Object styleDetail(Req r) {
        Map<String, Object> x = series(sid(r));
        TreeMap<String, List<Object>> byYear = new TreeMap<>(Comparator.reverseOrder());
        TreeMap<String, List<String>> up = new TreeMap<>();
        for (Map<String, Object> m : modelsOf(i(x, "id"))) {
            byYear.computeIfAbsent(s(m, "year"), k -> new ArrayList<>()).add(model(m));
            up.computeIfAbsent(s(m, "year"), k -> new ArrayList<>()).add(s(m, "name"));
        }
        Map<String, Object> st = style(x);
        st.put("imageNum", 12);
        List<Object> same = "false".equals(r.str("isNeedSameLevelCar")) ? l() : Api.map(sameLevel(x), this::style);
        return result(o("sameLevelCarStyle", same, "styleInfo", st, "modelMapGroupByYear", byYear, "modelMapPriceUp", up,
                "shareParam", shareParam(x)));
    }

    Object styleModelsForNotice(Req r) {
        Map<String, Object> x = series(sid(r));
        Map<String, List<Object>> byYear = new TreeMap<>(Comparator.reverseOrder());
        for (Map<String, Object> m : modelsOf(i(x, "id"))) byYear.computeIfAbsent(s(m, "year"), k -> new ArrayList<>()).add(model(m));
        List<Object> groups = new ArrayList<>(), up = new ArrayList<>();
        byYear.forEach((k, v) -> {
            groups.add(o("key", k, "value", v));
            up.add(o("key", k, "value", Api.map(v, m -> ((Map<String, Object>) m).get("modelName"))));
        });
        return result(o("styleInfo", style(x), "modelMapYearCount", byYear.size(), "modelMapPriceUp", up, "modelMapGroupByYear", groups));
    }

    Object images(Req r) {
        Map<String, Object> x = series(sid(r));
        Map<Integer, List<Object>> byCategory = new TreeMap<>();
        for (int cat : new int[]{1, 2, 0}) for (int k = 1; k <= 4; k++)
            byCategory.computeIfAbsent(cat, c -> new ArrayList<>()).add(o("imgUrl", s.host + "/img/series-" + i(x, "id") + "-" + cat + "-" + k + ".png",
                    "imgId", i(x, "id") * 100 + cat * 10 + k, "categoryId", cat));
        return result(o("csImages", byCategory));
    }

    @SuppressWarnings("unchecked")
    Object vehicleData(Req r) {
        Map<String, Object> x = series(sid(r));
        Map<String, Object> b = brandOf(x);
        int cityId = r.num(1, "cityId");
        Map<String, Map<String, List<Object>>> byYear = new TreeMap<>(Comparator.reverseOrder());
        List<Object> flat = new ArrayList<>();
        Map<String, Object> newest = null;
        for (Map<String, Object> m : modelsOf(i(x, "id"))) {
            Map<String, Object> e = o("id", i(m, "id"), "modelName", s(m, "name"), "cityPrice", dealOf(m, cityId) == 0 ? "" : String.format("%.2f万", dealOf(m, cityId)),
                    "attentionRate", 0.5, "year", s(m, "year"), "factoryPrice", String.format("%.2f万", d(m, "price")),
                    "driveType", s(x, "drive"), "isCompared", false);
            byYear.computeIfAbsent(s(m, "year"), k -> new LinkedHashMap<>()).computeIfAbsent(engine(m), k -> new ArrayList<>()).add(e);
            if (newest == null || s(m, "year").compareTo(s(newest, "year")) > 0 || d(m, "price") > d(newest, "price")) newest = m;
        }
        List<Object> modelList = new ArrayList<>(), groupedByYear = new ArrayList<>();
        byYear.forEach((year, groups) -> {
            List<Object> gs = new ArrayList<>();
            int sort = 0;
            for (Map.Entry<String, List<Object>> g : groups.entrySet()) {
                Map<String, Object> grp = o("sort", String.valueOf(sort++), "key", g.getKey(), "value", g.getValue());
                gs.add(grp);
                modelList.add(grp);
            }
            groupedByYear.add(o("key", year, "value", gs));
        });
        List<Object> tuan = Api.map(sameLevel(x), y -> o("csId", i(y, "id"), "csName", s(y, "name"), "csReferPrices", price(y), "csPicUrl", pic(y)));
        Map<String, Object> info = style(x);
        info.putAll(o("imageNum", 12, "brandPicUrl", s(b, "logo"), "brightConfigList", l(o("configName", s(x, "gear")), o("configName", s(x, "drive"))),
                "liveStanadarPicUrl", pic(x), "tuanzhang", tuan, "activityInfoList", l()));
        Map<String, Object> p = newest == null ? Map.of() : (Map<String, Object>) newest.get("params");
        Map<String, Object> c = s.get("cities", cityId);
        Object last = newest == null ? null : o("carName", s(newest, "name"), "factoryPrice", String.format("%.2f万", d(newest, "price")),
                "id", i(newest, "id"), "year", s(newest, "year"), "logo", pic(x), "styleName", s(x, "name"), "brandId", i(b, "id"),
                "csId", i(x, "id"), "cityId", cityId, "cityName", s(c, "name"), "slowChargeTime", i(x, "fuel") == 1 ? "" : "8",
                "fastChargeTime", i(x, "fuel") == 1 ? "" : "0.5", "batteryCapacity", i(x, "fuel") == 1 ? "" : "76.9",
                "manufacturerDrivingRange", s(p, "range"));
        Map<String, Object> ad = banner(s.t("banners").get(0));
        return result(o("modelList", modelList, "styleInfo", info, "modelMapGroupByYear", groupedByYear, "tuanzhang", tuan,
                "lastYearHighestCar", last, "carScore", l(o("totalScore", String.valueOf(d(x, "score")))), "adInfo", ad));
    }

    Map<String, Object> banner(Map<String, Object> b) {
        return o("id", i(b, "id"), "adId", i(b, "id"), "location", i(b, "location"), "advertType", i(b, "type"), "name", s(b, "title"),
                "title", s(b, "title"), "coverUrl", s(b, "cover"), "resourceId", i(b, "contentId"), "linkUrl", s(b, "link"), "auditDt", "2025-03-01");
    }

    double dealOf(Map<String, Object> model, int cityId) {
        double sum = 0;
        int n = 0;
        for (Map<String, Object> d : s.where("deals", "modelId", i(model, "id"))) if (i(d, "cityId") == cityId || cityId <= 0) {
            sum += d(d, "price");
            n++;
        }
        return n == 0 ? 0 : sum / n;
    }

    Object choiceHeader(Req r) {
        List<Object> hot = map(s.t("brands"), b -> i(b, "hot") == 1, b -> o("brandId", String.valueOf(i(b, "id")), "brandName", s(b, "name"), "logo", s(b, "logo")));
        List<Object> icons = Api.map(s.t("chooseIcons"), ic -> o("iconName", s(ic, "name"), "position", s(ic, "position"),
                "picUrl", s.host + "/img/choose-" + s(ic, "position") + ".png"));
        List<Object> rec = Api.map(top("popular", 4), x -> o("csName", s(x, "name"), "csId", i(x, "id"), "logo", pic(x), "url", null, "adId", 0));
        List<Object> recNew = map(s.t("series"), x -> i(x, "isNew") == 1, x -> o("csName", s(x, "name"), "csId", i(x, "id"), "logo", pic(x), "adId", 0));
        return result(o("hotBrand", hot, "headIcon", icons, "recommendCarStyle", rec, "recommendCarStyleNew", recNew));
    }

    Object choiceEv(Req r) {
        Map<String, Object> c = conditions();
        List<Object> hot = map(s.t("brands"), b -> i(b, "ne") == 1, b -> o("brandId", String.valueOf(i(b, "id")), "brandName", s(b, "name"), "logo", s(b, "logo")));
        List<Object> fuels = map(s.t("fuels"), f -> i(f, "id") != 1, f -> cond(190, f));
        List<Object> sales = new ArrayList<>();
        for (Map<String, Object> x : top("sales", 99)) if (i(x, "fuel") != 1) sales.add(o("csName", s(x, "name"), "csId", i(x, "id"), "logo", pic(x), "adId", 0));
        return result(o("conditionList", o("carReferPrice", c.get("carReferPrice"), "csLevel", c.get("csLevel"), "fuelType", fuels),
                "hotBrand", hot, "newEnergyFuelType", fuels, "saleRankingList", sales));
    }

    Map<String, Object> cond(int paramId, Map<String, Object> v) {
        return o("valueId", i(v, "id"), "paramShowValue", s(v, "name"), "paramId", paramId, "paramValue", s(v, "name"), "isSelected", false);
    }

    Map<String, Object> cond(int paramId, int id, String name) {
        return cond(paramId, o("id", id, "name", name));
    }

    Map<String, Object> range(String begin, String end, String info) {
        return o("beginValue", begin, "endValue", end, "baseInfo", info, "isSelected", false);
    }

    /** The choose-car conditions; valueIds are what wxChoseCarByCondition filters by. */
    Map<String, Object> conditions() {
        return o("csLevel", Api.map(s.t("levels"), v -> cond(192, v)), "fuelType", Api.map(s.t("fuels"), v -> cond(190, v)),
                "transmissionType", l(cond(49, 1, "手动"), cond(49, 2, "自动")),
                "driverType", l(cond(50, 1, "前驱"), cond(50, 2, "后驱"), cond(50, 3, "四驱")),
                "inletType", l(cond(191, 1, "自然吸气"), cond(191, 2, "涡轮增压")), "envStandard", l(cond(47, 1, "国六")),
                "seatNum", l(range("2", "4", "2-4座"), range("5", "5", "5座"), range("6", "", "6座以上")),
                "displacement", l(range("0", "1.6", "1.6L以下"), range("1.6", "2.0", "1.6-2.0L"), range("2.0", "", "2.0L以上")),
                "carReferPrice", Api.map(s.t("priceRanges"), p -> range(s(p, "begin"), s(p, "end"), s(p, "info"))));
    }

    /** Series filtered by brand, level, fuel, energy, price (万), displacement, seats, gearbox, drive, intake, keyword. */
    List<Map<String, Object>> filter(Req r) {
        int brand = r.num(0, "brandId", "cbId", "cmId", "masterBrandId", "firstBrandId");
        Set<String> levels = Set.copyOf(r.all("level").isEmpty() ? r.all("csLevel") : r.all("level"));
        Set<String> fuels = Set.copyOf(r.all("fuel"));
        Set<String> gears = Set.copyOf(r.all("speedBox")), drives = Set.copyOf(r.all("driverType")), inlets = Set.copyOf(r.all("inletType"));
        int ne = r.num(-1, "newEnergyFlag");
        double lo = r.dbl(-1, "beginPrice", "minPrice"), hi = r.dbl(-1, "endPrice", "maxPrice");
        double dlo = r.dbl(-1, "beginDisplacement"), dhi = r.dbl(-1, "endDisplacement");
        int slo = r.num(-1, "beginCarSeating"), shi = r.num(-1, "endCarSeating");
        String word = r.str("word", "name", "keyword", "keywords", "title");
        int period = r.num(0, "autoshowPeriodsId", "periodsId");
        Map<String, Object> p = period > 0 ? s.get("periods", period) : null;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : s.t("series")) {
            Map<String, Object> b = brandOf(x);
            String disp = s(x, "disp");
            double dv = disp.isEmpty() ? 0 : Double.parseDouble(disp.substring(0, disp.length() - 1));
            if (brand > 0 && i(x, "brandId") != brand) continue;
            if (p != null && !Store.has(p, "brands", i(x, "brandId"))) continue;
            // a level is asked for by its id or by its group (732 sedans, 38 SUVs, 68 MPVs)
            Map<String, Object> lv = s.get("levels", i(x, "level"));
            if (!levels.isEmpty() && !levels.contains(String.valueOf(i(lv, "id"))) && !levels.contains(String.valueOf(i(lv, "group")))) continue;
            if (!fuels.isEmpty() && !fuels.contains(String.valueOf(i(x, "fuel")))) continue;
            if (ne == 1 && i(x, "fuel") == 1 || ne == 0 && r.str("newEnergyFlag") != null && i(x, "fuel") != 1) continue;
            if (lo > 0 && d(x, "max") < lo || hi > 0 && d(x, "min") > hi) continue;
            if (dlo > 0 && dv < dlo || dhi > 0 && dv > dhi) continue;
            if (slo > 0 && i(x, "seats") < slo || shi > 0 && i(x, "seats") > shi) continue;
            if (!gears.isEmpty() && !gears.contains(s(x, "gear").contains("手动") ? "1" : "2")) continue;
            if (!drives.isEmpty() && !drives.contains(String.valueOf(s(x, "drive").equals("前驱") ? 1 : s(x, "drive").equals("后驱") ? 2 : 3))) continue;
            if (!inlets.isEmpty() && !inlets.contains(disp.endsWith("T") ? "2" : "1")) continue;
            if (word != null && !(s(x, "name") + s(b, "name") + s(b, "py")).toLowerCase().contains(word.toLowerCase())) continue;
            out.add(x);
        }
        // sortType "asc" lists the lowest starting price first, "desc" the highest
        String sort = r.str("sortType");
        if ("asc".equals(sort) || "desc".equals(sort)) out.sort(Comparator.comparingDouble((Map<String, Object> x) -> "desc".equals(sort) ? -d(x, "min") : d(x, "min")));
        return out;
    }

    List<Map<String, Object>> top(String key, int n) {
        List<Map<String, Object>> all = new ArrayList<>(s.t("series"));
        all.sort(Comparator.comparingDouble((Map<String, Object> x) -> d(x, key)).reversed());
        return all.subList(0, Math.min(n, all.size()));
    }

    // --- cities, search ---

    Map<String, Object> city(int id, boolean orFirst) {
        Map<String, Object> c = s.get("cities", id);
        if (c == null && orFirst) c = s.t("cities").get(0);
        if (c == null) throw new Api.Fail(404, "城市不存在");
        return o("id", i(c, "id"), "cityId", i(c, "id"), "name", s(c, "name"), "cityName", s(c, "name"), "py", s(c, "py"),
                "pinyin", s(c, "py"), "pid", i(c, "pid"), "pname", s(c, "pName"), "province", s(c, "pName"),
                "location", d(c, "lng") + "," + d(c, "lat"), "areaCounty", "", "detailAddress", s(c, "pName") + s(c, "name"), "openStatus", 1);
    }

    Object location(Req r) {
        double lng = r.dbl(Double.NaN, "longitude"), lat = r.dbl(Double.NaN, "latitude");
        if (Double.isNaN(lng) || Double.isNaN(lat)) throw new Api.Fail(400, "缺少经纬度");
        Map<String, Object> best = null;
        double bestD = Double.MAX_VALUE;
        for (Map<String, Object> c : s.t("cities")) {
            double dist = Math.pow(d(c, "lng") - lng, 2) + Math.pow(d(c, "lat") - lat, 2);
            if (dist < bestD) {
                bestD = dist;
                best = c;
            }
        }
        return result(city(i(best, "id"), true));
    }

    Object openCities(Req r) {
        TreeMap<String, List<Object>> byLetter = new TreeMap<>();
        for (Map<String, Object> c : s.t("cities")) byLetter.computeIfAbsent(s(c, "py").substring(0, 1).toUpperCase(), k -> new ArrayList<>())
                .add(o("id", i(c, "id"), "name", s(c, "name"), "state", 1, "pid", i(c, "pid"), "pName", s(c, "pName"), "py", s(c, "py"),
                        "openStatus", 1, "host", "", "url", ""));
        return result(o("openCitys", byLetter));
    }

    Object associate(Req r) {
        String word = r.need("name").toLowerCase();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : s.t("brands")) if ((s(b, "name") + s(b, "py")).toLowerCase().contains(word))
            out.add(o("carId", i(b, "id"), "carLevel", 1, "carName", s(b, "name"), "highlight", s(b, "name")));
        for (Map<String, Object> x : s.t("series")) if (s(x, "name").toLowerCase().contains(word))
            out.add(o("carId", i(x, "id"), "carLevel", 2, "carName", s(x, "name"), "highlight", s(x, "name")));
        return result(out);
    }

    Object summary(Req r) {
        String word = r.need("name").toLowerCase();
        Object master = null, style = null;
        for (Map<String, Object> b : s.t("brands")) if (master == null && (s(b, "name") + s(b, "py")).toLowerCase().contains(word)) {
            List<Map<String, Object>> ss = seriesOf(i(b, "id"));
            master = o("cmbId", i(b, "id"), "cmbLogoUrl", s(b, "logo"), "cmbName", s(b, "name"), "saleCarStyleCount", ss.size(),
                    "hot", Api.map(ss, x -> o("csId", i(x, "id"), "csLogoUrl", pic(x), "csName", s(x, "name"), "priceSection", price(x) + "万")));
        }
        for (Map<String, Object> x : s.t("series")) if (style == null && s(x, "name").toLowerCase().contains(word))
            style = o("carLevel", level(x), "cbName", s(brandOf(x), "name"), "csId", i(x, "id"), "csLogoUrl", pic(x), "csName", s(x, "name"),
                    "priceSection", price(x));
        return result(o("master", master, "style", style));
    }

    @SuppressWarnings("unchecked")
    Object params(Req r) {
        List<Object> out = new ArrayList<>();
        for (String id : r.all("carIds")) {
            Map<String, Object> m = s.need("models", id, "车型");
            Map<String, Object> x = series(i(m, "seriesId"));
            Map<String, Object> b = brandOf(x);
            Map<String, Object> p = (Map<String, Object>) m.get("params");
            List<Object> basic = l(item("厂商指导价", String.format("%.2f万", d(m, "price")), "基本信息", "price"),
                    item("级别", level(x), "基本信息", "level"), item("能源类型", fuel(x), "基本信息", "fuel"),
                    item("长x宽x高(mm)", s(p, "size"), "基本信息", "size"), item("座位数", s(x, "seats"), "车身", "seats"));
            List<Object> power = l(item("发动机", s(p, "engine"), "动力", "engine"), item("变速箱", s(p, "gearbox"), "动力", "gearbox"),
                    item("最大功率(kW)", s(p, "power"), "动力", "power"), item("驱动方式", s(x, "drive"), "动力", "drive"),
                    item("百公里油耗(L)", s(p, "fuelUse"), "动力", "fuelUse"), item("纯电续航(km)", s(p, "range"), "动力", "range"));
            // the logo as a path: the model detail writes its image host before it
            out.add(o("carInfo", o("id", i(m, "id"), "name", s(m, "name"), "cmName", s(x, "name"), "csId", i(x, "id"), "cbId", i(b, "id"),
                    "price", String.format("%.2f", d(m, "price")), "logo", "/img/series-" + i(x, "id") + ".png", "cmId", i(b, "id")),
                    "paramlist", l(o("title", "基本信息", "carInfoList", basic), o("title", "动力", "carInfoList", power))));
        }
        if (out.isEmpty()) throw new Api.Fail(400, "缺少参数: carIds");
        return result(out);
    }

    Map<String, Object> item(String title, String value, String group, String schema) {
        return o("title", title, "value", value.isEmpty() ? "-" : value, "groupTitle", group, "schema", schema);
    }

    Object newestModels(Req r) {
        List<Object> out = new ArrayList<>();
        for (String id : r.all("csIds")) {
            Map<String, Object> best = null;
            for (Map<String, Object> m : modelsOf(Integer.parseInt(id)))
                if (best == null || s(m, "year").compareTo(s(best, "year")) > 0 || s(m, "year").equals(s(best, "year")) && d(m, "price") < d(best, "price")) best = m;
            if (best != null) out.add(o("carId", i(best, "id"), "csId", i(best, "seriesId")));
        }
        return result(out);
    }

    Object modelInfo(Req r) {
        Map<String, Object> m = s.need("models", r.str("carId", "modelId", "carModelId"), "车型");
        Map<String, Object> x = series(i(m, "seriesId"));
        Map<String, Object> b = brandOf(x);
        return result(o("id", i(m, "id"), "carName", s(m, "name"), "csId", i(x, "id"), "carStyleName", s(x, "name"), "csPicUrl", pic(x),
                "cmId", i(b, "id"), "cmName", s(b, "name"), "cmLogo", s(b, "logo"), "cbId", i(b, "id"), "cbName", s(b, "firm"),
                "cbLogo", s(b, "logo"), "csReferPrice", price(x) + "万", "csDealerPrice", String.format("%.2f万", d(m, "deal")),
                "year", Integer.parseInt(s(m, "year")), "referPrice", d(m, "price"), "dealerReferPrice", d(m, "deal"),
                "officialColor", "白色,黑色,灰色", "interiorColor", "黑色"));
    }

    Object myCarBrands(Req r) {
        List<Map<String, Object>> shown = new ArrayList<>();
        Map<String, Object> u = s.user(r);
        for (Integer id : s.set("collect", u != null ? "u" + i(u, "id") : "d" + r.str("uuid", "deviceId"))) shown.add(series(id));
        if (shown.isEmpty()) shown = top("popular", 5);
        return result(Api.map(shown, x -> o("csId", i(x, "id"), "csLogo", pic(x), "cbLogo", s(brandOf(x), "logo"), "csName", s(x, "name"))));
    }

    // --- rankings ---

    Object rank(Req r, String kind) {
        ToDoubleFunction<Map<String, Object>> key = switch (kind) {
            case "popular" -> x -> d(x, "popular");
            case "safety" -> x -> d(x, "safety");
            case "reducedprice" -> x -> d(x, "cut");
            case "market" -> x -> Double.parseDouble(s(x, "market").replace("-", ""));
            default -> x -> d(x, "sales");
        };
        List<Map<String, Object>> found = filter(r);
        int city = r.num(0, "cityId");
        found.sort(Comparator.comparingDouble(key).reversed());
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> x : found) {
            double cityFactor = city > 0 ? 1 - 0.07 * (city % 3) : 1;
            items.add(o("reducedPrice", d(x, "cut"), "csName", s(x, "name"), "popularCount", (int) (i(x, "popular") * cityFactor),
                    "referPrice", price(x), "salesVolume", (int) (i(x, "sales") * cityFactor), "csLevel", i(x, "level"), "csId", i(x, "id"),
                    "timeToMarket", s(x, "market"), "popularMonth", i(x, "popular") / 12, "csPicUrl", pic(x)));
        }
        int size = r.pageSize(10);
        Map<String, Object> m = Api.paged(r, items, 10, x -> x);
        List<?> page = (List<?>) ((Map<String, Object>) m.get("response")).get("result");
        ((Map<String, Object>) m.get("response")).put("result", o("totalCount", items.size(), "pageCount", (items.size() + size - 1) / size, "list", page));
        return m;
    }

    Object timeToMarket(Req r) {
        List<Map<String, Object>> found = filter(r);
        String month = r.str("month", "date");
        if (month != null) found.removeIf(x -> !s(x, "market").startsWith(month));
        found.sort(Comparator.comparing((Map<String, Object> x) -> s(x, "market")).reversed());
        return result(o("count", String.valueOf(found.size()), "list", Api.map(found, this::carInfo)));
    }

    // --- reviews, scores, deals ---

    @SuppressWarnings("unchecked")
    Map<String, Object> review(Map<String, Object> v) {
        Map<String, Object> m = s.get("models", i(v, "modelId"));
        List<Object> contents = new ArrayList<>();
        int order = 1, sum = 0;
        for (Map.Entry<String, Object> e : ((Map<String, Object>) v.get("scores")).entrySet()) {
            contents.add(o("content", e.getKey() + "满意", "order", order++, "score", e.getValue(), "tagname", e.getKey()));
            sum += ((Number) e.getValue()).intValue();
        }
        // the detail draws the last entry as a title without stars: the overall one
        contents.add(o("content", "各项平均" + f(sum / (double) (order - 1)) + "分", "order", order, "score", 0, "tagname", "综合"));
        return o("buyaddress", s(v, "city"), "buytime", s(v, "date"), "carid", i(m, "id"), "carname", s(m, "name"), "contents", contents,
                "headurl", s(s.get("users", i(v, "userId")), "head"), "id", i(v, "id"), "membername", s(v, "name"),
                "transprice", s(v, "price") + "万", "good", s(v, "good"), "bad", s(v, "bad"));
    }

    Object scores(Req r) {
        Map<String, Object> x = series(sid(r));
        List<Map<String, Object>> all = new ArrayList<>(sameLevel(x));
        all.add(0, x);
        List<Object> out = new ArrayList<>();
        int rank = 1;
        for (Map<String, Object> y : all) {
            double sc = d(y, "score");
            out.add(o("avgFuel", 7, "carComfortTotal", f(sc), "carCountriesId", 1, "carDisplay", 1, "carEndPrice", String.valueOf(d(y, "max")),
                    "carExteriorTotal", f(sc + 0.1), "carInteriorTotal", f(sc - 0.1), "carLevelId", i(y, "level"), "carOilwearTotal", f(sc - 0.2),
                    "carOperatTotal", f(sc), "carPowerTotal", f(sc + 0.1), "carPowerTypeId", i(y, "fuel"), "carQualityTotal", f(sc),
                    "carSpaceTotal", f(sc - 0.1), "id", i(y, "id"), "peopleCount", i(y, "popular") / 100, "rank", rank++, "styleId", i(y, "id"),
                    "styleImgUrl", pic(y), "styleName", s(y, "name"), "totalScore", f(sc), "yearStyle", 2024,
                    "rankMap", null));
        }
        // each part's rank among the series of the level, under the part's own key
        for (String part : new String[]{"carSpaceTotal", "carComfortTotal", "carOilwearTotal", "carPowerTotal", "carOperatTotal",
                "carInteriorTotal", "carExteriorTotal", "carQualityTotal"}) {
            List<Object> byPart = new ArrayList<>(out);
            byPart.sort(Comparator.comparingDouble(y -> -Double.parseDouble(s((Map<String, Object>) y, part))));
            for (Object y : out) {
                Map<String, Object> row = (Map<String, Object>) y;
                if (row.get("rankMap") == null) row.put("rankMap", new LinkedHashMap<String, Object>());
                ((Map<String, Object>) row.get("rankMap")).put(part, "第" + (byPart.indexOf(y) + 1) + "名");
            }
        }
        return result(out);
    }

    static String f(double v) {
        return String.format("%.1f", Math.min(5, v));
    }

    Map<String, Object> dealRecord(Map<String, Object> d) {
        Map<String, Object> m = s.get("models", i(d, "modelId"));
        Map<String, Object> c = s.get("cities", i(d, "cityId"));
        double price = d(d, "price");
        return o("buyCarTime", s(d, "date"), "buyCarTimeInt", java.sql.Date.valueOf(s(d, "date")).getTime(), "buyCarType", s(d, "type"),
                "carPriceStr", String.format("%.2f万", price), "cityId", i(c, "id"), "cityName", s(c, "name"),
                "commercialInsuranceStr", String.format("%.2f万", price * 0.03), "dealInfo", s(m, "name"),
                "fullCarPriceStr", String.format("%.2f万", price * 1.12), "purchaseTaxStr", String.format("%.2f万", price / 1.13 * 0.1));
    }

    Object modelDeals(Req r) {
        int model = r.num(0, "carId", "modelId");
        int city = r.num(0, "cityId");
        return Api.page(r, map(s.t("deals"), d -> i(d, "modelId") == model && (city <= 0 || i(d, "cityId") == city), this::dealRecord), 10);
    }

    Object styleDeals(Req r) {
        Map<String, Object> x = series(sid(r));
        int city = r.num(0, "cityId");
        List<Object> info = new ArrayList<>();
        int total = 0;
        // One row a model with its count of deals and their average price: in the city, then in all cities (-1).
        for (int c : new int[]{city, -1}) {
            List<Object> list = new ArrayList<>();
            int counts = 0;
            for (Map<String, Object> m : modelsOf(i(x, "id"))) {
                int n = (int) s.where("deals", "modelId", i(m, "id")).stream().filter(d -> c < 0 || i(d, "cityId") == c).count();
                if (n == 0) continue;
                counts += n;
                double avg = dealOf(m, c);
                list.add(o("averagePriceStr", String.format("%.2f万", avg),
                        "carId", i(m, "id"), "carName", s(m, "name"), "carReferPriceStr", String.format("%.2f万", d(m, "price")),
                        "carYear", Integer.parseInt(s(m, "year")), "count", n, "csName", s(x, "name"),
                        "fullPriceStr", String.format("%.2f万", avg * 1.12),
                        "recentlyDiscountPriceStr", String.format("%.2f万", d(m, "price") - avg)));
            }
            info.add(o("cityId", Math.max(c, 0), "cityName", c < 0 ? "全国" : s(s.get("cities", c), "name"), "list", list, "totalCounts", counts));
            total = counts;
        }
        return result(o("carReferPriceStr", price(x) + "万", "infoList", info, "recordsTotal", total));
    }

    Object dealStats(Req r) {
        Map<String, Object> x = series(sid(r));
        int city = r.num(0, "cityId");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> m : modelsOf(i(x, "id"))) {
            long n = s.where("deals", "modelId", i(m, "id")).stream().filter(d -> city <= 0 || i(d, "cityId") == city).count();
            list.add(o("csName", s(x, "name"), "carName", s(m, "name"), "salePrice", String.format("%.2f万", dealOf(m, city)),
                    "carReferPrice", String.format("%.2f万", d(m, "price")), "count", n, "carYear", Integer.parseInt(s(m, "year")), "carId", i(m, "id")));
        }
        return result(o("recordsTotal", list.size(), "list", list));
    }

    Object dealPrice(int cityId, int id) {
        Map<String, Object> m = s.get("models", id);
        List<Map<String, Object>> ms = m != null ? List.of(m) : modelsOf(i(series(id), "id"));
        // the lowest deal price in the city and in all cities, "0" where there is none (the screens then show 暂无 or 全国)
        return result(o("carReferPrice", m != null ? String.format("%.2f", d(m, "price")) : price(series(id)),
                "dealPrice", lowestDeal(ms, cityId), "dealAllPrice", lowestDeal(ms, 0)));
    }

    String lowestDeal(List<Map<String, Object>> models, int cityId) {
        double lo = 0;
        for (Map<String, Object> m : models) {
            double p = dealOf(m, cityId);
            if (p > 0 && (lo == 0 || p < lo)) lo = p;
        }
        return lo == 0 ? "0" : String.format("%.2f", lo);
    }

    /** A show's hot series; the online brand hall asks by brandId alone. */
    Object hotDeals(Req r) {
        Map<String, Object> p = r.num(0, "periodsId", "periondsId") > 0 ? s.need("periods", r.need("periodsId", "periondsId"), "车展") : null;
        int brand = r.num(0, "brandId");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : s.t("series")) {
            if (p != null && !Store.has(p, "brands", i(x, "brandId")) || brand > 0 && i(x, "brandId") != brand) continue;
            int deals = 0;
            for (Map<String, Object> m : modelsOf(i(x, "id"))) deals += s.where("deals", "modelId", i(m, "id")).size();
            out.add(o("brandId", i(x, "brandId"), "csLogo", pic(x), "csName", s(x, "name"), "dealCount", deals, "styleId", i(x, "id"),
                    "sumCount", deals + s.p("apply").stream().filter(a -> i(a, "carStyleId") == i(x, "id")).count()));
        }
        return result(out);
    }

    // --- collections and my cars (need a login) ---

    Object collect(Req r, int op) {
        Map<String, Object> u = s.login(r);
        Set<Integer> mine = s.set("collect", "u" + i(u, "id"));
        List<String> ids = r.all("carTypeIds");
        if (ids.isEmpty()) ids = r.all("carTypeId");
        if (ids.isEmpty()) ids = List.of(String.valueOf(sid(r)));
        for (String id : ids) {
            int sid = Integer.parseInt(id);
            series(sid);
            if (op > 0) mine.add(sid);
            if (op < 0) mine.remove(sid);
        }
        boolean in = mine.contains(Integer.parseInt(ids.get(0)));
        return result(o("count", op == 0 ? (in ? 1 : 0) : mine.size(), "isSuccess", op == 0 ? in : true, "message", op == 0 ? (in ? "已收藏" : "未收藏") : op > 0 ? "收藏成功" : "已取消收藏"));
    }

    Object collectToggle(Req r) {
        Map<String, Object> u = s.login(r);
        Set<Integer> mine = s.set("collect", "u" + i(u, "id"));
        int sid = sid(r);
        series(sid);
        int flag = r.num(1, "actionFlag", "type");
        if (flag == 1) mine.add(sid);
        else mine.remove(sid);
        return result(o("id", flag == 1 ? sid : 0));
    }

    Object collectQuery(Req r) {
        Map<String, Object> u = s.login(r);
        int sid = sid(r);
        boolean in = s.set("collect", "u" + i(u, "id")).contains(sid);
        return result(o("flag", in, "id", in ? sid : 0));
    }

    Object collectList(Req r) {
        Map<String, Object> u = s.login(r);
        List<Object> out = new ArrayList<>();
        for (Integer id : s.set("collect", "u" + i(u, "id"))) {
            Map<String, Object> x = series(id);
            out.add(o("id", id, "styleId", id, "styleImage", pic(x), "stylePriceScope", price(x) + "万", "styleName", s(x, "name")));
        }
        return Api.page(r, out, 20);
    }

    Object myCarSave(Req r) {
        Map<String, Object> u = s.login(r);
        List<Map<String, Object>> mine = s.p("mycar:" + i(u, "id"));
        int flag = r.num(1, "actionFlag");
        if (flag == 2) {
            int id = r.num(0, "curMyCarRecordId", "id");
            if (!mine.removeIf(c -> i(c, "id") == id)) throw new Api.Fail(404, "爱车不存在");
            return Api.done("删除成功");
        }
        Map<String, Object> x = series(sid(r));
        Map<String, Object> m = r.str("carModelId") == null ? null : s.need("models", r.str("carModelId"), "车型");
        Map<String, Object> car = o("id", s.nextId(), "styleImage", pic(x), "stylePriceScope", price(x) + "万", "styleName", s(x, "name"), "styleId", i(x, "id"),
                "driveDistance", r.str("driverDistance", "mile") == null ? "0" : r.str("driverDistance", "mile"),
                "buyCarTime", buyTime(r.str("buyCarTime")), "carModelId", i(m, "id"), "carModelName", s(m, "name"));
        if (flag != 3) {
            mine.add(car);
            return Api.done("保存成功");
        }
        // actionFlag 3 edits the record the app names, in its place and under its id
        int id = r.num(0, "curMyCarRecordId", "id");
        for (int k = 0; k < mine.size(); k++) {
            if (i(mine.get(k), "id") == id) {
                car.put("id", id);
                mine.set(k, car);
                return Api.done("保存成功");
            }
        }
        throw new Api.Fail(404, "爱车不存在");
    }

    /** The buy time as the app sends it ("yyyy-MM-dd HH:mm:ss") or as milliseconds. */
    static long buyTime(String value) {
        if (value == null || value.isBlank()) return 0;
        return value.matches("[0-9]+") ? Long.parseLong(value) : java.sql.Timestamp.valueOf(value.trim()).getTime();
    }

    List<Map<String, Object>> myCars(Req r) {
        return s.p("mycar:" + i(s.login(r), "id"));
    }

    // --- dealers and price requests ---

    List<Map<String, Object>> dealersFor(int cityId, int seriesId) {
        List<Map<String, Object>> out = new ArrayList<>();
        int brand = seriesId > 0 ? i(series(seriesId), "brandId") : 0;
        for (Map<String, Object> d : s.t("dealers"))
            if ((cityId <= 0 || i(d, "cityId") == cityId) && (brand == 0 || Store.has(d, "brands", brand))) out.add(d);
        return out;
    }

    Map<String, Object> dealer(Map<String, Object> d, int seriesId) {
        Map<String, Object> c = s.get("cities", i(d, "cityId"));
        List<Object> labels = new ArrayList<>();
        int n = 1;
        for (Object lb : list(d, "labels")) labels.add(o("label_name", lb, "labelName", lb, "id", n++));
        List<Object> brands = new ArrayList<>(), models = new ArrayList<>();
        String dealerPrice = null;
        for (Object bid : list(d, "brands")) {
            Map<String, Object> b = s.get("brands", bid);
            brands.add(o("cb_id", i(b, "id"), "cb_name", s(b, "name"), "cb_logo", s(b, "logo"), "cm_id", i(b, "id"), "cb_pic_url", s(b, "logo")));
            for (Map<String, Object> x : seriesOf(i(b, "id"))) for (Map<String, Object> m : modelsOf(i(x, "id"))) {
                double p = Math.max(d(m, "deal"), d(m, "price") - d(d, "cut"));
                models.add(o("cs_id", i(x, "id"), "car_year", Integer.parseInt(s(m, "year")), "car_refer_price", String.format("%.2f万", d(m, "price")),
                        "dealer_price", p, "preferential_price", String.format("%.2f万", d(m, "price") - p), "cs_name", s(x, "name"),
                        "cs_pic_url", pic(x), "car_name", s(m, "name"), "cm_id", i(b, "id"), "cm_name", s(b, "name"), "cb_name", s(b, "firm"),
                        "cb_id", i(b, "id"), "id", i(m, "id")));
                if (i(x, "id") == seriesId && dealerPrice == null) dealerPrice = String.format("%.2f万起", p);
            }
        }
        return o("dealerId", i(d, "id"), "id", i(d, "id"), "dealerName", s(d, "name"), "companyName", s(d, "name"), "shortName", s(d, "short"),
                "tel", s(d, "tel"), "address", s(d, "address"), "cityId", String.valueOf(i(d, "cityId")), "cityName", s(c, "name"),
                "position", d(d, "lng") + "," + d(d, "lat"), "dealerType", i(d, "type"), "memberType", i(d, "member"),
                "dealerLabelList", labels, "dealerCarBrandList", brands, "dealerCarModelList", models, "dealerBusinessList", l(o("business_name", "新车销售", "id", 1)),
                "dealerTestDriveActivityList", l(), "dealerPrice", dealerPrice, "evaluateGrade", 5, "evaluateNum", 12, "isSelect", false,
                "brandId", list(d, "brands").isEmpty() ? "" : String.valueOf(list(d, "brands").get(0)), "brandName", brands.isEmpty() ? "" : ((Map<?, ?>) brands.get(0)).get("cb_name"));
    }

    Object dealers(Req r) {
        int series = r.num(0, "csId", "styleId", "carStyleId");
        if (series <= 0 && r.str("carId") != null) series = i(s.need("models", r.str("carId"), "车型"), "seriesId");
        int sid = series;
        List<Map<String, Object>> found = dealersFor(r.num(0, "cityId"), sid);
        double lat = r.dbl(Double.NaN, "latitude", "lat"), lng = r.dbl(Double.NaN, "longitude", "lng");
        if (!Double.isNaN(lat) && !Double.isNaN(lng))
            found.sort(Comparator.comparingDouble(d -> Math.pow(d(d, "lat") - lat, 2) + Math.pow(d(d, "lng") - lng, 2)));
        return Api.page(r, Api.map(found, d -> dealer(d, sid)), 20);
    }

    Object dealerDetail(Req r) {
        Map<String, Object> d = s.need("dealers", r.need("dealerId"), "经销商");
        Map<String, Object> m = dealer(d, 0);
        List<Object> brands = new ArrayList<>();
        for (Object bid : list(d, "brands")) {
            Map<String, Object> b = s.get("brands", bid);
            brands.add(o("id", i(b, "id"), "dealerId", i(d, "id"), "dataId", i(b, "id"), "brandName", s(b, "name"), "logo", s(b, "logo"),
                    "cmId", i(b, "id"), "cmName", s(b, "name"), "cmLogo", s(b, "logo")));
        }
        m.putAll(o("cityId", i(d, "cityId"), "dealerDesc", s(d, "name") + "，授权经销商", "dealerBrandList", brands, "carMasterBrandList", brands,
                "dealerLabelDtoList", m.get("dealerLabelList")));
        return result(l(m));
    }

    /**
     * A dealer's cars (any dealer of the series when no dealer is named). The sale-car pickers ask by
     * dealer alone for its brands, with a brand for its series, with a series for its models: one row each.
     */
    Object dealerModels(Req r, boolean picker) {
        int cs = r.num(-1, "csId"), cb = r.num(-1, "cbId");
        List<Map<String, Object>> ds = r.str("dealerId") == null ? dealersFor(0, Math.max(cs, 0))
                : List.of(s.need("dealers", r.need("dealerId"), "经销商"));
        Set<String> shown = new java.util.HashSet<>();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> d : ds) for (Object bid : list(d, "brands")) {
            Map<String, Object> b = s.get("brands", bid);
            if (cb > 0 && cb != i(b, "id")) continue;
            for (Map<String, Object> x : seriesOf(i(b, "id"))) {
                if (cs > 0 && cs != i(x, "id")) continue;
                for (Map<String, Object> m : modelsOf(i(x, "id"))) {
                    String row = !picker || cs > 0 ? "m" + i(m, "id") : cb > 0 ? "s" + i(x, "id") : "b" + i(b, "id");
                    if (!shown.add(row)) continue;
                    double p = Math.max(d(m, "deal"), d(m, "price") - d(d, "cut"));
                    out.add(o("id", i(m, "id"), "dealerId", i(d, "id"), "cityId", i(d, "cityId"), "tel", s(d, "tel"), "cmId", i(b, "id"),
                            "cmName", s(b, "name"), "cbId", i(b, "id"), "cbName", s(b, "firm"), "cbPy", s(b, "py"), "cbLogo", s(b, "logo"),
                            "cbPicUrl", s(b, "logo"), "csId", i(x, "id"), "csName", s(x, "name"), "carStyleName", s(x, "name"), "csPicUrl", pic(x),
                            "carId", i(m, "id"), "year", s(m, "year"), "carName", s(m, "name"), "carPicUrl", pic(x),
                            "preferentialPrice", Math.round((d(m, "price") - p) * 100) / 100.0, "dealerPrice", String.format("%.2f万", p),
                            "carReferPrice", d(m, "price"), "sort", out.size()));
                }
            }
        }
        return Api.page(r, out, 20);
    }

    /** Lower-price notice: kept as a price request, answered 1 (saved), as the notice screen reads it. */
    Object remind(Req r) {
        String phone = r.plain("phone");
        if (phone == null || !phone.matches("1[3-9][0-9]{9}")) throw new Api.Fail(400, "手机号格式不正确");
        Map<String, Object> x = series(sid(r));
        double notify = r.dbl(0, "notifyPrice");
        if (notify <= 0) throw new Api.Fail(400, "请填写期望价格");
        int id = s.nextId();
        s.p("remind").add(o("id", id, "phone", phone, "name", decoded(r.plain("userName", "name")), "styleId", i(x, "id"), "modelId", r.num(0, "modelId"),
                "cityId", r.num(0, "cityId"), "notifyPrice", notify, "bmtype", r.str("bmtype")));
        return result(1);
    }

    /** A name as the price-request screens send it: URL-encoded, then Base64. */
    static String decoded(String name) {
        return name == null ? null : java.net.URLDecoder.decode(name, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Sign-ups for an auto show or a dealer price request (same path): kept, answered with applyId and ticket. */
    Object apply(Req r) {
        String phone = r.plain("phone", "mobile");
        if (phone == null || !phone.matches("1[3-9][0-9]{9}")) throw new Api.Fail(400, "手机号格式不正确");
        int styleId = r.num(0, "carStyleId", "styleId");
        if (styleId > 0) series(styleId);
        int id = s.nextId();
        Map<String, Object> a = o("id", id, "applyId", id, "phone", phone, "name", decoded(r.plain("name", "userName")), "cityId", r.num(0, "cityId"),
                "brandId", r.num(0, "brandId"), "carStyleId", styleId, "carModelId", r.num(0, "carModelId"), "periodsId", r.num(0, "periodsId", "groupbyNum"),
                "bmtype", r.str("bmtype"), "date", Store.now());
        s.p("apply").add(a);
        Map<String, Object> t = i(a, "periodsId") > 0 ? ShowRoutes.issueTicket(s, phone, i(a, "periodsId"), i(a, "brandId"), styleId) : null;
        Map<String, Object> ticket = o("periodsId", i(a, "periodsId"), "cityId", i(a, "cityId"), "carStyleId", styleId, "phone", Long.parseLong(phone),
                "brandId", i(a, "brandId"), "name", a.get("name"), "id", t == null ? id : i(t, "id"), "ticketCode", t == null ? 0L : t.get("ticketCode"), "status", 0);
        Map<String, Object> inner = o("applyId", id, "sk", "sk" + id, "weixin", null, "weixinUrl", null, "ticketInfo", ticket);
        return ok(o("result", o("code", 10000, "msg", "报名成功", "result", inner)));
    }

    Object periodDealers(Req r) {
        Map<String, Object> p = s.need("periods", r.need("periodsId", "periondsId"), "车展");
        int brand = r.num(0, "brandId");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> d : dealersFor(i(p, "cityId"), 0)) {
            if (brand > 0 && !Store.has(d, "brands", brand)) continue;
            out.add(o("address", s(d, "address"), "businessId", i(d, "id"), "commentRate", 98, "companyName", s(d, "name"), "dealCount", dealsAt(d),
                    "dealerType", i(d, "type"), "periodsSum", 3, "shortName", s(d, "short"), "tel", s(d, "tel")));
        }
        return result(out);
    }

    /** The seed's deals in the dealer's city of models of its brands. */
    private long dealsAt(Map<String, Object> dealer) {
        return s.t("deals").stream().filter(x -> i(x, "cityId") == i(dealer, "cityId")
                && Store.has(dealer, "brands", i(s.get("series", i(s.get("models", x.get("modelId")), "seriesId")), "brandId"))).count();
    }

    Object periodBrands(Req r) {
        Map<String, Object> p = s.need("periods", r.need("periodsId", "periondsId"), "车展");
        List<Object> out = new ArrayList<>();
        for (Object bid : list(p, "brands")) {
            Map<String, Object> b = s.get("brands", bid);
            List<Map<String, Object>> ss = seriesOf(i(b, "id"));
            out.add(o("auctionsFlag", 0, "brandId", i(b, "id"), "brandLogo", s(b, "logo"), "cmLogo", s(b, "logo"), "brandName", s(b, "name"),
                    "styleLogo", ss.isEmpty() ? "" : pic(ss.get(0)), "styleCount", String.valueOf(ss.size()), "newsFlag", 1,
                    "recommendFlag", i(b, "hot"), "pv", s.count("brandpv:" + i(p, "id") + ":" + i(b, "id"), 1)));
        }
        return result(out);
    }
}
