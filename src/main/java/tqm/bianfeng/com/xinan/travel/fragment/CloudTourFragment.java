/*
 * Shows a travel web page inside the fragment. A WebView is set up and loaded each time the view
 * is created, and no page state is kept between creations.
 */
package tqm.bianfeng.com.xinan.travel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import tqm.bianfeng.com.xinan.Base.BaseFragment;
import tqm.bianfeng.com.xinan.R;

/**
 * 云游：旅游网站页面
 */
public class CloudTourFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cloud_tour, container, false);
        WebView webView = (WebView) view.findViewById(R.id.webView);
        // JavaScript is off by default in WebView and is turned on here before the page loads.
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, following a link would hand the URL to an outside browser; with
        // one, navigation stays inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("http://wap.travel.example:8084/ictt-wechat/scenic/XinAn.action");
        return view;
    }
}
