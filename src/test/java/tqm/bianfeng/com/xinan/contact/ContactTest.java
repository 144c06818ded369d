/*
 * Checks that ContactActivity lists phone numbers and that tapping a row opens the dialer with
 * that row's number.
 */
package tqm.bianfeng.com.xinan.contact;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tqm.bianfeng.com.xinan.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    @Test
    public void tapDialsTheNumber() {
        ContactActivity contact = Robolectric.setupActivity(ContactActivity.class);
        // Running pending main-looper work lets the list fill before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) contact.findViewById(R.id.listView);
        // The check goes through the item's toString, so it depends on that method including the
        // number.
        assertTrue(list.getAdapter().getItem(4).toString().contains("12345"));

        shadowOf(list).performItemClick(2);
        Intent dial = shadowOf(contact).getNextStartedActivity();
        // ACTION_DIAL opens the dialer without placing a call; row 2's number comes as a tel: URI
        // in the intent data.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:120", dial.getDataString());
    }
}
