package tqm.bianfeng.com.xinan.pojo;

/**
 * Latest reading of one air monitoring station. An empty STATION_ID marks a station under
 * maintenance.
 */
public class AirStation {
    private String STATION_ID;
    private String STATION_NAME;
    private int AQI;
    private String PRIMARYPOLLUTANT;
    private String MONITOR_TIME;

    public String getSTATION_ID() {
        return STATION_ID;
    }

    public String getSTATION_NAME() {
        return STATION_NAME;
    }

    public int getAQI() {
        return AQI;
    }

    public String getPRIMARYPOLLUTANT() {
        return PRIMARYPOLLUTANT;
    }

    public String getMONITOR_TIME() {
        return MONITOR_TIME;
    }
}
