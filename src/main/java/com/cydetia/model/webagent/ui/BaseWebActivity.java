package com.cydetia.model.webagent.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.cydetia.model.libbase.base.BaseActivity;
import com.cydetia.model.libbase.base.BaseViewModel;
import com.cydetia.model.webagent.R;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

/**
 * Base of the web screens: loads the "url" extra (set by ARouter withString("url", ...)) into an
 * AgentWeb placed in the layout's {@code @id/web_container}, which every subclass layout must hold.
 */
public abstract class BaseWebActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> {
    protected String url;
    protected AgentWeb mAgentWeb;

    @Override
    public void initParam() {
        super.initParam();
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initView() {
        super.initView();
        buildAgentWeb();
    }

    /**
     * Creates mAgentWeb with the clients and settings below and loads url.
     */
    public void buildAgentWeb() {
        ViewGroup parent = findViewById(R.id.web_container);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(parent, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(getWebChromeClient())
                .setWebViewClient(getWebViewClient())
                .setAgentWebWebSettings(getSettings())
                .createAgentWeb()
                .ready()
                .go(url);
    }

    public IAgentWebSettings getSettings() {
        // JavaScript and DOM storage on; downloads open in the app that views the url.
        return new AbsAgentWebSettings() {
        };
    }

    public WebChromeClient getWebChromeClient() {
        return new WebChromeClient();
    }

    public WebViewClient getWebViewClient() {
        return new WebViewClient();
    }
}
