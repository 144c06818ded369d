/*
 * One chart point: its value, an x-axis time text, a factor name and an optional point name. A
 * flag picks the hourly 时 or daily 日 suffix in the tooltip that hint() builds.
 */
package tqm.bianfeng.com.xinan.CustomView.SuitLine;

/**
 * 折线图上的一个点：数值、时间（x轴文字）、因子，点位趋势还带点位名称
 */
public class Unit {
    final float value;
    final String time;
    final String factor;
    final String pointName;
    final boolean is24Hour;

    public Unit(float value, String time, String factor, boolean is24Hour) {
        this(value, time, factor, null, is24Hour);
    }

    public Unit(float value, String time, String factor, String pointName, boolean is24Hour) {
        this.value = value;
        this.time = time;
        this.factor = factor;
        this.pointName = pointName;
        this.is24Hour = is24Hour;
    }

    /** 点击该点时显示的提示，如 "县环保局 PM2.5 13时：47" */
    String hint() {
        // Whole values drop the decimal, so 47.0 shows as 47, while 47.5 stays 47.5.
        String shown = value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
        return (pointName == null ? "" : pointName + " ") + factor + " " + time + (is24Hour ? "时" : "日") + "：" + shown;
    }
}
