/*
 * Draws several trend lines with hellocharts. Callers add one list of Unit points per line, with
 * its colour, to a LineBuilder, then build() puts all the lines into the given chart view. Labels
 * show only for the selected point. The first list added supplies the x-axis texts; if no list was
 * added, the chart data gets no axes.
 */
package tqm.bianfeng.com.xinan.CustomView.SuitLine;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 多条折线的趋势图（由 hellocharts 绘制）：LineBuilder 逐条加入折线及颜色，build 到图上；
 * x轴文字取第一条线各点的时间，点击一个点显示它的因子和数值，没有线时图为空。
 */
public class SuitLines extends LineChartView {

    public SuitLines(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class LineBuilder {
        private final List<Line> lines = new ArrayList<>();
        private List<Unit> first;

        public LineBuilder add(List<Unit> units, int color) {
            List<PointValue> values = new ArrayList<>();
            for (int i = 0; i < units.size(); i++) {
                // x is the point's index within its own list, so lines of unequal length all start
                // at x = 0. Each point's label is its Unit's hint text.
                values.add(new PointValue(i, units.get(i).value).setLabel(units.get(i).hint()));
            }
            lines.add(new Line(values).setColor(color).setPointRadius(2).setStrokeWidth(1).setHasLabelsOnlyForSelected(true));
            // Only the first list's times become x-axis labels.
            if (first == null) {
                first = units;
            }
            return this;
        }

        /**
         * needAnim asks the chart to animate toward the new data after it is set.
         */
        public void build(SuitLines target, boolean needAnim) {
            LineChartData data = new LineChartData(lines);
            if (first != null) {
                List<AxisValue> times = new ArrayList<>();
                for (int i = 0; i < first.size(); i++) {
                    times.add(new AxisValue(i).setLabel(first.get(i).time));
                }
                data.setAxisXBottom(new Axis(times));
                data.setAxisYLeft(new Axis().setHasLines(true));
            }
            target.setLineChartData(data);
            if (needAnim) {
                target.startDataAnimation();
            }
        }
    }
}
