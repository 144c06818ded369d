package tqm.bianfeng.com.xinan.pojo;

/**
 * One hourly value of a pollutant; TIME reads "yyyy-MM-dd HH:mm:ss".
 */
public class Pollutants {
    private double VALUE;
    private String TIME;

    public double getVALUE() {
        return VALUE;
    }

    public String getTIME() {
        return TIME;
    }
}
