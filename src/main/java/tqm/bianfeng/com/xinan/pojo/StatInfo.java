/*
 * Counts of archiveNum, reportNum and instNum for one date string, with plain accessors and a
 * toString printing all four.
 */
package tqm.bianfeng.com.xinan.pojo;

public class StatInfo {
    /**
     * Unset counts read 0.
     */
    private int archiveNum;
    private int reportNum;
    /**
     * Kept as a string with no parsing, so its format is whatever the setter received.
     */
    private String date;
    private int instNum;

    public int getArchiveNum() {
        return archiveNum;
    }

    public void setArchiveNum(int archiveNum) {
        this.archiveNum = archiveNum;
    }

    public int getReportNum() {
        return reportNum;
    }

    public void setReportNum(int reportNum) {
        this.reportNum = reportNum;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getInstNum() {
        return instNum;
    }

    public void setInstNum(int instNum) {
        this.instNum = instNum;
    }

    @Override
    public String toString() {
        return "StatInfo{" +
                "archiveNum=" + archiveNum +
                ", reportNum=" + reportNum +
                ", date='" + date + '\'' +
                ", instNum=" + instNum +
                '}';
    }
}
