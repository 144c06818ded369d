/*
 * Holds a list of MouthProplemPercent items behind a getter and setter.
 */
package tqm.bianfeng.com.xinan.pojo;

import java.util.List;

public class MouthProplemPercents {
    /**
     * No constructor sets this, so it stays null until setMouthProplemPercent runs, and toString
     * then prints null.
     */
    List<MouthProplemPercent> mouthProplemPercent;

    public List<MouthProplemPercent> getMouthProplemPercent() {
        return mouthProplemPercent;
    }

    public void setMouthProplemPercent(List<MouthProplemPercent> mouthProplemPercent) {
        this.mouthProplemPercent = mouthProplemPercent;
    }

    @Override
    public String toString() {
        return "MouthProplemPercents{" +
                "mouthProplemPercent=" + mouthProplemPercent +
                '}';
    }
}
