/*
 * Record holding CONTROLTYPEID with CONTROLTYPENAME, ENTERID with ENTERNAME, TRADENAME and
 * PUNISHCOUNT. Each field has a plain getter and setter that copy the value straight through, and
 * toString prints all six.
 */
package tqm.bianfeng.com.xinan.pojo;

public class Pollution {
    /**
     * The int fields read 0 when never set, which cannot be told apart from a real zero.
     */
    private int CONTROLTYPEID;
    private String CONTROLTYPENAME;
    private int ENTERID;
    private String ENTERNAME;
    private String TRADENAME;
    private int PUNISHCOUNT;

    public int getCONTROLTYPEID() {
        return CONTROLTYPEID;
    }

    /**
     * Parameters share the field names, so this. is required to reach the fields; dropping it
     * would assign the parameter to itself.
     */
    public void setCONTROLTYPEID(int CONTROLTYPEID) {
        this.CONTROLTYPEID = CONTROLTYPEID;
    }

    public String getCONTROLTYPENAME() {
        return CONTROLTYPENAME;
    }

    public void setCONTROLTYPENAME(String CONTROLTYPENAME) {
        this.CONTROLTYPENAME = CONTROLTYPENAME;
    }

    public int getENTERID() {
        return ENTERID;
    }

    public void setENTERID(int ENTERID) {
        this.ENTERID = ENTERID;
    }

    public String getENTERNAME() {
        return ENTERNAME;
    }

    public void setENTERNAME(String ENTERNAME) {
        this.ENTERNAME = ENTERNAME;
    }

    public String getTRADENAME() {
        return TRADENAME;
    }

    public void setTRADENAME(String TRADENAME) {
        this.TRADENAME = TRADENAME;
    }

    public int getPUNISHCOUNT() {
        return PUNISHCOUNT;
    }

    public void setPUNISHCOUNT(int PUNISHCOUNT) {
        this.PUNISHCOUNT = PUNISHCOUNT;
    }

    @Override
    public String toString() {
        // Labels are the uppercase field names; string fields are quoted, int fields are not, and
        // null strings print as 'null'.
        return "Pollution{" +
                "CONTROLTYPEID=" + CONTROLTYPEID +
                ", CONTROLTYPENAME='" + CONTROLTYPENAME + '\'' +
                ", ENTERID=" + ENTERID +
                ", ENTERNAME='" + ENTERNAME + '\'' +
                ", TRADENAME='" + TRADENAME + '\'' +
                ", PUNISHCOUNT=" + PUNISHCOUNT +
                '}';
    }
}
