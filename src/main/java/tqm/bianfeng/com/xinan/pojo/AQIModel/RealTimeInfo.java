/*
 * Holds one real-time air-quality reading for a city: pollutant concentrations, their IAQI
 * sub-indexes, an overall AQI, a primary-pollutant label, an air level, a date string and two
 * averages. Every number is a primitive, so an unset value reads as 0 and cannot be told apart
 * from a true zero. Getters and setters only store and return fields, and toString prints every
 * field in declaration order.
 */
package tqm.bianfeng.com.xinan.pojo.AQIModel;

public class RealTimeInfo {
    private String CITY;
    /**
     * An int rather than a boolean; no code here limits which values it may hold.
     */
    private int ISPROCITY;
    private int SO2;
    private int SO2IAQI;
    private int NO2;
    private int NO2IAQI;
    /**
     * CO is the only float measurement, so it keeps fractional parts such as 0.8 that the int
     * fields would drop; toString prints it in float form, e.g. 1.0 rather than 1.
     */
    private float CO;
    private int COIAQI;
    private int O3;
    private int O3IAQI;
    /**
     * O38H and O38HIAQI sit beside O3 and O3IAQI as a separate pair; nothing here derives one pair
     * from the other.
     */
    private int O38H;
    private int O38HIAQI;
    private int PM25;
    private int PM25IAQI;
    /**
     * PM10 has no matching IAQI field, unlike SO2, NO2, CO, O3, O38H and PM25.
     */
    private int PM10;
    /**
     * AQI is stored as given; no code here computes it from the sub-indexes above.
     */
    private int AQI;
    private String PRIMARYPOLLUTANT;
    private String AIRLEVEL;
    /**
     * MONIDATE is kept as a raw string, so any date parsing or ordering must happen outside this
     * class.
     */
    private String MONIDATE;
    /**
     * Both averages are ints, so a fractional average must already be rounded or truncated before
     * it is set.
     */
    private int AVGPM25;
    private int AVGPM10;

    public String getCITY() {
        return CITY;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public int getISPROCITY() {
        return ISPROCITY;
    }

    public void setISPROCITY(int ISPROCITY) {
        this.ISPROCITY = ISPROCITY;
    }

    public int getSO2() {
        return SO2;
    }

    public void setSO2(int SO2) {
        this.SO2 = SO2;
    }

    public int getSO2IAQI() {
        return SO2IAQI;
    }

    public void setSO2IAQI(int SO2IAQI) {
        this.SO2IAQI = SO2IAQI;
    }

    public int getNO2() {
        return NO2;
    }

    public void setNO2(int NO2) {
        this.NO2 = NO2;
    }

    public int getNO2IAQI() {
        return NO2IAQI;
    }

    public void setNO2IAQI(int NO2IAQI) {
        this.NO2IAQI = NO2IAQI;
    }

    public float getCO() {
        return CO;
    }

    public void setCO(float CO) {
        this.CO = CO;
    }

    public int getCOIAQI() {
        return COIAQI;
    }

    public void setCOIAQI(int COIAQI) {
        this.COIAQI = COIAQI;
    }

    public int getO3() {
        return O3;
    }

    /**
     * Assigns without this. because the parameter o3 differs in case from the field O3; the other
     * O3 setters follow the same pattern.
     */
    public void setO3(int o3) {
        O3 = o3;
    }

    public int getO3IAQI() {
        return O3IAQI;
    }

    public void setO3IAQI(int o3IAQI) {
        O3IAQI = o3IAQI;
    }

    public int getO38H() {
        return O38H;
    }

    public void setO38H(int o38H) {
        O38H = o38H;
    }

    public int getO38HIAQI() {
        return O38HIAQI;
    }

    public void setO38HIAQI(int o38HIAQI) {
        O38HIAQI = o38HIAQI;
    }

    public int getPM25() {
        return PM25;
    }

    public void setPM25(int PM25) {
        this.PM25 = PM25;
    }

    public int getPM25IAQI() {
        return PM25IAQI;
    }

    public void setPM25IAQI(int PM25IAQI) {
        this.PM25IAQI = PM25IAQI;
    }

    public int getPM10() {
        return PM10;
    }

    public void setPM10(int PM10) {
        this.PM10 = PM10;
    }

    public int getAQI() {
        return AQI;
    }

    public void setAQI(int AQI) {
        this.AQI = AQI;
    }

    public String getPRIMARYPOLLUTANT() {
        return PRIMARYPOLLUTANT;
    }

    public void setPRIMARYPOLLUTANT(String PRIMARYPOLLUTANT) {
        this.PRIMARYPOLLUTANT = PRIMARYPOLLUTANT;
    }

    public String getAIRLEVEL() {
        return AIRLEVEL;
    }

    public void setAIRLEVEL(String AIRLEVEL) {
        this.AIRLEVEL = AIRLEVEL;
    }

    public String getMONIDATE() {
        return MONIDATE;
    }

    public void setMONIDATE(String MONIDATE) {
        this.MONIDATE = MONIDATE;
    }

    public int getAVGPM25() {
        return AVGPM25;
    }

    public void setAVGPM25(int AVGPM25) {
        this.AVGPM25 = AVGPM25;
    }

    public int getAVGPM10() {
        return AVGPM10;
    }

    public void setAVGPM10(int AVGPM10) {
        this.AVGPM10 = AVGPM10;
    }

    @Override
    public String toString() {
        return "RealTimeInfo{" +
                "CITY='" + CITY + '\'' +
                ", ISPROCITY=" + ISPROCITY +
                ", SO2=" + SO2 +
                ", SO2IAQI=" + SO2IAQI +
                ", NO2=" + NO2 +
                ", NO2IAQI=" + NO2IAQI +
                ", CO=" + CO +
                ", COIAQI=" + COIAQI +
                ", O3=" + O3 +
                ", O3IAQI=" + O3IAQI +
                ", O38H=" + O38H +
                ", O38HIAQI=" + O38HIAQI +
                ", PM25=" + PM25 +
                ", PM25IAQI=" + PM25IAQI +
                ", PM10=" + PM10 +
                ", AQI=" + AQI +
                ", PRIMARYPOLLUTANT='" + PRIMARYPOLLUTANT + '\'' +
                ", AIRLEVEL='" + AIRLEVEL + '\'' +
                ", MONIDATE='" + MONIDATE + '\'' +
                ", AVGPM25=" + AVGPM25 +
                ", AVGPM10=" + AVGPM10 +
                '}';
    }
}
