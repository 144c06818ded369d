/*
 * Per-sight snapshot holding staynum, saturation, sightName and sightId, with plain accessors and
 * a toString.
 */
package tqm.bianfeng.com.xinan.pojo;

public class ScenicSaturation {
    /**
     * The int fields read 0 until set, so a missing value looks like zero.
     */
    private int staynum;
    private int saturation;
    private String sightName;
    private int sightId;

    public int getSaturation() {
        return saturation;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public int getSightId() {
        return sightId;
    }

    public void setSightId(int sightId) {
        this.sightId = sightId;
    }

    public String getSightName() {
        return sightName;
    }

    public void setSightName(String sightName) {
        this.sightName = sightName;
    }

    public int getStaynum() {
        return staynum;
    }

    public void setStaynum(int staynum) {
        this.staynum = staynum;
    }


    @Override
    public String toString() {
        // Prints fields in a different order from their declaration: saturation, sightId,
        // sightName, then staynum.
        return "ScenicSaturation{" +
                "saturation=" + saturation +
                ", sightId=" + sightId +
                ", sightName='" + sightName + '\'' +
                ", staynum=" + staynum +
                '}';
    }
}
