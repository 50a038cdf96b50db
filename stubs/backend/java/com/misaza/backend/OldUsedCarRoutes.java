// Part of the backend stand-in (see Backend): the older generation's used-car and service paths that
// OldRoutes does not answer (core.AppApi: one POST path a request, named after its Action in lower
// case), in OldRoutes' envelope: the fast-selling form's rows (newcar_initmsg), the sold-service pages
// (get_sold_service) and a comment on a deal (ssg_add_comment_json), which is kept as a review of the
// deal's series and so shows in that brand's comment list (get_comment_list).
package com.misaza.backend;

import static com.misaza.backend.Api.l;
import static com.misaza.backend.Api.o;
import static com.misaza.backend.Store.i;
import static com.misaza.backend.Store.s;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OldUsedCarRoutes {
    private final Store s;

    private OldUsedCarRoutes(Store s) {
        this.s = s;
    }

    static void register(Backend b) {
        OldUsedCarRoutes c = new OldUsedCarRoutes(b.store);
        c.on(b, "newcar_initmsg", r -> o("headUrl", c.s.host + "/img/fast-selling-head.png", "list", l(
                o("key", "dqby", "type", "1", "title", "定期保养", "url", c.s.host + "/img/fast-dqby.png",
                        "list", l("4S店定期保养", "非4S店保养", "无定期保养")),
                o("key", "fixHistory", "type", "2", "title", "有维修史", "url", c.s.host + "/img/fast-fix.png", "list", l()),
                o("key", "qxRecord", "type", "2", "title", "有出险记录", "url", c.s.host + "/img/fast-qx.png", "list", l()),
                o("key", "addOthers", "type", "3", "title", "加装配置", "url", c.s.host + "/img/fast-add.png",
                        "list", l("真皮座椅", "天窗", "倒车影像", "导航", "其他")))));
        c.on(b, "get_sold_service", r -> o("maintenance", c.s.host + "/service/maintenance",
                "beauty", c.s.host + "/service/beauty"));
        c.on(b, "ssg_add_comment_json", c::addComment);
    }

    private void on(Backend b, String path, Backend.Handler h) {
        b.on("POST", path, r -> {
            try {
                return o("code", OldRoutes.OK, "result", h.handle(r));
            } catch (Api.Fail f) {
                return o("code", f.status == 401 ? OldRoutes.LOGIN : f.status < 1000 ? OldRoutes.REFUSED : f.status,
                        "msg", f.getMessage());
            }
        });
    }

    /** The signed-in user's own order, rated on three scores (1 to 5) with a text and uploaded pictures. */
    private Object addComment(Req r) {
        Map<String, Object> u = s.login(r);
        Map<String, Object> order = null;
        for (Map<String, Object> x : s.t("oldOrders"))
            if (s(x, "orderNo").equals(r.need("orderNo")) && i(x, "userId") == i(u, "id")) order = x;
        if (order == null) throw OldRoutes.refuse("订单不存在");
        String content = r.str("content") == null ? "" : r.str("content").trim();
        if (content.isEmpty()) throw OldRoutes.refuse("请填写评价内容");
        Map<String, Object> scores = new LinkedHashMap<>();
        String[][] names = {{"serviceScore", "服务"}, {"professionalScore", "专业"}, {"priceScore", "价格"}};
        for (String[] name : names) {
            double score = r.dbl(0, name[0]);
            if (score < 1 || score > 5) throw OldRoutes.refuse("请为" + name[1] + "打分");
            scores.put(name[1], score);
        }
        List<Object> pictures = new ArrayList<>();
        String sent = r.str("pictures");
        if (sent != null && !sent.isEmpty())
            pictures.addAll(JsonParser.parseString(sent).getAsJsonObject().entrySet().stream()
                    .sorted(Map.Entry.comparingByKey()).map(e -> e.getValue().getAsString()).toList());
        Map<String, Object> model = s.get("models", i(order, "modelId"));
        String nick = s(u, "nick").isEmpty() ? s(u, "phone") : s(u, "nick");
        s.t("reviews").add(0, o("id", s.nextId(), "seriesId", i(model, "seriesId"), "modelId", i(model, "id"),
                "userId", i(u, "id"), "name", nick, "date", Store.date(Store.day(0), "yyyy-MM-dd"), "good", content,
                "bad", "", "scores", scores, "pics", pictures));
        return o("status", "1", "msg", "评论成功");
    }
}
