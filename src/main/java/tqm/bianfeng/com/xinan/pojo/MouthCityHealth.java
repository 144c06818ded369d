/*
 * No setters or constructor, so both fields are filled reflectively, as a JSON parser does.
 */
package tqm.bianfeng.com.xinan.pojo;

/**
 * 城市健康指数：某月（如 "2025-06"）的指数 0-100
 */
public class MouthCityHealth {
    private String month;
    private int healthIndex;

    public String getMonth() {
        return month;
    }

    public int getHealthIndex() {
        return healthIndex;
    }
}
