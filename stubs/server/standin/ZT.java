// Stand-in for the app's ZT data-centre query server (not the real one), for tests and the start script:
// GET /eGovaV14/dc/rest/query/<percent-encoded JSON {"appCode","serviceCode","param"}>/, answered from data/zt.json.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.regex.Pattern;

public final class ZT implements Http.Route {
    private static final String QUERY = "dc/rest/query/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final JsonObject seed = Http.seed("zt").getAsJsonObject();
    private final JsonObject air = seed.getAsJsonObject("air");

    @Override
    public Object serve(Http.Req r) throws Exception {
        // The raw path, so that a "%25" inside the JSON decodes once, to "%".
        String raw = r.ex.getRequestURI().getRawPath().substring("/eGovaV14/".length());
        if (!raw.startsWith(QUERY) || raw.length() == QUERY.length()) throw Http.notFound();
        String segment = raw.substring(QUERY.length()).split("/")[0];
        JsonObject q = Http.GSON.fromJson(URLDecoder.decode(segment.replace("+", "%2B"), "UTF-8"), JsonObject.class);
        JsonObject p = q.has("param") ? q.getAsJsonObject("param") : new JsonObject();
        String code = q.has("serviceCode") ? q.get("serviceCode").getAsString() : "";
        try {
            switch (code) {
                case "pmairreal": return result(true, "ok", pmairreal());
                case "airhourquery": return airhourquery(str(p, "pollutantID"), LocalDateTime.parse(str(p, "startTime"), TIME),
                        LocalDateTime.parse(str(p, "endTime"), TIME));
                case "enterquery": return result(true, "ok", enterquery(str(p, "key"), str(p, "controlTypeID")));
                case "waterquery": return result(true, "ok", waterquery(Integer.parseInt(str(p, "year")), Integer.parseInt(str(p, "month"))));
                case "airstation": return result(true, "ok", airstation());
                default: return result(false, "unknown serviceCode", new ArrayList<>());
            }
        } catch (RuntimeException e) {
            return result(false, "bad param: " + e.getMessage(), new ArrayList<>());
        }
    }

    private static Object result(boolean success, String message, List<Object> list) {
        return Http.obj("success", success, "message", message, "data", Http.obj("list", list));
    }

    private static String str(JsonObject p, String key) {
        return p.has(key) ? p.get(key).getAsString() : "";
    }

    private static Number value(double v, int k) {
        return k == 2 ? (Number) v : (Number) (int) Math.round(v);
    }

    /** The latest hour's reading of each type: the pollutants and AQI, then the weather types. */
    private List<Object> pmairreal() {
        LocalDateTime t = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
        double[] c = Aqi.hour(air, 1, 0, t);
        List<Object> list = new ArrayList<>();
        list.add(Http.obj("TYPE", "AQI", "VALUE", Aqi.aqi(c)[0]));
        for (int k = 0; k < c.length; k++) list.add(Http.obj("TYPE", Aqi.KEYS[k], "VALUE", value(c[k], k)));
        int n = 0;
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("weather").entrySet()) {
            JsonArray w = e.getValue().getAsJsonArray(); // base, swing
            double v = w.get(0).getAsDouble() + w.get(1).getAsDouble() * Math.sin(2 * Math.PI * (t.getHour() - 9) / 24.0 + t.toLocalDate().toEpochDay() * 0.7 + n++);
            list.add(Http.obj("TYPE", e.getKey(), "VALUE", Math.round(v * 10) / 10.0));
        }
        return list;
    }

    /** One value per hour in (start, end] up to now; pollutantID 1..6 = SO2, NO2, CO, O3, PM10, PM2.5, 7 = AQI. */
    private Object airhourquery(String id, LocalDateTime start, LocalDateTime end) {
        int k = Arrays.asList("1", "2", "3", "4", "5", "6", "7").indexOf(id);
        if (k < 0) return result(false, "unknown pollutantID", new ArrayList<>());
        List<Object> list = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (LocalDateTime t = start.truncatedTo(ChronoUnit.HOURS).plusHours(1); !t.isAfter(end) && !t.isAfter(now); t = t.plusHours(1)) {
            if (t.toLocalDate().isBefore(Aqi.FIRST)) continue;
            double[] c = Aqi.hour(air, 1, 0, t);
            list.add(Http.obj("VALUE", k == 6 ? Aqi.aqi(c)[0] : value(c[k], k), "TIME", t.format(TIME)));
        }
        return result(true, "ok", list);
    }

    /** Companies whose name matches the LIKE pattern (% = any run) and whose control type is in the comma list. */
    private List<Object> enterquery(String key, String controlTypes) {
        Pattern like = Pattern.compile(Pattern.quote(key).replace("%", "\\E.*\\Q"), Pattern.DOTALL);
        List<String> types = Arrays.asList(controlTypes.split(","));
        JsonObject names = seed.getAsJsonObject("controlTypes");
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("companies")) {
            JsonObject c = e.getAsJsonObject();
            String type = c.get("CONTROLTYPEID").getAsString();
            if (!types.contains(type) || !like.matcher(c.get("ENTERNAME").getAsString()).matches()) continue;
            list.add(Http.obj("CONTROLTYPEID", c.get("CONTROLTYPEID").getAsInt(), "CONTROLTYPENAME", names.get(type).getAsString(),
                    "ENTERID", c.get("ENTERID").getAsInt(), "ENTERNAME", c.get("ENTERNAME").getAsString(),
                    "TRADENAME", c.get("TRADENAME").getAsString(), "PUNISHCOUNT", c.get("PUNISHCOUNT").getAsInt()));
        }
        return list;
    }

    /** Each section's sample of that month (on its seed day, if not after today), its class from NH3-N, COD and P. */
    private List<Object> waterquery(int year, int month) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("sections")) {
            JsonObject s = e.getAsJsonObject();
            int id = s.get("WATERSECTIONID").getAsInt();
            LocalDate d = LocalDate.of(year, month, s.get("day").getAsInt());
            if (d.isBefore(Aqi.FIRST) || d.isAfter(LocalDate.now())) continue;
            double f = 1 + 0.25 * Math.sin((year * 12 + month) * 1.1 + id);
            double ph = Math.round((s.get("PH").getAsDouble() + 0.3 * Math.sin(month * 0.9 + id)) * 100) / 100.0;
            double nh3n = Math.round(s.get("NH3N").getAsDouble() * f * 100) / 100.0;
            double pp = Math.round(s.get("P").getAsDouble() * f * 1000) / 1000.0;
            double cod = Math.round(s.get("COD").getAsDouble() * f * 10) / 10.0;
            int level = Math.max(Aqi.band(nh3n, 0.15, 0.5, 1, 1.5, 2),
                    Math.max(Aqi.band(cod, 15, 15, 20, 30, 40), Aqi.band(pp, 0.02, 0.1, 0.2, 0.3, 0.4)));
            list.add(Http.obj("WATERSECTIONID", id, "WATERSECTIONNAME", s.get("WATERSECTIONNAME").getAsString(),
                    "RIVERNAME", s.get("RIVERNAME").getAsString(), "MEASURETIME", d.toString(), "WATERQUALITYLEVEL", level,
                    "PH", ph, "NH3N", nh3n, "P", pp, "COD", String.valueOf(cod),
                    "REMARK", level <= s.get("target").getAsInt() ? "达标" : "超标"));
        }
        return list;
    }

    /** The latest hour's reading of each station (seed scale x the county base); stations without an id last. */
    private List<Object> airstation() {
        LocalDateTime t = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
        List<Object> working = new ArrayList<>(), down = new ArrayList<>();
        JsonArray stations = seed.getAsJsonArray("stations");
        for (int i = 0; i < stations.size(); i++) {
            JsonObject s = stations.get(i).getAsJsonObject();
            int[] a = Aqi.aqi(Aqi.hour(air, s.get("scale").getAsDouble(), i + 1, t));
            String id = s.get("STATION_ID").getAsString();
            (id.isEmpty() ? down : working).add(Http.obj("STATION_ID", id, "STATION_NAME", s.get("STATION_NAME").getAsString(),
                    "AQI", a[0], "PRIMARYPOLLUTANT", Aqi.primary(a), "MONITOR_TIME", t.format(TIME)));
        }
        working.addAll(down);
        return working;
    }
}
