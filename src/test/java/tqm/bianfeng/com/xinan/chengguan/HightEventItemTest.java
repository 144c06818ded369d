/*
 * Opens HightEventItemActivity for a case id passed as the itemId extra, as the list screens do.
 * It checks the task number, type, description, process list, map image and picture slider that
 * come from the server's data. Case 1009 has two pictures and four process steps. Case 1013 has no
 * pictures and two steps, so its slider is gone. Tapping a slide starts ImgPreViewActivity with
 * the picture URLs, which is then built from that intent.
 */
package tqm.bianfeng.com.xinan.chengguan;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import standin.StandInServer;
import tqm.bianfeng.com.xinan.Harness;
import tqm.bianfeng.com.xinan.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tqm.bianfeng.com.xinan.Harness.text;

@RunWith(RobolectricTestRunner.class)
public class HightEventItemTest {
    /**
     * Initializing this field reads Harness.SERVER when the class loads, so Harness is initialized
     * before either test.
     */
    private static final StandInServer SERVER = Harness.SERVER;

    /**
     * settle lets the case request and its view updates finish before the caller asserts.
     */
    private static HightEventItemActivity open(int recID) {
        Intent intent = new Intent().putExtra("itemId", recID);
        HightEventItemActivity screen = Robolectric.buildActivity(HightEventItemActivity.class, intent).setup().get();
        Harness.settle();
        return screen;
    }

    @Test
    public void detailShowsCaseProcessMapAndSlidesThatOpenThePreview() {
        HightEventItemActivity screen = open(1009);
        assertEquals("任务号 XA1009", text(screen, R.id.tv_task_No));
        assertEquals("占道经营", text(screen, R.id.tv_case_littleType));
        assertEquals("东关街夜市，夜市摊位超出划定范围", text(screen, R.id.tv_case_details));
        ListView process = (ListView) screen.findViewById(R.id.listView_case_process);
        assertEquals(4, process.getAdapter().getCount());
        // Index 3 is the last of the four steps.
        View archived = process.getAdapter().getView(3, null, process);
        assertEquals("结案", text(archived, R.id.tv_process_stage));
        assertEquals("2025-06-09 18:45", text(archived, R.id.tv_process_time));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_case_map).getVisibility());

        View slider = screen.findViewById(R.id.detail_slider);
        assertEquals(View.VISIBLE, slider.getVisibility());
        ((View) slider.findViewById(R.id.daimajia_slider_image).getParent()).performClick();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        ArrayList<String> urls = preview.getStringArrayListExtra("imageUrl");
        assertEquals(2, urls.size());
        // Only the path end is checked, since the host part follows the server in use.
        assertTrue(urls.get(0).endsWith("/eGovaStatV13/media/1009-1.png"));

        ImgPreViewActivity pictures = Robolectric.buildActivity(ImgPreViewActivity.class, preview).setup().get();
        // The index text reads position/count, starting at 1 for the first picture.
        assertEquals("1/2", text(pictures, R.id.img_index_txt));
    }

    @Test
    public void caseWithoutPicturesHidesTheSlider() {
        HightEventItemActivity screen = open(1013);
        assertEquals("任务号 XA1013", text(screen, R.id.tv_task_No));
        assertEquals(View.GONE, screen.findViewById(R.id.detail_slider).getVisibility());
        assertEquals(2, ((ListView) screen.findViewById(R.id.listView_case_process)).getAdapter().getCount());
    }
}
