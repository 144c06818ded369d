/*
 * Checks QueryCaseActivity. Searching by phone lists that number's cases from the server, or hides
 * the list and shows a no-result message. Back closes the screen. The search field shows a clear
 * icon at its right end only while it holds text, and touching that icon empties the field.
 */
package tqm.bianfeng.com.xinan.user;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import tqm.bianfeng.com.xinan.Harness;
import tqm.bianfeng.com.xinan.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tqm.bianfeng.com.xinan.Harness.waitFor;

@RunWith(RobolectricTestRunner.class)
public class QueryCaseTest {
    private static final StandInServer SERVER = Harness.SERVER;

    @Test
    public void phoneLookupListsCasesOrSaysNoneAndBackCloses() {
        QueryCaseActivity screen = Robolectric.setupActivity(QueryCaseActivity.class);
        final ListView list = (ListView) screen.findViewById(R.id.listView);
        final TextView noResult = (TextView) screen.findViewById(R.id.noResult);
        ((EditText) screen.findViewById(R.id.edit_search)).setText("13900000001");
        Harness.click(screen.findViewById(R.id.btn_search));
        // The lookup result arrives later, so the test waits until the adapter has rows.
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals(4, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("XA1019", ((TextView) first.findViewById(R.id.taskNum)).getText().toString());
        assertEquals("菜摊堵塞路口", ((TextView) first.findViewById(R.id.eventDesc)).getText().toString());
        shadowOf(list).performItemClick(0);
        // Tapping the first row starts the detail with its case id, 1019, matching task XA1019.
        assertEquals(1019, shadowOf(screen).getNextStartedActivity().getIntExtra("itemId", 0));

        ((EditText) screen.findViewById(R.id.edit_search)).setText("13700000000");
        Harness.click(screen.findViewById(R.id.btn_search));
        // The second number has no cases: the list turns GONE and the message turns visible, so
        // the wait is on visibility.
        waitFor(() -> noResult.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("没有查到该手机号上报的案件", noResult.getText().toString());

        Harness.click(screen.findViewById(R.id.img_btn_back));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void searchFieldClearsWithItsControl() {
        QueryCaseActivity screen = Robolectric.setupActivity(QueryCaseActivity.class);
        EditText field = (EditText) screen.findViewById(R.id.edit_search);
        // Index 2 of getCompoundDrawables is the right-hand drawable, null while the field is
        // empty.
        assertNull(field.getCompoundDrawables()[2]);
        field.setText("139");
        assertNotNull(field.getCompoundDrawables()[2]);
        long t = SystemClock.uptimeMillis();
        // The right drawable sits just inside the right padding, so a point 2 px left of the
        // padding edge lands on the icon.
        float x = field.getWidth() - field.getPaddingRight() - 2;
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, field.getHeight() / 2f, 0));
        // A down and up at the same spot make a tap on the icon.
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, field.getHeight() / 2f, 0));
        assertEquals("", field.getText().toString());
        // Once the text is empty, the icon is removed again.
        assertNull(field.getCompoundDrawables()[2]);
    }
}
