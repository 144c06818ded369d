/*
 * Wraps a list of MouthCityHealth items, set at construction or later through the setter.
 */
package tqm.bianfeng.com.xinan.pojo;

import java.util.List;

public class MouthCityHealths {
    List<MouthCityHealth> mouthCityHealth;

    /**
     * Stores the caller's list reference itself, so later changes to that list show through the
     * getter.
     */
    public MouthCityHealths(List<MouthCityHealth> mouthCityHealth) {
        this.mouthCityHealth = mouthCityHealth;
    }

    public List<MouthCityHealth> getMouthCityHealth() {
        return mouthCityHealth;
    }

    public void setMouthCityHealth(List<MouthCityHealth> mouthCityHealth) {
        this.mouthCityHealth = mouthCityHealth;
    }

    @Override
    public String toString() {
        // List toString prints each element through its own toString.
        return "MouthCityHealths{" +
                "mouthCityHealth=" + mouthCityHealth +
                '}';
    }
}
