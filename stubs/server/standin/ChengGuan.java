// Stand-in for the city management statistics server (not the real one), for tests and the start script:
// paths under /eGovaStatV13/, answered from the seed cases, types and units in data/chengguan.json.
// "Today" and "this month" are the latest date and month among the seed cases.
package standin;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Answers statistics paths from the seed cases, which the constructor sorts newest first by their
 * time string. It takes today and month from the first case after sorting, so the seed needs at
 * least one case. Handlers select cases with where() by date prefix, unit, sub type or phone.
 * count(list, minState) counts a stage as reached when a case's state is at least that number.
 * page() cuts pages numbered from 1 and gives an empty list for pages out of range. recProfile
 * lists as many process steps as the case state. Their times are offsets from the report time, and
 * its picture and map URLs are built from the request's Host header.
 */
public final class ChengGuan implements Http.Route {
    /** One seed case; state: 1 上报, 2 立案, 3 处置, 4 结案. */
    static final class Case {
        int id, sub, state, pics;
        String t, unit, src, street, comm, addr, desc, tel, man;
    }

    static final class Type {
        int id;
        String name, main, kind;
    }

    static final class Seed {
        List<String> units;
        List<Type> types;
        List<Case> cases;
    }

    private static final String DISTRICT = "新安县";
    private static final List<String> SOURCES = Arrays.asList("监督员上报", "公众举报", "12345热线");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final Seed seed = Http.seed("chengguan", new TypeToken<Seed>() {}.getType());
    private final List<Case> cases = new ArrayList<>(seed.cases); // newest first
    private final Map<Integer, Type> types = new HashMap<>();
    private final String today, month;

    public ChengGuan() {
        cases.sort((a, b) -> b.t.compareTo(a.t));
        for (Type type : seed.types) types.put(type.id, type);
        today = cases.get(0).t.substring(0, 10);
        month = today.substring(0, 7);
    }

    @Override
    public Object serve(Http.Req r) throws IOException {
        switch (r.path) {
            case "egova/stat/api/getRecProfile": return recProfile(r, Integer.parseInt(r.param("recID")));
            case "egova/stat/api/getHighReportRecs": return highReportRecs(r);
            case "egova/stat/api/getTrendAnalysis": return resultInfo(trend());
            case "egova/stat/api/getUnitEval": return resultInfo(unitEval());
            case "egova/stat/api/getUnitEvalRecList": return unitEvalRecList(r);
            case "app/cityManagement/getTodayProblems": return resultInfo(todayProblems());
            case "app/cityManagement/getMouthProplemPercent": return resultInfo(problemPercent());
            case "app/cityManagement/getMouthCityHealth": return resultInfo(cityHealth());
            case "egova/rec/api/getreclistbytel.htm": return recListByTel(r);
            default:
                if (r.path.startsWith("media/")) return new Pictures().serve(r);
                throw Http.notFound();
        }
    }

    private static Object result(Object success, Object data) {
        return Http.obj("success", success, "data", Http.obj("data", data));
    }

    private static Object resultInfo(Object data) {
        return Http.obj("resultInfo", result(true, data));
    }

    private List<Case> where(Predicate<Case> test) {
        return cases.stream().filter(test).collect(Collectors.toList());
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static int count(List<Case> list, int minState) {
        return (int) list.stream().filter(c -> c.state >= minState).count();
    }

    private static String base(Http.Req r) {
        return "http://" + r.header("Host") + "/eGovaStatV13/media/";
    }

    private String time(Case c, int hours) {
        return LocalDateTime.parse(c.t, TIME).plusHours(hours).format(TIME);
    }

    private Object recProfile(Http.Req r, int recID) {
        List<Case> found = where(c -> c.id == recID);
        if (found.isEmpty()) return result(false, null);
        Case c = found.get(0);
        Type type = types.get(c.sub);
        String[][] steps = {
                {c.man, "上报", c.desc, "上报", "0"},
                {"受理员", "立案", "符合立案条件", "立案", "1"},
                {c.unit, "处置", "已处置完毕", "处置", "4"},
                {"监督员", "核查结案", "核查属实，予以结案", "结案", "24"}};
        List<Object> process = new ArrayList<>();
        for (int i = 0; i < c.state; i++) {
            process.add(Http.obj("num", i + 1, "name", steps[i][0], "operation", steps[i][1], "opinion", steps[i][2],
                    "stage", steps[i][3], "craeatTime", time(c, Integer.parseInt(steps[i][4]))));
        }
        List<Object> images = new ArrayList<>();
        for (int i = 1; i <= c.pics; i++) images.add(Http.obj("url", base(r) + c.id + "-" + i + ".png"));
        boolean supervised = c.state < 4 && !c.t.startsWith(month);
        return result(true, Http.obj("num", "XA" + c.id, "area", DISTRICT, "bigType", type.main, "littleType", type.name,
                "type", type.kind, "mesh", c.comm + "1号网格", "source", c.src, "street", c.street, "community", c.comm,
                "supervisor", supervised ? "是" : "否", "createtime", c.t, "details", c.addr + "，" + c.desc,
                "mapUrl", base(r) + "map-" + c.id + ".png", "imgUrl", images, "process", process));
    }

    /** This month's cases of one sub type, newest first, paged. */
    private Object highReportRecs(Http.Req r) {
        int sub = Integer.parseInt(r.param("subTypeID"));
        List<Case> list = where(c -> c.sub == sub && c.t.startsWith(month));
        List<Object> rows = new ArrayList<>();
        for (Case c : page(list, Integer.parseInt(r.param("pageNo")), Integer.parseInt(r.param("pageSize")))) {
            Type type = types.get(c.sub);
            rows.add(Http.obj("taskNum", "XA" + c.id, "recID", "" + c.id, "recTypeID", type.kind.equals("事件") ? "1" : "2",
                    "recTypeName", type.kind, "eventSrcTypeID", "" + (SOURCES.indexOf(c.src) + 1), "eventSrcName", c.src,
                    "address", c.addr, "createTime", c.t));
        }
        return result(true, rows);
    }

    /** Reported, instituted and archived cases per day, the seven days up to today. */
    private List<Object> trend() {
        List<Object> out = new ArrayList<>();
        LocalDate last = LocalDate.parse(today);
        for (int i = 6; i >= 0; i--) {
            String day = last.minusDays(i).toString();
            List<Case> list = where(c -> c.t.startsWith(day));
            out.add(Http.obj("date", day.substring(5), "reportNum", list.size(), "instNum", count(list, 2),
                    "archiveNum", count(list, 4)));
        }
        return out;
    }

    private List<Object> unitEval() {
        List<Object> out = new ArrayList<>();
        for (String unit : seed.units) {
            List<Case> list = where(c -> c.unit.equals(unit));
            out.add(Http.obj("unitName", unit, "instNum", "" + count(list, 2), "disposeNum", "" + count(list, 3),
                    "toDisposeNum", "" + (count(list, 2) - count(list, 3)), "archiveNum", "" + count(list, 4)));
        }
        return out;
    }

    /** One unit's cases, newest first, paged. */
    private Object unitEvalRecList(Http.Req r) {
        String unit = r.param("disposedePartName");
        List<Case> list = where(c -> c.unit.equals(unit));
        List<Object> rows = new ArrayList<>();
        for (Case c : page(list, Integer.parseInt(r.param("pageNum")), Integer.parseInt(r.param("numPerPage")))) {
            Type type = types.get(c.sub);
            rows.add(Http.obj("eventDesc", c.desc, "createTime", c.t, "subTypeName", type.name, "districtName", DISTRICT,
                    "mainTypeName", type.main, "address", c.addr, "eventSrcName", c.src, "communityName", c.comm,
                    "streetName", c.street, "recID", "" + c.id, "eventTypeName", type.kind, "taskNum", "XA" + c.id));
        }
        return Http.obj("resultInfo", result("true", Http.obj("total", "" + list.size(), "list", rows)));
    }

    /** Today's cases of each kind (事件, 部件) with their progress. */
    private List<Object> todayProblems() {
        List<Object> out = new ArrayList<>();
        String[] kinds = {"事件", "部件"};
        for (int k = 0; k < kinds.length; k++) {
            String kind = kinds[k];
            List<Case> list = where(c -> c.t.startsWith(today) && types.get(c.sub).kind.equals(kind));
            out.add(Http.obj("problemsTypeName", kind, "problemsNum", list.size(), "problemsType", k + 1,
                    "kindsAmount", Http.obj("reportNum", list.size(), "instNum", count(list, 2), "archiveNum", count(list, 4))));
        }
        return out;
    }

    /** This month's sub types by count, most first, with their share of the month's cases. */
    private List<Object> problemPercent() {
        List<Case> list = where(c -> c.t.startsWith(month));
        Map<Integer, Long> bySub = list.stream().collect(Collectors.groupingBy(c -> c.sub, Collectors.counting()));
        List<Object> out = new ArrayList<>();
        bySub.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).forEach(e ->
                out.add(Http.obj("subTypeID", e.getKey(), "subTypeName", types.get(e.getKey()).name, "num", e.getValue(),
                        "percent", String.format(Locale.ROOT, "%.1f%%", 100.0 * e.getValue() / list.size()))));
        return out;
    }

    /** Health index per month, oldest first: the share of the month's cases that are archived. */
    private List<Object> cityHealth() {
        TreeMap<String, List<Case>> byMonth = cases.stream().collect(Collectors.groupingBy(c -> c.t.substring(0, 7),
                TreeMap::new, Collectors.toList()));
        List<Object> out = new ArrayList<>();
        byMonth.forEach((m, list) -> out.add(Http.obj("month", m, "healthIndex",
                Math.round(100f * count(list, 4) / list.size()))));
        return out;
    }

    /** Cases reported from one phone, newest first, paged. */
    private Object recListByTel(Http.Req r) {
        String tel = r.param("tel");
        List<Object> rows = new ArrayList<>();
        for (Case c : page(where(x -> x.tel.equals(tel)), Integer.parseInt(r.param("pageNo")), Integer.parseInt(r.param("pageSize")))) {
            rows.add(Http.obj("taskNum", "XA" + c.id, "recID", "" + c.id, "humanName", c.man, "tel", c.tel,
                    "eventDesc", c.desc, "createTime", c.t));
        }
        return result("true", rows);
    }
}
