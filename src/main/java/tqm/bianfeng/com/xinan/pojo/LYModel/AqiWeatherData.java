/*
 * Pairs a ZTList held in aqi with a WeatherData, each behind its own getter and setter, and both
 * stay null until set; toString prints the two through their own toString methods.
 */
package tqm.bianfeng.com.xinan.pojo.LYModel;

import tqm.bianfeng.com.xinan.pojo.WeatherData;
import tqm.bianfeng.com.xinan.pojo.ZTList;

public class AqiWeatherData {
    ZTList aqi;

    public WeatherData getWeatherData() {
        return weatherData;
    }

    public void setWeatherData(WeatherData weatherData) {
        this.weatherData = weatherData;
    }

    WeatherData weatherData;


    public ZTList getAqi() {
        return aqi;
    }

    public void setAqi(ZTList aqi) {
        this.aqi = aqi;
    }

    @Override
    public String toString() {
        return "AqiWeatherData{" +
                "weatherData=" + weatherData +
                ", aqi=" + aqi +
                '}';
    }
}
