/*
 * Tests the pages under EvnProActivity's air quality tab under Robolectric, checking each against
 * what NetWork.getAqiService returns for the same request, read with toBlocking().first(). A page
 * is reached through its tab fragment, tagged String.valueOf(R.id.rb_ep_quality), then by its own
 * tag such as REAL_TIME_TAG; tab() first clicks the page's radio button and settles. pick() fills
 * the date wheels of the latest dialog and confirms, which reloads the page, and open() is shared
 * with EnvironmentTabsTest.
 */
package tqm.bianfeng.com.xinan.EvnPro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import standin.StandInServer;
import tqm.bianfeng.com.xinan.Harness;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.AQIModel.DailyReportInfo;
import tqm.bianfeng.com.xinan.pojo.AQIModel.RealTimeInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static tqm.bianfeng.com.xinan.Harness.text;

/** The 空气质量 tab of EvnProActivity and its five pages. */
@RunWith(RobolectricTestRunner.class)
public class AirQualityPagesTest {
    private static final StandInServer SERVER = Harness.SERVER;

    static EvnProActivity open() {
        EvnProActivity activity = Robolectric.setupActivity(EvnProActivity.class);
        Harness.settle();
        return activity;
    }

    /** A page of the 空气质量 tab: its fragment holds the pages in its child manager. */
    static View page(EvnProActivity activity, String tag) {
        // Either lookup returns null for a missing tag, so a page not yet created fails here with
        // NullPointerException.
        return activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_ep_quality))
                .getChildFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Sets the wheels of the picker dialog just shown, in order, and confirms. */
    static void pick(int... values) {
        // The latest dialog is the one the caller's click just opened; values go to its wheels in
        // the order collect finds them.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        // Fewer values than wheels leaves the rest as they were; more throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.settle();
    }

    /**
     * Depth-first walk with children in index order, so wheels come out in layout order; a found
     * wheel is not looked inside.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    static View tab(EvnProActivity activity, int button, String tag) {
        activity.findViewById(button).performClick();
        Harness.settle();
        return page(activity, tag);
    }

    @Test
    public void realTimeTableShowsEveryCity() {
        View page = page(open(), "REAL_TIME_TAG");
        // Expected rows come straight from the AQI service, so the test follows whatever data it
        // serves.
        List<RealTimeInfo> cities = NetWork.getAqiService().getRealTimeAqi().toBlocking().first().getData();
        ListView list = (ListView) page.findViewById(R.id.listView);
        assertEquals(cities.size(), list.getAdapter().getCount());
        assertEquals("更新时间：" + cities.get(0).getMONIDATE(), text(page, R.id.tv_updateTime));
        RealTimeInfo first = cities.get(0);
        assertEquals(first.getCITY(), text(list, 0, R.id.tv_city));
        // The PM2.5 cell joins the current and average figures with a slash, and the level drops
        // the word 污染.
        assertEquals(first.getPM25() + "/" + first.getAVGPM25(), text(list, 0, R.id.tv_pm25));
        assertEquals(first.getAIRLEVEL().replace("污染", ""), text(list, 0, R.id.tv_air_level));
        assertEquals(View.GONE, page.findViewById(R.id.img_no_data).getVisibility());
    }

    @Test
    public void dailyReportStartsYesterdayAndReloadsThePickedDay() {
        EvnProActivity activity = open();
        View page = tab(activity, R.id.rb_day, "DAILY_REPORT_TAG");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        // The page opens on yesterday, computed here the same way with the default calendar and
        // time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), text(page, R.id.tv_pickTime));

        page.findViewById(R.id.tv_pickTime).performClick();
        // Wheels take year 2025, month 3 and day 8, and the label shows 2025-03-08, so the month
        // wheel counts from 1.
        pick(2025, 3, 8);
        assertEquals("2025-03-08", text(page, R.id.tv_pickTime));
        List<DailyReportInfo> rows = NetWork.getAqiService().getDayAqi("2025-03-08").toBlocking().first().getData();
        ListView list = (ListView) page.findViewById(R.id.listView);
        // After the pick the list holds that day's rows as the service returns them.
        assertEquals(rows.size(), list.getAdapter().getCount());
        assertEquals(rows.get(0).getPm10(), text(list, 0, R.id.tv_pm10));
    }

    @Test
    public void forecastHeadsFiveDaysAndColoursCells() {
        View page = tab(open(), R.id.rb_forecast, "FORECAST_TAG");
        Calendar day = Calendar.getInstance();
        assertEquals(new SimpleDateFormat("MM-dd").format(day.getTime()), text(page, R.id.tv_day1));
        day.add(Calendar.DAY_OF_MONTH, 4);
        assertEquals(new SimpleDateFormat("MM-dd").format(day.getTime()), text(page, R.id.tv_day5));
        ListView list = (ListView) page.findViewById(R.id.listView);
        // Row 0 is built without a convertView so its background is fresh.
        View row = list.getAdapter().getView(0, null, list);
        int colour = ((ColorDrawable) row.findViewById(R.id.tv_max5).getBackground()).getColor();
        // The fifth day's maximum cell must carry one of six fixed level colours.
        assertTrue(Arrays.asList(0xff02e300, 0xfffff000, 0xffff7e00, 0xfffe0000, 0xff98004b, 0xff7d0000).contains(colour));
    }

    @Test
    public void monthAndRangeStatisticsReload() {
        EvnProActivity activity = open();
        View month = tab(activity, R.id.rb_month, "MONTH_TOTAL_TAG");
        assertEquals(new SimpleDateFormat("yyyy-MM").format(Calendar.getInstance().getTime()), text(month, R.id.tv_pickTime));
        ListView list = (ListView) month.findViewById(R.id.listView);
        String before = text(list, 0, R.id.tv_pm10);
        // A monthly cell holds two numbers, each with optional decimals, joined by a slash.
        assertTrue(before.matches("\\d+(\\.\\d+)?/\\d+(\\.\\d+)?"));
        month.findViewById(R.id.tv_pickTime).performClick();
        pick(2025, 6);
        assertEquals("2025-06", text(month, R.id.tv_pickTime));
        // The June figures must differ from the current month's, showing the pick reloaded the
        // list.
        assertNotEquals(before, text(list, 0, R.id.tv_pm10));

        View range = tab(activity, R.id.rb_year, "YEAR_TOTAL_TAG");
        // The range page starts on January 1 of the current year.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "-01-01", text(range, R.id.tv_startTime));
        ListView rows = (ListView) range.findViewById(R.id.listView);
        String wholeYear = text(rows, 0, R.id.tv_days);
        range.findViewById(R.id.tv_startTime).performClick();
        pick(2025, 12, 1);
        range.findViewById(R.id.tv_endTime).performClick();
        pick(2025, 12, 10);
        // Picking both dates alone does not reload the rows; the search button does.
        assertEquals(wholeYear, text(rows, 0, R.id.tv_days));
        range.findViewById(R.id.tv_search).performClick();
        Harness.settle();
        // December 1 to 10 counted inclusively gives 10 days.
        assertEquals("10", text(rows, 0, R.id.tv_days));
    }

    private static int colour(View row) {
        // A row without a plain colour background counts as 0, which cannot match teal.
        return row.getBackground() instanceof ColorDrawable ? ((ColorDrawable) row.getBackground()).getColor() : 0;
    }

    @Test
    public void summaryRowViewsReusedForCitiesLoseTheirTeal() {
        EvnProActivity activity = open();
        int teal = Color.parseColor("#27B4AE");
        // The same check runs on the real-time, daily and monthly pages.
        for (View page : Arrays.asList(page(activity, "REAL_TIME_TAG"), tab(activity, R.id.rb_day, "DAILY_REPORT_TAG"),
                tab(activity, R.id.rb_month, "MONTH_TOTAL_TAG"))) {
            ListView list = (ListView) page.findViewById(R.id.listView);
            int summary = -1;
            int city = -1;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // The last teal row is taken as the summary and the last other row as a city.
                if (colour(list.getAdapter().getView(i, null, list)) == teal) {
                    summary = i;
                } else {
                    city = i;
                }
            }
            assertTrue(summary >= 0 && city >= 0);
            // Passing the summary row's view as convertView for a city row checks that a reused
            // view loses the teal background.
            View row = list.getAdapter().getView(summary, null, list);
            assertNotEquals(teal, colour(list.getAdapter().getView(city, row, list)));
        }
    }
}
