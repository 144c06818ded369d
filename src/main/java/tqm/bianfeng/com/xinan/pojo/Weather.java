/*
 * Read-only; weather_data stays null until filled, and an empty list has no entry for today.
 */
package tqm.bianfeng.com.xinan.pojo;

import java.util.List;

/**
 * 天气：逐日天气，第一天为今天
 */
public class Weather {
    private List<WeatherData> weather_data;

    public List<WeatherData> getWeather_data() {
        return weather_data;
    }
}
