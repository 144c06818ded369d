/*
 * Holds a unit name and four count fields, all kept as strings, so callers must parse the counts
 * before doing any arithmetic and must handle null or non-numeric text themselves.
 */
package tqm.bianfeng.com.xinan.pojo.CGModel;

public class Evaluation {
    private String unitName;
    private String instNum;
    /**
     * No code here checks that the counts add up, for example that disposeNum plus toDisposeNum
     * equals instNum.
     */
    private String disposeNum;
    private String toDisposeNum;
    private String archiveNum;

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getInstNum() {
        return instNum;
    }

    public void setInstNum(String instNum) {
        this.instNum = instNum;
    }

    public String getDisposeNum() {
        return disposeNum;
    }

    public void setDisposeNum(String disposeNum) {
        this.disposeNum = disposeNum;
    }

    public String getToDisposeNum() {
        return toDisposeNum;
    }

    public void setToDisposeNum(String toDisposeNum) {
        this.toDisposeNum = toDisposeNum;
    }

    public String getArchiveNum() {
        return archiveNum;
    }

    public void setArchiveNum(String archiveNum) {
        this.archiveNum = archiveNum;
    }

    @Override
    public String toString() {
        // Prints each count in quotes exactly as stored, so both '12' and 'null' appear verbatim.
        return "Evaluation{" +
                "unitName='" + unitName + '\'' +
                ", instNum='" + instNum + '\'' +
                ", disposeNum='" + disposeNum + '\'' +
                ", toDisposeNum='" + toDisposeNum + '\'' +
                ", archiveNum='" + archiveNum + '\'' +
                '}';
    }
}
