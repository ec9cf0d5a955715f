/*
 * Shows one of two bundled agreement pages from the app assets in a WebView, chosen by a string
 * extra set through actionStart. Type "1" selects the user agreement; any other value, including a
 * missing extra, selects the privacy page. After each page loads, a JavaScript call passes the app
 * name into it. The back button steps back through the web history before it closes the screen.
 */
package com.brataren.shiguangjiniance.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.base.BaseActivity;
import com.brataren.shiguangjiniance.databinding.ActivityWebBinding;

public class WebActivity extends BaseActivity<ActivityWebBinding> {
    public static final String WEB_TYPE="WEB_TYPE";

    /**
     * Only "1" gets its own page in onCreate; every other string falls through to the privacy
     * page.
     */
    public static void actionStart(Context context, String type){
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WEB_TYPE, type);
        context.startActivity(intent);
    }
    private String type;
    private String url;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields null, which fails the equality check and selects the privacy
        // page.
        type = getIntent().getStringExtra(WEB_TYPE);
        if ("1".equals(type)) {
            mBinding.titleInclude.tvTitle.setText("用户协议");
            url = "file:///android_asset/yhxy.html";
        }else {
            mBinding.titleInclude.tvTitle.setText("隐私协议");
            url = "file:///android_asset/yszc.html";
        }
        mBinding.titleInclude.imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back walks the WebView history first, so links followed inside the page are
                // unwound before the activity finishes.
                if (mBinding.webview.canGoBack()){
                    mBinding.webview.goBack();
                }else {
                    finish();
                }
            }
        });
        WebSettings settings = mBinding.webview.getSettings();
        {
            WebViewClient webViewClient = new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    mBinding.webview.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView webView, String url) {
                    super.onPageFinished(webView, url);
                    // Runs after every finished page, including pages reached through links.
                    replaceLicenseAppName(mBinding.webview);
                }
            };
            mBinding.webview.setWebViewClient(webViewClient);
            //设置WebView属性，能够执行JS脚本
            settings.setJavaScriptEnabled(true);
            settings.setDefaultTextEncodingName("UTF-8");
            //支持缩放
            settings.setSupportZoom(true);
            //设置内置的缩放控件
            settings.setBuiltInZoomControls(true);
            //隐藏原生的缩放控件
            settings.setDisplayZoomControls(false);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            //加载需要显示的网页
            mBinding.webview.loadUrl(url);
        }
    }
    private void replaceLicenseAppName(WebView webView) {
        // Loading a javascript: URL runs the script in the current page, calling its setAppName
        // function with the app name as a single-quoted string.
        String jsStr = "javascript:setAppName('" + getString(R.string.app_name) + "')";
        webView.loadUrl(jsStr);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
