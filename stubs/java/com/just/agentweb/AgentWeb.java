// Stand-in for AgentWeb: a small working layer over android.webkit.WebView. Build it with
// AgentWeb.with(activity).setAgentWebParent(parent, params)[.useDefaultIndicator()]
//     [.setWebChromeClient(c)][.setWebViewClient(c)][.setAgentWebWebSettings(s)]
//     .createAgentWeb().ready().go(url)
package com.just.agentweb;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import org.json.JSONObject;

import java.lang.reflect.Method;

public class AgentWeb {
    private final Activity activity;
    private final WebView webView;
    private final WebCreator webCreator = new WebCreator();
    private final JsInterfaceHolder jsInterfaceHolder = new JsInterfaceHolder();
    private final JsAccessEntrace jsAccessEntrace = new JsAccessEntrace();

    private AgentWeb(AgentBuilder builder) {
        activity = builder.activity;
        webView = new WebView(activity);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        android.webkit.WebChromeClient chrome = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient();
        // Here the bar is only added when the chrome client is this package's WebChromeClient, so
        // a plain android.webkit.WebChromeClient gets no indicator; AgentWeb wraps the client it
        // is given in its own, and its indicator follows progress whatever client is set.
        if (builder.indicator && chrome instanceof WebChromeClient) {
            ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            bar.setVisibility(View.GONE);
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
            ((WebChromeClient) chrome).indicator = bar;
        }
        builder.parent.addView(frame, builder.layoutParams);
        webView.setWebChromeClient(chrome);
        webView.setWebViewClient(builder.webViewClient != null ? builder.webViewClient : new WebViewClient());
        IAgentWebSettings settings = builder.settings != null ? builder.settings : new AbsAgentWebSettings() {
        };
        settings.toSetting(webView);
        if (settings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) settings).bindAgentWebSupport(this);
        }
        if (settings instanceof WebListenerManager) {
            // By default a download is handed to whatever app views the url.
            ((WebListenerManager) settings).setDownloader(webView, (url, userAgent, contentDisposition, mimeType, length) ->
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        }
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return jsAccessEntrace;
    }

    public class WebCreator {
        public WebView getWebView() {
            return webView;
        }
    }

    public class JsInterfaceHolder {
        /** Adds a JS bridge object; it must have at least one @JavascriptInterface method. */
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            boolean exposed = false;
            for (Method method : object.getClass().getMethods()) {
                exposed |= method.isAnnotationPresent(JavascriptInterface.class);
            }
            if (!exposed) {
                throw new IllegalArgumentException(object.getClass().getName() + " has no @JavascriptInterface method");
            }
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public class JsAccessEntrace {
        /** Calls the page's function: name("arg1","arg2",...), each argument as a JS string. */
        public void quickCallJs(String method, String... params) {
            StringBuilder js = new StringBuilder(method).append('(');
            for (int i = 0; i < params.length; i++) {
                if (i > 0) js.append(',');
                js.append(JSONObject.quote(params[i]));
            }
            webView.evaluateJavascript(js.append(')').toString(), null);
        }
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private android.webkit.WebChromeClient webChromeClient;
        private android.webkit.WebViewClient webViewClient;
        private IAgentWebSettings settings;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** A thin progress bar over the top of the page while it loads. */
        public AgentBuilder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public AgentBuilder setWebChromeClient(android.webkit.WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder setWebViewClient(android.webkit.WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
