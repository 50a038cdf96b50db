// Part of the backend stand-in (see Backend): the older generation's paths (core.AppApi: one POST
// path a request, named after its Action in lower case) in the envelope its ApiResponseFactory reads:
// {"code":10000,"result":...}, or a refusal {"code":N,"msg":"..."} for an unknown user, a missing
// login or a bad parameter. Accounts, cities, brands and models come from seed.json; the older
// screens' own data (orders, configuration, pay ways, gift pictures) from seed-old.json; what is
// posted is kept. Payment answers unpaid.
package com.misaza.backend;

import static com.misaza.backend.Api.l;
import static com.misaza.backend.Api.o;
import static com.misaza.backend.Store.d;
import static com.misaza.backend.Store.i;
import static com.misaza.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OldRoutes {
    static final int OK = 10000;
    static final int REFUSED = 10001;
    static final int LOGIN = 10002;

    private final Store s;

    private OldRoutes(Store s) {
        this.s = s;
    }

    static void register(Backend b) {
        OldRoutes c = new OldRoutes(b.store);
        c.seed();
        // account
        c.on(b, "user_login_json", c::login);
        c.on(b, "get_mobile_code_json", r -> {
            c.s.sendCode(r.str("mobile"));
            return o("message", "验证码已发送");
        });
        c.on(b, "user_quick_login_json", r -> {
            String phone = r.str("mobile");
            c.s.checkCode(phone, r.str("code"));
            return c.user(c.s.userByPhone(phone, true));
        });
        c.on(b, "post_checkvc_json", r -> {
            c.s.checkCode(r.str("mobile"), r.str("verifyCode"));
            return 1;
        });
        c.on(b, "post_changeup_json", r -> {
            Map<String, Object> u = c.signedIn(r);
            if (!s(u, "password").equals(r.str("password"))) throw refuse("原密码错误");
            u.put("password", c.password(r.need("newPassword")));
            return 1;
        });
        c.on(b, "post_setup_json", r -> {
            c.signedIn(r).put("password", c.password(r.need("newPassword")));
            return 1;
        });
        c.on(b, "post_changeun_json", r -> {
            String nick = r.need("nickName").trim();
            if (nick.length() > 16) throw refuse("昵称不能超过16个字");
            c.signedIn(r).put("nick", nick);
            return 1;
        });
        c.on(b, "post_logout_json", r -> {
            c.signedIn(r);
            c.s.tokens.remove(r.str("token"));
            return 1;
        });
        c.on(b, "get_user_info", r -> c.profile(c.signedIn(r)));
        c.on(b, "user_upload_img_json", r -> {
            Map<String, Object> u = c.signedIn(r);
            if (r.str("file") == null) throw refuse("请选择图片");
            // Only the presence of a file parameter is checked and the picture itself is not kept:
            // the head URL is put together from the user id and a new id rather than pointing at a
            // stored upload.
            u.put("head", c.s.host + "/img/head-" + i(u, "id") + "-" + c.s.nextId() + ".png");
            return o("url", u.get("head"));
        });
        c.on(b, "tocken_rep_json", r -> {
            c.s.p("device").add(o("registrationId", r.need("registrationId"), "uid", r.str("uid")));
            return "ok";
        });
        // orders
        c.on(b, "get_order_detail_json", r -> c.detail(c.order(r)));
        c.on(b, "get_order_list_json", c::orders);
        c.on(b, "confirm_ssg_order_json", c::confirm);
        c.on(b, "cancel_order_json", r -> {
            Map<String, Object> order = c.order(r);
            if (i(order, "status") != 4) throw refuse("订单当前状态不能取消");
            order.put("status", 12);
            order.put("cancelReason", r.str("reason"));
            return "ok";
        });
        c.on(b, "get_server_const_configuration_json", r -> c.config(r.need("key")));
        c.on(b, "get_apply_refund_info_json", r -> o("order", c.detail(c.order(r)),
                "ssg_cancel_reason", c.configList("ssg_cancel_reason")));
        c.on(b, "apply_refund_json", c::applyRefund);
        c.on(b, "get_refund_detail_json", c::refundDetail);
        c.on(b, "get_payways_json", r -> o("data", o("third_pay_ways", c.s.t("oldPayways"))));
        c.on(b, "pay_payment_pay_json", r -> {
            c.order(r);
            throw refuse("支付服务暂不可用，订单未支付");
        });
        c.on(b, "pay_result_json", r -> {
            if (i(c.order(r), "paid") == 0) throw refuse("订单未支付");
            return o("recommendOperation", null);
        });
        c.on(b, "message_view_json", r -> {
            c.s.p("payLog").add(o("orderNo", r.str("order_no", "orderNo"), "payRet", r.str("pay_ret")));
            return "ok";
        });
        c.on(b, "add_order_json", c::addOrder);
        c.on(b, "get_car_demand_info_json", c::demandInfo);
        c.on(b, "giftpic_json", r -> {
            int city = r.num(0, "cityId");
            for (Map<String, Object> g : c.s.t("oldGiftPics")) if (i(g, "cityId") == city) return g;
            throw refuse("该城市暂无礼品");
        });
        // requirements
        c.on(b, "zmt_select_json", r -> o("zmt_buy_time", c.configList("zmt_buy_time"),
                "zmt_buy_type", c.configList("zmt_buy_type")));
        c.on(b, "get_complete_info_json", r -> o("ssg_order_time", c.configList("ssg_order_time"),
                "ssg_order_style", c.configList("ssg_order_style")));
        c.on(b, "get_complete_info_image_json", r -> o("pic", s(c.knownUser(r), "head")));
        c.on(b, "get_accomplish_count_json", r -> String.valueOf(c.applies(i(c.knownUser(r), "id")).size()));
        c.on(b, "update_apply_json", c::updateApply);
        c.on(b, "submit_sh_car_requirement_json", c::submitRequirement);
        c.on(b, "post_signed_detail_json", c::signedDetail);
        // red envelopes and their withdrawal
        c.on(b, "available_red_package_json", r -> {
            List<Object> mine = new ArrayList<>();
            int city = r.num(0, "cityId");
            for (Map<String, Object> red : c.reds(c.signedIn(r)))
                if (i(red, "redStatus") == 1 && (city == 0 || i(red, "cityId") == city)) mine.add(c.red(red));
            int offset = Math.max(0, r.num(0, "offset")), count = Math.max(1, r.num(10, "count"));
            List<Object> rows = new ArrayList<>(mine.subList(Math.min(offset, mine.size()), Math.min(mine.size(), offset + count)));
            return o("total", mine.size(), "offset", offset + rows.size(), "rows", rows);
        });
        c.on(b, "get_red_envelope_count_json", r -> {
            List<Map<String, Object>> mine = c.reds(c.signedIn(r));
            int ok = 0;
            for (Map<String, Object> red : mine) if (withdrawable(red)) ok++;
            return o("total_all", String.valueOf(mine.size()), "total_ok", String.valueOf(ok));
        });
        c.on(b, "get_red_wap_url_json", r -> o("redUrl", c.s.host + "/red/rules?from=app"));
        c.on(b, "get_red_status_json", r -> c.red(c.myRed(r)));
        c.on(b, "get_withdraw_user_info_json", c::withdrawForm);
        c.on(b, "get_mix_order_list_json", r -> {
            List<Object> out = new ArrayList<>();
            int id = i(c.signedIn(r), "id");
            for (Map<String, Object> order : c.s.t("oldOrders")) if (i(order, "userId") == id) out.add(c.withdrawOrder(order));
            return out;
        });
        c.on(b, "add_withdraw_red_json", c::withdraw);
        c.on(b, "get_withdraw_detail_json", c::withdrawDetail);
        c.on(b, "get_bank_list_json", r -> c.s.t("oldBanks"));
        // places
        c.on(b, "group_buy_address_json", r -> {
            Map<String, Object> dealer = null;
            for (Map<String, Object> x : c.s.t("dealers")) {
                if (Store.has(x, "brands", r.num(0, "brandId"))) {
                    dealer = x;
                    break;
                }
            }
            if (dealer == null) throw refuse("该品牌暂无团购地点");
            return o("name", s(dealer, "name"), "pic", c.s.host + "/img/dealer-" + i(dealer, "id") + ".png",
                    "score", String.valueOf(d(dealer, "cut")), "groupbuyPlace", s(dealer, "address"), "groupbuyWay", "到店团购",
                    "groupbuyDate", String.valueOf(Store.day(7)), "customer", s(dealer, "short"),
                    "phone", s(dealer, "tel"), "latitude", String.valueOf(d(dealer, "lat")), "longitude", String.valueOf(d(dealer, "lng")));
        });
        c.on(b, "get_sellcar_address_json", r -> {
            List<Object> addresses = new ArrayList<>();
            int city = r.num(0, "param");
            for (Map<String, Object> dealer : c.s.t("dealers"))
                if (city == 0 || i(dealer, "cityId") == city) addresses.add(o("title", s(dealer, "short"), "content", s(dealer, "address")));
            return o("address", addresses);
        });
        // used cars
        c.on(b, "get_used_car_cities_json", r -> Api.map(c.s.t("cities"), x -> o("city_id", String.valueOf(i(x, "id")),
                "city_name", s(x, "name"), "city_pinyin", s(x, "py"))));
        c.on(b, "get_used_car_brand_json", r -> {
            Map<String, List<Object>> byLetter = new java.util.TreeMap<>();
            for (Map<String, Object> brand : c.s.t("brands")) {
                String initial = s(brand, "py").isEmpty() ? "#" : s(brand, "py").substring(0, 1).toUpperCase();
                byLetter.computeIfAbsent(initial, k -> new ArrayList<>()).add(o("brand_id", String.valueOf(i(brand, "id")),
                        "brand_name", s(brand, "name"), "brand_logo", s(brand, "logo"), "initial", initial));
            }
            return byLetter;
        });
        c.on(b, "get_used_car_series_json", r -> {
            Map<String, Object> brand = c.s.get("brands", r.num(0, "brandId"));
            if (brand == null) throw refuse("品牌不存在");
            List<Object> series = Api.map(c.s.where("series", "brandId", i(brand, "id")),
                    x -> o("series_id", String.valueOf(i(x, "id")), "series_name", s(x, "name")));
            return o(s(brand, "firm"), series);
        });
        c.on(b, "get_used_car_model_json", r -> {
            c.series(r.num(0, "styleId"));
            Map<String, List<Object>> byYear = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
            for (Map<String, Object> model : c.s.where("models", "seriesId", r.num(0, "styleId")))
                byYear.computeIfAbsent(s(model, "year"), k -> new ArrayList<>()).add(o("model_id", String.valueOf(i(model, "id")),
                        "model_name", s(model, "name"), "model_price", String.format("%.2f", d(model, "price")),
                        "model_year", s(model, "year"), "discharge_standard", "国六"));
            return byYear;
        });
        c.on(b, "get_used_car_guzhi_json", c::appraise);
        c.on(b, "sell_car_order_list_json", r -> {
            int id = i(c.signedIn(r), "id");
            List<Object> sell = new ArrayList<>(), quick = new ArrayList<>();
            for (Map<String, Object> x : c.s.p("oldSellCar")) if (i(x, "uid") == id) (i(x, "quick") == 1 ? quick : sell).add(x);
            return o("quickSell", quick, "sellCar", sell);
        });
        c.on(b, "newcar_doit_json", r -> {
            Map<String, Object> u = c.signedIn(r);
            String ids = r.need("ids");
            c.s.p("oldSellCar").add(o("uid", i(u, "id"), "quick", 1, "orderType", 1, "status", "1", "statusMsg", "待联系",
                    "statusLongMsg", "顾问将尽快与您联系", "styleName", "", "modelName", "", "detectPlace", "", "detectTime", "",
                    "pictures", ids, "remark", r.str("addOthers")));
            // the success page tells the user the number the adviser will call
            return s(u, "phone");
        });
        c.on(b, "get_used_car_pics_json", r -> o("logo", c.s.host + "/img/usedcar-logo.png", "gaojia",
                c.s.host + "/img/usedcar-gaojia.png", "butie", c.s.host + "/img/usedcar-butie.png", "fangbian",
                c.s.host + "/img/usedcar-fangbian.png"));
        c.on(b, "get_selled_car_list_json", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> car : c.s.t("oldSoldCars")) {
                if (!s(car, "carClass").equals(r.need("carModelId"))) continue;
                Map<String, Object> model = c.s.get("models", i(car, "modelId"));
                rows.add(o("carCode", s(car, "carCode"), "carInfo", s(model, "name"), "regDate", s(car, "regDate") + " | "
                        + s(car, "mile") + "万公里", "carFirstImg", s(car, "pic"), "sellerClosingCost", s(car, "soldPrice") + "万"));
            }
            int page = Math.max(1, r.num(1, "pageNo")), size = r.pageSize(10);
            List<Object> slice = Api.slice(rows, page, size);
            return o("rows", slice, "records", rows.size(), "nextPage", page * size < rows.size() ? page + 1 : page);
        });
        // cities, brands, series and models
        c.on(b, "get_cities_json", r -> o("hotCitys", c.cities(true), "openCitys", c.cities(false)));
        c.on(b, "get_all_cities_json", r -> o("allCitys", c.cities(false), "hotCitys", c.cities(true)));
        c.on(b, "get_hot_cities_json", r -> c.cities(true));
        c.on(b, "get_opened_cities_json", r -> c.cities(false));
        c.on(b, "get_take_car_cities_json", r -> c.cities(false));
        c.on(b, "get_city_by_location_json", c::cityByLocation);
        c.on(b, "brandmap_json", r -> Api.map(c.s.t("brands"), c::brand));
        c.on(b, "topbrand_json", r -> {
            List<Object> hot = new ArrayList<>();
            for (Map<String, Object> brand : c.s.t("brands")) if (i(brand, "hot") == 1) hot.add(c.brand(brand));
            return o("activity", "", "list", hot);
        });
        c.on(b, "brandcarstyle_json", c::brandStyles);
        c.on(b, "modelmap_json", r -> c.modelsByYear(c.s.where("models", "seriesId", r.num(0, "styleId"))));
        c.on(b, "attrmodel_json", r -> {
            List<Map<String, Object>> models = new ArrayList<>();
            for (String id : r.all("modelIds")) {
                Map<String, Object> model = c.s.get("models", id);
                if (model == null) throw refuse("车型不存在: " + id);
                models.add(model);
            }
            return c.modelsByYear(models);
        });
        c.on(b, "get_car_color_by_model_json", r -> {
            Map<String, Object> model = c.s.get("models", r.num(0, "modelId"));
            if (model == null) throw refuse("车型不存在");
            List<Object> colors = new ArrayList<>();
            for (Map<String, Object> color : c.s.t("oldColors"))
                if (i(color, "seriesId") == i(model, "seriesId")) colors.add(o("color", s(color, "color"),
                        "tone", s(color, "tone"), "pic", s(color, "pic")));
            return colors;
        });
        c.on(b, "hotstyle_json", r -> Api.slice(c.hotStyles(""), r.pageNum(), r.pageSize(10)));
        c.on(b, "search_query_json", c::search);
        c.on(b, "get_suggest_words_json", r -> {
            List<Object> words = Api.map(c.hotStyles(r.need("keyword")), x -> o("name", ((Map<?, ?>) x).get("styleName"),
                    "manNum", ((Map<?, ?>) x).get("manNum"), "suffix", "人关注"));
            return o("total", words.size(), "value", words);
        });
        c.on(b, "hot_words_json", r -> {
            List<Object> words = Api.map(c.hotStyles(""), x -> ((Map<?, ?>) x).get("styleName"));
            return words.subList(0, Math.min(words.size(), Math.max(1, r.num(8, "count"))));
        });
        c.on(b, "carinfos_json", r -> o("series", c.conditions("brands"), "levle", c.conditions("levels"),
                "bos", c.conditions("fuels")));
        c.on(b, "attrcarstyle_json", c::filterStyles);
        c.on(b, "get_newstyle_json", r -> {
            List<Object> found = new ArrayList<>();
            for (Object x : c.hotStyles("")) if ("1".equals(s(cast(x), "isNew"))) found.add(x);
            return found.subList(0, Math.min(found.size(), r.pageSize(10)));
        });
        c.on(b, "get_special_list_json", r -> {
            Map<String, Object> special = c.s.t("oldHomeSpecials").get(0);
            for (Map<String, Object> x : c.s.t("oldHomeSpecials")) if (i(x, "positionId") == r.num(0, "specialType")) special = x;
            List<Object> all = new ArrayList<>();
            for (Object x : c.hotStyles("")) if (Store.has(special, "styleIds", i(cast(x), "id"))) all.add(x);
            int offset = Math.max(0, r.num(0, "offset")), size = r.pageSize(10);
            List<Object> page = new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(all.size(), offset + size)));
            return o("carstyleList", page, "count", all.size(), "offset", offset + page.size(), "cardTotal", all.size(),
                    "adpTitle", s(special, "bigTitle"), "isShare", i(special, "isShare"), "sharePic", s(special, "sharePic"),
                    "shareCtx", s(special, "shareCtx"), "shareUrl", s(special, "shareUrl"), "shareSlogan", s(special, "shareSlogan"));
        });
        // goods, sign-ups and comments
        c.on(b, "get_goods_detail_json", c::goodsDetail);
        c.on(b, "get_subscribe_json", r -> {
            Map<String, Object> u = c.signedIn(r);
            c.series(r.num(0, "styleId"));
            c.s.set("oldSubscribe", i(u, "id")).add(r.num(0, "styleId"));
            return "ok";
        });
        c.on(b, "add_apply_json", c::addApply);
        c.on(b, "get_comment_list", c::comments);
        c.on(b, "get_feedback_type_json", r -> l("功能建议", "页面问题", "价格问题", "其他"));
        c.on(b, "add_feedback_json", r -> {
            String content = r.need("content").trim();
            if (content.length() > 500) throw refuse("反馈内容不能超过500字");
            c.s.p("oldFeedback").add(o("content", content, "contact", r.str("contact"), "type", r.str("type"),
                    "uid", r.str("uid")));
            return true;
        });
        c.on(b, "upload_image_for_new_car", r -> {
            c.signedIn(r);
            if (r.str("file") == null) throw refuse("请选择图片");
            // As with the head picture, the uploaded image is not kept here; the returned path is
            // built from a new id only.
            return o("serverPath", c.s.host + "/img/upload-" + c.s.nextId() + ".png", "title", r.str("title"));
        });
        c.on(b, "post_upload_crash_json", r -> {
            c.s.p("crash").add(o("log", r.str("log", "file")));
            return "ok";
        });
        // the app itself
        c.on(b, "get_faq_json", r -> c.s.t("oldFaq"));
        c.on(b, "action_upgrade_json", r -> o("versionName", s(c.s.app, "version"), "versionCode",
                i(c.s.app, "versionCode"), "description", s(c.s.app, "desc"),
                "url", s(c.s.app, "downLoad"), "isFourceUpGrade", i(c.s.app, "update") == 2, "isPromtUpGrade",
                i(c.s.app, "update") == 1));
        c.on(b, "lauch_configuration_json", r -> o("more_show", "1", "red_show", "1",
                "webTime", String.valueOf(System.currentTimeMillis() / 1000),
                "advertinfo", c.s.t("oldStartAdverts").isEmpty() ? null : c.s.t("oldStartAdverts").get(0)));
    }

    /** Registers a path; a refusal thrown by the handler becomes the refusal envelope. */
    private void on(Backend b, String path, Backend.Handler h) {
        b.on("POST", path, r -> {
            try {
                return o("code", OK, "result", h.handle(r));
            } catch (Api.Fail f) {
                return o("code", f.status == 401 ? LOGIN : f.status < 1000 ? REFUSED : f.status, "msg", f.getMessage());
            }
        });
    }

    static Api.Fail refuse(String message) {
        return new Api.Fail(REFUSED, message);
    }

    // --- accounts ---

    private Map<String, Object> login(Req r) {
        Map<String, Object> u = s.userByPhone(r.need("username"), false);
        if (u == null) throw refuse("用户不存在");
        if (!md5(s(u, "password")).equals(r.need("password"))) throw refuse("密码错误");
        return user(u);
    }

    private Map<String, Object> user(Map<String, Object> u) {
        return o("uid", String.valueOf(i(u, "id")), "token", s.issueToken(u), "userName", s(u, "phone"),
                "nickName", s(u, "nick"), "mobile", s(u, "phone"));
    }

    /** The user of the token; the uid the request names, where it names one, must be that user. */
    private Map<String, Object> signedIn(Req r) {
        Map<String, Object> u = s.login(r);
        if (r.str("uid") != null && r.num(-1, "uid") != i(u, "id")) throw refuse("用户不存在");
        return u;
    }

    /** The user the request's uid names. */
    private Map<String, Object> knownUser(Req r) {
        Map<String, Object> u = s.get("users", r.num(0, "uid"));
        if (u == null) throw refuse("用户不存在");
        return u;
    }

    private String password(String password) {
        if (password.length() < 6 || password.length() > 20) throw refuse("密码长度应为6-20位");
        return password;
    }

    private Map<String, Object> profile(Map<String, Object> u) {
        int id = i(u, "id");
        int open = 0, reds = 0;
        for (Map<String, Object> order : s.t("oldOrders")) if (i(order, "userId") == id && i(order, "status") == 4) open++;
        for (Map<String, Object> red : s.t("oldRedEnvelopes")) if (i(red, "userId") == id && i(red, "redStatus") == 1) reds++;
        // the badge a count goes to is named by its type: 1 new-car orders waiting, 4 red packets
        return o("userName", s(u, "phone"), "phone", s(u, "phone"), "nickName", s(u, "nick"),
                "userHeader", s(u, "head"), "isHavePass", s(u, "password").isEmpty() ? "false" : "true",
                "mcorder", o("type", "1", "num", String.valueOf(open), "pFlag", "0"),
                "redpacket", o("type", "4", "num", String.valueOf(reds)),
                "dyorder", o("url", s.host + "/h5/coupon?uid=" + id, "giftUrl", s.host + "/h5/gift?uid=" + id));
    }

    // --- orders ---

    /** The order the request names, if it is the signed-in user's. */
    private Map<String, Object> order(Req r) {
        Map<String, Object> u = signedIn(r);
        String no = r.need("orderNo");
        for (Map<String, Object> order : s.t("oldOrders")) {
            if (no.equals(s(order, "orderNo"))) {
                if (i(order, "userId") != i(u, "id")) break;
                return order;
            }
        }
        throw refuse("订单不存在");
    }

    /** The order states as OrderDetailActivity reads them: 4 to confirm, 6 confirmed (both refundable), 8 done, 10 refunding, 11 refunded, 12 cancelled. */
    private static final String[] STATUS = {"", "", "", "", "待确认", "在售", "已确认", "年检", "已完成", "已过期", "退款中", "已退款", "已取消"};

    private Map<String, Object> detail(Map<String, Object> order) {
        Map<String, Object> model = s.get("models", i(order, "modelId"));
        Map<String, Object> series = model == null ? null : s.get("series", i(model, "seriesId"));
        Map<String, Object> out = new LinkedHashMap<>(order);
        out.put("id", s(order, "orderNo"));
        out.put("userId", String.valueOf(i(order, "userId")));
        out.put("modelId", String.valueOf(i(order, "modelId")));
        out.put("modelName", s(model, "name"));
        out.put("styleId", String.valueOf(i(series, "id")));
        out.put("styleName", s(series, "name"));
        out.put("brandId", String.valueOf(i(series, "brandId")));
        out.put("factoryPrice", String.format("%.2f", d(model, "price")));
        out.put("factoryPriceStr", Store.money(d(model, "price")));
        double base = s(order, "basePrice").isEmpty() ? d(model, "price") : Double.parseDouble(s(order, "basePrice"));
        out.put("basePriceStr", Store.money(base));
        double save = Math.max(0, d(model, "price") - base);
        out.put("savePriceStr", Store.money(save));
        out.put("savePrice", String.format("%.2f", save));
        out.put("savePriceUnit", "万");
        out.put("buyCityName", s(s.get("cities", i(order, "buyCityId")), "name"));
        out.put("licenseCityName", s(s.get("cities", i(order, "licenseCityId")), "name"));
        out.put("buyType", String.valueOf(i(order, "buyType")));
        out.put("appOrderStatus", i(order, "status"));
        out.put("appOrderStatusStr", STATUS[Math.min(i(order, "status"), STATUS.length - 1)]);
        out.put("paymentAmountStr", s(order, "paymentAmount") + "元");
        out.put("planBuyTimeName", configName("ssg_order_time", i(order, "planBuyTime")));
        out.put("buyTypeName", configName("ssg_order_style", i(order, "buyType")));
        // a day to pay from the order's creation
        long created = ((Number) order.getOrDefault("createdAt", 0L)).longValue();
        out.put("overTime", i(order, "status") == 4 ? Math.max(0, created + 24 * 3600_000L - System.currentTimeMillis()) : 0);
        String no = s(order, "orderNo");
        out.put("inviteBargainUrl", s.host + "/h5/bargain/invite?orderNo=" + no);
        out.put("checkTaxeH5Url", s.host + "/h5/tax?orderNo=" + no);
        out.put("agreeOrderH5Url", s.host + "/h5/agreement?orderNo=" + no);
        out.put("carCouponH5Url", s.host + "/h5/coupon?orderNo=" + no);
        for (Map<String, Object> dealer : s.t("dealers")) {
            if (!Store.has(dealer, "brands", i(series, "brandId"))) continue;
            // The adviser's activity count, sales count and score are fixed numbers in this stub,
            // the same for every dealer, rather than figures kept for that dealer.
            out.put("ssgTz", o("name", s(dealer, "short"), "head", s.host + "/img/dealer-" + i(dealer, "id") + ".png",
                    "phone", s(dealer, "tel"), "activityNum", 3, "sellNum", 120, "salerScore", 4.5));
            break;
        }
        return out;
    }

    private Object orders(Req r) {
        int id = i(signedIn(r), "id");
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> order : s.t("oldOrders")) {
            if (i(order, "userId") != id) continue;
            Map<String, Object> model = s.get("models", i(order, "modelId"));
            mine.add(o("orderNo", s(order, "orderNo"), "carName", s(s.get("series", i(model, "seriesId")), "name"),
                    "modelName", s(model, "name"), "orderType", 1,
                    "orderStatusStr", STATUS[Math.min(i(order, "status"), STATUS.length - 1)]));
        }
        int size = r.pageSize(10);
        return o("orderList", Api.slice(mine, r.pageNum(), size), "orderNum", String.valueOf(mine.size()));
    }

    private Object confirm(Req r) {
        Map<String, Object> order = order(r);
        String phone = r.need("buyerPhone");
        if (!phone.matches("1[3-9][0-9]{9}")) throw refuse("手机号格式不正确");
        String card = r.need("buyerCardId");
        if (!card.matches("[0-9]{17}[0-9Xx]")) throw refuse("身份证号格式不正确");
        order.put("buyerPhone", phone);
        order.put("buyerCardId", card);
        order.put("buyerName", r.need("buyerName"));
        order.put("status", 6);
        return detail(order);
    }

    private Object applyRefund(Req r) {
        Map<String, Object> order = order(r);
        int reason = r.num(0, "reasonCode");
        boolean known = false;
        for (Object c : configList("ssg_cancel_reason")) known |= i(cast(c), "code") == reason;
        if (!known) throw refuse("请选择退款原因");
        if (i(order, "status") != 4 && i(order, "status") != 6) throw refuse("订单当前状态不能退款");
        order.put("status", 10);
        order.put("refund", o("amount", s(order, "paymentAmount"), "refundTime", System.currentTimeMillis(),
                "refundType", "原路退回", "reason", r.str("reasonDesc")));
        return "ok";
    }

    private Object refundDetail(Req r) {
        Map<String, Object> refund = cast(order(r).get("refund"));
        if (refund == null) throw refuse("该订单没有退款");
        Map<String, Object> out = new LinkedHashMap<>(refund);
        out.put("info", l(o("name", "申请退款", "show", Store.date(((Number) refund.get("refundTime")).longValue(),
                "yyyy-MM-dd HH:mm"), "select", true), o("name", "退款处理中", "show", "", "select", true),
                o("name", "退款成功", "show", "", "select", false)));
        return out;
    }

    private Object addOrder(Req r) {
        Map<String, Object> u = signedIn(r);
        int take = r.num(0, "takeCarCityId"), license = r.num(0, "licenseCityId");
        if (s.get("cities", take) == null || s.get("cities", license) == null) throw refuse("请选择提车和上牌城市");
        JsonArray cars;
        try {
            cars = JsonParser.parseString(r.need("cars")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw refuse("请选择车型");
        }
        if (cars.size() == 0) throw refuse("请选择车型");
        List<Object> numbers = new ArrayList<>();
        for (JsonElement car : cars) {
            int modelId = car.getAsJsonObject().has("modelId") ? car.getAsJsonObject().get("modelId").getAsInt() : 0;
            Map<String, Object> model = s.get("models", modelId);
            if (model == null) throw refuse("车型不存在");
            String no = "SSG" + (20250000 + s.nextId());
            JsonElement color = car.getAsJsonObject().get("carColor");
            s.t("oldOrders").add(o("orderNo", no, "userId", i(u, "id"), "modelId", modelId,
                    "carColor", color == null || color.isJsonNull() ? "" : color.getAsString(), "buyCityId", take,
                    "licenseCityId", license, "buyType", r.num(0, "purchaseMode"), "planBuyTime", r.num(0, "buyPlan"),
                    "status", 4, "createTime", Store.now(), "createdAt", System.currentTimeMillis(), "basePrice", String.format("%.2f", d(model, "deal")),
                    "paymentAmount", "500", "additionalRemarks", r.str("otherRequirement")));
            numbers.add(no);
        }
        return String.join(",", numbers.toArray(new String[0]));
    }

    private Object demandInfo(Req r) {
        Map<String, Object> model = s.get("models", r.num(0, "modelId"));
        if (model == null) throw refuse("车型不存在");
        Map<String, Object> series = s.get("series", i(model, "seriesId"));
        Map<String, Object> brand = s.get("brands", i(series, "brandId"));
        return o("model", o("id", String.valueOf(i(model, "id")), "modelName", s(model, "name"), "year", s(model, "year"),
                        "factoryPrice", Store.money(d(model, "price"))),
                "style", o("id", i(series, "id"), "brandId", i(series, "brandId"), "styleName", s(series, "name")),
                "brand", o("brandId", String.valueOf(i(brand, "id")), "brandName", s(brand, "name")),
                "firmBrand", o("id", String.valueOf(i(brand, "id")), "name", s(brand, "firm")),
                "hint", applies(-1).size(),
                "ssg_order_style", configList("ssg_order_style"), "ssg_order_time", configList("ssg_order_time"));
    }

    // --- red envelopes ---

    /** The red-packet states as the older screens read them: 1 unused, 3 not yet started, 4 can be withdrawn, 5 withdraw applied, 7 refused, 8 withdrawn, 10 more papers needed. */
    private static final String[] RED_STATUS = {"", "未使用", "", "未开始", "可提现", "提现中", "已使用", "提现被拒", "已提现", "已过期", "待补充资料"};

    static String redStatus(Map<String, Object> red) {
        return RED_STATUS[Math.min(i(red, "redStatus"), RED_STATUS.length - 1)];
    }

    /** Whether a withdraw can be applied for (the withdraw screen opens its form for these). */
    static boolean withdrawable(Map<String, Object> red) {
        int status = i(red, "redStatus");
        return status == 4 || status == 7 || status == 10;
    }

    private List<Map<String, Object>> reds(Map<String, Object> user) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> red : s.t("oldRedEnvelopes")) if (i(red, "userId") == i(user, "id")) mine.add(red);
        return mine;
    }

    /** The signed-in user's red envelope the request names. */
    private Map<String, Object> myRed(Req r) {
        String sn = r.need("redEnvelopeSn", "readEnvelopeSn");
        for (Map<String, Object> red : reds(signedIn(r))) if (sn.equals(s(red, "redSn"))) return red;
        throw refuse("红包不存在");
    }

    private Object red(Map<String, Object> red) {
        Map<String, Object> out = new LinkedHashMap<>(red);
        out.put("redStatusStr", redStatus(red));
        out.put("last", Math.max(0, (((Number) red.get("endTime")).longValue() - System.currentTimeMillis()) / 1000));
        return out;
    }

    private Object withdrawOrder(Map<String, Object> order) {
        Map<String, Object> detail = detail(order);
        return o("type", "1", "orderNo", s(order, "orderNo"), "brandName", s(s.get("brands", i(detail, "brandId")), "name"),
                "styleName", s(detail, "styleName"), "modelName", s(detail, "modelName"), "createTime", s(order, "createTime"),
                "brandId", s(detail, "brandId"), "styleId", s(detail, "styleId"), "modelId", s(detail, "modelId"),
                "carColor", s(order, "carColor"));
    }

    /** What was filled in for this envelope before, else its order's car and city. */
    private Object withdrawForm(Req r) {
        Map<String, Object> red = myRed(r);
        if (red.get("form") != null) return red.get("form");
        for (Map<String, Object> order : s.t("oldOrders")) {
            if (!s(order, "orderNo").equals(s(red, "orderNo"))) continue;
            Map<String, Object> detail = detail(order);
            return o("applyOrderCode", s(order, "orderNo"), "cityId", String.valueOf(i(order, "buyCityId")),
                    "cityName", s(detail, "buyCityName"), "carModelId", s(detail, "modelId"), "carStyleId", s(detail, "styleId"),
                    "brandId", s(detail, "brandId"), "carColor", s(order, "carColor"), "businessType", "1");
        }
        return o("cityId", String.valueOf(i(red, "cityId")));
    }

    private Object withdraw(Req r) {
        Map<String, Object> red = myRed(r);
        if (!withdrawable(red)) throw refuse("该红包已申请提现");
        String card = r.need("cardNo").replace(" ", "");
        if (!card.matches("[0-9]{12,19}")) throw refuse("银行卡号格式不正确");
        String bank = r.need("bank");
        boolean known = false;
        for (Map<String, Object> b : s.t("oldBanks")) known |= bank.equals(s(b, "name")) || bank.equals(s(b, "id"));
        if (!known) throw refuse("请选择开户银行");
        String orderNo = r.need("applyOrderCode");
        boolean mine = false;
        for (Map<String, Object> order : s.t("oldOrders")) mine |= orderNo.equals(s(order, "orderNo")) && i(order, "userId") == i(red, "userId");
        if (!mine) throw refuse("订单不存在");
        Map<String, Object> form = new LinkedHashMap<>();
        for (String k : r.params.keySet()) if (!k.equals("token") && !k.equals("uid")) form.put(k, r.str(k));
        red.put("form", form);
        red.put("redStatus", 5);
        red.put("withdrawTime", System.currentTimeMillis());
        return o("msg", "提现申请已提交");
    }

    private Object withdrawDetail(Req r) {
        Map<String, Object> red = myRed(r);
        if (red.get("form") == null) throw refuse("尚未申请提现");
        String card = s(cast(red.get("form")), "cardNo");
        return o("amount", s(red, "price"), "applyWithdrawCashTime",
                Store.date(((Number) red.get("withdrawTime")).longValue(), "yyyy-MM-dd HH:mm"),
                "card", s(cast(red.get("form")), "bank") + " 尾号" + card.substring(Math.max(0, card.length() - 4)),
                "info", l(o("name", "提交申请", "show", "", "select", true),
                        o("name", "审核中", "show", "", "select", i(red, "redStatus") >= 5),
                        o("name", "提现成功", "show", "", "select", i(red, "redStatus") == 8)));
    }

    /**
     * A used car's price in 万: the new price, less 15% for each year since registration and 2% for
     * each 10,000 km (at most 60%), never below a tenth of it. The seller becomes a sell-car lead of
     * the signed-in user.
     */
    private Object appraise(Req r) {
        Map<String, Object> model = s.get("models", r.num(0, "modelId"));
        if (model == null) throw refuse("车型不存在");
        if (s.get("cities", r.num(0, "zone")) == null) throw refuse("请选择城市");
        String phone = r.need("mobile");
        if (!phone.matches("1[3-9][0-9]{9}")) throw refuse("手机号格式不正确");
        java.time.YearMonth registered;
        try {
            registered = java.time.YearMonth.parse(r.need("regDate").substring(0, 7));
        } catch (RuntimeException e) {
            throw refuse("上牌时间格式不正确");
        }
        double mile = r.dbl(-1, "mile");
        if (mile < 0 || registered.isAfter(java.time.YearMonth.now())) throw refuse("里程或上牌时间不正确");
        double years = java.time.temporal.ChronoUnit.MONTHS.between(registered, java.time.YearMonth.now()) / 12.0;
        double price = d(model, "price") * Math.pow(0.85, years) * (1 - Math.min(0.6, mile * 0.02));
        price = Math.max(price, d(model, "price") * 0.1);
        Map<String, Object> u = s.user(r);
        if (u != null) {
            Map<String, Object> series = s.get("series", i(model, "seriesId"));
            s.p("oldSellCar").add(o("uid", i(u, "id"), "quick", 0, "orderType", 2, "status", "1", "statusMsg", "待检测",
                    "statusLongMsg", "检测师将与您预约检测时间", "styleName", s(series, "name"), "modelName", s(model, "name"),
                    "detectPlace", s(s.get("cities", r.num(0, "zone")), "name"), "detectTime", "",
                    "marketPrice", String.format("%.2f", price)));
        }
        return o("status", "1", "eval_price", String.format("%.2f", price));
    }

    // --- cities and cars ---

    private List<Object> cities(boolean hotOnly) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> city : s.t("cities")) {
            if (!hotOnly || i(city, "hot") == 1) out.add(o("id", String.valueOf(i(city, "id")), "name", s(city, "name"),
                    "centerx", String.valueOf(d(city, "lng")), "centery", String.valueOf(d(city, "lat"))));
        }
        return out;
    }

    /** The city whose centre is nearest to the point. */
    private Object cityByLocation(Req r) {
        double lng = r.dbl(Double.NaN, "lng"), lat = r.dbl(Double.NaN, "lat");
        if (Double.isNaN(lng) || Double.isNaN(lat) || Math.abs(lat) > 90 || Math.abs(lng) > 180) throw refuse("定位失败");
        Object nearest = null;
        double best = Double.MAX_VALUE;
        for (Object c : cities(false)) {
            Map<String, Object> city = cast(c);
            double dx = Double.parseDouble(s(city, "centerx")) - lng, dy = Double.parseDouble(s(city, "centery")) - lat;
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                nearest = city;
            }
        }
        return nearest;
    }

    private Object brand(Map<String, Object> brand) {
        return o("id", String.valueOf(i(brand, "id")), "name", s(brand, "name"), "pinyin", s(brand, "py"),
                "logo", s(brand, "logo"));
    }

    private Object brandStyles(Req r) {
        Map<String, Object> brand = s.get("brands", r.num(0, "brandId"));
        if (brand == null) throw refuse("品牌不存在");
        List<Object> styles = new ArrayList<>();
        for (Map<String, Object> series : s.where("series", "brandId", i(brand, "id"))) {
            styles.add(o("id", String.valueOf(i(series, "id")), "logo", s(brand, "logo"), "styleName", s(series, "name"),
                    "factoryPrice", Store.money(d(series, "min")), "isNew", String.valueOf(i(series, "isNew")),
                    "isBuy", "1"));
        }
        return l(o("brandId", String.valueOf(i(brand, "id")), "brandName", s(brand, "name"), "pinyin", s(brand, "py"),
                "styleList", styles));
    }

    /** The models by model year, newest first, each year's models in one group under the series' level. */
    private Object modelsByYear(List<Map<String, Object>> models) {
        if (models.isEmpty()) throw refuse("暂无车型");
        Map<String, List<Object>> years = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        for (Map<String, Object> model : models) {
            years.computeIfAbsent(s(model, "year"), k -> new ArrayList<>()).add(o("id", String.valueOf(i(model, "id")),
                    "modelName", s(model, "name"), "year", s(model, "year"), "factoryPrice", Store.money(d(model, "price"))));
        }
        List<Object> out = new ArrayList<>();
        years.forEach((year, list) -> out.add(o("year", year, "carModelList", l(o("carType", "", "models", list)))));
        return out;
    }

    /** Series whose name holds the keyword (all for ""), most followed first, as HotStyle. */
    private List<Object> hotStyles(String keyword) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> series : s.t("series")) if (s(series, "name").contains(keyword)) found.add(series);
        found.sort((x, y) -> i(y, "popular") - i(x, "popular"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> series : found) {
            List<Object> modelIds = new ArrayList<>();
            for (Map<String, Object> model : s.where("models", "seriesId", i(series, "id"))) modelIds.add(i(model, "id"));
            out.add(o("id", String.valueOf(i(series, "id")), "brandId", String.valueOf(i(series, "brandId")),
                    "styleName", s(series, "name"), "logo", s(s.get("brands", i(series, "brandId")), "logo"),
                    "factoryPrice", Store.money(d(series, "min")), "prefix", "厂商指导价", "manNum",
                    String.valueOf(i(series, "popular")), "suffix", "人关注", "isNew", String.valueOf(i(series, "isNew")),
                    "isBuy", "1", "carModelIds", modelIds.toString().replaceAll("[\\[\\] ]", "")));
        }
        return out;
    }

    private Object search(Req r) {
        String keyword = r.need("keyword").trim();
        List<Object> found = hotStyles(keyword);
        int offset = Math.max(0, r.num(0, "offset")), size = r.pageSize(10);
        List<Object> page = new ArrayList<>(found.subList(Math.min(offset, found.size()), Math.min(found.size(), offset + size)));
        return o("total", found.size(), "offset", offset + page.size(), "value", page,
                "sugest", found.isEmpty() ? hotStyles("").subList(0, Math.min(3, s.t("series").size())) : l());
    }

    private List<Object> conditions(String table) {
        return Api.map(s.t(table), x -> o("id", String.valueOf(i(x, "id")), "name", s(x, "name"),
                "icon", s(x, "logo")));
    }

    private Map<String, Object> series(int id) {
        Map<String, Object> series = s.get("series", id);
        if (series == null) throw refuse("车系不存在");
        return series;
    }

    /**
     * Series of the chosen brands, levels and fuels (none chosen: all) within the price range in 万
     * (a high end above 70: no upper limit), by price (sort type 1: highest first), a page at a time
     * (pageIndex from 0).
     */
    private Object filterStyles(Req r) {
        List<String> brands = r.all("brandSeries"), levels = r.all("levels"), fuels = r.all("bos");
        double low = r.dbl(0, "lowPrice"), high = r.dbl(1000, "highPrice");
        if (low < 0 || high < low) throw refuse("价格区间不正确");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> series : s.t("series")) {
            if (!brands.isEmpty() && !brands.contains(String.valueOf(i(series, "brandId")))) continue;
            if (!levels.isEmpty() && !levels.contains(String.valueOf(i(series, "level")))) continue;
            if (!fuels.isEmpty() && !fuels.contains(String.valueOf(i(series, "fuel")))) continue;
            if (d(series, "max") < low || (high <= 70 && d(series, "min") > high)) continue;
            found.add(series);
        }
        boolean descending = "1".equals(r.str("sortType"));
        found.sort((x, y) -> descending ? Double.compare(d(y, "min"), d(x, "min")) : Double.compare(d(x, "min"), d(y, "min")));
        List<Object> styles = new ArrayList<>();
        for (Map<String, Object> series : found) {
            for (Object style : hotStyles(s(series, "name"))) {
                if (s(cast(style), "id").equals(String.valueOf(i(series, "id")))) styles.add(style);
            }
        }
        return o("total", styles.size(), "list", Api.slice(styles, r.num(0, "pageIndex") + 1, r.pageSize(10)),
                "hotlist", styles.isEmpty() ? hotStyles("").subList(0, Math.min(3, s.t("series").size())) : l());
    }

    private List<Map<String, Object>> reviews(int brandId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> review : s.t("reviews")) {
            Map<String, Object> series = s.get("series", i(review, "seriesId"));
            if (brandId == 0 || i(series, "brandId") == brandId) out.add(review);
        }
        return out;
    }

    private Object comment(Map<String, Object> review) {
        double score = 0;
        Map<String, Object> scores = cast(review.get("scores"));
        for (Object v : scores.values()) score += ((Number) v).doubleValue() / scores.size();
        return o("userName", s(review, "name"), "commentDate", s(review, "date"), "score", String.format("%.1f", score),
                "content", s(review, "bad").isEmpty() ? s(review, "good") : s(review, "good") + "；" + s(review, "bad"), "fine", score >= 4.5,
                "memberPic", s.host + "/img/user-" + i(review, "userId") + ".png",
                "commentPicList", review.containsKey("pics") ? review.get("pics") : l());
    }

    private String average(List<Map<String, Object>> reviews) {
        double total = 0;
        for (Map<String, Object> review : reviews) total += Double.parseDouble(s(cast(comment(review)), "score"));
        return String.format("%.1f", reviews.isEmpty() ? 0 : total / reviews.size());
    }

    private Object comments(Req r) {
        List<Map<String, Object>> reviews = reviews(r.num(0, "brandId"));
        // the screen counts from 1 (offset 1 asks for the first page) and sends back the offset it got
        int offset = Math.max(1, r.num(1, "offset")) - 1, size = r.pageSize(10);
        List<Object> page = new ArrayList<>();
        for (Map<String, Object> review : reviews.subList(Math.min(offset, reviews.size()), Math.min(reviews.size(), offset + size)))
            page.add(comment(review));
        String average = average(reviews);
        return o("commentTotal", average, "priceScore", average, "salerScore", average, "shopScore", average,
                "offset", offset + page.size() + 1, "count", reviews.size(), "commentList", page);
    }

    private Object goodsDetail(Req r) {
        Map<String, Object> series = series(r.num(0, "styleId"));
        Map<String, Object> brand = s.get("brands", i(series, "brandId"));
        List<Map<String, Object>> reviews = reviews(i(series, "brandId"));
        List<Object> first = new ArrayList<>();
        for (Map<String, Object> review : reviews.subList(0, Math.min(3, reviews.size()))) first.add(comment(review));
        return o("styleName", s(series, "name"), "logo", s(brand, "logo"), "factoryPrice", Store.money(d(series, "min")),
                "content", (s(series, "disp") + " " + s(series, "gear") + " " + s(series, "drive")).trim() + " " + i(series, "seats") + "座",
                "manNum", String.valueOf(i(series, "popular")), "isBuy", "1", "state", "1", "isFree", "1",
                "groupbuyDate", Store.date(Store.day(7), "yyyy-MM-dd"), "groupUrl", s.host + "/groupbuy/" + i(series, "id"),
                "commentTotal", average(reviews),
                "comment", o("commentTotal", average(reviews), "count", String.valueOf(reviews.size()), "commentList", first));
    }

    private Object addApply(Req r) {
        Map<String, Object> u = signedIn(r);
        Map<String, Object> series = series(r.num(0, "styleId"));
        if (r.num(0, "brandId") != i(series, "brandId")) throw refuse("品牌与车系不符");
        int id = s.nextId();
        s.p("oldApply").add(o("id", id, "uid", i(u, "id"), "type", r.str("typeId"), "styleId", i(series, "id"),
                "brandId", i(series, "brandId"), "phone", s(u, "phone"), "time", Store.now()));
        // The sk value here is just the hex hash code of "apply" plus the new id, made up in this
        // stub rather than issued by any signing step.
        return o("applyId", String.valueOf(id), "sk", Integer.toHexString(("apply" + id).hashCode()));
    }

    // --- configuration ---

    private List<Object> configList(String key) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : s.t("oldConfig")) {
            if (!key.equals(s(c, "key"))) continue;
            Map<String, Object> item = new LinkedHashMap<>(c);
            item.remove("key");
            out.add(item);
        }
        return out;
    }

    /** The name of a configuration item by its code (empty when none has it). */
    private String configName(String key, int code) {
        return configName(key, "code", code);
    }

    /** The name of a configuration item whose field holds the number (empty when none has it). */
    private String configName(String key, String field, int number) {
        for (Object c : configList(key)) if (i(cast(c), field) == number) return s(cast(c), "name");
        return "";
    }

    private Object config(String key) {
        List<Object> items = configList(key);
        if (items.isEmpty()) throw refuse("没有这项配置: " + key);
        return o(key, items);
    }

    // --- requirements ---

    /** The user's car requirements (all users' for -1). */
    private List<Map<String, Object>> applies(int userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : s.p("oldApply")) if (userId < 0 || i(a, "uid") == userId) out.add(a);
        return out;
    }

    private Object updateApply(Req r) {
        Map<String, Object> u = signedIn(r);
        int money = r.num(0, "money");
        if (money <= 0) throw refuse("请填写预算");
        if (s.get("models", r.num(0, "modelId")) == null) throw refuse("请选择车型");
        for (Map<String, Object> a : applies(i(u, "id"))) {
            if (i(a, "id") == r.num(0, "apply")) {
                a.put("money", money);
                a.put("day", r.num(0, "day"));
                a.put("buyType", r.num(0, "type"));
                a.put("modelId", r.num(0, "modelId"));
                return "ok";
            }
        }
        s.p("oldApply").add(o("id", s.nextId(), "uid", i(u, "id"), "buyType", r.num(0, "type"), "apply", r.str("apply"),
                "day", r.num(0, "day"), "money", money, "modelId", r.num(0, "modelId"), "phone", s(u, "phone"), "time", Store.now()));
        return "ok";
    }

    private Object submitRequirement(Req r) {
        Map<String, Object> u = signedIn(r);
        if (!r.need("phoneNum").matches("1[3-9][0-9]{9}")) throw refuse("手机号格式不正确");
        if (s.get("cities", r.num(0, "buyCityId")) == null) throw refuse("请选择购车城市");
        Map<String, Object> series = s.get("series", r.num(0, "styleId"));
        if (series == null) throw refuse("车系不存在");
        for (Map<String, Object> a : applies(i(u, "id"))) {
            if (i(a, "id") != r.num(0, "applyId")) continue;
            int id = i(a, "id");
            a.putAll(o("buyCityId", r.num(0, "buyCityId"), "ownerName", r.need("ownerName"), "phone", r.str("phoneNum"),
                    "demand", r.str("demand"), "cars", r.str("carInfos"), "planBuyTime", r.num(0, "planBuyTime"),
                    "buyType", r.num(0, "buyType")));
            return o("title", s(series, "name") + "砍价", "picUrl", s.host + "/img/bargain-" + id + ".png",
                    "barginUrl", s.host + "/bargain/" + id);
        }
        throw refuse("报名信息不存在");
    }

    private Object signedDetail(Req r) {
        Map<String, Object> u = signedIn(r);
        for (Map<String, Object> a : applies(i(u, "id"))) {
            if (i(a, "id") != r.num(0, "applyId")) continue;
            Map<String, Object> series = s.get("series", i(a, "styleId"));
            boolean done = a.get("ownerName") != null; // completed: time and way come from the completion form's lists
            return o("perfectInfo", done ? 1 : 0, "perfectInfoTitle", "完善购车信息",
                    "perfInfo", o("styleId", i(a, "styleId"), "brandId", i(a, "brandId"), "applyId", i(a, "id"),
                            "styleName", s(series, "name"), "factoryPric", Store.money(d(series, "min"))),
                    "evalEnable", 0,
                    "buyCarInfo", o("buyTimeValue", done ? configName("ssg_order_time", i(a, "planBuyTime"))
                            : configName("zmt_buy_time", "value", i(a, "day")), "buyWayValue", done
                            ? configName("ssg_order_style", i(a, "buyType")) : configName("zmt_buy_type", "value", i(a, "buyType")),
                            "phoneValue", s(a, "phone"), "timeValue", s(a, "time")),
                    "notice", o("content", l("报名成功，顾问将在24小时内联系您")),
                    "carStyle", o("logoUrl", s(s.get("brands", i(series, "brandId")), "logo"), "title", s(series, "name"),
                            "desc", s(s.get("levels", i(series, "level")), "name"), "grpbuyPriceTitle", "团购价",
                            "grpbuyPriceValue", Store.money(d(series, "min"))));
        }
        throw refuse("报名信息不存在");
    }

    // --- seed ---

    /** Puts seed-old.json's tables beside seed.json's ("/img/..." as this server's URLs). */
    @SuppressWarnings("unchecked")
    private void seed() {
        Map<String, Object> seed = (Map<String, Object>) plain(JsonParser.parseString(read()));
        seed.forEach((k, v) -> s.tables.putIfAbsent(k, (List<Map<String, Object>>) v));
    }

    private static String read() {
        try (InputStream in = OldRoutes.class.getResourceAsStream("/seed-old.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String beside = System.getProperty("misaza.backend.seed", "");
            for (Path f : new Path[]{Path.of(beside.isEmpty() ? "seed.json" : beside).resolveSibling("seed-old.json"),
                    Path.of("stubs/backend/seed-old.json")})
                if (Files.isRegularFile(f)) return Files.readString(f);
        } catch (IOException e) {
            throw new IllegalStateException("seed-old.json cannot be read", e);
        }
        throw new IllegalStateException("seed-old.json not found on the class path nor beside run.sh");
    }

    private Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : ((JsonObject) e).entrySet()) m.put(x.getKey(), plain(x.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> out = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) out.add(plain(x));
            return out;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) return Math.abs(p.getAsLong()) < Integer.MAX_VALUE ? (Object) p.getAsInt() : (Object) p.getAsLong();
        String text = p.getAsString();
        return text.startsWith("/img/") ? s.host + text : text;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    static String md5(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, hash));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
