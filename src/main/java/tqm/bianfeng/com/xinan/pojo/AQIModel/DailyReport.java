/*
 * Holds the data list of DailyReportInfo entries, one for each city.
 */
package tqm.bianfeng.com.xinan.pojo.AQIModel;

import java.util.List;

public class DailyReport {
    private List<DailyReportInfo> data;

    public List<DailyReportInfo> getData() {
        return data;
    }
}
