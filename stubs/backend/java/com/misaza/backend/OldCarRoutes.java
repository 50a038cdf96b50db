// Part of the backend stand-in (see Backend): the older generation's new-car paths (core.AppApi: one
// POST path a request, named after its Action in lower case) that OldRoutes doesn't answer, in its
// envelope: a model's body colours (get_car_color_by_model_json), the colours of its series from
// seed-old.json's oldCarColors.
package com.misaza.backend;

import static com.misaza.backend.Api.o;
import static com.misaza.backend.Store.i;
import static com.misaza.backend.Store.s;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class OldCarRoutes {
    private final Store s;

    private OldCarRoutes(Store s) {
        this.s = s;
    }

    static void register(Backend b) {
        OldCarRoutes c = new OldCarRoutes(b.store);
        c.on(b, "get_car_color_by_model_json", c::colors);
    }

    /** Registers a path; a refusal thrown by the handler becomes OldRoutes' refusal envelope. */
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

    private Object colors(Req r) {
        Map<String, Object> model = s.get("models", r.num(0, "modelId"));
        if (model == null) throw OldRoutes.refuse("车型不存在");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> color : s.t("oldCarColors")) {
            if (i(color, "seriesId") != i(model, "seriesId")) continue;
            out.add(o("color", s(color, "color"), "tone", s(color, "tone"), "pic", s(color, "pic"), "isSelected", false));
        }
        return out;
    }
}
