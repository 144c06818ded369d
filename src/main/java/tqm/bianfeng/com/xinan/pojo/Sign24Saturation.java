/*
 * One timed entry for a sight: innum and staynum counts, a starttime string, plus the sight name
 * and id. Fields have plain accessors and int fields default to 0.
 */
package tqm.bianfeng.com.xinan.pojo;

public class Sign24Saturation {
    private int innum;
    private String sightName;
    private int sightid;
    /**
     * Stored as text; nothing here parses it, so any ordering by time has to parse it elsewhere.
     */
    private String starttime;
    private int staynum;


    public int getInnum() {
        return innum;
    }

    public void setInnum(int innum) {
        this.innum = innum;
    }

    public String getSightName() {
        return sightName;
    }

    public void setSightName(String sightName) {
        this.sightName = sightName;
    }

    public int getSightid() {
        return sightid;
    }

    public void setSightid(int sightid) {
        this.sightid = sightid;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public int getStaynum() {
        return staynum;
    }

    public void setStaynum(int staynum) {
        this.staynum = staynum;
    }

    @Override
    public String toString() {
        // Labels innum as inNum in the output, unlike its field and accessor names; starttime
        // prints as the raw string.
        return "Sign24Saturation{" +
                "inNum=" + innum +
                ", sightName='" + sightName + '\'' +
                ", sightid=" + sightid +
                ", starttime='" + starttime + '\'' +
                ", staynum=" + staynum +
                '}';
    }
}
