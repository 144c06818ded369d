/*
 * Exercises ChengGuanActivity and the two list screens it opens, using data served by
 * Harness.SERVER. It covers the dashboard's counts, charts and unit list, then
 * HightEventListActivity's paging and pull-to-refresh, then ChengGuanDetailListActivity's paging.
 * Each flow starts from a settled dashboard and turns the intent the dashboard started into the
 * next activity. Assertions use exact texts and numbers, so they depend on the fixed data the
 * server returns. Loads are awaited with Harness.settle or with waitFor on a condition the screen
 * reaches once its data arrives.
 */
package tqm.bianfeng.com.xinan.chengguan;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import standin.StandInServer;
import tqm.bianfeng.com.xinan.Harness;
import tqm.bianfeng.com.xinan.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tqm.bianfeng.com.xinan.Harness.text;
import static tqm.bianfeng.com.xinan.Harness.waitFor;

@RunWith(RobolectricTestRunner.class)
public class ChengGuanTest {
    /**
     * Initializing this field reads Harness.SERVER when the test class loads, so Harness is
     * initialized before any test runs.
     */
    private static final StandInServer SERVER = Harness.SERVER;

    /**
     * setupActivity runs the activity through resume; settle then lets responses and the UI
     * updates they trigger finish before any assertion.
     */
    private static ChengGuanActivity dashboard() {
        ChengGuanActivity screen = Robolectric.setupActivity(ChengGuanActivity.class);
        Harness.settle();
        return screen;
    }

    @Test
    public void dashboardFillsAllFiveAreas() {
        ChengGuanActivity screen = dashboard();
        assertEquals("事件：3件", text(screen, R.id.event_type1));
        assertEquals("部件：1件", text(screen, R.id.event_type2));
        ProgressBar share = (ProgressBar) screen.findViewById(R.id.event_type_pro);
        // Three events and one part give progress 3 with max 4, the sum of both counts.
        assertEquals(3, share.getProgress());
        assertEquals(4, share.getMax());

        RecyclerView types = (RecyclerView) screen.findViewById(R.id.high_incidence_event_list);
        // The adapter count is checked, but getChildAt needs laid-out rows; the dashboard's layout
        // has already produced them here.
        assertEquals(4, types.getAdapter().getItemCount());
        assertEquals("占道经营", text(types.getChildAt(0), R.id.type_name_txt));
        assertEquals("11件", text(types.getChildAt(0), R.id.type_num_txt));
        assertEquals("68.8%", text(types.getChildAt(0), R.id.type_percent_txt));

        List<Line> lines = ((LineChartView) screen.findViewById(R.id.horizontalchart)).getLineChartData().getLines();
        assertEquals(3, lines.size());
        assertEquals(7, lines.get(0).getValues().size());
        // Three lines of seven points each; the last point, index 6, of the first line must have y
        // = 4.
        assertEquals(4f, lines.get(0).getValues().get(6).getY(), 0f);

        List<Integer> health = new ArrayList<>();
        for (Column column : ((ColumnChartView) screen.findViewById(R.id.chart)).getColumnChartData().getColumns()) {
            // Each column's first value is cast to int, so a fractional value would be cut off
            // before comparing.
            health.add((int) column.getValues().get(0).getValue());
        }
        assertEquals(Arrays.asList(100, 50, 67, 31), health);

        ListView units = (ListView) screen.findViewById(R.id.chengguan_listView);
        assertEquals(4, units.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row, which works even when the ListView
        // has not laid out its children.
        View first = units.getAdapter().getView(0, null, units);
        assertEquals("城关镇人民政府", text(first, R.id.unitName));
        assertEquals("9", text(first, R.id.instNum));
        assertEquals("5", text(first, R.id.archiveNum));
    }

    @Test
    public void eventListPagesRefreshesAndOpensDetail() throws InterruptedException {
        ChengGuanActivity dashboard = dashboard();
        RecyclerView types = (RecyclerView) dashboard.findViewById(R.id.high_incidence_event_list);
        // Tapping the first type row starts the list screen; its toolbar title must then match
        // that row's type name.
        types.getChildAt(0).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        final HightEventListActivity screen = Robolectric.buildActivity(HightEventListActivity.class, next).setup().get();
        Harness.settle();
        RecyclerView rows = screen.hightEventList;
        assertEquals("占道经营", screen.toolbar.getTitle().toString());
        assertEquals("1", screen.pageNumTxt.getText().toString());
        assertEquals("共2页", screen.allPageNumTxt.getText().toString());
        // Page 1 holds 10 rows and page 2 holds 1 (checked below): 11 items, the same as the 11件
        // on the dashboard row.
        assertEquals(10, rows.getAdapter().getItemCount());

        Harness.click(screen.nextPageTxt);
        assertEquals("2", screen.pageNumTxt.getText().toString());
        assertEquals(1, rows.getAdapter().getItemCount());
        // A second next-page tap on the last page leaves the number at 2.
        Harness.click(screen.nextPageTxt);
        assertEquals("2", screen.pageNumTxt.getText().toString());
        // RecyclerView children exist only after layout; measuring 480 px wide with unspecified
        // height lays out every row, so getChildAt(0) is the first row of the current page.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rows.layout(0, 0, 480, rows.getMeasuredHeight());
        assertEquals("新城路12号", text(rows.getChildAt(0), R.id.hight_event_add_txt));

        // A pull-to-refresh reloads from page 1, back to 10 rows.
        pullDown(screen.mPtrFrame, () -> screen.pageNumTxt.getText().toString().equals("1"));
        assertEquals("1", screen.pageNumTxt.getText().toString());
        assertEquals(10, rows.getAdapter().getItemCount());
        // Previous-page on page 1 keeps the number at 1.
        Harness.click(screen.previousPageTxt);
        assertEquals("1", screen.pageNumTxt.getText().toString());

        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rows.layout(0, 0, 480, rows.getMeasuredHeight());
        assertEquals("西苑路小学门口", text(rows.getChildAt(0), R.id.hight_event_add_txt));
        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(HightEventItemActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the tapped case's id as an int extra named itemId.
        assertEquals(1020, detail.getIntExtra("itemId", 0));
    }

    /** A pull on the refresh frame; its scroll animation runs frame by frame, so the clock has to move. */
    private static void pullDown(View layout, BooleanSupplier done) throws InterruptedException {
        // Every event shares the time t: a down at y = 10, twenty moves in 50 px steps from 60 to
        // 1010, then an up at 1010.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 1010; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1010, 0));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Each round runs at most one queued main-looper task and moves the clock one 16 ms frame.
        // The 5 ms real sleep gives work on other threads time to finish. The loop stops once done
        // holds on an idle looper, or after 500 rounds, about 8 s of clock.
        for (int i = 0; i < 500 && !(done.getAsBoolean() && looper.isIdle()); i++) {
            if (!looper.isIdle()) {
                looper.runOneTask();
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            Thread.sleep(5);
        }
        // Fails here if the refresh never reached the expected state within the rounds.
        assertTrue(done.getAsBoolean() && looper.isIdle());
    }

    @Test
    public void unitEventsArePagedAndOpenTheirDetail() {
        ChengGuanActivity dashboard = dashboard();
        ListView units = (ListView) dashboard.findViewById(R.id.chengguan_listView);
        // performItemClick(0) fires the list's item click listener for the first unit, which
        // starts the detail list.
        shadowOf(units).performItemClick(0);
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        final ChengGuanDetailListActivity screen = Robolectric.buildActivity(ChengGuanDetailListActivity.class, next).setup().get();
        // The total-page text is empty until the first page of this unit's events has arrived.
        waitFor(() -> screen.allPageNumTxt.getText().length() > 0);
        assertEquals("城关镇人民政府", screen.toolbar.getTitle().toString());
        assertEquals("共2页", screen.allPageNumTxt.getText().toString());
        assertEquals(10, screen.listView.getAdapter().getCount());
        View first = screen.listView.getAdapter().getView(0, null, screen.listView);
        assertEquals("1", text(first, R.id.num_txt));
        assertEquals("2025-06-18 09:20", text(first, R.id.hight_event_time_txt));

        Harness.click(screen.nextPageTxt);
        // Page 2 holds 2 rows, so this unit has 12 events over its two pages.
        waitFor(() -> screen.listView.getAdapter().getCount() == 2);
        assertEquals("2", screen.pageNumTxt.getText().toString());
        View last = screen.listView.getAdapter().getView(1, null, screen.listView);
        // Row numbers restart on each page: the second row of page 2 shows 2, not 12.
        assertEquals("2", text(last, R.id.num_txt));
        assertEquals("新城路菜市场东口", text(last, R.id.hight_event_add_txt));

        // The click goes to the inner hight_event_lin view of the row, not to the list item, to
        // start the detail.
        last.findViewById(R.id.hight_event_lin).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(1004, detail.getIntExtra("itemId", 0));
    }
}
