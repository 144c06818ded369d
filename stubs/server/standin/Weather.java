// Stand-in for the weather service the app calls (telematics/v3/weather), for tests and the start script:
// today's and the next two days' weather of the asked place, chosen from data/weather.json by the date.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public final class Weather implements Http.Route {
    private final JsonObject seed = Http.seed("weather").getAsJsonObject();

    @Override
    public Object serve(Http.Req r) {
        if (!r.path.equals("v3/weather")) throw Http.notFound();
        if (!r.param("location").equals(seed.get("currentCity").getAsString())) throw new Http.Fail(404, "unknown location");
        JsonArray days = seed.getAsJsonArray("days");
        Calendar day = Calendar.getInstance();
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            JsonObject w = days.get(day.get(Calendar.DAY_OF_YEAR) % days.size()).getAsJsonObject();
            out.add(Http.obj("date", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()),
                    "weather", w.get("weather").getAsString(), "temperature", w.get("temperature").getAsString(),
                    "dayPictureUrl", Pictures.url(r, "weather/" + w.get("icon").getAsString())));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return Http.obj("currentCity", seed.get("currentCity").getAsString(), "weather_data", out);
    }
}
