/*
 * Groups Sign24Saturation entries for one sight under a total, and orders such groups by total
 * from largest to smallest.
 */
package tqm.bianfeng.com.xinan.pojo;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class Sign24List implements Comparable<Sign24List>{
    private String sightName;
    private int sightid;
    /**
     * Boxed Integer, unlike sightid, so compareTo can call Integer.compareTo; it stays null until
     * set.
     */
    private Integer total;
    /**
     * Starts as an empty list, so getList is non-null unless setList(null) is called.
     */
    private List<Sign24Saturation> list = new ArrayList<>();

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

    public List<Sign24Saturation> getList() {
        return list;
    }

    public void setList(List<Sign24Saturation> list) {
        this.list = list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "Sign24List{" +
                "sightName='" + sightName + '\'' +
                ", sightid=" + sightid +
                ", total=" + total +
                ", list=" + list +
                '}';
    }

    @Override
    public int compareTo(@NonNull Sign24List sign24List) {
        return sign24List.getTotal().compareTo(getTotal());
    }
}
