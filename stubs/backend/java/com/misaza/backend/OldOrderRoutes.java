// Part of the backend stand-in (see Backend): the older generation's order paths that OldRoutes
// leaves out, in its envelope: the user's group-buy sign-ups as the second order tab
// (get_weekend_order_list_json), one card a sign-up (add_apply_json, update_apply_json), newest
// first, a page at a time.
package com.misaza.backend;

import static com.misaza.backend.Api.o;
import static com.misaza.backend.Store.d;
import static com.misaza.backend.Store.i;
import static com.misaza.backend.Store.s;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class OldOrderRoutes {
    private final Store s;

    private OldOrderRoutes(Store s) {
        this.s = s;
    }

    static void register(Backend b) {
        OldOrderRoutes c = new OldOrderRoutes(b.store);
        b.on("POST", "get_weekend_order_list_json", r -> {
            Map<String, Object> u;
            try {
                u = c.s.login(r);
            } catch (Api.Fail f) {
                return o("code", OldRoutes.LOGIN, "msg", f.getMessage());
            }
            return o("code", OldRoutes.OK, "result", c.signUps(i(u, "id"), r.pageNum(), r.pageSize(20)));
        });
    }

    private Object signUps(int userId, int page, int size) {
        List<Object> cards = new ArrayList<>();
        List<Map<String, Object>> applies = s.p("oldApply");
        for (int k = applies.size() - 1; k >= 0; k--) {
            Map<String, Object> a = applies.get(k);
            if (i(a, "uid") != userId) continue;
            Map<String, Object> series = s.get("series", i(a, "styleId"));
            String name = series == null ? "购车需求" : s(series, "name");
            // In this stub every card gets the same fixed state, text and bargain fields, whatever
            // became of the sign-up afterwards.
            cards.add(o("applyId", i(a, "id"), "brandId", i(a, "brandId"), "applyCityId", i(a, "cityId"),
                    "planId", 0, "cardTitle", name, "cardDesc", "报名成功，顾问将在24小时内联系您",
                    "carFactoryPriceTitle", "厂商指导价", "carFactoryPriceDesc", series == null ? "" : Store.money(d(series, "max")),
                    "groupbuyPriceTitle", "团购价", "groupbuyPriceDesc", series == null ? "" : Store.money(d(series, "min")),
                    "bargainEndTime", -1, "btnText", "查看详情", "groupBuyState", 1));
        }
        return o("cardDatas", Api.slice(cards, page, size), "rowTotal", cards.size(),
                "pageTotal", (cards.size() + size - 1) / size);
    }
}
