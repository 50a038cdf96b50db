// Part of the backend stand-in (see Backend): sign keys, verification codes, logins and tokens, the
// member profile, real-name check, wallet, points, tasks, gifts, messages, feedback, app version,
// splash, menus and the payment/WeChat services that are not rebuilt (LoginApi, UserCenterApi,
// UserWalletApi, TaskApi, ParamsKeyApi, PayApi, SplashApi and the user paths of both AdConfigApi).
package com.misaza.backend;

import static com.misaza.backend.Api.l;
import static com.misaza.backend.Api.o;
import static com.misaza.backend.Api.ok;
import static com.misaza.backend.Api.result;
import static com.misaza.backend.Store.i;
import static com.misaza.backend.Store.s;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class UserRoutes {
    private static final int CHANGE_RATE = 1000; // points for one yuan
    private final Store s;

    private UserRoutes(Store s) {
        this.s = s;
    }

    static void register(Backend b) {
        UserRoutes c = new UserRoutes(b.store);
        b.on("GET", "key/curinfo", c::key);
        b.on("GET", "login/login/v1/sendverifycode", r -> c.sendCode(r.plain("phone")));
        b.on("POST", "login/login/v1/ajaxLogin/{type}", c::login);
        // Openid login is not rebuilt. It refuses with status 400 whatever is posted, so signing
        // in works only through the SMS code or a password.
        b.on("POST", "login/login/v1/ajaxLogin/app_openid_login", r -> {
            throw new Api.Fail(400, "微信账号未绑定，微信登录暂不可用");
        });
        // A fixed answer: no openid is ever verified, and the token is always "no_user", whatever
        // openid is sent.
        b.on("GET", "login/login/v1/ajaxCheckAppOpenid", r -> result(o("isVerify", false, "token", "no_user")));
        // One-tap login is not rebuilt. It always refuses with status 400, whatever is posted.
        b.on("POST", "misaza-kit-api/quickLoginIn/loginAnd", r -> {
            throw new Api.Fail(400, "一键登录暂不可用，请使用验证码登录");
        });
        b.on("GET", "login/v1/ajaxLogout/logout", r -> {
            c.s.login(r);
            c.s.tokens.remove(r.str("token"));
            return Api.done("已退出登录");
        });
        b.on("GET", "login/login/v1/ajaxAuth/increaseToken", r -> result(c.s.user(r) != null));
        // member
        b.on("GET", "ucenter/member/v1/query", r -> result(c.member(c.s.login(r))));
        b.on("POST", "ucenter/member/v1/update", c::update);
        b.on("POST", "ucenter/member/v1/headimg", c::head);
        b.on("GET", "ucenter/bankcardauthor/v1/send/code", r -> {
            c.s.login(r);
            return c.sendCode(r.plain("phone"));
        });
        b.on("POST", "ucenter/bankcardauthor/v1/verify/info", c::verify);
        b.on("GET", "ucenter/bankcardauthor/v1/query/verify", c::verified);
        b.on("POST", "ucenter/member/v1/sendUnbindCode", r -> {
            c.s.login(r);
            return c.sendCode(r.plain("phone"));
        });
        b.on("POST", "ucenter/member/v1/verifyUnbindCode", c::verifyOldPhone);
        b.on("POST", "ucenter/member/v1/reBindPhone", c::rebindPhone);
        // Binding an openid always fails after the login check, so a profile here gains an openid
        // only from the seed data.
        b.on("POST", "ucenter/member/v1/bindOpenid", r -> {
            c.s.login(r);
            throw new Api.Fail(400, "微信绑定暂不可用");
        });
        b.on("POST", "ucenter/member/v1/unbindOpenid", r -> {
            c.s.login(r).remove("openid");
            return Api.done("已解除微信绑定");
        });
        // wallet, points, tasks, gifts
        b.on("POST", "ucenter/wallet/v1/getAmount", r -> c.amount(c.s.login(r)));
        b.on("POST", "ucenter/wallet/v1/getRecord", c::walletRecords);
        b.on("POST", "ucenter/wallet/v1/getPoint", c::pointRecords);
        b.on("POST", "ucenter/wallet/v1/changePointInfo", r -> result(Api.map(c.s.t("pointOptions"),
                x -> o("money", s(x, "money"), "point", i(x, "point"), "unit", "金币", "selected", false))));
        b.on("POST", "ucenter/wallet/v1/changePoint", c::exchangePoints);
        b.on("POST", "ucenter/wallet/v1/withdraw", c::withdraw);
        b.on("POST", "ucenter/task/v1/getDetail", c::tasks);
        b.on("POST", "ucenter/task/v1/complete", c::complete);
        b.on("POST", "ucenter/task/v1/validateNewDevice", c::newDevice);
        b.on("POST", "ucenter/redeem/v1/getList", c::gifts);
        b.on("POST", "ucenter/redeem/v1/complete", c::redeem);
        // messages, feedback, app
        b.on("GET", "adConfig/user/message/unreadCount", c::unread);
        b.on("GET", "adConfig//user/message/unreadCount", c::unread);
        b.on("GET", "adConfig/user/message/messageList", c::messages);
        b.on("GET", "adConfig/user/message/list", c::oldMessages);
        b.on("GET", "adConfig/appInfo/getAppPushLogList", r -> result(Api.map(c.inbox(null), m -> o("url", s(m, "link"), "urlType", s(m, "target"),
                "pushText", s(m, "content"), "pushTitle", s(m, "title"), "createTime", java.sql.Timestamp.valueOf(s(m, "date")).getTime()))));
        b.on("POST", "adConfig/user/feedback/send", c::feedback);
        b.on("GET", "adConfig/user/about/servicePhone", r -> result(o("phone", s(c.s.app, "servicePhone"))));
        b.on("GET", "adConfig/appInfo/version", c::version);
        b.on("GET", "adConfig/appInfo/saveOrUpdateAppRecord", c::appRecord);
        b.on("GET", "console/appFirstPage/android/welcome", c::splash);
        b.on("GET", "console/app/android/mymenu", r -> c.menu(r, "gridMenus"));
        b.on("GET", "console/app/android/myListMenu", r -> c.menu(r, "menus"));
        b.on("POST", "console/svip/app/url", c::svip);
        // Payment is not rebuilt. Every call answers code 1 with a message that the order was not
        // paid, and no order changes.
        b.on("GET", "/payAjax", r -> o("code", 1, "msg", "支付服务暂不可用，订单未支付", "result", null));
        b.on("GET", "adConfig/weChatConfig/groupByShareInfo", r -> {
            Map<String, Object> sh = (Map<String, Object>) c.s.app.get("share");
            return result(o("shareDesc", s(sh, "desc"), "shareTitle", s(sh, "title"), "shareUrl", s(sh, "url") + "?cityId=" + r.num(1, "cityId"),
                    "sharePic", s(sh, "pic")));
        });
    }

    // --- keys, codes, logins ---

    Object key(Req r) {
        String key = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String kv = String.valueOf(1 + s.p("keys").size());
        s.p("keys").add(o("key", key, "kv", kv));
        return result(o("key", key, "kv", kv, "redisKey", "sign:" + kv));
    }

    Object sendCode(String phone) {
        s.sendCode(phone);
        Map<String, Object> m = Api.done("验证码已发送");
        return m;
    }

    /** fast_login: username is the phone and password the SMS code (both may come Base64); other types: phone and password. */
    Object login(Req r) {
        String type = r.need("type");
        String phone = r.plain("username", "phone", "mobile");
        String secret = r.plain("password", "code");
        if (phone == null || secret == null) throw new Api.Fail(400, "请输入手机号和" + ("fast_login".equals(type) ? "验证码" : "密码"));
        Map<String, Object> u;
        if ("fast_login".equals(type)) {
            s.checkCode(phone, secret);
            u = s.userByPhone(phone, true);
        } else {
            u = s.userByPhone(phone, false);
            if (u == null || s(u, "password").isEmpty() || !s(u, "password").equals(secret)) throw new Api.Fail(400, "手机号或密码错误");
        }
        s.count("loginDevice:" + r.headers.get("deviceid"), 1); // the home's new-user coins stop on this device
        return result(o("isVerify", true, "token", s.issueToken(u)));
    }

    // --- member ---

    /** The profile under the names of both UserInfoEntity classes (the Java one and the Kotlin one). */
    Map<String, Object> member(Map<String, Object> u) {
        Map<String, Object> c = s.get("cities", i(u, "cityId"));
        String birthday = s(u, "birthday");
        long birthMs = birthday.isEmpty() ? 0 : java.sql.Date.valueOf(birthday).getTime();
        boolean verified = u.containsKey("realName");
        return o("id", i(u, "id"), "phone", s(u, "phone"), "nick", s(u, "nick"), "head", s(u, "head"), "sex", i(u, "sex"),
                "birthday", birthMs, "birthdayStr", birthday, "marryInfo", i(u, "marry"), "city", String.valueOf(i(c, "id")), "cityId", String.valueOf(i(c, "id")),
                "cityName", s(c, "name"), "province", s(c, "pName"), "isVerification", verified, "appOpenid", u.get("openid"), "openid", u.get("openid"),
                "appWxNick", u.get("wxNick"), "name", verified ? s(u, "realName") : null, "token", null, "isDeepVip", false, "state", "1");
    }

    Object update(Req r) {
        Map<String, Object> u = s.login(r);
        String nick = r.str("nick");
        if (nick != null) {
            if (nick.isBlank() || nick.length() > 20) throw new Api.Fail(400, "昵称须为1到20个字");
            u.put("nick", nick);
        }
        if (r.str("sex") != null) {
            int sex = r.num(0, "sex");
            if (sex < 0 || sex > 2) throw new Api.Fail(400, "性别不正确");
            u.put("sex", sex);
        }
        if (r.str("marryInfo") != null) u.put("marry", r.num(0, "marryInfo"));
        if (r.str("cityId") != null) u.put("cityId", i(s.need("cities", r.str("cityId"), "城市"), "id"));
        String birthday = r.str("birthdayStr", "birthday");
        if (birthday != null) {
            if (birthday.matches("[0-9]{9,}")) birthday = Store.date(Long.parseLong(birthday), "yyyy-MM-dd");
            if (!birthday.matches("[0-9]{4}-[0-9]{2}-[0-9]{2}")) throw new Api.Fail(400, "生日格式不正确");
            u.put("birthday", birthday);
        }
        if (r.str("head") != null) u.put("head", r.str("head"));
        return Api.done("修改成功");
    }

    Object head(Req r) {
        Map<String, Object> u = s.login(r);
        if (r.str("file") == null) throw new Api.Fail(400, "请选择头像图片");
        // The uploaded picture is not stored. Only the presence of a file parameter is checked,
        // and each upload sets a new made-up URL under /img that serves nothing shown here.
        u.put("head", s.host + "/img/head-" + i(u, "id") + "-" + s.nextId() + ".png");
        Map<String, Object> m = Api.done("上传成功");
        ((Map<String, Object>) m.get("response")).put("result", s(u, "head"));
        return m;
    }

    /** Real-name check: the code must be the last one sent to the mobile; result 1 on success. */
    Object verify(Req r) {
        Map<String, Object> u = s.login(r);
        String name = r.need("realname"), id = r.plain("idcard"), card = r.plain("bankcard"), mobile = r.plain("mobile");
        // The real-name check tests only the shapes of the ID and bank card numbers and the SMS
        // code. The name, ID, card and mobile are not matched against any outside record, so any
        // well-formed values pass.
        if (id == null || !id.matches("[0-9]{17}[0-9Xx]")) throw new Api.Fail(400, "身份证号不正确");
        if (card == null || !card.matches("[0-9]{12,19}")) throw new Api.Fail(400, "银行卡号不正确");
        s.checkCode(mobile, r.plain("code"));
        u.put("realName", name);
        u.put("idCard", id);
        u.put("bankCard", card);
        u.put("bankPhone", mobile);
        return result(1);
    }

    Object verified(Req r) {
        Map<String, Object> u = s.login(r);
        if (!u.containsKey("realName")) return ok(o("result", null));
        String id = s(u, "idCard"), card = s(u, "bankCard"), phone = s(u, "bankPhone");
        return result(o("realName", "*" + s(u, "realName").substring(1), "idCard", id.substring(0, 3) + "***********" + id.substring(14),
                "bankCard", "**** **** **** " + card.substring(card.length() - 4), "phoneStr", phone.substring(0, 3) + "****" + phone.substring(7)));
    }

    Object verifyOldPhone(Req r) {
        Map<String, Object> u = s.login(r);
        String phone = r.plain("phone");
        if (!s(u, "phone").equals(phone)) throw new Api.Fail(400, "请输入当前绑定的手机号");
        s.checkCode(phone, r.plain("code"));
        u.put("phoneVerified", true);
        return Api.done("验证成功");
    }

    Object rebindPhone(Req r) {
        Map<String, Object> u = s.login(r);
        String phone = r.plain("phone");
        if (s.userByPhone(phone, false) != null) throw new Api.Fail(400, "该手机号已被绑定");
        s.checkCode(phone, r.plain("code"));
        u.put("phone", phone);
        return Api.done("手机号已更换");
    }

    // --- wallet and points ---

    int points(Map<String, Object> u) {
        int sum = 0;
        for (Map<String, Object> p : s.where("points", "userId", i(u, "id"))) sum += i(p, "point");
        return sum;
    }

    double money(Map<String, Object> u) {
        double sum = 0;
        for (Map<String, Object> w : s.where("wallet", "userId", i(u, "id"))) sum += Double.parseDouble(s(w, "amount"));
        return sum;
    }

    static String yuan(double v) {
        return String.format("%.2f", v);
    }

    void addPoints(Map<String, Object> u, int point, String desc) {
        s.t("points").add(o("id", s.nextId(), "userId", i(u, "id"), "date", LocalDate.now().toString(), "point", point, "desc", desc));
    }

    Object amount(Map<String, Object> u) {
        return result(o("amount", yuan(money(u)), "changeRate", CHANGE_RATE, "point", points(u)));
    }

    Object walletRecords(Req r) {
        Map<String, Object> u = s.login(r);
        List<Map<String, Object>> recs = new ArrayList<>(s.where("wallet", "userId", i(u, "id")));
        recs.sort(Comparator.comparing((Map<String, Object> w) -> s(w, "date")).reversed());
        List<Object> page = Api.slice(Api.map(recs, w -> o("date", s(w, "date"), "amount", s(w, "amount"), "title", s(w, "title"))), r.pageNum(), r.pageSize(10));
        Map<String, Object> m = result(o("total", yuan(money(u)), "list", page));
        m.put("pageInfo", Api.pageInfo(r.pageNum(), r.pageSize(10), recs.size()));
        return m;
    }

    Object pointRecords(Req r) {
        Map<String, Object> u = s.login(r);
        List<Map<String, Object>> recs = new ArrayList<>(s.where("points", "userId", i(u, "id")));
        recs.sort(Comparator.comparing((Map<String, Object> p) -> s(p, "date")).reversed());
        List<Object> items = new ArrayList<>();
        int n = 1;
        for (Map<String, Object> p : recs) {
            LocalDate d = LocalDate.parse(s(p, "date"));
            items.add(o("expireEndDt", d.plusYears(1).toString(), "expireStartDt", d.toString(), "id", n++, "pointType", i(p, "point") >= 0 ? "positive" : "negative",
                    "taskDesc", s(p, "desc"), "taskDt", d.toString(), "taskPoint", String.valueOf(Math.abs(i(p, "point")))));
        }
        int total = points(u);
        Map<String, Object> m = result(o("changeMoney", yuan(total / (double) CHANGE_RATE), "changeRate", CHANGE_RATE,
                "detailList", Api.slice(items, r.pageNum(), r.pageSize(10)), "ruleInfo", CHANGE_RATE + "积分可兑换1元，积分有效期一年", "total", total));
        m.put("pageInfo", Api.pageInfo(r.pageNum(), r.pageSize(10), items.size()));
        return m;
    }

    Object exchangePoints(Req r) {
        Map<String, Object> u = s.login(r);
        int point = r.num(0, "changePoint", "point");
        if (point <= 0 || point % CHANGE_RATE != 0) throw new Api.Fail(400, "兑换积分须为" + CHANGE_RATE + "的整数倍");
        if (point > points(u)) throw new Api.Fail(400, "积分不足");
        addPoints(u, -point, "积分兑换现金");
        double money = point / (double) CHANGE_RATE;
        s.t("wallet").add(o("userId", i(u, "id"), "date", LocalDate.now().toString(), "amount", yuan(money), "title", "积分兑换"));
        return result(o("changeMoney", yuan(points(u) / (double) CHANGE_RATE), "changeRate", CHANGE_RATE, "total", points(u)));
    }

    Object withdraw(Req r) {
        Map<String, Object> u = s.login(r);
        double balance = money(u);
        double amount = r.dbl(balance, "amount", "money");
        // No money moves on a withdrawal. It only adds a negative wallet row, which lowers the
        // balance, and records the request in the posted "withdraw" list.
        if (amount <= 0 || amount > balance + 1e-9) throw new Api.Fail(400, balance <= 0 ? "余额不足，无法提现" : "提现金额超过余额");
        if (!u.containsKey("realName")) throw new Api.Fail(400, "请先完成实名认证");
        s.t("wallet").add(o("userId", i(u, "id"), "date", LocalDate.now().toString(), "amount", yuan(-amount), "title", "提现"));
        s.p("withdraw").add(o("userId", i(u, "id"), "amount", yuan(amount), "date", Store.now()));
        return Api.done("提现申请已提交");
    }

    // --- tasks and gifts ---

    String taskKey(Map<String, Object> u, Map<String, Object> t) {
        boolean once = "beginner".equals(s(t, "kind"));
        return "task:" + i(u, "id") + ":" + s(t, "code") + (once ? "" : ":" + LocalDate.now());
    }

    Map<String, Object> taskInfo(Map<String, Object> u, Map<String, Object> t) {
        int done = s.count(taskKey(u, t), 0);
        int max = i(t, "max");
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> x : s.p(taskKey(u, t))) if (s(x, "dataId").matches("[0-9]{1,9}")) ids.add(Integer.valueOf(s(x, "dataId")));
        // The task list greys out a task whose isDone is 0 and gives 去完成 its tap on any other value.
        return o("buttonText", done >= max ? "已完成" : "去完成", "completeCounts", done, "dataIds", ids, "dayPoint", Store.list(t, "dayPoint"),
                "isDone", done >= max ? 0 : 1, "taskCode", s(t, "code"), "taskDesc", s(t, "desc"), "taskName", s(t, "name"),
                "taskPoint", i(t, "point"), "totalCompleteCounts", max);
    }

    /** Logged out (no token) the list answers as for no one: no task done, 0 coins. */
    Object tasks(Req r) {
        Map<String, Object> u = s.user(r);
        List<Object> beginner = new ArrayList<>(), daily = new ArrayList<>();
        Object sign = null;
        for (Map<String, Object> t : s.t("tasks")) {
            Map<String, Object> info = taskInfo(u, t);
            switch (s(t, "kind")) {
                case "sign" -> sign = info;
                case "beginner" -> beginner.add(info);
                default -> daily.add(info);
            }
        }
        List<Object> ads = new ArrayList<>();
        for (Map<String, Object> b : s.t("banners")) if (i(b, "location") == 3)
            ads.add(o("adId", i(b, "id"), "id", i(b, "id"), "location", 3, "advertType", i(b, "type"), "name", s(b, "title"), "title", s(b, "title"),
                    "coverUrl", s(b, "cover"), "linkUrl", s(b, "link")));
        int total = points(u);
        return result(o("beginerTaskInfo", beginner, "changeMoney", yuan(total / (double) CHANGE_RATE), "dailyTaskInfo", daily,
                "money", yuan(money(u)), "signTaskInfo", sign, "adInfoList", ads, "total", total));
    }

    /** Completes a task once per dataId, up to its count (a day, or ever for beginner tasks); isQuery 1 only reads its state. */
    Object complete(Req r) {
        Map<String, Object> u = s.login(r);
        String code = r.need("taskCode");
        Map<String, Object> t = null;
        for (Map<String, Object> x : s.t("tasks")) if (s(x, "code").equals(code)) t = x;
        if (t == null) throw new Api.Fail(404, "任务不存在");
        String key = taskKey(u, t), dataId = r.str("dataId");
        int max = i(t, "max"), point = 0;
        List<Map<String, Object>> ids = s.p(key);
        boolean seen = dataId != null && ids.stream().anyMatch(x -> dataId.equals(x.get("dataId")));
        String msg = s.count(key, 0) >= max ? "任务已完成" : seen ? "已完成过该内容" : "任务未完成";
        if (r.num(0, "isQuery") != 1 && s.count(key, 0) < max && !seen) {
            s.count(key, 1);
            if (dataId != null) ids.add(o("dataId", dataId));
            point = i(t, "point");
            addPoints(u, point, s(t, "name"));
            msg = "恭喜获得" + point + "积分";
        }
        int done = s.count(key, 0), total = points(u);
        // isDone as the callers read it: 0 once this call finished the task, 1 while it can still be earned, 2 when nothing was granted.
        int isDone = point > 0 ? (done >= max ? 0 : 1) : r.num(0, "isQuery") == 1 && done < max && !seen ? 1 : 2;
        // A query that can still earn answers with the points the task gives, for the caller's reward label.
        if (r.num(0, "isQuery") == 1 && isDone == 1) point = i(t, "point");
        Map<String, Object> m = result(o("changeMoney", yuan(total / (double) CHANGE_RATE), "completeCounts", done, "isDone", isDone,
                "money", yuan(money(u)), "msg", msg, "point", point, "taskCode", code, "total", total, "totalCompleteCounts", max));
        Map<String, Object> params = (Map<String, Object>) ((Map<String, Object>) m.get("responseHeader")).get("params");
        for (String k : new String[]{"dataId", "isQuery", "kv", "taskCode", "tcsign", "tctimestamp", "token"}) if (r.str(k) != null) params.put(k, r.str(k));
        if (!params.containsKey("isQuery")) params.put("isQuery", 0);
        return m;
    }

    /** A device seen for the first time earns the new-device points once. */
    Object newDevice(Req r) {
        Map<String, Object> u = s.login(r);
        String device = r.str("deviceId", "deviceid", "imei");
        if (device == null) device = r.headers.get("deviceid");
        if (device == null || device.isEmpty()) throw new Api.Fail(400, "缺少设备号");
        int point = 0;
        // The first time a device id is seen on this server, the caller earns a fixed 100 points,
        // whichever user sends it. Counts live in memory, so a restarted server treats every
        // device as new.
        if (s.count("device:" + device, 1) == 1) {
            point = 100;
            addPoints(u, point, "新设备奖励");
        }
        return result(o("point", point));
    }

    /** Logged out (no token) the gifts answer as for 0 coins. */
    Object gifts(Req r) {
        Map<String, Object> u = s.user(r);
        int have = points(u);
        return result(Api.map(s.t("gifts"), g -> {
            int rest = i(g, "stock") - s.count("gift:" + i(g, "id"), 0);
            int status = rest <= 0 ? 2 : have < i(g, "point") ? 1 : 100;
            return o("giftId", i(g, "id"), "logo", s(g, "logo"), "name", s(g, "name"), "needPoint", i(g, "point"), "userStatus", status,
                    "userStatusText", status == 100 ? "立即兑换" : status == 1 ? "积分不足" : "已兑完", "restCounts", Math.max(0, rest));
        }));
    }

    Object redeem(Req r) {
        Map<String, Object> u = s.login(r);
        Map<String, Object> g = s.need("gifts", r.need("giftId"), "礼品");
        if (i(g, "stock") - s.count("gift:" + i(g, "id"), 0) <= 0) throw new Api.Fail(400, "礼品已兑完");
        if (points(u) < i(g, "point")) throw new Api.Fail(400, "积分不足");
        s.count("gift:" + i(g, "id"), 1);
        addPoints(u, -i(g, "point"), "兑换" + s(g, "name"));
        s.p("redeem").add(o("userId", i(u, "id"), "giftId", i(g, "id"), "date", Store.now()));
        return result(o("msg", "兑换成功", "userStatus", 0, "userStatusText", "兑换成功"));
    }

    // --- messages, feedback, app ---

    List<Map<String, Object>> inbox(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : s.t("messages")) if (i(m, "userId") == 0 || u != null && i(m, "userId") == i(u, "id")) out.add(m);
        out.sort(Comparator.comparing((Map<String, Object> m) -> s(m, "date")).reversed());
        return out;
    }

    Object unread(Req r) {
        Map<String, Object> u = s.login(r);
        int n = 0;
        for (Map<String, Object> m : inbox(u)) if (!s.set("read", i(u, "id")).contains(i(m, "id"))) n++;
        Map<String, Object> res = o("isUnread", n > 0, "unreadCount", n);
        Map<String, Object> m = result(res);
        m.put("result", res);
        return m;
    }

    /** Lists the user's messages and marks the listed ones read. */
    Object messages(Req r) {
        Map<String, Object> u = s.login(r);
        List<Map<String, Object>> all = inbox(u);
        int type = r.num(0, "messageType", "type");
        if (type > 0) all.removeIf(m -> i(m, "type") != type);
        List<Object> page = Api.slice(all, r.pageNum(), r.pageSize(20));
        List<Object> items = new ArrayList<>();
        for (Object x : page) {
            Map<String, Object> m = (Map<String, Object>) x;
            boolean read = !s.set("read", i(u, "id")).add(i(m, "id"));
            long time = java.sql.Timestamp.valueOf(s(m, "date")).getTime();
            items.add(o("activityName", s(m, "title"), "activityType", i(m, "type"), "createName", "米萨杂", "createTime", time, "deleteFlag", 0,
                    "id", i(m, "id"), "isJob", 0, "isPush", 1, "isRead", read ? "1" : "0", "linkType", s(m, "linkType"), "linkUrl", s(m, "link"),
                    "messageContent", s(m, "content"), "messageTitle", s(m, "title"), "sendTime", s(m, "date"), "messageType", i(m, "type"),
                    "picUrl", "", "readCount", 1, "sendCount", 1, "sendName", "米萨杂", "senderName", "米萨杂", "targetPage", s(m, "target"),
                    "updateTime", time, "isClick", read, "pid", 0, "paramData", paramData(m)));
        }
        Map<String, Object> m = result(o("list", items, "total", all.size()));
        m.put("pageInfo", Api.pageInfo(r.pageNum(), r.pageSize(20), all.size()));
        return m;
    }

    /** For a reply message: the comment, its content and the comment replied to. */
    Map<String, Object> paramData(Map<String, Object> msg) {
        Map<String, Object> c = msg.containsKey("comment") ? s.get("comments", msg.get("comment")) : null;
        Map<String, Object> parent = c == null ? null : s.get("comments", i(c, "replyId"));
        Map<String, Object> content = c == null ? null : s.get("contents", i(c, "contentId"));
        Map<String, Object> from = c == null ? null : s.get("users", i(c, "userId"));
        Map<String, Object> to = parent == null ? null : s.get("users", i(parent, "userId"));
        return o("commentCurrentId", i(c, "id"), "commentDt", s(c, "date"), "commentDtText", s(c, "date"), "commentId", i(c, "id"),
                "commentInfo", s(c, "info"), "commentUserHeadImg", s(from, "head"), "commentUserId", i(from, "id"), "commentUserNick", s(from, "nick"),
                "contentCoverImg", content == null ? "" : s.host + "/img/content-" + i(content, "id") + ".png", "contentId", i(content, "id"),
                "contentTitle", s(content, "title"), "contentType", i(content, "type"), "memberId", i(to, "id"), "messageId", i(msg, "id"),
                "messageType", i(msg, "type"), "parentCommentInfo", s(parent, "info"), "parentCommentUserId", i(to, "id"),
                "commentReplyCnts", 0, "commentLikeCnts", i(c, "likes"), "parentCommentUserNick", s(to, "nick"), "skynetUserId", 0);
    }

    Object oldMessages(Req r) {
        Map<String, Object> u = s.user(r);
        if (u == null && r.num(0, "userId") > 0) u = s.get("users", r.num(0, "userId"));
        if (u == null && r.str("phone") != null) u = s.userByPhone(r.plain("phone"), false);
        if (u == null) throw new Api.Fail(401, "登录已失效，请重新登录");
        Map<String, Object> user = u;
        return result(Api.map(inbox(u), m -> o("pushContent", s(m, "content"), "pushTitle", s(m, "title"), "createName", "米萨杂",
                "id", i(m, "id"), "userId", i(user, "id"))));
    }

    Object feedback(Req r) {
        Map<String, Object> u = s.login(r);
        String content = r.need("content");
        if (content.isBlank() || content.length() > 500) throw new Api.Fail(400, "反馈内容须为1到500字");
        s.p("feedback").add(o("userId", i(u, "id"), "content", content, "date", Store.now()));
        return Api.done("感谢您的反馈");
    }

    Object version(Req r) {
        int plat = r.num(0, "plat");
        if (plat <= 0) throw new Api.Fail(400, "缺少参数: plat");
        // The update details always come from the seed's app block for every platform above 0. The
        // version the app reports is not read, so every caller gets the same update answer.
        return result(o("version", s(s.app, "version"), "update", i(s.app, "update"), "downLoad", s(s.app, "downLoad"), "title", s(s.app, "title"),
                "desc", s(s.app, "desc"), "ok", "立即更新", "cancel", "以后再说", "platform", String.valueOf(plat)));
    }

    Object appRecord(Req r) {
        Map<String, Object> rec = o("date", Store.now());
        r.params.forEach((k, v) -> rec.put(k, v.get(0)));
        String device = r.str("deviceId", "diviceToken", "deviceToken");
        s.p("appRecord").removeIf(x -> device != null && device.equals(x.get("deviceId")));
        s.p("appRecord").add(rec);
        return Api.done("保存成功");
    }

    @SuppressWarnings("unchecked")
    Object splash(Req r) {
        Map<String, Object> sp = (Map<String, Object>) s.app.get("splash");
        // The splash is the seed's single entry, with an empty extend list, for every caller.
        return result(o("id", i(sp, "id"), "coverUrl", s(sp, "cover"), "linkUrl", s(sp, "link"), "advertExtendList", l()));
    }

    /** mymenu answers the grid's entries (gridMenus), myListMenu the list's (menus). */
    Object menu(Req r, String table) {
        boolean in = s.user(r) != null;
        return result(Api.map(s.t(table), m -> o("img", s(m, "img"), "inner_link", s(m, "link"), "inner_link_param", "",
                "need_login", in ? 0 : i(m, "login"), "outer_link", s(m, "outer"), "target_type", s(m, "type"), "title", s(m, "title"))));
    }

    /** Membership is a paid service that is not rebuilt: every user is shown as not a member. */
    @SuppressWarnings("unchecked")
    Object svip(Req r) {
        s.login(r);
        Map<String, Object> v = (Map<String, Object>) s.app.get("svip");
        return result(o("buttonText", s(v, "buttonText"), "descText", s(v, "descText"), "isSVIP", 0, "url", s(v, "url"), "activeUrl", s(v, "activeUrl")));
    }
}
