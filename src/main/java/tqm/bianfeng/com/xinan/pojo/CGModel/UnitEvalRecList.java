/*
 * Pairs a total, kept as a string, with a list of UnitEvalRec entries. Nothing here checks total
 * against list.size(), so the two can disagree, and neither is derived from the other.
 */
package tqm.bianfeng.com.xinan.pojo.CGModel;

import java.util.List;

public class UnitEvalRecList {
    private String total;
    private List<UnitEvalRec> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<UnitEvalRec> getList() {
        return list;
    }

    public void setList(List<UnitEvalRec> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "UnitEvalRecList{" +
                "total='" + total + '\'' +
                ", list=" + list +
                '}';
    }
}
