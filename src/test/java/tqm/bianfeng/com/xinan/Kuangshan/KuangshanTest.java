/*
 * Runs KuangshanActivity and the screens it starts under Robolectric, checking them against data
 * from the server in this process. tapMarker finds a marker by its text among the map's children
 * and returns the newest popup. entry chains open, tapMarker, one popup button and started.
 * started checks where the next Intent goes and builds that screen from it, then settles its io
 * work. joinedText and the rows helpers flatten each list row into one space-joined string for
 * comparison. Tests that set SERVER.down clear it in finally, because SERVER is shared by every
 * test.
 */
package tqm.bianfeng.com.xinan.Kuangshan;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import tqm.bianfeng.com.xinan.Harness;
import tqm.bianfeng.com.xinan.R;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KuangshanTest {
    private static final StandInServer SERVER = Harness.SERVER;

    private static KuangshanActivity open() {
        KuangshanActivity host = Robolectric.setupActivity(KuangshanActivity.class);
        Harness.settle();
        return host;
    }

    /** Taps the site's marker on the map page and returns the popup it shows. */
    private static PopupWindow tapMarker(KuangshanActivity host, String site) {
        ViewGroup map = (ViewGroup) host.findViewById(R.id.kuangshanMap);
        for (int i = 0; i < map.getChildCount(); i++) {
            // Every map child is cast to TextView, so a child of another type throws
            // ClassCastException. Every child whose text matches is clicked.
            if (site.equals(((TextView) map.getChildAt(i)).getText().toString())) {
                map.getChildAt(i).performClick();
            }
        }
        // This reads the latest popup for the whole application, so a marker that shows no popup
        // returns an earlier popup or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** From the host: the site's marker, then one popup entry; returns the screen that entry opens. */
    private static <T extends Activity> T entry(String site, int entry, Class<T> screen) {
        KuangshanActivity host = open();
        PopupWindow popup = tapMarker(host, site);
        popup.getContentView().findViewById(entry).performClick();
        // Choosing an entry must close the popup before the new screen is started.
        assertFalse(popup.isShowing());
        return started(host, screen);
    }

    private static <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Robolectric only records the Intent; building the screen from it here passes on the same
        // extras.
        T opened = Robolectric.buildActivity(screen, next).setup().get();
        Harness.settle();
        return opened;
    }

    private static String title(Activity screen) {
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString();
    }

    /** The visible texts of a row, joined by spaces. */
    private static String joinedText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        List<String> out = new ArrayList<>();
        // Any view that is not a TextView is cast to ViewGroup, and empty texts still add a part.
        // For example, an empty first text yields the leading space seen in the message centre
        // rows.
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            out.add(joinedText(((ViewGroup) view).getChildAt(i)));
        }
        return String.join(" ", out);
    }

    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(joinedText(list.getAdapter().getView(i, null, list)));
        }
        return out;
    }

    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Only laid-out child views are read, not the adapter, so rows that are not bound are not
        // counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(joinedText(list.getChildAt(i)));
        }
        return out;
    }

    @Test
    public void markerTapShowsPopupWithItsTitle() {
        KuangshanActivity host = open();
        PopupWindow popup = tapMarker(host, "云顶");
        assertTrue(popup.isShowing());
        assertEquals("云顶", ((TextView) popup.getContentView().findViewById(R.id.title)).getText().toString());
        popup.getContentView().findViewById(R.id.cancel).performClick();
        assertFalse(popup.isShowing());

        // After cancel, a second marker opens a popup titled with its own site.
        popup = tapMarker(host, "郁山");
        assertTrue(popup.isShowing());
        assertEquals("郁山", ((TextView) popup.getContentView().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void videoListsTheRegionsCamerasAndPlaysTheTappedOne() {
        CameraListActivity cameras = entry("云顶", R.id.video, CameraListActivity.class);
        ListView list = (ListView) cameras.findViewById(R.id.listView);
        assertEquals(asList("云顶主井口", "云顶调度室"), rows(list));

        // Item 1 is the second camera row, so the camera screen's title and video URI must match
        // that row.
        shadowOf(list).performItemClick(1);
        CameraActivity camera = started(cameras, CameraActivity.class);
        assertEquals("云顶调度室", title(camera));
        ShadowVideoView video = shadowOf((VideoView) camera.findViewById(R.id.videoView));
        assertEquals("http://127.0.0.1:" + SERVER.port() + "/video/yd-2.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void locationShowsTheRegionsCountsUnderItsCentre() {
        HumanLocationActivity screen = entry("郁山", R.id.location, HumanLocationActivity.class);
        assertEquals("报警信息", title(screen));
        assertEquals(asList("郁山检测中心 报警消息（1） 任务消息（2） 通知消息（1）"),
                rows((RecyclerView) screen.findViewById(R.id.msg_list)));
    }

    @Test
    public void dataListsTheRegionsPointsWithValueAndUnit() {
        DataMonitoringActivity screen = entry("郁山", R.id.data, DataMonitoringActivity.class);
        assertEquals(asList("2号工作面甲烷 0.45 %", "运输巷粉尘 3.6 mg/m³", "副井温度 19.5 ℃"),
                rows((ListView) screen.findViewById(R.id.digging_listview)));
    }

    @Test
    public void dataTabReloadsWhenTheSiteIsSwitched() {
        KuangshanActivity host = open();
        host.findViewById(R.id.data_radio).performClick();
        Harness.settle();
        ListView list = (ListView) host.findViewById(R.id.digging_listview);
        assertTrue(list.isShown());
        // The default site shows four points and 郁山 shows three, so the size check shows the list
        // was replaced rather than appended to.
        assertEquals(asList("1号工作面甲烷 0.32 %", "回风巷一氧化碳 12.5 ppm", "主井温度 21.8 ℃", "进风巷风速 2.4 m/s"),
                rows(list));

        host.findViewById(R.id.yushan_radio).performClick();
        Harness.settle();
        assertEquals("2号工作面甲烷 0.45 %", rows(list).get(0));
        assertEquals(3, rows(list).size());

        // While this value is set, switching back to yunding_radio leaves the list empty and shows
        // the 加载失败 toast. The finally block clears it even if settle throws.
        SERVER.down = "\"RegionId\":3";
        try {
            host.findViewById(R.id.yunding_radio).performClick();
            Harness.settle();
        } finally {
            SERVER.down = null;
        }
        assertEquals(0, rows(list).size());
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void introductionShowsTheCompanyText() {
        IntroduceActivity screen = entry("郁山", R.id.introduction, IntroduceActivity.class);
        assertEquals("郁山--企业简介", title(screen));
        assertTrue(((TextView) screen.findViewById(R.id.textView)).getText().toString().startsWith("　　义煤集团新安县郁山煤业"));
    }

    @Test
    public void messageCentreShowsBothRegionsCounts() {
        KuangshanActivity host = open();
        host.findViewById(R.id.msg_center).performClick();
        MessageCenterActivity screen = started(host, MessageCenterActivity.class);
        assertEquals("消息中心", title(screen));
        // There are two rows, one per region, and each starts with an empty text, which gives the
        // leading space.
        assertEquals(asList(" 报警消息（2） 任务消息（1） 通知消息（3）", " 报警消息（1） 任务消息（2） 通知消息（1）"),
                rows((RecyclerView) screen.findViewById(R.id.msg_list)));
    }

    @Test
    public void messageCentreShowsTheFirstRegionWhenTheSecondFails() {
        KuangshanActivity host = open();
        host.findViewById(R.id.msg_center).performClick();
        // The value is set after the tap but before the screen is built, so it is already in place
        // for that screen's loads. Only the first region's row shows, and a toast reports the
        // failure.
        SERVER.down = "\"RegionId\":4";
        try {
            MessageCenterActivity screen = started(host, MessageCenterActivity.class);
            assertEquals(asList(" 报警消息（2） 任务消息（1） 通知消息（3）"), rows((RecyclerView) screen.findViewById(R.id.msg_list)));
            assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        } finally {
            SERVER.down = null;
        }
    }
}
