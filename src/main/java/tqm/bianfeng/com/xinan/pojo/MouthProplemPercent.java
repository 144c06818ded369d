/*
 * Read-only row with no setters; num is an int count, while percent arrives already formatted and
 * is never derived from num here.
 */
package tqm.bianfeng.com.xinan.pojo;

/**
 * 本月高发问题：小类、件数和占本月问题的比例（如 "45.8%"）
 */
public class MouthProplemPercent {
    private int subTypeID;
    private String subTypeName;
    private int num;
    private String percent;

    public int getSubTypeID() {
        return subTypeID;
    }

    public String getSubTypeName() {
        return subTypeName;
    }

    public int getNum() {
        return num;
    }

    public String getPercent() {
        return percent;
    }
}
