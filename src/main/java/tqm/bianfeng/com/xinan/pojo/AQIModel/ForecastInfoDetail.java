/*
 * Carries one forecast entry as five strings: a time, plus paired minimum and maximum levels that
 * each have a second variant suffixed 1. Nothing is parsed or checked, so every field stays null
 * until its setter runs.
 */
package tqm.bianfeng.com.xinan.pojo.AQIModel;

public class ForecastInfoDetail {
    private String FORECASTTIME;
    private String MAXAIRLEVEL;
    /**
     * Set independently of MAXAIRLEVEL; no code here relates the two variants or keeps them
     * consistent.
     */
    private String MAXAIRLEVEL1;
    private String MINAIRLEVEL;
    private String MINAIRLEVEL1;

    public String getFORECASTTIME() {
        return FORECASTTIME;
    }

    public void setFORECASTTIME(String FORECASTTIME) {
        this.FORECASTTIME = FORECASTTIME;
    }

    public String getMINAIRLEVEL() {
        return MINAIRLEVEL;
    }

    public void setMINAIRLEVEL(String MINAIRLEVEL) {
        this.MINAIRLEVEL = MINAIRLEVEL;
    }

    public String getMAXAIRLEVEL() {
        return MAXAIRLEVEL;
    }

    public void setMAXAIRLEVEL(String MAXAIRLEVEL) {
        this.MAXAIRLEVEL = MAXAIRLEVEL;
    }

    public String getMINAIRLEVEL1() {
        return MINAIRLEVEL1;
    }

    public void setMINAIRLEVEL1(String MINAIRLEVEL1) {
        this.MINAIRLEVEL1 = MINAIRLEVEL1;
    }

    public String getMAXAIRLEVEL1() {
        return MAXAIRLEVEL1;
    }

    public void setMAXAIRLEVEL1(String MAXAIRLEVEL1) {
        this.MAXAIRLEVEL1 = MAXAIRLEVEL1;
    }

    @Override
    public String toString() {
        // Prints the MIN fields before the MAX fields, the reverse of declaration order, and shows
        // unset fields as quoted null, e.g. MINAIRLEVEL='null'.
        return "ForecastInfoDetail{" +
                "FORECASTTIME='" + FORECASTTIME + '\'' +
                ", MINAIRLEVEL='" + MINAIRLEVEL + '\'' +
                ", MAXAIRLEVEL='" + MAXAIRLEVEL + '\'' +
                ", MINAIRLEVEL1='" + MINAIRLEVEL1 + '\'' +
                ", MAXAIRLEVEL1='" + MAXAIRLEVEL1 + '\'' +
                '}';
    }
}
