// Part of the backend stand-in (see Backend): the older generation's red-packet, bank and withdraw
// paths (core.AppApi, one POST path a request) in OldRoutes' envelope. The red packets and banks
// come from seed-old.json ("oldRedPackets", "oldBanks"); a withdraw that is applied for is kept on its
// red packet, which then lists as applied and shows its withdraw detail.
package com.misaza.backend;

import static com.misaza.backend.Api.l;
import static com.misaza.backend.Api.o;
import static com.misaza.backend.OldRoutes.refuse;
import static com.misaza.backend.Store.i;
import static com.misaza.backend.Store.s;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OldAccountRoutes {
    /** Red-packet states: 1 unused, 3 not yet started, 4 can be withdrawn, 5 withdraw applied, 6 used, 7 withdraw refused. */
    private static final String[] STATUS = {"", "未使用", "", "未开始", "可提现", "提现中", "已使用", "提现被拒", "", "已过期", "补充资料"};

    private static final long DAY = 24L * 3600 * 1000;

    private final Store s;

    private OldAccountRoutes(Store s) {
        this.s = s;
    }

    static void register(Backend b) {
        OldAccountRoutes c = new OldAccountRoutes(b.store);
        c.on(b, "available_red_package_json", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            int city = r.num(0, "cityId");
            for (Map<String, Object> red : c.mine(r)) {
                int status = i(red, "redStatus");
                if ((status == 1 || status == 3) && (i(red, "cityId") == 0 || city == 0 || i(red, "cityId") == city)) rows.add(red);
            }
            return c.list(rows, r);
        });
        c.on(b, "get_red_list_json", r -> c.list(c.mine(r), r));
        c.on(b, "get_ok_red_list_json", r -> c.list(c.withdrawable(c.mine(r)), r));
        c.on(b, "get_red_envelope_count_json", r -> {
            List<Map<String, Object>> mine = c.mine(r);
            return o("total_all", String.valueOf(mine.size()), "total_ok", String.valueOf(c.withdrawable(mine).size()));
        });
        c.on(b, "get_red_wap_url_json", r -> o("redUrl", c.s.host + "/h5/redpool?city=" + r.num(0, "cityId")));
        c.on(b, "get_red_status_json", r -> c.row(c.red(r)));
        c.on(b, "get_bank_list_json", r -> {
            List<Object> banks = new ArrayList<>();
            for (Map<String, Object> bank : c.s.t("oldBanks")) banks.add(o("id", String.valueOf(i(bank, "id")), "name", s(bank, "name")));
            return banks;
        });
        c.on(b, "get_mix_order_list_json", r -> {
            int id = i(c.s.login(r), "id");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> order : c.s.t("oldOrders")) {
                if (i(order, "userId") != id) continue;
                Map<String, Object> model = c.s.get("models", i(order, "modelId"));
                Map<String, Object> series = model == null ? null : c.s.get("series", i(model, "seriesId"));
                out.add(o("type", "1", "orderNo", s(order, "orderNo"), "modelId", String.valueOf(i(order, "modelId")),
                        "modelName", s(model, "name"), "styleId", String.valueOf(i(series, "id")), "styleName", s(series, "name"),
                        "brandId", String.valueOf(i(series, "brandId")), "carColor", s(order, "carColor"),
                        "createTime", s(order, "createTime")));
            }
            return out;
        });
        c.on(b, "get_withdraw_user_info_json", r -> {
            Map<String, Object> form = cast(c.red(r).get("withdraw"));
            if (form == null) throw refuse("没有提现资料");
            return form;
        });
        c.on(b, "add_withdraw_red_json", r -> {
            Map<String, Object> red = c.red(r, "readEnvelopeSn");
            int status = i(red, "redStatus");
            if (status != 4 && status != 7 && status != 10) throw refuse("该红包当前不能提现");
            for (String key : new String[]{"applyOrderCode", "cityId", "bank", "cardNo", "cardName", "cardZhi", "invoiceNo",
                    "invoiceImg", "idcardFront", "idcardBank"}) {
                if (r.str(key) == null || r.str(key).trim().isEmpty()) throw refuse("请填写完整的提现资料");
            }
            if (!r.str("cardNo").replace(" ", "").matches("[0-9]{12,19}")) throw refuse("银行卡号格式不正确");
            Map<String, Object> form = new LinkedHashMap<>();
            for (String key : new String[]{"applyOrderCode", "cityId", "cityName", "carModelId", "businessType", "carStyleId",
                    "brandId", "carColor", "bank", "cardZhi", "cardNo", "cardName", "invoiceNo", "invoiceImg", "idcardFront",
                    "idcardBank", "otherIdcardFront", "otherIdcardBank"}) form.put(key, r.str(key));
            red.put("withdraw", form);
            red.put("appliedAt", System.currentTimeMillis());
            c.status(red, 5);
            return o("msg", "提现申请已提交");
        });
        c.on(b, "get_withdraw_detail_json", r -> {
            Map<String, Object> red = c.red(r);
            Map<String, Object> form = cast(red.get("withdraw"));
            if (form == null) throw refuse("该红包没有提现记录");
            String card = s(form, "cardNo").replace(" ", "");
            String applied = Store.date(((Number) red.get("appliedAt")).longValue(), "yyyy-MM-dd HH:mm");
            return o("amount", s(red, "price"), "applyWithdrawCashTime", applied,
                    "card", s(form, "bank") + " 尾号" + card.substring(Math.max(0, card.length() - 4)),
                    "info", l(o("name", "提交申请", "show", applied, "select", true),
                            o("name", "审核中", "show", "", "select", true), o("name", "提现成功", "show", "", "select", false)));
        });
    }

    /** Registers a path the way OldRoutes does: its answer in the envelope, a refusal as code and msg. */
    private void on(Backend b, String path, Backend.Handler h) {
        b.on("POST", path, r -> {
            try {
                return o("code", OldRoutes.OK, "result", h.handle(r));
            } catch (Api.Fail f) {
                return o("code", f.status == 401 ? OldRoutes.LOGIN : f.status < 1000 ? OldRoutes.REFUSED : f.status, "msg", f.getMessage());
            }
        });
    }

    /** The signed-in user's red packets; a seeded one's days from now become its start and end times. */
    private List<Map<String, Object>> mine(Req r) {
        int id = i(s.login(r), "id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> red : s.t("oldRedPackets")) {
            if (i(red, "userId") != id) continue;
            if (red.containsKey("endDays")) {
                red.put("startTime", System.currentTimeMillis() + i(red, "startDays") * DAY);
                red.put("endTime", System.currentTimeMillis() + i(red, "endDays") * DAY);
                red.remove("startDays");
                red.remove("endDays");
            }
            out.add(red);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    private List<Map<String, Object>> withdrawable(List<Map<String, Object>> reds) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> red : reds) {
            int status = i(red, "redStatus");
            if (status == 4 || status == 7 || status == 10) out.add(red);
        }
        return out;
    }

    private Map<String, Object> red(Req r) {
        return red(r, "redEnvelopeSn");
    }

    /** The signed-in user's red packet the request names. */
    private Map<String, Object> red(Req r, String key) {
        String sn = r.need(key);
        for (Map<String, Object> red : mine(r)) if (sn.equals(s(red, "redSn"))) return red;
        throw refuse("红包不存在");
    }

    private void status(Map<String, Object> red, int status) {
        red.put("redStatus", status);
    }

    private Object list(List<Map<String, Object>> rows, Req r) {
        int offset = r.num(0, "offset"), count = r.num(20, "count");
        List<Object> page = new ArrayList<>();
        for (int k = offset; k < rows.size() && k < offset + count; k++) page.add(row(rows.get(k)));
        return o("total", rows.size(), "offset", offset, "rows", page);
    }

    /** A red packet as the list rows read it: time left in seconds, its state in words. */
    private Map<String, Object> row(Map<String, Object> red) {
        Map<String, Object> out = new LinkedHashMap<>(red);
        out.remove("withdraw");
        out.remove("appliedAt");
        int status = i(red, "redStatus");
        out.put("redStatusStr", STATUS[Math.min(status, STATUS.length - 1)]);
        long end = ((Number) red.get("endTime")).longValue();
        out.put("last", Math.max(0, (end - System.currentTimeMillis()) / 1000));
        return out;
    }
}
