package tqm.bianfeng.com.xinan.pojo.AQIModel;

/**
 * One city's totals. cnt is text because it goes straight to setText.
 */
public class TotalInfo {
    private String city;
    private String pm10;
    private String pm25;
    private String cnt;

    public String getCity() {
        return city;
    }

    public String getPm10() {
        return pm10;
    }

    public String getPm25() {
        return pm25;
    }

    public String getCnt() {
        return cnt;
    }
}
