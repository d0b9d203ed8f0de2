/*
 * Shows a secondary web page inside BaseWebActivity with the status bar hidden. A back arrow on
 * the toolbar closes the activity. Each time a page finishes loading, its title is shown on the
 * toolbar in white.
 */
package com.cydetia.model.web.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cydetia.model.web.R;
import com.cydetia.model.webagent.ui.BaseWebActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.WebViewClient;

import unnamed.ActivityWebPactBinding;
import unnamed.BR;

/**
 * 二级网页
 */
@Route(path = "/web/WebPactActivity")
public class WebPactActivity extends BaseWebActivity<ActivityWebPactBinding, WebPactViewModel> {

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_web_pact;
    }

    @Override
    public int initVariableId() {
        return BR.webPactViewModel;
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.hideStatusBar(getWindow());
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // The custom client updates the toolbar after every page load and first calls
        // super.onPageFinished, so the default handling still runs.
        mAgentWeb.getWebCreator().getWebView().setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                binding.toolbar.setTitleTextColor(Color.WHITE);
                // A page with no title shows an empty toolbar title instead of null.
                binding.toolbar.setTitle(title==null?"":title);
            }
        });
    }
}
