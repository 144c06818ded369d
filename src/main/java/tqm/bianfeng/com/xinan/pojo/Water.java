/*
 * One water measurement record: WATERSECTIONID, WATERSECTIONNAME, RIVERNAME, MEASURETIME,
 * WATERQUALITYLEVEL, the PH, NH3N and P readings, COD and REMARK. Values pass straight through
 * plain accessors, and toString prints every field.
 */
package tqm.bianfeng.com.xinan.pojo;

public class Water {
    private int WATERSECTIONID;//水体id
    private String WATERSECTIONNAME;//水体名称
    private String RIVERNAME;//水体类型
    private String MEASURETIME;//测量时间
    /**
     * Plain int with no range check in this class; unset it reads 0.
     */
    private int WATERQUALITYLEVEL;//水体质量级别
    /**
     * PH, NH3N and P are floats and read 0.0 when unset.
     */
    private float PH;
    private float NH3N;
    private float P;
    /**
     * COD is a String, not a float like the other readings, so any arithmetic or comparison needs
     * parsing first.
     */
    private String COD;
    private String REMARK;//备注

    public int getWATERSECTIONID() {
        return WATERSECTIONID;
    }

    public void setWATERSECTIONID(int WATERSECTIONID) {
        this.WATERSECTIONID = WATERSECTIONID;
    }

    public String getWATERSECTIONNAME() {
        return WATERSECTIONNAME;
    }

    public void setWATERSECTIONNAME(String WATERSECTIONNAME) {
        this.WATERSECTIONNAME = WATERSECTIONNAME;
    }

    public String getRIVERNAME() {
        return RIVERNAME;
    }

    public void setRIVERNAME(String RIVERNAME) {
        this.RIVERNAME = RIVERNAME;
    }

    public String getMEASURETIME() {
        return MEASURETIME;
    }

    public void setMEASURETIME(String MEASURETIME) {
        this.MEASURETIME = MEASURETIME;
    }

    public int getWATERQUALITYLEVEL() {
        return WATERQUALITYLEVEL;
    }

    public void setWATERQUALITYLEVEL(int WATERQUALITYLEVEL) {
        this.WATERQUALITYLEVEL = WATERQUALITYLEVEL;
    }

    public float getPH() {
        return PH;
    }

    public void setPH(float PH) {
        this.PH = PH;
    }

    public float getNH3N() {
        return NH3N;
    }

    public void setNH3N(float NH3N) {
        this.NH3N = NH3N;
    }

    public float getP() {
        return P;
    }

    public void setP(float p) {
        // The parameter is lowercase p, so the field is assigned without this.
        P = p;
    }

    public String getCOD() {
        return COD;
    }

    public void setCOD(String COD) {
        this.COD = COD;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    @Override
    public String toString() {
        // Numeric fields print unquoted and string fields in single quotes; a null string shows as
        // 'null'.
        return "Water{" +
                "WATERSECTIONID=" + WATERSECTIONID +
                ", WATERSECTIONNAME='" + WATERSECTIONNAME + '\'' +
                ", RIVERNAME='" + RIVERNAME + '\'' +
                ", MEASURETIME='" + MEASURETIME + '\'' +
                ", WATERQUALITYLEVEL=" + WATERQUALITYLEVEL +
                ", PH=" + PH +
                ", NH3N=" + NH3N +
                ", P=" + P +
                ", COD='" + COD + '\'' +
                ", REMARK='" + REMARK + '\'' +
                '}';
    }
}
