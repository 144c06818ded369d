/*
 * Drives the discover screens under Robolectric and checks where their taps lead. The first test
 * hosts SearchFragment in a bare FragmentActivity. It checks that one tile starts HotNewsActivity
 * with a title extra and another starts ContactActivity. The second test opens
 * SearchDetailActivity with a SearchItem extra and checks the header, the two-column grid and its
 * cell clicks. Each getNextStartedActivity call takes one intent from the shadow's queue of
 * started activities, so each click is checked right after it happens.
 */
package tqm.bianfeng.com.xinan.Search;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import tqm.bianfeng.com.xinan.Activity.HotNewsActivity;
import tqm.bianfeng.com.xinan.Harness;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.contact.ContactActivity;
import tqm.bianfeng.com.xinan.pojo.DetailItem;
import tqm.bianfeng.com.xinan.pojo.SearchItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    @Test
    public void tilesOpenPagesAndPhones() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow attaches the fragment synchronously, so host.findViewById finds the tiles at
        // once; a plain commit would still be pending until the main looper ran.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, SearchFragment.newInstance()).commitNow();

        Harness.click(host.findViewById(R.id.menhu));
        // The intent is read before the next click, so it belongs to the menhu tile and not to the
        // phone tile.
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(HotNewsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("新安党政", page.getStringExtra("title"));
        // The captured intent is replayed into a real HotNewsActivity, so the title extra is
        // checked end to end: first as the action bar title, then by the URL its WebView loaded.
        HotNewsActivity news = Robolectric.buildActivity(HotNewsActivity.class, page).setup().get();
        assertEquals("新安党政", news.getSupportActionBar().getTitle());
        assertEquals("http://wap.xinan.gov.cn/", shadowOf((WebView) news.findViewById(R.id.webView)).getLastLoadedUrl());

        Harness.click(host.findViewById(R.id.phone));
        assertEquals(ContactActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailShowsItemAndOpensCells() {
        ArrayList<DetailItem> links = new ArrayList<>();
        links.add(new DetailItem("下厨房", "http://m.xiachufang.com/"));
        links.add(new DetailItem("公众电话", "app://phone"));
        links.add(new DetailItem("豆瓣电影", "https://m.douban.com/movie/"));
        Intent intent = new Intent().putExtra("item", new SearchItem(R.drawable.discover_logo, "生活", links));
        SearchDetailActivity detail = Robolectric.buildActivity(SearchDetailActivity.class, intent).setup().get();
        // Running pending main-looper work lets the grid lay out, so view holders exist before
        // findViewHolderForAdapterPosition is called.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("生活", ((TextView) detail.findViewById(R.id.tv_search_itemName)).getText().toString());
        assertNotNull(((ImageView) detail.findViewById(R.id.img_search_item)).getDrawable());
        RecyclerView grid = (RecyclerView) detail.findViewById(R.id.list_item);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Position 2 is the third link; its address and name must come back as the "url" and
        // "title" extras of the started intent.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertEquals("https://m.douban.com/movie/", page.getStringExtra("url"));
        assertEquals("豆瓣电影", page.getStringExtra("title"));
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(ContactActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
