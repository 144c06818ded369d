/*
 * Read-only; dayPictureUrl stays null unless the source supplies it.
 */
package tqm.bianfeng.com.xinan.pojo;

/**
 * 一天的天气（图标地址）
 */
public class WeatherData {
    private String dayPictureUrl;

    public String getDayPictureUrl() {
        return dayPictureUrl;
    }
}
