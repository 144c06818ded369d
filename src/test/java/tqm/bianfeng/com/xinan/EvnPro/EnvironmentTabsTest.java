/*
 * Tests more EvnProActivity tabs under Robolectric, each reached by clicking its radio button and
 * taking the fragment tagged with that button's id as a string. Expected values come from
 * NetWork.getZTService calls made in the test, so the asserts follow whatever Harness.SERVER
 * serves; chartValue reads one point from the first line of a page's LineChartView. The last test
 * sets SERVER.down to airhourquery and clears it in finally, so later tests do not see the
 * failure.
 */
package tqm.bianfeng.com.xinan.EvnPro;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;
import standin.StandInServer;
import tqm.bianfeng.com.xinan.Harness;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.AirStation;
import tqm.bianfeng.com.xinan.pojo.ZTList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static tqm.bianfeng.com.xinan.EvnPro.AirQualityPagesTest.open;
import static tqm.bianfeng.com.xinan.Harness.text;

/** The 实时, 污染源 and 水质 tabs of EvnProActivity, and the station dialog. */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentTabsTest {
    private static final StandInServer SERVER = Harness.SERVER;

    private static View tab(EvnProActivity activity, int button) {
        activity.findViewById(button).performClick();
        Harness.settle();
        // Null if no fragment carries that tag, so a missing tab fails here with
        // NullPointerException.
        return activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(button)).getView();
    }

    private static float chartValue(View page, int point) {
        return ((LineChartView) page.findViewById(R.id.horizontalchart)).getLineChartData().getLines().get(0)
                .getValues().get(point).getY();
    }

    @Test
    public void realTimeAirShowsDialPollutantsAndChart() {
        View page = tab(open(), R.id.rb_ep_air);
        List<ZTList> readings = NetWork.getZTService().getPMairreal().toBlocking().first().getData().getList();
        double aqi = 0;
        // The last AQI reading wins if there are several; with none, aqi stays 0.
        for (ZTList reading : readings) {
            if (reading.getTYPE().equals("AQI")) {
                aqi = reading.getVALUE();
            }
        }
        ArcProgress dial = (ArcProgress) page.findViewById(R.id.arcProgress_ep);
        // The dial shows the AQI cut to an int.
        assertEquals((int) aqi, dial.getProgress());
        // Bands close at 50, 100, 150 and 200: an AQI of 120 gives the third label, and anything
        // over 200 the last.
        assertEquals(aqi <= 50 ? "优" : aqi <= 100 ? "良" : aqi <= 150 ? "轻度污染" : aqi <= 200 ? "中度污染" : "重度污染",
                dial.getBottomText());
        ListView list = (ListView) page.findViewById(R.id.list_ep_bad);
        assertEquals(7, list.getAdapter().getCount());
        // Seven child views as well, so all seven rows were laid out at once.
        assertEquals(7, list.getChildCount());
        assertEquals(24, ((LineChartView) page.findViewById(R.id.horizontalchart)).getLineChartData().getLines().get(0).getValues().size());

        float aqiFirst = chartValue(page, 0);
        page.findViewById(R.id.SO2).performClick();
        Harness.settle();
        // Picking SO2 redraws the chart, so point 0 must differ from the AQI value.
        assertNotEquals(aqiFirst, chartValue(page, 0), 0.001);

        page.findViewById(R.id.CO).performClick();
        Harness.settle();
        LineChartView chart = (LineChartView) page.findViewById(R.id.horizontalchart);
        List<PointValue> co = chart.getLineChartData().getLines().get(0).getValues();
        assertEquals(24, co.size());
        for (PointValue point : co) {
            // Every CO point lies above 0 and below the viewport's top, so the chart's viewport
            // fits CO's values.
            assertTrue(point.getY() > 0 && point.getY() < chart.getCurrentViewport().top);
        }
    }

    @Test
    public void pollutionSourcesCountAndFilter() {
        View page = tab(open(), R.id.rb_ep_pollution);
        ListView list = (ListView) page.findViewById(R.id.list_company);
        int all = list.getAdapter().getCount();
        int counted = Integer.parseInt(text(page, R.id.tv_control_1)) + Integer.parseInt(text(page, R.id.tv_control_2))
                + Integer.parseInt(text(page, R.id.tv_control_3));
        // The three counts must add up to the full list.
        assertEquals(all, counted);

        ((CheckBox) page.findViewById(R.id.ck_control_2)).setChecked(false);
        Harness.settle();
        ((CheckBox) page.findViewById(R.id.ck_control_3)).setChecked(false);
        Harness.settle();
        // With boxes 2 and 3 off, the list shrinks to the first count.
        assertEquals(Integer.parseInt(text(page, R.id.tv_control_1)), list.getAdapter().getCount());
        ((CheckBox) page.findViewById(R.id.ck_control_1)).setChecked(false);
        Harness.settle();
        // Unchecking the last checked box is undone, so it stays checked.
        assertTrue(((CheckBox) page.findViewById(R.id.ck_control_1)).isChecked());

        ((EditText) page.findViewById(R.id.edit_company_name)).setText("zzz-no-such-company");
        // A name matching no company empties the list.
        page.findViewById(R.id.tv_search).performClick();
        Harness.settle();
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void waterSearchListsSectionsAndOpensDetail() {
        View page = tab(open(), R.id.rb_ep_water);
        ((EditText) page.findViewById(R.id.select_year)).setText("2025");
        ((EditText) page.findViewById(R.id.select_mounth)).setText("6");
        // Year 2025 and month 6 give four sections.
        page.findViewById(R.id.ll_search).performClick();
        Harness.settle();
        ListView list = (ListView) page.findViewById(R.id.listView_water);
        assertEquals(4, list.getAdapter().getCount());
        String section = ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_section_name)).getText().toString();

        // Clicking row 0 with a null view opens a dialog titled with that row's section name.
        list.performItemClick(null, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(section, ((TextView) dialog.findViewById(R.id.tv_river_name)).getText().toString());

        ((EditText) page.findViewById(R.id.select_year)).setText("2099");
        // Searching a year with no data clears the list to zero rows.
        page.findViewById(R.id.ll_search).performClick();
        Harness.settle();
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void stationDialogShowsStationOrMaintenance() {
        EvnProActivity activity = Robolectric.setupActivity(EvnProActivity.class);
        List<AirStation> stations = NetWork.getZTService().getAirStation().toBlocking().first().getData().getList();
        AirStation working = stations.get(0);
        AirStation closed = stations.get(stations.size() - 1);
        // The last served station has an empty id, the case the dialog shows as under maintenance.
        assertEquals("", closed.getSTATION_ID());

        // showDialog puts the station's name and AQI into a new dialog.
        new EPDetectionDialog(activity, activity, working).showDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(working.getSTATION_NAME(), ((TextView) dialog.findViewById(R.id.tv_airStation)).getText().toString());
        assertEquals(working.getAQI() + "", ((TextView) dialog.findViewById(R.id.tv_aqi)).getText().toString());

        new EPDetectionDialog(activity, activity, closed).showDialog();
        assertEquals("该监测站正在维护中", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_aqi)).getText().toString());
        // The second dialog is a new one, not the first reused.
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void realTimeAirAfterAFailedChartAndARebuiltView() {
        EvnProActivity activity = open();
        View page = tab(activity, R.id.rb_ep_air);
        SERVER.down = "airhourquery";
        try {
            page.findViewById(R.id.SO2).performClick();
            Harness.settle();
        } finally {
            SERVER.down = null;
        }
        // After the failed request the latest dialog is closed and a failure toast shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());

        Fragment air = activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_ep_air));
        // Detaching and attaching rebuilds the fragment's view; the rebuilt page must show the
        // seven-row pollutant list again.
        activity.getSupportFragmentManager().beginTransaction().detach(air).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(air).commitNow();
        Harness.settle();
        assertEquals(7, ((ListView) air.getView().findViewById(R.id.list_ep_bad)).getAdapter().getCount());
    }
}
