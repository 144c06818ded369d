/*
 * Holds the forecast list of ForecastInfo entries read from a reply.
 */
package tqm.bianfeng.com.xinan.pojo.AQIModel;

import java.util.List;

public class Forecast {
    private List<ForecastInfo> forecast;

    public List<ForecastInfo> getForecast() {
        return forecast;
    }
}
