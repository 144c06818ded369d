// Stand-in for the app's tourism servers (not the real ones), for tests and the start script: visitor counts
// (/ideamov-interface/visitorApp/), saturation map and visitor sources (/app-web-portal/) and car parks
// (/Interface/xazhly/), computed from data/sights.json, visits.json (stay counts by time) and parks.json.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

public final class Travel implements Http.Route {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final List<JsonObject> sights = list("sights");
    private final List<JsonObject> visits = list("visits");
    private final List<JsonObject> parks = list("parks");

    private static List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Http.seed(name).getAsJsonArray()) out.add(e.getAsJsonObject());
        return out;
    }

    @Override
    public Object serve(Http.Req r) {
        if (!r.method.equals("GET")) throw Http.notFound();
        switch (r.path) {
            case "queryVisitorTime.do": return visitorTime();
            case "queryVisitorSaturation.do":
            case "map/map!queryMap2.do": return saturation();
            case "current/analyze!toProvince.do": return provinces();
            case "parkinfo": return Http.obj("data", Http.obj("parkInfos", parkInfos()));
            default: throw Http.notFound();
        }
    }

    /** The newest visit record's time stands for now ("yyyy-MM-dd HH:mm:ss" sorts as text). */
    private String now() {
        String now = "";
        for (JsonObject v : visits) if (v.get("time").getAsString().compareTo(now) > 0) now = v.get("time").getAsString();
        return now;
    }

    /** A sight's visit records within the 24 hours before now, oldest first. */
    private List<JsonObject> last24h(int sightId) {
        String from = LocalDateTime.parse(now(), TIME).minusHours(24).format(TIME);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : visits) {
            String t = v.get("time").getAsString();
            if (v.get("sightid").getAsInt() == sightId && t.compareTo(from) > 0) out.add(v);
        }
        out.sort(Comparator.comparing(v -> v.get("time").getAsString()));
        return out;
    }

    /** Each sight's records over the last 24 h; innum is the sight's warning value. */
    private Object visitorTime() {
        List<Object> out = new ArrayList<>();
        for (JsonObject s : sights) {
            for (JsonObject v : last24h(s.get("id").getAsInt())) {
                out.add(Http.obj("innum", s.get("warning").getAsInt(), "sightName", s.get("name").getAsString(),
                        "sightid", s.get("id").getAsInt(), "starttime", v.get("time").getAsString(),
                        "staynum", v.get("staynum").getAsInt()));
            }
        }
        return out;
    }

    /** Each sight's latest stay count against its capacity. */
    private Object saturation() {
        List<Object> out = new ArrayList<>();
        for (JsonObject s : sights) {
            List<JsonObject> recent = last24h(s.get("id").getAsInt());
            int stay = recent.isEmpty() ? 0 : recent.get(recent.size() - 1).get("staynum").getAsInt();
            out.add(Http.obj("sightId", s.get("id").getAsInt(), "sightName", s.get("name").getAsString(),
                    "staynum", stay, "saturation", s.get("capacity").getAsInt()));
        }
        return out;
    }

    /** Visitors per province summed over all sights, most first (at most 11), with their share as "12.3%". */
    private Object provinces() {
        Map<String, Integer> sum = new LinkedHashMap<>();
        int total = 0;
        for (JsonObject s : sights) {
            for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("sources").entrySet()) {
                sum.merge(e.getKey(), e.getValue().getAsInt(), Integer::sum);
                total += e.getValue().getAsInt();
            }
        }
        List<Map.Entry<String, Integer>> rows = new ArrayList<>(sum.entrySet());
        rows.sort((a, b) -> b.getValue() - a.getValue());
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : rows.subList(0, Math.min(11, rows.size()))) {
            out.add(Http.obj("provience", e.getKey(), "label", String.format(Locale.ROOT, "%.1f%%", e.getValue() * 100.0 / total),
                    "number", e.getValue()));
        }
        return out;
    }

    /** Car parks with their free spaces (total less parked) and their sight's name. */
    private Object parkInfos() {
        List<Object> out = new ArrayList<>();
        for (JsonObject p : parks) {
            String scenic = "";
            for (JsonObject s : sights) if (s.get("id").getAsInt() == p.get("sightid").getAsInt()) scenic = s.get("name").getAsString();
            int total = p.get("space_total").getAsInt();
            out.add(Http.obj("park_code", p.get("park_code").getAsString(), "park_name", p.get("park_name").getAsString(),
                    "park_address", p.get("park_address").getAsString(), "park_type", p.get("park_type").getAsInt(),
                    "open_time", p.get("open_time").getAsString(), "charge_criterion", p.get("charge_criterion").getAsString(),
                    "space_total", total, "space_empty", Math.max(0, total - p.get("parked").getAsInt()),
                    "scenic_name", scenic, "id", p.get("id").getAsInt()));
        }
        return out;
    }
}
