/*
 * Mutable holder for one point on a line chart, with a setter for every field and only the default
 * constructor, so a new point has null strings and color 0 until filled. value and time stay
 * Strings, and turning them into chart coordinates is left to the code that draws. factor,
 * pointCode and pointName tag which point and factor the value belongs to.
 */
package tqm.bianfeng.com.xinan.pojo;

/**
 * 折线图上的一个数据点
 */
public class PointData {
    private String value;
    private String time;
    private int color;
    private String factor;
    private String pointCode;
    private String pointName;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getFactor() {
        return factor;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }

    public String getPointCode() {
        return pointCode;
    }

    public void setPointCode(String pointCode) {
        this.pointCode = pointCode;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }
}
