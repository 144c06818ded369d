/*
 * Drives the 趋势 tab of EvnProActivity under Robolectric against the server that Harness starts in
 * this process, and checks the chart model of each nested view. openTrend opens the tab and waits
 * for the factor view's first line. trend and page reach the nested fragments through the tab
 * fragment's child manager, and lines, values and label read the SuitLines chart data. Chart data
 * that depends on server answers is polled with waitFor, while taps that only post to the main
 * looper go through Harness.click. The one test that sets SERVER.down clears it in finally,
 * because SERVER is a single static instance shared by every test.
 */
package tqm.bianfeng.com.xinan.EvnPro;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.PointValue;
import standin.StandInServer;
import tqm.bianfeng.com.xinan.CustomView.SuitLine.SuitLines;
import tqm.bianfeng.com.xinan.Harness;
import tqm.bianfeng.com.xinan.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tqm.bianfeng.com.xinan.Harness.text;
import static tqm.bianfeng.com.xinan.Harness.waitFor;

/** The 趋势 tab of EvnProActivity: factor trend, point trend and the switch between them. */
@RunWith(RobolectricTestRunner.class)
public class TrendTest {
    /**
     * This is the same object as Harness.SERVER, so a change to its down field is seen by every
     * test class until it is set back.
     */
    private static final StandInServer SERVER = Harness.SERVER;

    /** EvnProActivity on its 趋势 tab, once the factor view's first AQI line is drawn. */
    private static EvnProActivity openTrend() {
        EvnProActivity activity = AirQualityPagesTest.open();
        // The tap goes through Harness.click so the main looper runs before page looks up
        // FACTOR_TAG; if the fragment is not added yet, page throws NullPointerException.
        Harness.click(activity.findViewById(R.id.rb_ep_trend));
        View factor = page(activity, "FACTOR_TAG");
        // 25 points is the length of the 24-hour view; the btn_24_data step later expects the same
        // count. oneLine also rules out the 4-point sample line the chart shows before its first
        // build.
        waitFor(() -> oneLine(factor, 25));
        return activity;
    }

    /** The 趋势 tab's fragment holds its two views in its child manager. */
    private static FragmentManager trend(EvnProActivity activity) {
        // The tab fragment is tagged with the radio button's id turned into text. If that tab was
        // never opened, findFragmentByTag returns null and the chained call throws
        // NullPointerException.
        return activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_ep_trend)).getChildFragmentManager();
    }

    private static View page(EvnProActivity activity, String tag) {
        // POINTER_TAG is only added once rb_pointer has been tapped, so calling page for it
        // earlier throws NullPointerException.
        return trend(activity).findFragmentByTag(tag).getView();
    }

    private static List<Line> lines(View page) {
        return ((SuitLines) page.findViewById(R.id.suitlines)).getLineChartData().getLines();
    }

    /** One line of n points (before its first build the chart shows hellocharts' sample line of 4). */
    private static boolean oneLine(View page, int n) {
        // The size check runs first, so get(0) only runs when exactly one line exists.
        return lines(page).size() == 1 && lines(page).get(0).getValues().size() == n;
    }

    private static List<Float> values(Line line) {
        // Only the y values are collected, so two lines can be compared for changed data whatever
        // their x positions or labels.
        List<Float> ys = new ArrayList<>();
        for (PointValue v : line.getValues()) {
            ys.add(v.getY());
        }
        return ys;
    }

    private static String label(Line line) {
        // Only the first point's label is read; tests match its start, such as "AQI " or a station
        // name followed by a factor name.
        return String.valueOf(line.getValues().get(0).getLabelAsChars());
    }

    private static NumberPicker wheel(View view) {
        // This is a depth-first search that returns the first NumberPicker at or under view, or
        // null when there is none. A null makes pick fail with NullPointerException.
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        // Because the instanceof test sits in the loop condition, leaf views end the loop before
        // any cast is attempted.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker wheel = wheel(((ViewGroup) view).getChildAt(i));
            if (wheel != null) {
                return wheel;
            }
        }
        return null;
    }

    /** Turns the wheel of the picker dialog just opened to option i and confirms; returns that option's text. */
    private static String pick(int i) {
        // The dialog is taken as the newest one ShadowDialog knows. If the button tap opened no
        // dialog, an older dialog would be used.
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = wheel(dialog.getWindow().getDecorView());
        wheel.setValue(i);
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        // The returned text is what the tests compare against the toast and the button label after
        // confirming.
        return wheel.getDisplayedValues()[i];
    }

    private static void tick(View page, int box) {
        // This is a plain performClick with no settle: the checks that follow either read state at
        // once or poll with waitFor.
        page.findViewById(box).performClick();
    }

    @Test
    public void factorTrendFollowsStationRangeAndBoxes() {
        View page = page(openTrend(), "FACTOR_TAG");
        Line all = lines(page).get(0);
        // A freshly opened factor view draws a single AQI line in #FF0000; the values of this line
        // are the baseline for the reload check below.
        assertEquals(Color.parseColor("#FF0000"), all.getColor());
        assertTrue(label(all).startsWith("AQI "));
        List<AxisValue> hours = ((SuitLines) page.findViewById(R.id.suitlines)).getLineChartData().getAxisXBottom().getValues();
        // The x-axis labels are hours that step by one and wrap after 23. For example, a label of
        // 23 must be followed by 0, since (23 + 1) % 24 = 0.
        for (int i = 1; i < hours.size(); i++) {
            int before = Integer.parseInt(String.valueOf(hours.get(i - 1).getLabelAsChars()));
            assertEquals((before + 1) % 24, Integer.parseInt(String.valueOf(hours.get(i).getLabelAsChars())));
        }

        tick(page, R.id.ck_control_8);
        assertEquals("请选择具体的监测站", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.btn_picker).performClick();
        String station = pick(1);
        assertEquals(station, ShadowToast.getTextOfLatestToast());
        assertEquals(station, text(page, R.id.btn_picker));
        assertFalse(((CheckBox) page.findViewById(R.id.ck_control_8)).isChecked());
        // The wait ends only when the single line's y values differ from the opening AQI values,
        // which shows the chart reloaded for the chosen station.
        waitFor(() -> lines(page).size() == 1 && !values(lines(page).get(0)).equals(values(all)));

        tick(page, R.id.ck_control_2);
        // Ticking box 2 adds a second line in #00FF00. Ticking it again removes that line at once,
        // so the following size check needs no wait.
        waitFor(() -> lines(page).size() == 2);
        assertEquals(Color.parseColor("#00FF00"), lines(page).get(1).getColor());
        tick(page, R.id.ck_control_2);
        assertEquals(1, lines(page).size());

        page.findViewById(R.id.btn_30_data).performClick();
        waitFor(() -> oneLine(page, 30));
        tick(page, R.id.ck_control_8);
        // In 30-point mode box 8 is accepted, and it adds a line coloured #E500A3 whose label
        // starts with 能见度.
        waitFor(() -> lines(page).size() == 2);
        assertEquals(Color.parseColor("#E500A3"), lines(page).get(1).getColor());
        assertTrue(label(lines(page).get(1)).startsWith("能见度 "));

        page.findViewById(R.id.btn_24_data).performClick();
        waitFor(() -> oneLine(page, 25));
        // Going back to 24 hours rebuilds the single 25-point line and unticks box 8.
        assertFalse(((CheckBox) page.findViewById(R.id.ck_control_8)).isChecked());
        tick(page, R.id.ck_control_1);
        // Box 1 controls the one remaining line, so ticking it leaves the chart with no lines.
        assertEquals(0, lines(page).size());
    }

    @Test
    public void pointTrendReloadsFactorAndShowsTickedStations() {
        EvnProActivity activity = openTrend();
        Harness.click(activity.findViewById(R.id.rb_pointer));
        View page = page(activity, "POINTER_TAG");
        // The point view starts with the factor PM2.5 and one station, shown as one 25-point line
        // and one legend cell.
        waitFor(() -> oneLine(page, 25));
        assertEquals("PM2.5", text(page, R.id.btn_picker2));
        GridView legend = (GridView) page.findViewById(R.id.gridView);
        assertEquals(1, legend.getAdapter().getCount());
        // getView with a null convert view builds a fresh cell, so its name and swatch are what
        // the adapter gives position 0.
        View cell = legend.getAdapter().getView(0, null, legend);
        String first = text(cell, R.id.tv_point_name);
        assertTrue(label(lines(page).get(0)).startsWith(first + " PM2.5 "));
        // The legend swatch's background colour must equal the colour of the line for the same
        // station.
        assertEquals(lines(page).get(0).getColor(), ((ColorDrawable) cell.findViewById(R.id.view_color).getBackground()).getColor());

        List<Float> pm25 = values(lines(page).get(0));
        page.findViewById(R.id.btn_picker2).performClick();
        // The title identifies the factor dialog before wheel option 1, PM10, is chosen.
        assertEquals("选择环保因子", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("PM10", pick(1));
        assertEquals("PM10", text(page, R.id.btn_picker2));
        waitFor(() -> lines(page).size() == 1 && !values(lines(page).get(0)).equals(pm25));

        page.findViewById(R.id.btn_picker1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView points = (ListView) dialog.findViewById(R.id.pointListView);
        // Six stations are offered and rows 0 to 2 are toggled. Row 0 was already ticked, so it
        // becomes unticked, and rows 1 and 2 remain; that gives 2 lines labelled with names.get(1)
        // and names.get(2).
        assertEquals(6, points.getAdapter().getCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            CheckBox box = (CheckBox) points.getAdapter().getView(i, null, points).findViewById(R.id.ck_control);
            names.add(box.getText().toString());
            box.performClick();
        }
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, lines(page).size());
        assertEquals(2, legend.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            assertTrue(label(lines(page).get(i)).startsWith(names.get(i + 1) + " PM10 "));
            assertEquals(names.get(i + 1), text(legend.getAdapter().getView(i, null, legend), R.id.tv_point_name));
        }

        // 产业集聚区 has sent nothing for three days: it joins the legend but draws no line.
        page.findViewById(R.id.btn_picker1).performClick();
        ((CheckBox) points.getAdapter().getView(4, null, points).findViewById(R.id.ck_control)).performClick();
        // The dialog and points from the first opening are used again, so this step relies on
        // btn_picker1 showing that same dialog.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals(3, legend.getAdapter().getCount());
        assertEquals(2, lines(page).size());

        // 北冶镇 stopped at midnight: its line is filled with 0 up to 25 hours.
        page.findViewById(R.id.btn_picker1).performClick();
        ((CheckBox) points.getAdapter().getView(5, null, points).findViewById(R.id.ck_control)).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals(3, lines(page).size());
        assertTrue(label(lines(page).get(2)).startsWith("北冶镇 PM10 "));
        assertEquals(25, lines(page).get(2).getValues().size());
        // Index 24 is the last of the 25 points, which is the padded value.
        assertEquals(0f, values(lines(page).get(2)).get(24), 0f);
    }

    @Test
    public void factorTrendOfAStationThatStoppedReporting() {
        View page = page(openTrend(), "FACTOR_TAG");
        page.findViewById(R.id.btn_picker).performClick();
        assertEquals("产业集聚区", pick(4));
        // Option 4 is 产业集聚区; in the 24-hour view it ends with no lines at all.
        waitFor(() -> lines(page).isEmpty());

        page.findViewById(R.id.btn_30_data).performClick();
        // In 30-day mode the same station still gets one 30-point line.
        waitFor(() -> oneLine(page, 30));
        List<AxisValue> days = ((SuitLines) page.findViewById(R.id.suitlines)).getLineChartData().getAxisXBottom().getValues();
        List<Float> values = values(lines(page).get(0));
        Calendar day = Calendar.getInstance();
        // day starts 31 days back and each loop step adds one, so i = 0 checks today minus 30 and
        // i = 29 checks yesterday, each as a two-digit day of the month.
        day.add(Calendar.DAY_OF_MONTH, -31);
        for (int i = 0; i < 30; i++) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            assertEquals(String.format("%02d", day.get(Calendar.DAY_OF_MONTH)), String.valueOf(days.get(i).getLabelAsChars()));
            // Comparing two booleans checks both directions: points 27, 28 and 29 must be 0, and
            // every earlier point must be nonzero.
            assertEquals(i >= 27, values.get(i) == 0f);
        }
    }

    @Test
    public void factorTrendModeWorksBeforeTheStationsArrive() {
        EvnProActivity activity = AirQualityPagesTest.open();
        // The value is set before the tab is tapped and cleared in finally, so a failed assertion
        // cannot leave the shared SERVER changed for later tests.
        SERVER.down = "GetPoints";
        try {
            Harness.click(activity.findViewById(R.id.rb_ep_trend));
            View page = page(activity, "FACTOR_TAG");
            page.findViewById(R.id.btn_30_data).performClick();
            waitFor(() -> oneLine(page, 30));
            tick(page, R.id.ck_control_8);
            // Even with the value set, the 30-point chart draws, and box 8 still answers with the
            // pick-a-station toast.
            assertEquals("请选择具体的监测站", ShadowToast.getTextOfLatestToast());
        } finally {
            SERVER.down = null;
        }
    }

    @Test
    public void recreatedScreenKeepsTheNestedPages() {
        ActivityController<EvnProActivity> controller = Robolectric.buildActivity(EvnProActivity.class).setup();
        Harness.settle();
        Harness.click(controller.get().findViewById(R.id.rb_ep_trend));
        // After recreate, controller.get() returns the new activity. Its restored 趋势 fragment must
        // still show FACTOR_TAG, and the quality tab must still show its REAL_TIME_TAG child.
        controller.recreate();
        Harness.settle();
        EvnProActivity again = controller.get();
        assertTrue(trend(again).findFragmentByTag("FACTOR_TAG").isVisible());
        Harness.click(again.findViewById(R.id.rb_ep_quality));
        assertTrue(again.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_ep_quality))
                .getChildFragmentManager().findFragmentByTag("REAL_TIME_TAG").isVisible());
    }

    @Test
    public void tabButtonsSwitchBetweenTrendViews() {
        EvnProActivity activity = openTrend();
        FragmentManager manager = trend(activity);
        assertTrue(manager.findFragmentByTag("FACTOR_TAG").isVisible());
        // POINTER_TAG is added only when rb_pointer is first tapped.
        assertNull(manager.findFragmentByTag("POINTER_TAG"));

        Harness.click(activity.findViewById(R.id.rb_pointer));
        View pointer = page(activity, "POINTER_TAG");
        waitFor(() -> oneLine(pointer, 25));
        assertTrue(pointer.findViewById(R.id.btn_picker2).isShown());
        // Switching hides the other view rather than removing it: the fragment is still found by
        // tag and reports isHidden.
        assertTrue(manager.findFragmentByTag("FACTOR_TAG").isHidden());

        Harness.click(activity.findViewById(R.id.rb_factor));
        assertTrue(page(activity, "FACTOR_TAG").findViewById(R.id.btn_picker).isShown());
        assertTrue(manager.findFragmentByTag("POINTER_TAG").isHidden());
    }
}
