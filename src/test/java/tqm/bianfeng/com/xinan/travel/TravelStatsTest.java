/*
 * Renders the two travel statistics screens with the server's data. The saturation list is read
 * through Harness.texts as a flat list of visible texts, three per sight: name, percent and
 * visitors/capacity. The source screen shows a pie with a legend list and a column chart. Two
 * radio buttons switch between them, so only one is shown at a time.
 */
package tqm.bianfeng.com.xinan.travel;

import android.widget.ListView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import standin.StandInServer;
import tqm.bianfeng.com.xinan.Harness;
import tqm.bianfeng.com.xinan.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tqm.bianfeng.com.xinan.Harness.texts;

@RunWith(RobolectricTestRunner.class)
public class TravelStatsTest {
    /**
     * Initializing this field reads Harness.SERVER when the class loads, so Harness is initialized
     * before the tests.
     */
    private static final StandInServer SERVER = Harness.SERVER;

    @Test
    public void everySightsSaturation() {
        TravelSaturationActivity screen = Robolectric.setupActivity(TravelSaturationActivity.class);
        Harness.settle();
        ListView list = (ListView) screen.findViewById(R.id.listView_stauration);
        assertEquals("各景区饱和度", screen.toolbar.getTitle().toString());
        // Percentages are whole numbers: 640/8000 is 8%, and 40/1200, about 3.3%, shows as 3%.
        assertEquals(Arrays.asList("龙潭大峡谷", "8%", "(640/8000)", "黛眉山", "6%", "(300/5000)",
                "青要山", "3%", "(90/3000)", "千唐志斋", "3%", "(40/1200)", "荆紫仙山", "5%", "(200/4000)",
                "函谷关", "7%", "(420/6000)"), texts(list));
        // The first row's bar holds the same whole percent, 8.
        assertEquals(8, ((ProgressBar) list.getChildAt(0).findViewById(R.id.pb_jq_stauration)).getProgress());
    }

    @Test
    public void visitorSourcesPieAndColumns() {
        TravelSourceDistributionActivity screen = Robolectric.setupActivity(TravelSourceDistributionActivity.class);
        Harness.settle();
        assertEquals(7, screen.pieChart.getPieChartData().getValues().size());
        assertEquals(7.0f, screen.pieChart.getPieChartData().getValues().get(1).getValue(), 0.01f);
        List<String> legend = texts(screen.pieList);
        // Seven slices give 21 legend texts; indices 18 to 20 are the seventh slice's name, share
        // and count.
        assertEquals(21, legend.size());
        assertEquals(Arrays.asList("湖北省", "0.7%", "40人"), legend.subList(18, 21));
        // The column chart starts hidden, with the pie view shown.
        assertFalse(screen.chart.isShown());

        Harness.click(screen.chartRadio);
        assertTrue(screen.chart.isShown());
        assertFalse(screen.pieLin.isShown());
        assertEquals(7, screen.chart.getColumnChartData().getColumns().size());
        // Axis labels come back as char arrays, so one is turned into a String to compare.
        assertEquals("陕西", new String(screen.chart.getColumnChartData().getAxisXBottom().getValues().get(1).getLabelAsChars()));

        Harness.click(screen.pieRadio);
        assertTrue(screen.pieLin.isShown());
        assertFalse(screen.chart.isShown());
    }
}
