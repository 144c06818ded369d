/*
 * Fills a HomeFragment's view fields from a root view and routes the clicks of eighteen of those
 * views to its onClick, then undoes both on unbind. The constructor looks up each view by id;
 * plain fields are only assigned, while each clickable view is also kept in a private field and
 * given a listener that forwards to target.onClick(v). unbind clears the fragment's fields first,
 * then uses the private copies to detach the listeners, and finally drops the target, so calling
 * it twice throws. The fragment's onClick receives every forwarded click and has to tell the views
 * apart by id.
 */
package tqm.bianfeng.com.xinan.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;

import tqm.bianfeng.com.xinan.CustomView.MarqueeText;
import tqm.bianfeng.com.xinan.R;

/**
 * Holds two kinds of state: the target whose fields it fills, and one private reference per
 * clickable view. The second kind is needed because unbind nulls the target's own fields before it
 * detaches the listeners.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses this to detect a second call.
     */
    protected T target;

    /**
     * Lin1 through Lin10 each get a matching field here; together with the two news views and the
     * six ll_ views there are eighteen.
     */
    private View lin1View;
    private View lin2View;
    private View lin3View;
    private View lin4View;
    private View lin5View;
    private View lin6View;
    private View lin7View;
    private View lin8View;
    private View lin9View;
    private View lin10View;
    private View newsMoreTxtView;
    private View newLinView;
    private View llLongtanView;
    private View llQiantangView;
    private View llDaimeiView;
    private View llJingziView;
    private View llHanguView;
    private View llGongkuangView;

    /**
     * The target is final because each anonymous listener captures it to forward clicks.
     */
    @UiThread
    public HomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and type check in one step; a missing id or wrong
        // type raises an error whose text includes the quoted field name.
        target.homeSlider = Utils.findRequiredViewAsType(source, R.id.home_slider, "field 'homeSlider'", SliderLayout.class);
        target.digging_listview = Utils.findRequiredViewAsType(source, R.id.digging_listview, "field 'digging_listview'", ListView.class);
        target.hotNum = Utils.findRequiredViewAsType(source, R.id.hot_num, "field 'hotNum'", TextView.class);
        target.hotMsg = Utils.findRequiredViewAsType(source, R.id.hot_msg, "field 'hotMsg'", MarqueeText.class);
        target.weatherIcon = Utils.findRequiredViewAsType(source, R.id.weatherIcon, "field 'weatherIcon'", ImageView.class);
        // A clickable view is first found untyped, so the same View can be stored for unbind and
        // given a listener, then cast for the fragment's typed field.
        View view = Utils.findRequiredView(source, R.id.Lin1, "field 'Lin1' and method 'onClick'");
        target.Lin1 = Utils.castView(view, R.id.Lin1, "field 'Lin1'", LinearLayout.class);
        // Kept so unbind can still reach this view after target.Lin1 has been set to null.
        lin1View = view;
        // The debouncing wrapper ignores a click that follows another too closely, then passes the
        // rest to doClick; every clickable view here uses the same pattern.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The same target method handles all eighteen views, so the fragment must branch
                // on v.getId(); a new clickable view added here needs its own case there.
                target.onClick(v);
            }
        });
        // Repeats the Lin1 steps for Lin2: lookup, cast, keep the View, attach a forwarding
        // listener. Lin3 through Lin10 follow the same four steps.
        view = Utils.findRequiredView(source, R.id.Lin2, "field 'Lin2' and method 'onClick'");
        target.Lin2 = Utils.castView(view, R.id.Lin2, "field 'Lin2'", LinearLayout.class);
        lin2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.Lin3, "field 'Lin3' and method 'onClick'");
        target.Lin3 = Utils.castView(view, R.id.Lin3, "field 'Lin3'", LinearLayout.class);
        lin3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.Lin4, "field 'Lin4' and method 'onClick'");
        target.Lin4 = Utils.castView(view, R.id.Lin4, "field 'Lin4'", LinearLayout.class);
        lin4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.Lin5, "field 'Lin5' and method 'onClick'");
        target.Lin5 = Utils.castView(view, R.id.Lin5, "field 'Lin5'", LinearLayout.class);
        lin5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.Lin6, "field 'Lin6' and method 'onClick'");
        target.Lin6 = Utils.castView(view, R.id.Lin6, "field 'Lin6'", LinearLayout.class);
        lin6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.Lin7, "field 'Lin7' and method 'onClick'");
        target.Lin7 = Utils.castView(view, R.id.Lin7, "field 'Lin7'", LinearLayout.class);
        lin7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.Lin8, "field 'Lin8' and method 'onClick'");
        target.Lin8 = Utils.castView(view, R.id.Lin8, "field 'Lin8'", LinearLayout.class);
        lin8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.Lin9, "field 'Lin9' and method 'onClick'");
        target.Lin9 = Utils.castView(view, R.id.Lin9, "field 'Lin9'", LinearLayout.class);
        lin9View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.Lin10, "field 'Lin10' and method 'onClick'");
        target.Lin10 = Utils.castView(view, R.id.Lin10, "field 'Lin10'", LinearLayout.class);
        lin10View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The text view and the layout after it are the only TextView and non-Lin layout among the
        // first twelve clickable views; both still forward to the same onClick.
        view = Utils.findRequiredView(source, R.id.news_more_txt, "field 'newsMoreTxt' and method 'onClick'");
        target.newsMoreTxt = Utils.castView(view, R.id.news_more_txt, "field 'newsMoreTxt'", TextView.class);
        newsMoreTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.new_lin, "field 'newLin' and method 'onClick'");
        target.newLin = Utils.castView(view, R.id.new_lin, "field 'newLin'", LinearLayout.class);
        newLinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here to the recycler list the fields are display-only and get no listener, so
        // unbind only nulls them.
        target.yunding_radio = Utils.findRequiredViewAsType(source, R.id.yunding_radio, "field 'yunding_radio'", RadioButton.class);
        target.yushan_radio = Utils.findRequiredViewAsType(source, R.id.yushan_radio, "field 'yushan_radio'", RadioButton.class);
        // Three groups of five text views, suffixed 1 to 3; each group is bound the same way, and
        // unbind clears all fifteen.
        target.tvAirStation1 = Utils.findRequiredViewAsType(source, R.id.tv_airStation1, "field 'tvAirStation1'", TextView.class);
        target.tvAqi1 = Utils.findRequiredViewAsType(source, R.id.tv_aqi1, "field 'tvAqi1'", TextView.class);
        target.tvPrimary1 = Utils.findRequiredViewAsType(source, R.id.tv_primary1, "field 'tvPrimary1'", TextView.class);
        target.tvUpdateTime1 = Utils.findRequiredViewAsType(source, R.id.tv_updateTime1, "field 'tvUpdateTime1'", TextView.class);
        target.tvLevel1 = Utils.findRequiredViewAsType(source, R.id.tv_level1, "field 'tvLevel1'", TextView.class);
        target.tvAirStation2 = Utils.findRequiredViewAsType(source, R.id.tv_airStation2, "field 'tvAirStation2'", TextView.class);
        target.tvAqi2 = Utils.findRequiredViewAsType(source, R.id.tv_aqi2, "field 'tvAqi2'", TextView.class);
        target.tvPrimary2 = Utils.findRequiredViewAsType(source, R.id.tv_primary2, "field 'tvPrimary2'", TextView.class);
        target.tvUpdateTime2 = Utils.findRequiredViewAsType(source, R.id.tv_updateTime2, "field 'tvUpdateTime2'", TextView.class);
        target.tvLevel2 = Utils.findRequiredViewAsType(source, R.id.tv_level2, "field 'tvLevel2'", TextView.class);
        target.tvAirStation3 = Utils.findRequiredViewAsType(source, R.id.tv_airStation3, "field 'tvAirStation3'", TextView.class);
        target.tvAqi3 = Utils.findRequiredViewAsType(source, R.id.tv_aqi3, "field 'tvAqi3'", TextView.class);
        target.tvPrimary3 = Utils.findRequiredViewAsType(source, R.id.tv_primary3, "field 'tvPrimary3'", TextView.class);
        target.tvUpdateTime3 = Utils.findRequiredViewAsType(source, R.id.tv_updateTime3, "field 'tvUpdateTime3'", TextView.class);
        target.tvLevel3 = Utils.findRequiredViewAsType(source, R.id.tv_level3, "field 'tvLevel3'", TextView.class);
        // Bound as RecyclerView; a layout whose view at this id has another type makes the lookup
        // fail.
        target.highIncidenceEventList = Utils.findRequiredViewAsType(source, R.id.high_incidence_event_list, "field 'highIncidenceEventList'", RecyclerView.class);
        // The six ll_ layouts are the last clickable views; each also has a matching image field
        // bound further down without a listener.
        view = Utils.findRequiredView(source, R.id.ll_longtan, "field 'll_longtan' and method 'onClick'");
        target.ll_longtan = Utils.castView(view, R.id.ll_longtan, "field 'll_longtan'", LinearLayout.class);
        llLongtanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qiantang, "field 'll_qiantang' and method 'onClick'");
        target.ll_qiantang = Utils.castView(view, R.id.ll_qiantang, "field 'll_qiantang'", LinearLayout.class);
        llQiantangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_daimei, "field 'll_daimei' and method 'onClick'");
        target.ll_daimei = Utils.castView(view, R.id.ll_daimei, "field 'll_daimei'", LinearLayout.class);
        llDaimeiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jingzi, "field 'll_jingzi' and method 'onClick'");
        target.ll_jingzi = Utils.castView(view, R.id.ll_jingzi, "field 'll_jingzi'", LinearLayout.class);
        llJingziView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hangu, "field 'll_hangu' and method 'onClick'");
        target.ll_hangu = Utils.castView(view, R.id.ll_hangu, "field 'll_hangu'", LinearLayout.class);
        llHanguView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gongkuang, "field 'll_gongkuang' and method 'onClick'");
        target.ll_gongkuang = Utils.castView(view, R.id.ll_gongkuang, "field 'll_gongkuang'", LinearLayout.class);
        llGongkuangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The images match the six ll_ layouts by name but are bound on their own and receive no
        // clicks.
        target.longtanPic = Utils.findRequiredViewAsType(source, R.id.longtanPic, "field 'longtanPic'", ImageView.class);
        target.qiantangPic = Utils.findRequiredViewAsType(source, R.id.qiantangPic, "field 'qiantangPic'", ImageView.class);
        target.daimeiPic = Utils.findRequiredViewAsType(source, R.id.daimeiPic, "field 'daimeiPic'", ImageView.class);
        target.jingziPic = Utils.findRequiredViewAsType(source, R.id.jingziPic, "field 'jingziPic'", ImageView.class);
        target.hanguPic = Utils.findRequiredViewAsType(source, R.id.hanguPic, "field 'hanguPic'", ImageView.class);
        target.gongkuangPic = Utils.findRequiredViewAsType(source, R.id.gongkuangPic, "field 'gongkuangPic'", ImageView.class);
        target.ll_EvnPro = Utils.findRequiredViewAsType(source, R.id.ll_EvnPro, "field 'll_EvnPro'", LinearLayout.class);
        target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", LinearLayout.class);
        // Bound as a plain View with no type check, since findRequiredView is used instead of the
        // typed variant.
        target.EvnPro_devider = Utils.findRequiredView(source, R.id.EvnPro_devider, "field 'EvnPro_devider'");
        target.newsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'newsImage'", ImageView.class);
        target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
        target.newsSubtitle = Utils.findRequiredViewAsType(source, R.id.news_subtitle, "field 'newsSubtitle'", TextView.class);
    }

    /**
     * Order matters: the fragment's fields are cleared first, the private copies then detach each
     * listener, and the target is dropped last.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field assigned in the constructor is set to null here, fifty-three in all,
        // including those that also have a listener.
        target.homeSlider = null;
        target.digging_listview = null;
        target.hotNum = null;
        target.hotMsg = null;
        target.weatherIcon = null;
        target.Lin1 = null;
        target.Lin2 = null;
        target.Lin3 = null;
        target.Lin4 = null;
        target.Lin5 = null;
        target.Lin6 = null;
        target.Lin7 = null;
        target.Lin8 = null;
        target.Lin9 = null;
        target.Lin10 = null;
        target.newsMoreTxt = null;
        target.newLin = null;
        target.yunding_radio = null;
        target.yushan_radio = null;
        target.tvAirStation1 = null;
        target.tvAqi1 = null;
        target.tvPrimary1 = null;
        target.tvUpdateTime1 = null;
        target.tvLevel1 = null;
        target.tvAirStation2 = null;
        target.tvAqi2 = null;
        target.tvPrimary2 = null;
        target.tvUpdateTime2 = null;
        target.tvLevel2 = null;
        target.tvAirStation3 = null;
        target.tvAqi3 = null;
        target.tvPrimary3 = null;
        target.tvUpdateTime3 = null;
        target.tvLevel3 = null;
        target.highIncidenceEventList = null;
        target.ll_longtan = null;
        target.ll_qiantang = null;
        target.ll_daimei = null;
        target.ll_jingzi = null;
        target.ll_hangu = null;
        target.ll_gongkuang = null;
        target.longtanPic = null;
        target.qiantangPic = null;
        target.daimeiPic = null;
        target.jingziPic = null;
        target.hanguPic = null;
        target.gongkuangPic = null;
        target.ll_EvnPro = null;
        target.form = null;
        target.EvnPro_devider = null;
        target.newsImage = null;
        target.newsTitle = null;
        target.newsSubtitle = null;

        // The listeners are removed through the stored copies because the target fields above no
        // longer point at these views; each copy is then nulled so the binding holds no view.
        lin1View.setOnClickListener(null);
        lin1View = null;
        lin2View.setOnClickListener(null);
        lin2View = null;
        lin3View.setOnClickListener(null);
        lin3View = null;
        lin4View.setOnClickListener(null);
        lin4View = null;
        lin5View.setOnClickListener(null);
        lin5View = null;
        lin6View.setOnClickListener(null);
        lin6View = null;
        lin7View.setOnClickListener(null);
        lin7View = null;
        lin8View.setOnClickListener(null);
        lin8View = null;
        lin9View.setOnClickListener(null);
        lin9View = null;
        lin10View.setOnClickListener(null);
        lin10View = null;
        // The two news views are detached the same way as Lin1 through Lin10.
        newsMoreTxtView.setOnClickListener(null);
        newsMoreTxtView = null;
        newLinView.setOnClickListener(null);
        newLinView = null;
        // The six ll_ views come last, in the same order in which the constructor attached their
        // listeners.
        llLongtanView.setOnClickListener(null);
        llLongtanView = null;
        llQiantangView.setOnClickListener(null);
        llQiantangView = null;
        llDaimeiView.setOnClickListener(null);
        llDaimeiView = null;
        llJingziView.setOnClickListener(null);
        llJingziView = null;
        llHanguView.setOnClickListener(null);
        llHanguView = null;
        llGongkuangView.setOnClickListener(null);
        llGongkuangView = null;

        // Set last, so that the null check at the top throws on any later call.
        this.target = null;
    }
}
