/*
 * Binds thirty LinearLayout entries of the fragment's layout to its fields and sends clicks on
 * every one of them to the fragment's single onClick(View). That method receives only the clicked
 * view, so it must tell the entries apart by the view or its id. For each entry the constructor
 * finds the view, casts it into the fragment field, keeps a private reference and attaches a
 * debouncing listener. Unbind reverses this: it nulls the fragment fields, removes every listener
 * through the private references, and finally drops target. It must run exactly once after
 * construction, because a second call finds target null and throws.
 */
package tqm.bianfeng.com.xinan.Search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tqm.bianfeng.com.xinan.R;

public class SearchFragment_ViewBinding<T extends SearchFragment> implements Unbinder {
  /**
   * Holds the fragment while bound; it is set to null at the end of unbind, and the guard at the
   * start of unbind checks that.
   */
  protected T target;

  /**
   * Private copies of the clickable views, so unbind can still reach them after the fragment's own
   * fields are nulled; each is assigned once in the constructor.
   */
  private View expressQueryView;
  private View askLawyerView;
  private View minicarQueryView;
  private View firstAidView;
  private View placeNameView;
  private View phoneView;
  private View nongshangView;
  private View lvyouView;
  private View wenwuView;
  private View techanView;
  private View mingrenView;
  private View lvyoutuijianView;
  private View sinaView;
  private View sohuView;
  private View fenghuangView;
  private View wechatView;
  private View menhuView;
  private View redianView;
  private View caixinwangView;
  private View zazhiView;
  private View shoujibaoView;
  private View dianyingView;
  private View movieView;
  private View healthView;
  private View yuerView;
  private View xinLiTextView;
  private View chufangView;
  private View hudongView;
  private View carHouseView;
  private View yingyangView;

  @UiThread
  public SearchFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One variable is reused for all thirty entries: it is looked up, cast, saved, then given a
    // listener.
    View view;
    // findRequiredView throws if the id is missing from source; the description string appears in
    // that error message.
    view = Utils.findRequiredView(source, R.id.express_query, "field 'express_query' and method 'onClick'");
    // castView throws unless the found view is a LinearLayout, then stores it in the fragment
    // field.
    target.express_query = Utils.castView(view, R.id.express_query, "field 'express_query'", LinearLayout.class);
    // Keeps the same view so unbind can detach its listener later.
    expressQueryView = view;
    // The debouncing listener ignores further clicks until its re-enable runs on the main thread,
    // so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed, not an index, so the fragment dispatches on it.
        target.onClick(p0);
      }
    });
    // The askLawyer entry repeats the same find, cast, save and listen steps, with clicks routed
    // to the same onClick.
    view = Utils.findRequiredView(source, R.id.askLawyer, "field 'askLawyer' and method 'onClick'");
    target.askLawyer = Utils.castView(view, R.id.askLawyer, "field 'askLawyer'", LinearLayout.class);
    askLawyerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // minicarQuery is bound the same way; a missing or non-LinearLayout view throws here and stops
    // all later bindings.
    view = Utils.findRequiredView(source, R.id.minicarQuery, "field 'minicarQuery' and method 'onClick'");
    target.minicarQuery = Utils.castView(view, R.id.minicarQuery, "field 'minicarQuery'", LinearLayout.class);
    minicarQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // firstAid: same steps, saved in firstAidView for listener removal.
    view = Utils.findRequiredView(source, R.id.firstAid, "field 'firstAid' and method 'onClick'");
    target.firstAid = Utils.castView(view, R.id.firstAid, "field 'firstAid'", LinearLayout.class);
    firstAidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // placeName: same steps; clicks reach onClick with this view.
    view = Utils.findRequiredView(source, R.id.placeName, "field 'placeName' and method 'onClick'");
    target.placeName = Utils.castView(view, R.id.placeName, "field 'placeName'", LinearLayout.class);
    placeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // phone: same steps, and its listener shares the fragment's one handler.
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", LinearLayout.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // nongshang: same steps, saved in nongshangView.
    view = Utils.findRequiredView(source, R.id.nongshang, "field 'nongshang' and method 'onClick'");
    target.nongshang = Utils.castView(view, R.id.nongshang, "field 'nongshang'", LinearLayout.class);
    nongshangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lvyou: same steps; unbind nulls this field second, even though it is bound eighth here.
    view = Utils.findRequiredView(source, R.id.lvyou, "field 'lvyou' and method 'onClick'");
    target.lvyou = Utils.castView(view, R.id.lvyou, "field 'lvyou'", LinearLayout.class);
    lvyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // wenwu: same steps, and its click goes to the shared onClick.
    view = Utils.findRequiredView(source, R.id.wenwu, "field 'wenwu' and method 'onClick'");
    target.wenwu = Utils.castView(view, R.id.wenwu, "field 'wenwu'", LinearLayout.class);
    wenwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // techan: same steps, saved in techanView.
    view = Utils.findRequiredView(source, R.id.techan, "field 'techan' and method 'onClick'");
    target.techan = Utils.castView(view, R.id.techan, "field 'techan'", LinearLayout.class);
    techanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mingren: same steps; its view must be a LinearLayout.
    view = Utils.findRequiredView(source, R.id.mingren, "field 'mingren' and method 'onClick'");
    target.mingren = Utils.castView(view, R.id.mingren, "field 'mingren'", LinearLayout.class);
    mingrenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lvyoutuijian: same steps, saved in lvyoutuijianView.
    view = Utils.findRequiredView(source, R.id.lvyoutuijian, "field 'lvyoutuijian' and method 'onClick'");
    target.lvyoutuijian = Utils.castView(view, R.id.lvyoutuijian, "field 'lvyoutuijian'", LinearLayout.class);
    lvyoutuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // sina: same steps; its click reaches the same handler as the rest.
    view = Utils.findRequiredView(source, R.id.sina, "field 'sina' and method 'onClick'");
    target.sina = Utils.castView(view, R.id.sina, "field 'sina'", LinearLayout.class);
    sinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // sohu: same steps, saved in sohuView.
    view = Utils.findRequiredView(source, R.id.sohu, "field 'sohu' and method 'onClick'");
    target.sohu = Utils.castView(view, R.id.sohu, "field 'sohu'", LinearLayout.class);
    sohuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fenghuang: same steps; a missing id throws with this field's name in the message.
    view = Utils.findRequiredView(source, R.id.fenghuang, "field 'fenghuang' and method 'onClick'");
    target.fenghuang = Utils.castView(view, R.id.fenghuang, "field 'fenghuang'", LinearLayout.class);
    fenghuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // wechat: same steps, saved in wechatView.
    view = Utils.findRequiredView(source, R.id.wechat, "field 'wechat' and method 'onClick'");
    target.wechat = Utils.castView(view, R.id.wechat, "field 'wechat'", LinearLayout.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // menhu: same steps, sharing the single onClick.
    view = Utils.findRequiredView(source, R.id.menhu, "field 'menhu' and method 'onClick'");
    target.menhu = Utils.castView(view, R.id.menhu, "field 'menhu'", LinearLayout.class);
    menhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // redian: same steps, saved in redianView.
    view = Utils.findRequiredView(source, R.id.redian, "field 'redian' and method 'onClick'");
    target.redian = Utils.castView(view, R.id.redian, "field 'redian'", LinearLayout.class);
    redianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // caixinwang: same steps; it must be a LinearLayout in the layout.
    view = Utils.findRequiredView(source, R.id.caixinwang, "field 'caixinwang' and method 'onClick'");
    target.caixinwang = Utils.castView(view, R.id.caixinwang, "field 'caixinwang'", LinearLayout.class);
    caixinwangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // zazhi: same steps, saved in zazhiView.
    view = Utils.findRequiredView(source, R.id.zazhi, "field 'zazhi' and method 'onClick'");
    target.zazhi = Utils.castView(view, R.id.zazhi, "field 'zazhi'", LinearLayout.class);
    zazhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // shoujibao: same steps, with clicks routed to onClick.
    view = Utils.findRequiredView(source, R.id.shoujibao, "field 'shoujibao' and method 'onClick'");
    target.shoujibao = Utils.castView(view, R.id.shoujibao, "field 'shoujibao'", LinearLayout.class);
    shoujibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // dianying: same steps, saved in dianyingView.
    view = Utils.findRequiredView(source, R.id.dianying, "field 'dianying' and method 'onClick'");
    target.dianying = Utils.castView(view, R.id.dianying, "field 'dianying'", LinearLayout.class);
    dianyingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // movie: same steps; it is a separate id from dianying, and both reach the same handler.
    view = Utils.findRequiredView(source, R.id.movie, "field 'movie' and method 'onClick'");
    target.movie = Utils.castView(view, R.id.movie, "field 'movie'", LinearLayout.class);
    movieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // health: same steps, saved in healthView.
    view = Utils.findRequiredView(source, R.id.health, "field 'health' and method 'onClick'");
    target.health = Utils.castView(view, R.id.health, "field 'health'", LinearLayout.class);
    healthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // yuer: same steps, sharing the single onClick.
    view = Utils.findRequiredView(source, R.id.yuer, "field 'yuer' and method 'onClick'");
    target.yuer = Utils.castView(view, R.id.yuer, "field 'yuer'", LinearLayout.class);
    yuerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // xinLiText: same steps; despite the name it is cast to LinearLayout, not TextView.
    view = Utils.findRequiredView(source, R.id.xinLiText, "field 'xinLiText' and method 'onClick'");
    target.xinLiText = Utils.castView(view, R.id.xinLiText, "field 'xinLiText'", LinearLayout.class);
    xinLiTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // chufang: same steps, saved in chufangView.
    view = Utils.findRequiredView(source, R.id.chufang, "field 'chufang' and method 'onClick'");
    target.chufang = Utils.castView(view, R.id.chufang, "field 'chufang'", LinearLayout.class);
    chufangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // hudong: same steps, with clicks routed to onClick.
    view = Utils.findRequiredView(source, R.id.hudong, "field 'hudong' and method 'onClick'");
    target.hudong = Utils.castView(view, R.id.hudong, "field 'hudong'", LinearLayout.class);
    hudongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // carHouse: same steps, saved in carHouseView.
    view = Utils.findRequiredView(source, R.id.carHouse, "field 'carHouse' and method 'onClick'");
    target.carHouse = Utils.castView(view, R.id.carHouse, "field 'carHouse'", LinearLayout.class);
    carHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // yingyang, the thirtieth and last entry: same steps; only after it succeeds are all fields
    // and listeners in place.
    view = Utils.findRequiredView(source, R.id.yingyang, "field 'yingyang' and method 'onClick'");
    target.yingyang = Utils.castView(view, R.id.yingyang, "field 'yingyang'", LinearLayout.class);
    yingyangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared in a different order from the binding; each assignment is
    // independent, so the order has no effect.
    target.express_query = null;
    target.lvyou = null;
    target.wenwu = null;
    target.techan = null;
    target.mingren = null;
    target.lvyoutuijian = null;
    target.placeName = null;
    target.phone = null;
    target.firstAid = null;
    target.minicarQuery = null;
    target.askLawyer = null;
    target.redian = null;
    target.sina = null;
    target.sohu = null;
    target.fenghuang = null;
    target.wechat = null;
    target.menhu = null;
    target.caixinwang = null;
    target.zazhi = null;
    target.nongshang = null;
    target.shoujibao = null;
    target.dianying = null;
    target.movie = null;
    target.health = null;
    target.yuer = null;
    target.xinLiText = null;
    target.chufang = null;
    target.hudong = null;
    target.carHouse = null;
    target.yingyang = null;

    // Listeners are removed through the saved references, because the fragment fields were nulled
    // just above; a listener left attached would keep the fragment reachable through its captured
    // target.
    expressQueryView.setOnClickListener(null);
    expressQueryView = null;
    askLawyerView.setOnClickListener(null);
    askLawyerView = null;
    minicarQueryView.setOnClickListener(null);
    minicarQueryView = null;
    firstAidView.setOnClickListener(null);
    firstAidView = null;
    placeNameView.setOnClickListener(null);
    placeNameView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    nongshangView.setOnClickListener(null);
    nongshangView = null;
    lvyouView.setOnClickListener(null);
    lvyouView = null;
    wenwuView.setOnClickListener(null);
    wenwuView = null;
    techanView.setOnClickListener(null);
    techanView = null;
    mingrenView.setOnClickListener(null);
    mingrenView = null;
    lvyoutuijianView.setOnClickListener(null);
    lvyoutuijianView = null;
    sinaView.setOnClickListener(null);
    sinaView = null;
    sohuView.setOnClickListener(null);
    sohuView = null;
    fenghuangView.setOnClickListener(null);
    fenghuangView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    menhuView.setOnClickListener(null);
    menhuView = null;
    redianView.setOnClickListener(null);
    redianView = null;
    caixinwangView.setOnClickListener(null);
    caixinwangView = null;
    zazhiView.setOnClickListener(null);
    zazhiView = null;
    shoujibaoView.setOnClickListener(null);
    shoujibaoView = null;
    dianyingView.setOnClickListener(null);
    dianyingView = null;
    movieView.setOnClickListener(null);
    movieView = null;
    healthView.setOnClickListener(null);
    healthView = null;
    yuerView.setOnClickListener(null);
    yuerView = null;
    xinLiTextView.setOnClickListener(null);
    xinLiTextView = null;
    chufangView.setOnClickListener(null);
    chufangView = null;
    hudongView.setOnClickListener(null);
    hudongView = null;
    carHouseView.setOnClickListener(null);
    carHouseView = null;
    yingyangView.setOnClickListener(null);
    yingyangView = null;

    // Cleared last, so that the guard at the top rejects any later call.
    this.target = null;
  }
}
