/*
 * Pairs a city string with a list of ForecastInfoDetail entries, each holding one forecast's time
 * and levels as strings.
 */
package tqm.bianfeng.com.xinan.pojo.AQIModel;

import java.util.List;

public class ForecastInfo {
    private String city;
    /**
     * Stored and returned by reference without copying, so edits made through getList change this
     * object; it stays null until setList is called.
     */
    private List<ForecastInfoDetail> list;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<ForecastInfoDetail> getList() {
        return list;
    }

    public void setList(List<ForecastInfoDetail> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "ForecastInfo{" +
                "city='" + city + '\'' +
                ", list=" + list +
                '}';
    }
}
