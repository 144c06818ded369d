// Stand-in for the app's SOAP air-data service (not the real one), for tests and the start script:
// POST /phone_service/AirData.asmx (SOAP 1.2). The method is the local name of the body's first element; the reply
// is in that element's namespace (either of the app's two) and carries the JSON text the app reads in <METHOD>Result.
// Any header login is accepted. Stations, hourly and daily values are computed from data/airdata.json.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;

import javax.xml.parsers.DocumentBuilderFactory;

public final class AirData implements Http.Route {
    private static final String ENV = "http://www.w3.org/2003/05/soap-envelope";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final List<String> MET = Arrays.asList("VI", "SPEED", "TA", "PA", "HU");
    private static final List<String> ITEMS = new ArrayList<>(Arrays.asList(Aqi.KEYS));

    static {
        ITEMS.addAll(MET);
    }

    private final JsonObject seed = Http.seed("airdata").getAsJsonObject();
    private final JsonArray points = seed.getAsJsonArray("points");

    @Override
    public Object serve(Http.Req r) throws Exception {
        if (!r.method.equals("POST") || !r.path.equals("AirData.asmx")) throw Http.notFound();
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element body = (Element) factory.newDocumentBuilder().parse(new InputSource(new StringReader(r.body)))
                .getElementsByTagNameNS(ENV, "Body").item(0);
        Element call = firstElement(body.getChildNodes(), null);
        String method = call.getLocalName();
        String item = text(call, "Item_Name"), point = text(call, "Point_Code");
        Object result;
        switch (method) {
            case "GetPoints": result = points(); break;
            case "WebGetSinglePointSingleItem24HourForPhone": result = Http.obj("Head", hours(item, point)); break;
            case "WebGetSinglePointSingleItem30DayForPhone": result = Http.obj("Head", days(item, point)); break;
            default: throw new Http.Fail(404, "no method " + method);
        }
        return new Http.Raw(200, "application/soap+xml; charset=utf-8", "<soap12:Envelope xmlns:soap12=\"" + ENV
                + "\"><soap12:Body><" + method + "Response xmlns=\"" + escape(call.getNamespaceURI()) + "\"><" + method
                + "Result>" + escape(Http.GSON.toJson(result)) + "</" + method + "Result></" + method
                + "Response></soap12:Body></soap12:Envelope>");
    }

    private static Element firstElement(NodeList nodes, String localName) {
        for (int i = 0; i < nodes.getLength(); i++) {
            Node n = nodes.item(i);
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) return (Element) n;
        }
        return null;
    }

    private static String text(Element call, String name) {
        Element e = firstElement(call.getChildNodes(), name);
        return e == null ? "" : e.getTextContent();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** "all" (全部) first, then the seed stations. */
    private List<Object> points() {
        List<Object> list = new ArrayList<>();
        list.add(Http.obj("POINT_CODE", "all", "POINT_NAME", "全部"));
        for (JsonElement e : points) {
            JsonObject p = e.getAsJsonObject();
            list.add(Http.obj("POINT_CODE", p.get("POINT_CODE").getAsString(), "POINT_NAME", p.get("POINT_NAME").getAsString()));
        }
        return list;
    }

    /** ITEMS values (pollutants, then weather) of a station in hour t; "all" = the mean of every station reporting then;
     *  null if unknown or not reporting (a seed station with "offline": n has sent nothing since the start of the day n days ago). */
    private double[] reading(String code, LocalDateTime t) {
        double[] sum = new double[ITEMS.size()];
        int n = 0;
        for (int i = 0; i < points.size(); i++) {
            JsonObject p = points.get(i).getAsJsonObject();
            if (!code.equals("all") && !code.equals(p.get("POINT_CODE").getAsString())) continue;
            if (p.has("offline") && !t.isBefore(LocalDate.now().minusDays(p.get("offline").getAsInt()).atStartOfDay())) continue;
            double[] c = Aqi.hour(seed.getAsJsonObject("air"), p.get("scale").getAsDouble(), i + 1, t);
            for (int k = 0; k < sum.length; k++) {
                if (k < c.length) {
                    sum[k] += c[k];
                } else {
                    JsonArray w = seed.getAsJsonObject("weather").getAsJsonArray(ITEMS.get(k)); // base, swing
                    sum[k] += w.get(0).getAsDouble() + w.get(1).getAsDouble()
                            * Math.sin(2 * Math.PI * (t.getHour() - 9) / 24.0 + t.toLocalDate().toEpochDay() * 0.7 + k + i * 0.4);
                }
            }
            n++;
        }
        if (n == 0) return null;
        for (int k = 0; k < sum.length; k++) sum[k] /= n;
        return sum;
    }

    /** An item's value from a reading; AQI from the pollutants. */
    private static Number value(String item, double[] r) {
        if (item.equals("AQI")) return Aqi.aqi(Arrays.copyOf(r, Aqi.KEYS.length))[0];
        double v = r[ITEMS.indexOf(item)];
        return item.equals("CO") || item.equals("SPEED") ? (Number) (Math.round(v * 10) / 10.0) : (Number) Math.round(v);
    }

    /** The 25 hours up to this one, oldest first: pollutants under ITEM_1H, weather under its own name. */
    private List<Object> hours(String item, String code) {
        List<Object> rows = new ArrayList<>();
        if (!item.equals("AQI") && !ITEMS.contains(item)) return rows;
        String key = MET.contains(item) ? item : item + "_1H";
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
        for (LocalDateTime t = now.minusHours(24); !t.isAfter(now); t = t.plusHours(1)) {
            double[] r = reading(code, t);
            if (r == null) return rows;
            rows.add(Http.obj("Rec_Time", t.format(TIME), key, value(item, r)));
        }
        return rows;
    }

    /** The 30 days before today, oldest first: day means under ITEM_24H (O38: the highest 8-hour O3 mean, O3_8H_MAX). */
    private List<Object> days(String item, String code) {
        List<Object> rows = new ArrayList<>();
        boolean o38 = item.equals("O38");
        if (!o38 && !item.equals("AQI") && !ITEMS.contains(item)) return rows;
        String key = o38 ? "O3_8H_MAX" : MET.contains(item) ? item : item + "_24H";
        int o3 = ITEMS.indexOf("O3");
        for (LocalDate d = LocalDate.now().minusDays(30); d.isBefore(LocalDate.now()); d = d.plusDays(1)) {
            double[] mean = new double[ITEMS.size()];
            double[] o3Hours = new double[24];
            for (int h = 0; h < 24; h++) {
                double[] r = reading(code, d.atTime(h, 0));
                if (r == null) return rows;
                for (int k = 0; k < mean.length; k++) mean[k] += r[k] / 24;
                o3Hours[h] = r[o3];
            }
            if (o38) {
                double max = 0;
                for (int h = 0; h + 8 <= 24; h++) {
                    double sum = 0;
                    for (int j = h; j < h + 8; j++) sum += o3Hours[j];
                    max = Math.max(max, sum / 8);
                }
                mean[o3] = max;
            }
            rows.add(Http.obj("Rec_Time", d.atStartOfDay().format(TIME), key, value(o38 ? "O3" : item, mean)));
        }
        return rows;
    }
}
