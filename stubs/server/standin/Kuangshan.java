// Stand-in for the mines (工矿) monitoring server (not the real one), for tests and the start script:
// GET /MobileWeb.aspx?RequestName=<name>&ApplyData=<JSON>; replies computed from data/kuangshan.json.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class Kuangshan implements Http.Route {
    private final JsonObject seed = Http.seed("kuangshan").getAsJsonObject();

    @Override
    public Object serve(Http.Req r) {
        if (!r.method.equals("GET") || !r.path.isEmpty()) throw Http.notFound();
        JsonObject apply = Http.GSON.fromJson(r.param("ApplyData"), JsonObject.class);
        if (apply == null || !apply.has("RegionId")) throw new Http.Fail(400, "ApplyData needs RegionId");
        String region = apply.get("RegionId").getAsString();
        switch (r.param("RequestName")) {
            case "SearchWarningData": return readings(region, text(apply, "StartTime"), text(apply, "EndTime"),
                    apply.has("startIndex") ? apply.get("startIndex").getAsInt() : 1);
            case "GetVideoList": return cameras(region, "http://" + r.header("Host"));
            case "GetMonitorInfoNum": return counts(region);
            default: throw new Http.Fail(400, "unknown RequestName");
        }
    }

    /** The region's readings updated within [start, end] (either may be ""), from the startIndex-th on (1-based). */
    private List<JsonObject> readings(String region, String start, String end, int startIndex) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : inRegion("points", region)) {
            String at = p.get("UpdateTime").getAsString();
            if ((start.isEmpty() || at.compareTo(start) >= 0) && (end.isEmpty() || at.compareTo(end) <= 0)) out.add(p);
        }
        return out.subList(Math.min(Math.max(startIndex - 1, 0), out.size()), out.size());
    }

    /** The region's cameras, their stream paths made absolute on this server. */
    private List<Object> cameras(String region, String base) {
        List<Object> out = new ArrayList<>();
        for (JsonObject c : inRegion("cameras", region)) {
            out.add(Http.obj("Name", c.get("Name").getAsString(), "URL", base + c.get("URL").getAsString()));
        }
        return out;
    }

    /** The region's warning / notice / task messages, counted. */
    private Object counts(String region) {
        int warning = 0, notice = 0, task = 0;
        for (JsonObject m : inRegion("messages", region)) {
            switch (m.get("Type").getAsString()) {
                case "Warning": warning++; break;
                case "Notice": notice++; break;
                case "Task": task++; break;
            }
        }
        return Http.obj("WarningInfoNum", warning, "NoticeInfoNum", notice, "TaskInfoNum", task);
    }

    private List<JsonObject> inRegion(String list, String region) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("RegionId").getAsString().equals(region)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }
}
