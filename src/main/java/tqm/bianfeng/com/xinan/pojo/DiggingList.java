/*
 * Plain mutable row holder with a getter and setter per field, filled by callers rather than
 * parsed here; numerical and threshold stay Strings, so any number formatting belongs to whoever
 * builds the row.
 */
package tqm.bianfeng.com.xinan.pojo;

/**
 * 矿山数据列表的一行：行样式（0 / 1 交替）、监测点、数值、单位
 */
public class DiggingList {
    private int type;
    private String name;
    private String numerical;
    private String threshold;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumerical() {
        return numerical;
    }

    public void setNumerical(String numerical) {
        this.numerical = numerical;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }
}
