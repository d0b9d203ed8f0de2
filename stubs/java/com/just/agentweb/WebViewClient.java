// Stand-in for AgentWeb's WebViewClient: the platform one under AgentWeb's name.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
