/*
 * Tests MessageListActivity's paged list under Robolectric against the messages Harness.SERVER
 * serves, and the read and deleted marks DataBaseUtil keeps. Each open() builds a new activity and
 * settles, so a later open shows what earlier steps stored. The asserts fix the data: 35 messages,
 * newest first from id 35, in pages of 15.
 */
package tqm.bianfeng.com.xinan.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import standin.StandInServer;
import tqm.bianfeng.com.xinan.Harness;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.database.DataBaseUtil;
import tqm.bianfeng.com.xinan.pojo.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageListTest {
    private static final StandInServer SERVER = Harness.SERVER;

    private static ListView open() {
        MessageListActivity screen = Robolectric.setupActivity(MessageListActivity.class);
        Harness.settle();
        return (ListView) screen.findViewById(R.id.listView);
    }

    private static Message row(ListView list, int position) {
        return (Message) list.getAdapter().getItem(position);
    }

    /**
     * Scrolls to the last row and runs five seconds of main-looper time so the scroll ends and
     * load-more can fire, then settles so the page arrives.
     */
    private static void scrollToEnd(ListView list) {
        list.smoothScrollToPosition(list.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Harness.settle();
    }

    /**
     * A drag from y 10 to y 1010 in 50-pixel steps, every event stamped at the same time t.
     */
    private static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 1010; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1010, 0));
        Harness.settle();
    }

    @Test
    public void pagesNewestFirstUntilTheEnd() {
        ListView list = open();
        assertEquals(15, list.getAdapter().getCount());
        assertEquals(35, row(list, 0).getId());
        assertTrue(row(list, 0).isState());

        // Page two adds ids 20 down to 6, so 30 rows with id 20 at position 15.
        scrollToEnd(list);
        assertEquals(30, list.getAdapter().getCount());
        assertEquals(20, row(list, 15).getId());
        // Page three adds ids 5 to 1 for 35 rows; the next scroll finds nothing more and shows the
        // end toast.
        scrollToEnd(list);
        scrollToEnd(list);
        assertEquals(35, list.getAdapter().getCount());
        assertEquals("已加载全部", ShadowToast.getTextOfLatestToast());

        // Back at the first row before the drag; the refresh then leaves a single page of 15.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        pullDown(list.getRootView().findViewById(R.id.refreshLayout));
        assertEquals(15, list.getAdapter().getCount());
    }

    @Test
    public void tapMarksReadAndOpensDetail() {
        ListView list = open();
        shadowOf(list).performItemClick(1);
        // Row 1 holds id 34; the tap saves it as read and clears its state flag.
        assertTrue(DataBaseUtil.queryReadData(list.getContext()).contains(34));
        assertFalse(row(list, 1).isState());
        Intent detail = shadowOf((MessageListActivity) list.getContext()).getNextStartedActivity();
        MessageDetailActivity screen = Robolectric.buildActivity(MessageDetailActivity.class, detail).setup().get();
        assertEquals(row(list, 1).getTitle(), ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());

        // A fresh screen still shows it read, so the mark comes from the database and not just the
        // old adapter.
        assertFalse(row(open(), 1).isState());
    }

    @Test
    public void deletedMessageStaysHiddenAndShortPageIsFilled() {
        ListView list = open();
        // The long-click listener is called directly for row 0, id 35, and the dialog is
        // confirmed.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Harness.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(14, list.getAdapter().getCount());
        assertEquals(34, row(list, 0).getId());

        // Reopened, page one loses id 35 and keeps 14 rows, so the next page, 20 down to 6, is
        // loaded too: 14 plus 15 gives 29.
        ListView again = open();
        assertEquals(34, row(again, 0).getId());
        assertEquals(29, again.getAdapter().getCount());
    }

    @Test
    public void loadMoreOnAnEmptyListLoadsFromTheStart() throws Exception {
        // Every id from 1 to 35 is marked deleted, so every page comes back empty.
        for (int id = 1; id <= 35; id++) {
            DataBaseUtil.addDeleteData(RuntimeEnvironment.getApplication(), id);
        }
        ListView list = open();
        assertEquals(0, list.getAdapter().getCount());
        SmartRefreshLayout layout = (SmartRefreshLayout) list.getRootView().findViewById(R.id.refreshLayout);
        // The private loadmoreListener is read by reflection, since an empty list cannot be
        // scrolled to set load-more off.
        Field listener = SmartRefreshLayout.class.getDeclaredField("loadmoreListener");
        listener.setAccessible(true);
        ((OnLoadmoreListener) listener.get(layout)).onLoadmore(layout);
        Harness.settle();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("已加载全部", ShadowToast.getTextOfLatestToast());
    }
}
