/*
 * Tests TravelActivity under Robolectric against Harness.SERVER: a picture slider, a cloud tour
 * tab holding a WebView, a scenic guide tab and a pull-to-refresh layout. openGuide switches to
 * the guide and waits for its parking list, while pullDown drags the refresh layout from a chosen
 * y. waitFor is given the condition a later step depends on, such as an adapter or a drawable
 * being set, and Harness.settle lets pending work finish. The guide test checks how served figures
 * become spinner items, warning text, charts, percentages and parking rows, and the last test
 * checks the fragments kept after recreation.
 */
package tqm.bianfeng.com.xinan.Activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.InfiniteViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;
import standin.StandInServer;
import tqm.bianfeng.com.xinan.Harness;
import tqm.bianfeng.com.xinan.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tqm.bianfeng.com.xinan.Harness.texts;
import static tqm.bianfeng.com.xinan.Harness.waitFor;

@RunWith(RobolectricTestRunner.class)
public class TravelHubTest {
    private static final StandInServer SERVER = Harness.SERVER;

    /** The hub with the 景区导览 tab chosen and the parking list loaded. */
    private static TravelActivity openGuide() {
        TravelActivity hub = Robolectric.setupActivity(TravelActivity.class);
        Harness.click(hub.findViewById(R.id.scenic_guide));
        ListView parking = (ListView) hub.findViewById(R.id.parking_list_view);
        // An adapter on the parking list marks the guide's data as loaded.
        waitFor(() -> parking.getAdapter() != null);
        Harness.settle();
        return hub;
    }

    /** A drag down from y (below the slider, which takes its own drags). */
    private static void pullDown(View layout, int y) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty 50-pixel moves carry the finger from y to y plus 1000, all stamped at time t.
        for (int i = 1; i <= 20; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + 50 * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y + 1000, 0));
        Harness.settle();
    }

    @Test
    public void hubSlidesTabsAndRefresh() {
        TravelActivity hub = Robolectric.setupActivity(TravelActivity.class);
        Harness.settle();
        InfiniteViewPager pager = (InfiniteViewPager) hub.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        // getRealCount gives the two served slides, not the count the infinite adapter reports.
        assertEquals(2, ((InfinitePagerAdapter) pager.getAdapter()).getRealCount());
        ImageView picture = (ImageView) pager.getChildAt(0).findViewById(com.daimajia.slider.library.R.id.daimajia_slider_image);
        // Waits until the first slide's picture is drawn before it is clicked.
        waitFor(() -> picture.getDrawable() != null);

        pager.getChildAt(0).performClick();
        Intent page = shadowOf(hub).getNextStartedActivity();
        assertEquals(HotNewsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://wap.travel.example:8084/ictt-wechat/scenic/XinAn.action", page.getStringExtra("url"));
        assertEquals("旅游推荐", page.getStringExtra("title"));

        // The cloud tour tab is shown first, and its WebView loads the same page the slide opens.
        WebView tour = (WebView) hub.cloudTourFragment.getView().findViewById(R.id.webView);
        assertTrue(tour.isShown());
        assertEquals("http://wap.travel.example:8084/ictt-wechat/scenic/XinAn.action", shadowOf(tour).getLastLoadedUrl());
        assertFalse(hub.scenicGuideFragment.getView().isShown());

        Harness.click(hub.scenic_guide);
        assertFalse(tour.isShown());
        assertTrue(hub.scenicGuideFragment.getView().isShown());
        ListView parking = (ListView) hub.findViewById(R.id.parking_list_view);
        waitFor(() -> parking.getAdapter() != null);
        // The four adapters are kept so the refresh can be shown to replace each one rather than
        // refill it.
        Object[] before = {((Spinner) hub.findViewById(R.id.travel_spinner)).getAdapter(),
                ((RecyclerView) hub.findViewById(R.id.pie_list)).getAdapter(),
                ((ListView) hub.findViewById(R.id.listView_stauration)).getAdapter(), parking.getAdapter()};

        SmartRefreshLayout refresh = (SmartRefreshLayout) hub.findViewById(R.id.refreshLayout);
        // The radio group's bottom edge serves as the start y.
        pullDown(refresh, hub.radioGroup.getBottom());
        // Once parking has a new adapter the other three must be new too, and refreshing must be
        // over.
        waitFor(() -> parking.getAdapter() != before[3]);
        assertNotSame(before[0], ((Spinner) hub.findViewById(R.id.travel_spinner)).getAdapter());
        assertNotSame(before[1], ((RecyclerView) hub.findViewById(R.id.pie_list)).getAdapter());
        assertNotSame(before[2], ((ListView) hub.findViewById(R.id.listView_stauration)).getAdapter());
        assertFalse(refresh.isRefreshing());

        Harness.click(hub.cloud_tour);
        assertTrue(tour.isShown());
        // With the cloud tour tab back, pull-to-refresh is turned off.
        assertFalse(refresh.isEnabled());
    }

    @Test
    public void guideShowsSightsSourcesSaturationAndParking() {
        TravelActivity hub = openGuide();
        Spinner sights = (Spinner) hub.findViewById(R.id.travel_spinner);
        assertEquals(5, sights.getCount());
        assertEquals(Arrays.asList("龙潭大峡谷", "黛眉山", "千唐志斋", "荆紫仙山", "函谷关"), Arrays.asList(sights.getItemAtPosition(0),
                sights.getItemAtPosition(1), sights.getItemAtPosition(2), sights.getItemAtPosition(3), sights.getItemAtPosition(4)));
        // The warning value follows the selected sight, 6000 for the first and 4000 for the
        // second.
        assertEquals("预警值：6000", ((TextView) hub.findViewById(R.id.tv_warning)).getText().toString());

        sights.setSelection(1);
        Harness.settle();
        assertEquals("预警值：4000", ((TextView) hub.findViewById(R.id.tv_warning)).getText().toString());
        assertEquals("黛眉山", ((TextView) hub.findViewById(R.id.scenic_spot_name_txt)).getText().toString());
        LineChartData stay = ((LineChartView) hub.findViewById(R.id.horizontalchart)).getLineChartData();
        List<PointValue> points = stay.getLines().get(0).getValues();
        assertEquals(6, points.size());
        // The stay chart's first line has six points, checked with zero tolerance at the fourth.
        assertEquals(1920f, points.get(3).getY(), 0f);
        List<AxisValue> hours = stay.getAxisXBottom().getValues();
        // getLabelAsChars returns a char array, hence the new String; labels keep a leading space.
        assertEquals(" 22:00", new String(hours.get(0).getLabelAsChars()));
        assertEquals(" 18:00", new String(hours.get(5).getLabelAsChars()));

        PieChartView pie = (PieChartView) hub.findViewById(R.id.pie_chart);
        assertEquals(7, pie.getPieChartData().getValues().size());
        // The pie holds percent shares, compared within 0.01, while the columns keep raw counts
        // such as 4470.
        assertEquals(80.7f, pie.getPieChartData().getValues().get(0).getValue(), 0.01f);
        List<String> legend = texts(hub.findViewById(R.id.pie_list));
        // The legend gives each province as name, share to one decimal and count with 人: 4470 and
        // 390 people show as 80.7% and 7.0%.
        assertEquals(Arrays.asList("河南省", "80.7%", "4470人", "陕西省", "7.0%", "390人"), legend.subList(0, 6));
        ColumnChartView columns = (ColumnChartView) hub.findViewById(R.id.chart);
        // The column chart stays hidden until chart_radio is picked, and then the pie hides.
        assertFalse(columns.isShown());
        Harness.click(hub.findViewById(R.id.chart_radio));
        assertTrue(columns.isShown());
        assertFalse(pie.isShown());
        assertEquals(4470f, columns.getColumnChartData().getColumns().get(0).getValues().get(0).getValue(), 0f);

        // Each saturation row is count over capacity as a percent to two decimals: 640/8000 gives
        // 8.00% and 40/1200 gives 3.33%.
        assertEquals(Arrays.asList("龙潭大峡谷", "8.00%", "(640/8000)", "黛眉山", "6.00%", "(300/5000)",
                "千唐志斋", "3.33%", "(40/1200)", "荆紫仙山", "5.00%", "(200/4000)", "函谷关", "7.00%", "(420/6000)"),
                texts(hub.findViewById(R.id.listView_stauration)));
        // The parking list starts with a row of four headings, then one row of lot, sight, total
        // and free spaces per lot.
        assertEquals(Arrays.asList("停车场", "景区", "总车位", "空车位",
                "龙潭大峡谷东停车场", "龙潭大峡谷", "400", "82",
                "黛眉山游客中心停车场", "黛眉山", "260", "0",
                "千唐志斋停车场", "千唐志斋", "80", "45"), texts(hub.findViewById(R.id.parking_list_view)));
    }

    @Test
    public void recreatedHubKeepsOnePageOfEachKind() {
        ActivityController<TravelActivity> controller = Robolectric.buildActivity(TravelActivity.class).setup();
        Harness.settle();
        // recreate() destroys and rebuilds the activity as a configuration change would, with
        // saved fragment state restored.
        controller.recreate();
        Harness.settle();
        List<Fragment> pages = controller.get().getSupportFragmentManager().getFragments();
        // Exactly two fragments after recreation, one of them the new cloudTourFragment and only
        // one visible, so restored pages are not added a second time.
        assertEquals(2, pages.size());
        assertTrue(pages.contains(controller.get().cloudTourFragment));
        assertEquals(1, pages.stream().filter(page -> !page.isHidden()).count());
    }
}
