/*
 * Runs MainActivity under Robolectric to check the home and discover tabs, the data the home page
 * shows from the server in this process, the screen each tile starts, and how the account tile
 * follows the saved token. open builds MainActivity and waits for its io work with Harness.settle.
 * page finds an added fragment by class, and opened reads the class name of the next Intent
 * recorded by the activity's shadow. Most expected values are fetched through the app's own
 * NetWork services with toBlocking, so the screen is compared with the same server responses; a
 * few texts are literals.
 */
package tqm.bianfeng.com.xinan.Home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.daimajia.slider.library.SliderLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Users;
import tqm.bianfeng.com.xinan.Activity.HotNewsActivity;
import tqm.bianfeng.com.xinan.Activity.LoginActivity;
import tqm.bianfeng.com.xinan.Activity.MainActivity;
import tqm.bianfeng.com.xinan.Activity.MessageListActivity;
import tqm.bianfeng.com.xinan.Activity.ModifyPwdActivity;
import tqm.bianfeng.com.xinan.Activity.TravelActivity;
import tqm.bianfeng.com.xinan.EvnPro.EvnProActivity;
import tqm.bianfeng.com.xinan.Harness;
import tqm.bianfeng.com.xinan.Kuangshan.KuangshanActivity;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.Search.SearchFragment;
import tqm.bianfeng.com.xinan.Util.Preferences;
import tqm.bianfeng.com.xinan.Util.StringUtils;
import tqm.bianfeng.com.xinan.chengguan.ChengGuanActivity;
import tqm.bianfeng.com.xinan.chengguan.HightEventListActivity;
import tqm.bianfeng.com.xinan.contact.ContactActivity;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.AirStation;
import tqm.bianfeng.com.xinan.pojo.NewsModel.News;
import tqm.bianfeng.com.xinan.travel.TravelSaturationActivity;
import tqm.bianfeng.com.xinan.travel.TravelSourceDistributionActivity;
import tqm.bianfeng.com.xinan.user.QueryCaseActivity;
import tqm.bianfeng.com.xinan.user.UserFeedbackActivity;
import tqm.bianfeng.com.xinan.zxing.activity.CaptureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tqm.bianfeng.com.xinan.Harness.text;
import static tqm.bianfeng.com.xinan.Harness.texts;
import static tqm.bianfeng.com.xinan.Harness.waitFor;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * This is the server's user store; the login test adds an account to it before signing in.
     */
    private static final Users users = Harness.SERVER.users;

    private static MainActivity open() {
        // setupActivity takes the activity through create and resume, and settle then waits for
        // the io work that fills the home page.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Harness.settle();
        return main;
    }

    private static Fragment page(MainActivity main, Class<?> type) {
        // Returns the first added fragment of the given type. A missing one throws, so the failure
        // names the class instead of causing a later NullPointerException.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError(type + " is not added");
    }

    private static String opened(Activity activity) {
        // getNextStartedActivity hands out each recorded Intent once, so successive calls read
        // successive starts. When nothing was started it returns null and this line throws
        // NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startShowsHomeAndDiscoverTabSwitches() {
        MainActivity main = open();
        assertTrue(page(main, HomeFragment.class).isVisible());
        // page finds SearchFragment before the discover tab is ever tapped, so both fragments are
        // added from the start and are only shown or hidden.
        assertFalse(page(main, SearchFragment.class).isVisible());
        main.findViewById(R.id.rb_discover).performClick();
        Harness.settle();
        assertTrue(page(main, SearchFragment.class).isVisible());
        assertFalse(page(main, HomeFragment.class).isVisible());
        main.findViewById(R.id.rb_home).performClick();
        Harness.settle();
        assertTrue(page(main, HomeFragment.class).isVisible());
    }

    @Test
    public void homeShowsTheServersData() {
        View home = page(open(), HomeFragment.class).getView();
        List<News> news = NetWork.getNewsService().getNews(1, "").toBlocking().first();
        assertEquals(news.get(0).getTitle(), text(home, R.id.news_title));
        // The first news title must appear both in news_title and as the slider's current
        // description.
        assertEquals(news.get(0).getTitle(), ((SliderLayout) home.findViewById(R.id.home_slider)).getCurrentSlider().getDescription());
        assertEquals("15", text(home, R.id.hot_num));
        assertTrue(text(home, R.id.hot_msg).startsWith("景区门票优惠（第35期）"));
        ImageView weather = (ImageView) home.findViewById(R.id.weatherIcon);
        // The weather icon arrives off the main thread, so it is polled with waitFor; settle alone
        // does not cover it.
        waitFor(() -> weather.getDrawable() != null);

        AirStation first = NetWork.getZTService().getAirStation().toBlocking().first().getData().getList().get(0);
        assertEquals(first.getSTATION_NAME(), text(home, R.id.tv_airStation1));
        // The level text must be whatever HomeFragment.level returns for the first station's AQI.
        assertEquals(HomeFragment.level(first.getAQI()), text(home, R.id.tv_level1));

        ListView mines = (ListView) home.findViewById(R.id.digging_listview);
        // This count for the default list is kept only to show that tapping yushan_radio loads a
        // list of a different size.
        int yunding = mines.getAdapter().getCount();
        home.findViewById(R.id.yushan_radio).performClick();
        Harness.settle();
        assertNotEquals(yunding, mines.getAdapter().getCount());
        // The event list has one row per entry in the inner data list of getMouthProplemPercent.
        assertEquals(NetWork.getCGService().getMouthProplemPercent().toBlocking().first().getResultInfo().getData().getData().size(),
                ((RecyclerView) home.findViewById(R.id.high_incidence_event_list)).getAdapter().getItemCount());
    }

    @Test
    public void homeRoutesToEveryModule() {
        MainActivity main = open();
        View home = page(main, HomeFragment.class).getView();
        // LinkedHashMap keeps the taps in the order written. Each tap goes through Harness.click,
        // and opened consumes that tap's Intent before the next tap.
        Map<Integer, Class<?>> routes = new LinkedHashMap<>();
        routes.put(R.id.Lin1, ChengGuanActivity.class);
        routes.put(R.id.Lin2, EvnProActivity.class);
        routes.put(R.id.Lin3, TravelActivity.class);
        routes.put(R.id.Lin4, TravelSourceDistributionActivity.class);
        routes.put(R.id.Lin5, QueryCaseActivity.class);
        routes.put(R.id.Lin6, UserFeedbackActivity.class);
        routes.put(R.id.Lin7, ContactActivity.class);
        routes.put(R.id.Lin8, CaptureActivity.class);
        routes.put(R.id.Lin9, MessageListActivity.class);
        routes.put(R.id.Lin10, LoginActivity.class);
        routes.put(R.id.news_more_txt, MessageListActivity.class);
        routes.put(R.id.new_lin, HotNewsActivity.class);
        routes.put(R.id.ll_gongkuang, KuangshanActivity.class);
        for (Map.Entry<Integer, Class<?>> route : routes.entrySet()) {
            Harness.click(home.findViewById(route.getKey()));
            assertEquals(route.getValue().getName(), opened(main));
        }
        RecyclerView highIncidence = (RecyclerView) home.findViewById(R.id.high_incidence_event_list);
        // Row 0 of the high-incidence list must be bound already, or
        // findViewHolderForAdapterPosition returns null and this line throws.
        highIncidence.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(HightEventListActivity.class.getName(), opened(main));

        ((View) home.findViewById(R.id.tv_airStation2).getParent()).performClick();
        Dialog station = ShadowDialog.getLatestDialog();
        // Tapping the parent of the second station's name opens a dialog whose tv_airStation
        // repeats that name.
        assertEquals(text(home, R.id.tv_airStation2), text(station.getWindow().getDecorView(), R.id.tv_airStation));
    }

    @Test
    public void scenicRowsOpenSaturationListHoldingTheirSight() {
        MainActivity main = open();
        View home = page(main, HomeFragment.class).getView();
        for (int row : new int[]{R.id.ll_longtan, R.id.ll_qiantang, R.id.ll_daimei, R.id.ll_jingzi, R.id.ll_hangu}) {
            Harness.click(home.findViewById(row));
            // Robolectric only records the Intent, so the saturation screen is built from it here
            // with the same extras.
            Intent intent = shadowOf(main).getNextStartedActivity();
            TravelSaturationActivity list = Robolectric.buildActivity(TravelSaturationActivity.class, intent).setup().get();
            Harness.settle();
            ListView rows = (ListView) list.findViewById(R.id.listView_stauration);
            // The row's first shown text is taken as the sight name and looked up in the
            // saturation list.
            String sight = texts(home.findViewById(row)).get(0);
            String percent = null;
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                View item = rows.getAdapter().getView(i, null, rows);
                // When several rows share the name, the last match wins. If no row matches,
                // percent stays null and the assertion fails with the sight name in its message.
                if (text(item, R.id.tv_jq_name).equals(sight)) {
                    percent = text(item, R.id.tv_jq_progress);
                }
            }
            // The pattern needs a whole number with no leading zero followed by %, such as 37%; it
            // rejects 0% and 5.5%.
            assertTrue(sight + " " + percent, percent != null && percent.matches("[1-9]\\d*%"));
        }
    }

    @Test
    public void accountTileReadsFromSavedToken() {
        assertEquals("我的账户", texts(page(open(), HomeFragment.class).getView().findViewById(R.id.Lin10)).get(0));
        new Preferences(RuntimeEnvironment.getApplication()).setToken("saved");
        // The label is read when a home page is built: with no token the tile shows 我的账户, and a
        // MainActivity opened after setToken shows 修改密码.
        assertEquals("修改密码", texts(page(open(), HomeFragment.class).getView().findViewById(R.id.Lin10)).get(0));
    }

    @Test
    public void accountTileOpensPasswordChangeAfterLogin() {
        MainActivity main = open();
        View home = page(main, HomeFragment.class).getView();
        // The account is stored with the StringUtils.stringToMD5 form of pw9, while the login form
        // receives the plain pw9.
        users.addUser("13800000009", StringUtils.stringToMD5("pw9"));
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.phone_edit)).setText("13800000009");
        ((EditText) login.findViewById(R.id.pwd_edit)).setText("pw9");
        login.findViewById(R.id.login_btn).performClick();
        Harness.settle();

        // The home page opened before the login changes its tile without being rebuilt, and the
        // tile then starts ModifyPwdActivity.
        assertEquals("修改密码", texts(home.findViewById(R.id.Lin10)).get(0));
        Harness.click(home.findViewById(R.id.Lin10));
        assertEquals(ModifyPwdActivity.class.getName(), opened(main));
    }
}
