// Stand-in for the app's AQI server (not the real one), for tests and the start script:
// paths under /hnAqi/v1.0/api/air/; hourly readings computed from the seed cities' base values (data/aqi.json).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.*;

/**
 * Serves four GET routes from figures computed out of each seed city's base concentrations rather
 * than stored readings. hour() multiplies a base by a seasonal cosine (reversed for O3), a sine
 * keyed to the day and the city index, and a sine over the hour of the day. mean() and day()
 * average those hours; for today they count only up to the current hour, and they give null before
 * FIRST or after today. iaqi() interpolates linearly between BP breakpoints and gives 500 beyond
 * the last one, and aqi() keeps the highest IAQI with its pollutant. The route handlers add rows
 * from summaries(), which averages over all cities and over those flagged county.
 */
public final class Aqi implements Http.Route {
    static final LocalDate FIRST = LocalDate.of(2015, 1, 1); // no readings before this day
    static final String[] KEYS = {"SO2", "NO2", "CO", "O3", "PM10", "PM25"};
    static final String[] NAMES = {"SO2", "NO2", "CO", "O3", "PM10", "PM2.5"};
    static final String[] LEVELS = {"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"};
    private static final String[] SUMMARY = {"市平均", "县平均"};
    private static final int[] IAQI = {0, 50, 100, 150, 200, 300, 400, 500};
    // Concentration at each IAQI step: KEYS order, then O3 8h.
    private static final double[][] BP = {
            {0, 50, 150, 475, 800, 1600, 2100, 2620}, {0, 40, 80, 180, 280, 565, 750, 940},
            {0, 2, 4, 14, 24, 36, 48, 60}, {0, 160, 200, 300, 400, 800, 1000, 1200},
            {0, 50, 150, 250, 350, 420, 500, 600}, {0, 35, 75, 115, 150, 250, 350, 500},
            {0, 100, 160, 215, 265, 800, 1000, 1200}};

    private final JsonObject seed = Http.seed("aqi").getAsJsonObject();
    private final JsonArray cities = seed.getAsJsonArray("cities");

    @Override
    public Object serve(Http.Req r) {
        switch (r.method + " " + r.path) {
            case "GET v1.0/api/air/realtimeAqi": return realtime();
            case "GET v1.0/api/air/dayAqi": return dayAqi(LocalDate.parse(r.param("time")));
            case "GET v1.0/api/air/airreport":
                if (!r.param("month").isEmpty()) {
                    YearMonth m = YearMonth.parse(r.param("month"));
                    return report(m.atDay(1), m.atEndOfMonth());
                }
                return report(LocalDate.parse(r.param("start")), LocalDate.parse(r.param("end")));
            case "GET v1.0/api/air/getForecastReport": return forecast();
            default: throw Http.notFound();
        }
    }

    /** Concentrations (KEYS order) of a place in one hour: seed base x scale with seasonal, daily and hourly swings. */
    static double[] hour(JsonObject base, double scale, int seed, LocalDateTime t) {
        long day = t.toLocalDate().toEpochDay();
        double season = 0.3 * Math.cos(2 * Math.PI * (t.getDayOfYear() - 15) / 365.0);
        double[] c = new double[KEYS.length];
        for (int k = 0; k < c.length; k++) {
            double f = 1 + (k == 3 ? -season : season) + 0.25 * Math.sin(day * 1.3 + seed + k)
                    + 0.12 * Math.sin(2 * Math.PI * (t.getHour() - (k == 3 ? 3 : 9)) / 24.0);
            double v = base.get(KEYS[k]).getAsDouble() * scale * f;
            c[k] = k == 2 ? Math.round(v * 10) / 10.0 : Math.round(v);
        }
        return c;
    }

    /** A day's average concentrations over its first `hours` hours. */
    static double[] mean(JsonObject base, int seed, LocalDate d, int hours) {
        double[] m = new double[KEYS.length];
        for (int h = 0; h < hours; h++) {
            double[] c = hour(base, 1, seed, d.atTime(h, 0));
            for (int k = 0; k < m.length; k++) m[k] += c[k] / hours;
        }
        return m;
    }

    /** A day's averages so far (all 24 hours before today); null for a day without data. */
    static double[] day(JsonObject base, int seed, LocalDate d) {
        LocalDateTime now = LocalDateTime.now();
        if (d.isBefore(FIRST) || d.isAfter(now.toLocalDate())) return null;
        return mean(base, seed, d, d.equals(now.toLocalDate()) ? now.getHour() + 1 : 24);
    }

    static int iaqi(int k, double c) {
        double[] b = BP[k];
        for (int i = 1; i < b.length; i++)
            if (c <= b[i]) return (int) Math.ceil(IAQI[i - 1] + (IAQI[i] - IAQI[i - 1]) * (c - b[i - 1]) / (b[i] - b[i - 1]));
        return 500;
    }

    /** {AQI, index of the pollutant with the highest IAQI}. */
    static int[] aqi(double[] c) {
        int[] a = {0, 5};
        for (int k = 0; k < c.length; k++) if (iaqi(k, c[k]) > a[0]) a = new int[]{iaqi(k, c[k]), k};
        return a;
    }

    static String primary(int[] a) {
        return a[0] <= 50 ? "--" : NAMES[a[1]];
    }

    /** 1 + the number of limits below v: grade 1..6 of an AQI with the limits 50,100,150,200,300. */
    static int band(double v, double... limits) {
        int n = 1;
        for (double l : limits) if (v > l) n++;
        return n;
    }

    static int grade(double aqi) {
        return band(aqi, 50, 100, 150, 200, 300);
    }

    private JsonObject city(int i) {
        return cities.get(i).getAsJsonObject();
    }

    /** Averages of per-city values: [0] over all cities (市平均), [1] over the county-level ones (县平均). */
    private double[][] summaries(List<double[]> v) {
        double[][] m = new double[2][v.get(0).length];
        int[] n = new int[2];
        for (int i = 0; i < v.size(); i++)
            for (int g = 0; g < 2; g++)
                if (g == 0 || city(i).get("county").getAsBoolean()) {
                    n[g]++;
                    for (int j = 0; j < m[g].length; j++) m[g][j] += v.get(i)[j];
                }
        for (int g = 0; g < 2; g++) for (int j = 0; j < m[g].length; j++) m[g][j] /= n[g];
        return m;
    }

    private Object realtime() {
        LocalDateTime t = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
        List<Object> rows = new ArrayList<>();
        List<double[]> all = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) {
            double[] c = hour(city(i), 1, i, t), avg = day(city(i), i, t.toLocalDate());
            rows.add(row(city(i).get("city").getAsString(), 0, c, avg, t, false));
            double[] both = Arrays.copyOf(c, KEYS.length * 2);
            System.arraycopy(avg, 0, both, KEYS.length, KEYS.length);
            all.add(both);
        }
        double[] m = summaries(all)[0];
        rows.add(row(seed.get("summary").getAsString(), 1, Arrays.copyOf(m, KEYS.length),
                Arrays.copyOfRange(m, KEYS.length, m.length), t, true));
        return Http.obj("flag", true, "data", rows);
    }

    private static Map<String, Object> row(String city, int proCity, double[] c, double[] avg, LocalDateTime t, boolean summary) {
        int[] a = aqi(c);
        Map<String, Object> m = Http.obj("CITY", city, "ISPROCITY", proCity);
        for (int k = 0; k < KEYS.length; k++) {
            m.put(KEYS[k], k == 2 ? (Object) (float) (Math.round(c[k] * 10) / 10.0) : (Object) (int) Math.round(c[k]));
            if (k != 4) m.put(KEYS[k] + "IAQI", iaqi(k, c[k]));
        }
        int o38h = (int) Math.round(c[3] * 0.85);
        m.put("O38H", o38h);
        m.put("O38HIAQI", iaqi(6, o38h));
        m.put("AQI", a[0]);
        m.put("PRIMARYPOLLUTANT", primary(a));
        m.put("AIRLEVEL", summary ? null : LEVELS[grade(a[0]) - 1]);
        m.put("MONIDATE", t.toString().replace('T', ' ') + ":00");
        m.put("AVGPM25", (int) Math.round(avg[5]));
        m.put("AVGPM10", (int) Math.round(avg[4]));
        return m;
    }

    private Object dayAqi(LocalDate d) {
        List<Object> rows = new ArrayList<>();
        List<double[]> v = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) {
            double[] c = day(city(i), i, d);
            if (c == null) return Http.obj("data", rows);
            int[] a = aqi(c);
            rows.add(Http.obj("city", city(i).get("city").getAsString(), "pm10", whole(c[4]), "pm25", whole(c[5]),
                    "aqi", String.valueOf(a[0]), "primary", primary(a)));
            v.add(new double[]{c[4], c[5], a[0]});
        }
        double[][] s = summaries(v);
        for (int g = 0; g < 2; g++)
            rows.add(Http.obj("city", SUMMARY[g], "pm10", whole(s[g][0]), "pm25", whole(s[g][1]), "aqi", whole(s[g][2]), "primary", "--"));
        return Http.obj("data", rows);
    }

    private static String whole(double v) {
        return String.valueOf(Math.round(v));
    }

    /** PM averages per city over the days with data in [from, to], and over the same days one year earlier. */
    private Object report(LocalDate from, LocalDate to) {
        if (from.isBefore(FIRST)) from = FIRST;
        if (to.isAfter(LocalDate.now())) to = LocalDate.now();
        if (from.isAfter(to)) return Http.obj("data", new ArrayList<>(), "lastyear", new ArrayList<>());
        return Http.obj("data", period(from, to), "lastyear", period(from.minusYears(1), to.minusYears(1)));
    }

    private List<Object> period(LocalDate from, LocalDate to) {
        List<double[]> v = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) {
            double[] sum = new double[3]; // pm10, pm25, days
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                double[] c = day(city(i), i, d);
                if (c == null) continue;
                sum[0] += c[4];
                sum[1] += c[5];
                sum[2]++;
            }
            v.add(new double[]{sum[0] / sum[2], sum[1] / sum[2], sum[2]});
        }
        List<Object> rows = new ArrayList<>();
        double[][] s = summaries(v);
        for (int i = 0; i < v.size() + 2; i++) {
            double[] x = i < v.size() ? v.get(i) : s[i - v.size()];
            String name = i < v.size() ? city(i).get("city").getAsString() : SUMMARY[i - v.size()];
            boolean none = x[2] == 0;
            rows.add(Http.obj("city", name, "pm10", none ? "--" : whole(x[0]), "pm25", none ? "--" : whole(x[1]), "cnt", whole(x[2])));
        }
        return rows;
    }

    /** 5 days from today per city: the day's AQI times the seed range, as grades 1..6. */
    private Object forecast() {
        JsonArray range = seed.getAsJsonArray("forecastRange");
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) {
            List<Object> list = new ArrayList<>();
            for (int n = 0; n < 5; n++) {
                LocalDate d = LocalDate.now().plusDays(n);
                int a = aqi(mean(city(i), i, d, 24))[0];
                int lo = grade(a * range.get(0).getAsDouble()), hi = grade(a * range.get(1).getAsDouble());
                list.add(Http.obj("FORECASTTIME", d.toString(), "MINAIRLEVEL", String.valueOf(lo), "MAXAIRLEVEL", String.valueOf(hi),
                        "MINAIRLEVEL1", LEVELS[lo - 1], "MAXAIRLEVEL1", LEVELS[hi - 1]));
            }
            out.add(Http.obj("city", city(i).get("city").getAsString(), "list", list));
        }
        return Http.obj("forecast", out);
    }
}
