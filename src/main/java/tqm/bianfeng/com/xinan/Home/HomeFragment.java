/*
 * Builds the home screen: onCreateView inflates and binds the layout, then starts six independent
 * background requests (news, hot messages, weather, air stations, mine data, high-incidence
 * problems). Each result comes back on the main thread and is written into the bound views. All
 * six subscriptions go into compositeSubscription. The featured field carries the first news item
 * over to onClick. A broadcast receiver registered in onCreateView and unregistered in
 * onDestroyView works with the stored token to relabel the last entry once the user is logged in.
 */
package tqm.bianfeng.com.xinan.Home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import tqm.bianfeng.com.xinan.Activity.HotNewsActivity;
import tqm.bianfeng.com.xinan.Activity.LoginActivity;
import tqm.bianfeng.com.xinan.Activity.MessageListActivity;
import tqm.bianfeng.com.xinan.Activity.ModifyPwdActivity;
import tqm.bianfeng.com.xinan.Activity.TravelActivity;
import tqm.bianfeng.com.xinan.Base.BaseFragment;
import tqm.bianfeng.com.xinan.CustomView.MarqueeText;
import tqm.bianfeng.com.xinan.EvnPro.EPDetectionDialog;
import tqm.bianfeng.com.xinan.EvnPro.EvnProActivity;
import tqm.bianfeng.com.xinan.Kuangshan.KuangshanActivity;
import tqm.bianfeng.com.xinan.Kuangshan.adapter.KuangshanListAdapter;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.Util.DisplayUtil;
import tqm.bianfeng.com.xinan.Util.Preferences;
import tqm.bianfeng.com.xinan.chengguan.ChengGuanActivity;
import tqm.bianfeng.com.xinan.chengguan.adapter.HighIncidenceAdapter;
import tqm.bianfeng.com.xinan.contact.ContactActivity;
import tqm.bianfeng.com.xinan.network.NetWork;
import tqm.bianfeng.com.xinan.pojo.AirStation;
import tqm.bianfeng.com.xinan.pojo.CGResult;
import tqm.bianfeng.com.xinan.pojo.Constant;
import tqm.bianfeng.com.xinan.pojo.DiggingList;
import tqm.bianfeng.com.xinan.pojo.Message;
import tqm.bianfeng.com.xinan.pojo.Monitoring;
import tqm.bianfeng.com.xinan.pojo.MouthProplemPercent;
import tqm.bianfeng.com.xinan.pojo.NewsModel.News;
import tqm.bianfeng.com.xinan.pojo.NewsModel.NewsList;
import tqm.bianfeng.com.xinan.pojo.Weather;
import tqm.bianfeng.com.xinan.pojo.ZTResult;
import tqm.bianfeng.com.xinan.travel.TravelSaturationActivity;
import tqm.bianfeng.com.xinan.travel.TravelSourceDistributionActivity;
import tqm.bianfeng.com.xinan.user.QueryCaseActivity;
import tqm.bianfeng.com.xinan.user.UserFeedbackActivity;
import tqm.bianfeng.com.xinan.zxing.activity.CaptureActivity;

/**
 * 首页：资讯轮播、热点消息、天气、模块入口、空气监测站、矿山数据、高发问题、景区
 */
public class HomeFragment extends BaseFragment {
    SliderLayout homeSlider;
    ListView digging_listview;
    TextView hotNum;
    MarqueeText hotMsg;
    ImageView weatherIcon;
    /**
     * Lin1 to Lin10 are the module entry rows routed by onClick. The first child of Lin10 is the
     * TextView whose label changes after login.
     */
    LinearLayout Lin1;
    LinearLayout Lin2;
    LinearLayout Lin3;
    LinearLayout Lin4;
    LinearLayout Lin5;
    LinearLayout Lin6;
    LinearLayout Lin7;
    LinearLayout Lin8;
    LinearLayout Lin9;
    LinearLayout Lin10;
    TextView newsMoreTxt;
    LinearLayout newLin;
    RadioButton yunding_radio;
    RadioButton yushan_radio;
    /**
     * Three rows of five text views, one row per air station. getAirStation fills them through its
     * rows table.
     */
    TextView tvAirStation1;
    TextView tvAqi1;
    TextView tvPrimary1;
    TextView tvUpdateTime1;
    TextView tvLevel1;
    TextView tvAirStation2;
    TextView tvAqi2;
    TextView tvPrimary2;
    TextView tvUpdateTime2;
    TextView tvLevel2;
    TextView tvAirStation3;
    TextView tvAqi3;
    TextView tvPrimary3;
    TextView tvUpdateTime3;
    TextView tvLevel3;
    RecyclerView highIncidenceEventList;
    /**
     * Scenic-area and mining entry rows. onClick sends all five scenic rows to the same activity,
     * and ll_gongkuang opens the mining screen.
     */
    LinearLayout ll_longtan;
    LinearLayout ll_qiantang;
    LinearLayout ll_daimei;
    LinearLayout ll_jingzi;
    LinearLayout ll_hangu;
    LinearLayout ll_gongkuang;
    ImageView longtanPic;
    ImageView qiantangPic;
    ImageView daimeiPic;
    ImageView jingziPic;
    ImageView hanguPic;
    ImageView gongkuangPic;
    /**
     * The air-quality section and its divider. They are hidden only when the air station request
     * fails.
     */
    LinearLayout ll_EvnPro;
    LinearLayout form;
    View EvnPro_devider;
    ImageView newsImage;
    TextView newsTitle;
    TextView newsSubtitle;

    /**
     * First item of the latest news response. It stays null until getNews delivers, so a click on
     * the news row before that does nothing.
     */
    private News featured;

    /**
     * 登录成功后，"我的账户" 改为 "修改密码"
     */
    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        // Handles the login broadcast at runtime. onCreateView applies the same relabel when a
        // token already exists, so both paths end with the same text.
        @Override
        public void onReceive(Context context, Intent intent) {
            ((TextView) Lin10.getChildAt(0)).setText("修改密码");
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // A stored token means the user is already logged in. The label is set now because the
        // broadcast will not come again.
        if (new Preferences(getActivity()).getToken() != null) {
            ((TextView) Lin10.getChildAt(0)).setText("修改密码");
        }
        // Paired with unregisterReceiver in onDestroyView. Registering on each view creation
        // without that call would leave a receiver holding this fragment.
        getActivity().registerReceiver(loginReceiver, new IntentFilter(Constant.INTENT_FILTER_STRING_LOGIN_SUCCESS));
        // These calls do not wait on each other. Each one only updates its own views, so their
        // order does not matter.
        getNews();
        getHotMessage();
        getWeather();
        getAirStation();
        initMine();
        getHighIncidence();
        return view;
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(loginReceiver);
        super.onDestroyView();
    }

    /**
     * 第一个栏目的最新资讯：有图片的放入轮播，第一篇显示在资讯行
     */
    private void getNews() {
        // Two chained requests: the category list comes first, then the news of its first category
        // is fetched via flatMap. Both run on the io scheduler.
        compositeSubscription.add(NetWork.getNewsService().getNewsList()
                .flatMap(new Func1<List<NewsList>, Observable<List<News>>>() {
                    @Override
                    public Observable<List<News>> call(List<NewsList> items) {
                        return NetWork.getNewsService().getNews(items.get(0).getId(), "");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<News>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<News> newsList) {
                        // Only items with a non-empty image URL become slides. Each listener
                        // captures its own final news item, so a slide opens the article it shows.
                        for (final News news : newsList) {
                            if (!news.getImageUrl().equals("")) {
                                TextSliderView slide = new TextSliderView(getActivity());
                                slide.description(news.getTitle()).image(news.getImageUrl())
                                        .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                                            @Override
                                            public void onSliderClick(BaseSliderView slider) {
                                                openPage(news);
                                            }
                                        });
                                homeSlider.addSlider(slide);
                            }
                        }
                        // The featured row always uses the first item, with or without an image.
                        // That differs from the slider, which skips items that have no image.
                        featured = newsList.get(0);
                        newsTitle.setText(featured.getTitle());
                        newsSubtitle.setText(featured.getSubtitle());
                        // With an empty URL nothing is loaded, and newsImage keeps whatever the
                        // layout gave it.
                        if (!featured.getImageUrl().equals("")) {
                            Picasso.with(getActivity()).load(featured.getImageUrl()).into(newsImage);
                        }
                    }
                }));
    }

    private void openPage(News news) {
        Intent intent = new Intent(getActivity(), HotNewsActivity.class);
        // HotNewsActivity reads the article from the "url" and "title" extras.
        intent.putExtra("url", news.getUrl());
        intent.putExtra("title", news.getTitle());
        startActivity(intent);
    }

    /**
     * 热点：最新一页消息的条数和标题
     */
    private void getHotMessage() {
        compositeSubscription.add(NetWork.getNewsService().getMessage("", 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Message>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<Message> messages) {
                        // Titles are joined with four spaces for the marquee, and trim removes the
                        // separator left after the last one. For example, ["A", "B"] becomes "A
                        // B    ", then "A    B", and hotNum shows 2.
                        StringBuilder titles = new StringBuilder();
                        for (Message message : messages) {
                            titles.append(message.getTitle()).append("    ");
                        }
                        hotNum.setText(String.valueOf(messages.size()));
                        hotMsg.setText(titles.toString().trim());
                    }
                }));
    }

    private void getWeather() {
        compositeSubscription.add(NetWork.getWeatherService().getMyAttention()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Weather>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Weather weather) {
                        // Only the day picture of the first weather_data entry is used, for the
                        // icon.
                        Picasso.with(getActivity()).load(weather.getWeather_data().get(0).getDayPictureUrl()).into(weatherIcon);
                    }
                }));
    }

    /**
     * 前三个空气监测站；点击一行查看该站详情
     */
    private void getAirStation() {
        compositeSubscription.add(NetWork.getZTService().getAirStation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ZTResult<List<AirStation>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the whole air section and its divider are hidden, while the
                        // other requests here only print the stack trace.
                        ll_EvnPro.setVisibility(View.GONE);
                        EvnPro_devider.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ZTResult<List<AirStation>> result) {
                        List<AirStation> stations = result.getData().getList();
                        // Each inner array lists one row's views in the order they are filled
                        // below: name, AQI, primary pollutant, monitor time, level.
                        TextView[][] rows = {
                                {tvAirStation1, tvAqi1, tvPrimary1, tvUpdateTime1, tvLevel1},
                                {tvAirStation2, tvAqi2, tvPrimary2, tvUpdateTime2, tvLevel2},
                                {tvAirStation3, tvAqi3, tvPrimary3, tvUpdateTime3, tvLevel3}};
                        // Bounded by both sizes. Fewer than three stations leave the later rows as
                        // they were, and stations past the third are ignored.
                        for (int i = 0; i < rows.length && i < stations.size(); i++) {
                            final AirStation station = stations.get(i);
                            rows[i][0].setText(station.getSTATION_NAME());
                            // Appending "" turns the numeric AQI into a String for setText.
                            rows[i][1].setText(station.getAQI() + "");
                            rows[i][2].setText(station.getPRIMARYPOLLUTANT());
                            rows[i][3].setText(station.getMONITOR_TIME());
                            rows[i][4].setText(level(station.getAQI()));
                            ((View) rows[i][0].getParent()).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new EPDetectionDialog(getActivity(), getActivity(), station).showDialog();
                                }
                            });
                        }
                    }
                }));
    }

    /**
     * 空气质量等级，分级与实时空气页相同
     */
    static String level(double aqi) {
        // Each bound is inclusive. For example, 50 gives 优, 50.5 gives 良, 300 gives 重度污染 and 301
        // gives 严重污染. Values below 0 also fall into the first band.
        if (aqi <= 50) {
            return "优";
        } else if (aqi <= 100) {
            return "良";
        } else if (aqi <= 150) {
            return "轻度污染";
        } else if (aqi <= 200) {
            return "中度污染";
        } else if (aqi <= 300) {
            return "重度污染";
        }
        return "严重污染";
    }

    /**
     * 矿山数据：云顶（区域3）、郁山（区域1），切换时重新加载
     */
    private void initMine() {
        // Region 3 is loaded once before the listeners exist, so the list fills without waiting
        // for a check change.
        getMineData(3);
        yunding_radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The listener also fires when its button is unchecked. Testing b means only the
                // newly selected region triggers a request.
                if (b) {
                    getMineData(3);
                }
            }
        });
        yushan_radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    getMineData(1);
                }
            }
        });
    }

    private void getMineData(int regId) {
        // Request body for the warning data: paging starts at 1, the region comes from the caller,
        // and the start and end times are empty.
        JSONObject para = new JSONObject();
        try {
            para.put("startIndex", 1);
            para.put("RegionId", regId);
            para.put("LoginId", "admin");
            para.put("StartTime", "");
            para.put("EndTime", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        compositeSubscription.add(NetWork.getKSService().getWarningData(para)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Monitoring>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // After the toast, an empty list is passed to onNext, which installs an
                        // adapter with zero rows and resizes the list to match.
                        Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                        onNext(new ArrayList<Monitoring>());
                    }

                    @Override
                    public void onNext(List<Monitoring> points) {
                        List<DiggingList> rows = new ArrayList<>();
                        for (int i = 0; i < points.size(); i++) {
                            DiggingList item = new DiggingList();
                            // Row type alternates by position: indexes 0, 2, 4 get 0 and indexes
                            // 1, 3 get 1.
                            item.setType(i % 2);
                            item.setName(points.get(i).getMonitoringPointDesc());
                            // The value is turned into a String for the row, and getUint supplies
                            // the threshold text.
                            item.setNumerical(points.get(i).getValues() + "");
                            item.setThreshold(points.get(i).getUint());
                            rows.add(item);
                        }
                        KuangshanListAdapter adapter = new KuangshanListAdapter(getActivity(), rows);
                        digging_listview.setAdapter(adapter);
                        // Runs after setAdapter, so the height helper measures the new rows.
                        DisplayUtil.setListViewHeightBasedOnChildren(digging_listview, adapter);
                    }
                }));
    }

    /**
     * 本月高发问题，点击进入该小类的事件列表
     */
    private void getHighIncidence() {
        // The layout manager is set before the request, so the RecyclerView can lay out as soon as
        // the adapter arrives.
        highIncidenceEventList.setLayoutManager(new LinearLayoutManager(getActivity()));
        compositeSubscription.add(NetWork.getCGService().getMouthProplemPercent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CGResult<List<MouthProplemPercent>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CGResult<List<MouthProplemPercent>> result) {
                        // The list sits three levels deep in the response, under resultInfo, then
                        // data, then data.
                        highIncidenceEventList.setAdapter(new HighIncidenceAdapter(getActivity(),
                                result.getResultInfo().getData().getData()));
                    }
                }));
    }

    /**
     * Maps a clicked view's id to the activity it opens, and one startActivity at the end serves
     * every case except new_lin. Lin9 and news_more_txt both open the message list.
     */
    void onClick(View v) {
        Class<?> target = null;
        switch (v.getId()) {
            case R.id.Lin1:
                target = ChengGuanActivity.class;
                break;
            case R.id.Lin2:
                target = EvnProActivity.class;
                break;
            case R.id.Lin3:
                target = TravelActivity.class;
                break;
            case R.id.Lin4:
                target = TravelSourceDistributionActivity.class;
                break;
            case R.id.Lin5:
                target = QueryCaseActivity.class;
                break;
            case R.id.Lin6:
                target = UserFeedbackActivity.class;
                break;
            case R.id.Lin7:
                target = ContactActivity.class;
                break;
            case R.id.Lin8:
                target = CaptureActivity.class;
                break;
            case R.id.Lin9:
            case R.id.news_more_txt:
                target = MessageListActivity.class;
                break;
            case R.id.Lin10:
                // Decided at click time from the token, which matches the label set after login:
                // no token opens login, otherwise the password change screen opens.
                target = new Preferences(getActivity()).getToken() == null ? LoginActivity.class : ModifyPwdActivity.class;
                break;
            case R.id.new_lin:
                if (featured != null) {
                    openPage(featured);
                }
                // Returns early because the news row opens the featured article through openPage
                // instead of the shared startActivity.
                return;
            case R.id.ll_longtan:
            case R.id.ll_qiantang:
            case R.id.ll_daimei:
            case R.id.ll_jingzi:
            case R.id.ll_hangu:
                // All five scenic rows open the same activity, and no extra says which row was
                // clicked.
                target = TravelSaturationActivity.class;
                break;
            case R.id.ll_gongkuang:
                target = KuangshanActivity.class;
                break;
        }
        startActivity(new Intent(getActivity(), target));
    }
}
