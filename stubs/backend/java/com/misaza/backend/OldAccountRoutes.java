// Part of the backend stand-in (see Backend): the older generation's red-packet list paths (core.AppApi,
// one POST path a request) in OldRoutes' envelope, over the red envelopes OldRoutes keeps
// ("oldRedEnvelopes" of seed-old.json): all of the signed-in user's, and those that can be withdrawn;
// and a sold car's auction and check ("oldCarAuctions" of seed-old.json) for its transaction details.
package com.misaza.backend;

import static com.misaza.backend.Api.o;
import static com.misaza.backend.Store.i;
import static com.misaza.backend.Store.s;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OldAccountRoutes {
    private final Store s;

    private OldAccountRoutes(Store s) {
        this.s = s;
    }

    static void register(Backend b) {
        OldAccountRoutes c = new OldAccountRoutes(b.store);
        c.on(b, "get_red_list_json", r -> c.list(c.mine(r, false), r));
        c.on(b, "get_ok_red_list_json", r -> c.list(c.mine(r, true), r));
        c.on(b, "get_car_info_json", c::soldCarInfo);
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

    /** A sold car's auction (csq: the dealers' bidding, its deal price the sold price) and its check (jcj). */
    private Object soldCarInfo(Req r) {
        String code = r.need("carCode");
        Map<String, Object> car = null, auction = null;
        for (Map<String, Object> x : s.t("oldSoldCars")) if (code.equals(s(x, "carCode"))) car = x;
        for (Map<String, Object> x : s.t("oldCarAuctions")) if (code.equals(s(x, "carCode"))) auction = x;
        if (car == null || auction == null) throw new Api.Fail(404, "车源不存在");
        List<?> scores = (List<?>) auction.get("scores");
        return o("csq", o("auctionSellerCount", s(auction, "sellers"), "auctionTime", s(auction, "time"),
                        "auctionTimes", s(auction, "offers"), "startMoney", s(auction, "start"), "dealMoney", s(car, "soldPrice")),
                "jcj", o("rank", s(auction, "rank"), "rankScore", s(auction, "rankScore"), "outsiteScore", scores.get(0),
                        "insiteScore", scores.get(1), "configureScore", scores.get(2), "mdScore", scores.get(3),
                        "driveScore", scores.get(4), "evalUserName", s(auction, "evaluator"), "evalResult", s(auction, "result")));
    }

    /** The signed-in user's red envelopes; withdrawable only: those a withdraw can be applied for. */
    private List<Map<String, Object>> mine(Req r, boolean withdrawable) {
        int id = i(s.login(r), "id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> red : s.t("oldRedEnvelopes")) {
            if (i(red, "userId") == id && (!withdrawable || OldRoutes.withdrawable(red))) out.add(red);
        }
        return out;
    }

    private Object list(List<Map<String, Object>> reds, Req r) {
        int offset = Math.max(0, r.num(0, "offset")), count = Math.max(1, r.num(20, "count"));
        List<Object> rows = new ArrayList<>();
        for (int k = offset; k < reds.size() && k < offset + count; k++) {
            Map<String, Object> row = new LinkedHashMap<>(reds.get(k));
            row.remove("form");
            row.put("redStatusStr", OldRoutes.redStatus(reds.get(k)));
            row.put("last", Math.max(0, (((Number) row.get("endTime")).longValue() - System.currentTimeMillis()) / 1000));
            rows.add(row);
        }
        return o("total", reds.size(), "offset", offset + rows.size(), "rows", rows);
    }
}
