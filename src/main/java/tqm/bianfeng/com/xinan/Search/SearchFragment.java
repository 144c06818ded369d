package tqm.bianfeng.com.xinan.Search;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import tqm.bianfeng.com.xinan.Activity.HotNewsActivity;
import tqm.bianfeng.com.xinan.Base.BaseFragment;
import tqm.bianfeng.com.xinan.R;
import tqm.bianfeng.com.xinan.contact.ContactActivity;
import tqm.bianfeng.com.xinan.zxing.activity.CaptureActivity;

public class SearchFragment extends BaseFragment {

    @BindView(R.id.express_query)
    LinearLayout express_query;
    @BindView(R.id.lvyou)
    LinearLayout lvyou;
    @BindView(R.id.wenwu)
    LinearLayout wenwu;
    @BindView(R.id.techan)
    LinearLayout techan;
    @BindView(R.id.mingren)
    LinearLayout mingren;
    @BindView(R.id.lvyoutuijian)
    LinearLayout lvyoutuijian;
    @BindView(R.id.placeName)
    LinearLayout placeName;
    @BindView(R.id.phone)
    LinearLayout phone;
    @BindView(R.id.firstAid)
    LinearLayout firstAid;
    @BindView(R.id.minicarQuery)
    LinearLayout minicarQuery;
    @BindView(R.id.askLawyer)
    LinearLayout askLawyer;
    @BindView(R.id.redian)
    LinearLayout redian;
    @BindView(R.id.sina)
    LinearLayout sina;
    @BindView(R.id.sohu)
    LinearLayout sohu;
    @BindView(R.id.fenghuang)
    LinearLayout fenghuang;
    @BindView(R.id.wechat)
    LinearLayout wechat;
    @BindView(R.id.menhu)
    LinearLayout menhu;
    @BindView(R.id.caixinwang)
    LinearLayout caixinwang;
    @BindView(R.id.zazhi)
    LinearLayout zazhi;
    @BindView(R.id.nongshang)
    LinearLayout nongshang;
    @BindView(R.id.shoujibao)
    LinearLayout shoujibao;
    @BindView(R.id.dianying)
    LinearLayout dianying;
    @BindView(R.id.movie)
    LinearLayout movie;
    @BindView(R.id.health)
    LinearLayout health;
    @BindView(R.id.yuer)
    LinearLayout yuer;
    @BindView(R.id.xinLiText)
    LinearLayout xinLiText;
    @BindView(R.id.chufang)
    LinearLayout chufang;
    @BindView(R.id.hudong)
    LinearLayout hudong;
    @BindView(R.id.carHouse)
    LinearLayout carHouse;
    @BindView(R.id.yingyang)
    LinearLayout yingyang;
    /**
     * The request is made on the host activity, so the permission result is delivered to that
     * activity rather than to this fragment.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1234;

    /**
     * Takes no arguments and sets no Bundle, because every tile's target is fixed in onClick.
     */
    public static SearchFragment newInstance() {
        return new SearchFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // This call installs the click listener for every id in the @OnClick list, so no tile
        // responds until onCreateView has run.
        ButterKnife.bind(this, view);
        return  view;
    }

    private void jumpTo(String url,String name) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Intent intent = new Intent(getActivity(), HotNewsActivity.class);
            intent.putExtra("url",url);
            intent.putExtra("title",name);
            startActivity(intent);
        } else if (url.startsWith("app://")) {
            if (url.contains("phone")) {
                startActivity(new Intent(getActivity(), ContactActivity.class));
            } else if (url.contains("Capture")) {
                // Without the permission, only the system request is shown and the scanner stays
                // closed until a later tap finds it granted.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    startActivity(new Intent(getActivity(), CaptureActivity.class));
                }
            }
        }
    }
    /**
     * The listed ids decide which views reach onClick. An id in the layout but missing here is
     * never routed, even if a case exists for it.
     */
    @OnClick({R.id.express_query, R.id.askLawyer, R.id.minicarQuery, R.id.firstAid, R.id.placeName, R.id.phone, R.id.nongshang,
            R.id.lvyou, R.id.wenwu, R.id.techan, R.id.mingren, R.id.lvyoutuijian, R.id.sina, R.id.sohu, R.id.fenghuang,
            R.id.wechat, R.id.menhu, R.id.redian, R.id.caixinwang, R.id.zazhi, R.id.shoujibao, R.id.dianying,
            R.id.movie, R.id.health, R.id.yuer, R.id.xinLiText, R.id.chufang, R.id.hudong, R.id.carHouse, R.id.yingyang
    })
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.express_query:
                //新安快递查询
                this.jumpTo("https://m.kuaidi100.com/","快递查询");
                break;
            case R.id.lvyou:
                this.jumpTo("https://m.mafengwo.cn/mdd/63870","新安旅游攻略");
                break;
            case R.id.wenwu:
                this.jumpTo("http://wap.bytravel.cn/view/wenwu/index1424_list.html","新安文物古迹");
                break;
            case R.id.techan:
                this.jumpTo("http://m.bytravel.cn/produce/index1424.html","新安特产");
                break;
            case R.id.mingren:
                this.jumpTo("http://mren.bytravel.cn/Celebrity/index1424.html","新安名人");
                break;
            case R.id.lvyoutuijian:
                // This address carries an explicit port; jumpTo only inspects the scheme prefix,
                // so it is routed like any other web address.
                this.jumpTo("http://wap.zhongzhiyunyou.com:8084/ictt-wechat/scenic/XinAn.action","旅游推荐");
                break;
            case R.id.askLawyer:
                //新安问律师
                jumpTo("http://m.66law.cn/#dc_header_question_0_0" ,"问律师");
                break;
            case R.id.minicarQuery:
                //新安微车查违
                jumpTo("http://cha.wcar.net.cn/webqq#&index","微车查违");
                break;
            case R.id.firstAid:
                //新安急救指南
                jumpTo("http://m.120ask.com/jijiu/","急救指南");
                break;
            case R.id.placeName:
                //新安地名网
                jumpTo("http://wap.tcmap.com.cn/henan/xinan.html","新安地名网");
                break;
            case R.id.phone:
                jumpTo("app://phone","公众电话");
                break;
            case R.id.nongshang:
                jumpTo("http://nsw.lywfw.com/mobile/","中州农商网");
                break;
            case R.id.sina:
                // The string is passed unchanged; jumpTo does not parse or validate anything after
                // the scheme.
                jumpTo("https://sina.cn/?HTTPS=1?tag=wxxlxw","新浪");
                break;
            case R.id.sohu:
                jumpTo("https://m.sohu.com/","搜狐");
                break;
            case R.id.fenghuang:
                jumpTo("http://i.ifeng.com/?ch=qd_wxfx_dl1","凤凰资讯");
                break;
            case R.id.wechat:
                // Non-ASCII text after the fragment marker is left as written, with no encoding
                // applied before the intent is built.
                jumpTo("https://zixun.html5.qq.com/wechathot/list?ch=001203&tabId=wxtab1&title=%E7%83%AD%E6%96%87&type=onetab&sc_id=EZwTnxC#onetab/wxtab1/热文/001203","微信热文");
                break;
            case R.id.menhu:
                jumpTo("http://wap.xinan.gov.cn/","新安党政");
                break;
            case R.id.redian:
                jumpTo("https://share.html5.qq.com/fx/u?r=hhYM5AC","看热点");
                break;
            case R.id.caixinwang:
                jumpTo("http://m.caixin.com/m/?cx_referer=http%3A%2F%2Fwww.caixin.com%2F","财新网");
                break;
            case R.id.zazhi:
                jumpTo("http://m.tmtpost.com/tag/299212","商业杂志");
                break;
            case R.id.shoujibao:
                jumpTo("http://www.xinanw.cn/sjb/","手机报");
                break;
            case R.id.movie:
                jumpTo("https://m.douban.com/movie/","豆瓣电影");
                break;
            case R.id.health:
                jumpTo("http://t.manyoubang.com/","健康自测");
                break;
            case R.id.yuer:
                jumpTo("https://m.mmbang.com/zhuanti/?iyaya_where=40009","育儿百科");
                break;
            case R.id.xinLiText:
                jumpTo("http://m.xinli001.com/ceshi","心理测试");
                break;
            case R.id.chufang:
                jumpTo("http://m.xiachufang.com/?refer=qbr","下厨房");
                break;
            case R.id.hudong:
                jumpTo("http://m.baike.com/","互动百科");
                break;
            case R.id.carHouse:
                jumpTo("http://m.autohome.com.cn/?pvareaid=103175&origin=browser.uc.com","汽车之家");
                break;
            case R.id.yingyang:
                jumpTo("http://mp.weixin.qq.com/mp/homepage?__biz=MzA5NjQwMTQxOA==&hid=3&sn=4c6e76601660c9fadd0c36f0f6a01297#wechat_redirect","营养推荐");
                break;
            case  R.id.dianying:
                jumpTo("http://m.maoyan.com/","电影购票");
                break;
            // Every id in the @OnClick list has a case above, so this branch only catches an id
            // that is added to the list without its own case.
            default:break;
        }
    }

}
