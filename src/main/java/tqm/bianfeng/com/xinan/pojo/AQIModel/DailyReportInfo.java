package tqm.bianfeng.com.xinan.pojo.AQIModel;

/**
 * One city's day report. Every value is text: pm10 and pm25 hold whole numbers except on the
 * summary rows ("市平均", "县平均").
 */
public class DailyReportInfo {
    private String city;
    private String pm10;
    private String pm25;
    private String aqi;
    private String primary;

    public String getCity() {
        return city;
    }

    public String getPm10() {
        return pm10;
    }

    public String getPm25() {
        return pm25;
    }

    public String getAqi() {
        return aqi;
    }

    public String getPrimary() {
        return primary;
    }
}
