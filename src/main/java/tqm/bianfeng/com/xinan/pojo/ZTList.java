package tqm.bianfeng.com.xinan.pojo;

/**
 * One real-time reading: the pollutant or weather type (AQI, SO2, PM25, TP ...) and its value.
 */
public class ZTList {
    private String TYPE;
    private double VALUE;

    public String getTYPE() {
        return TYPE;
    }

    public double getVALUE() {
        return VALUE;
    }

    @Override
    public String toString() {
        return "ZTList{" +
                "TYPE='" + TYPE + '\'' +
                ", VALUE=" + VALUE +
                '}';
    }
}
