// Stand-in for the push SDK's vendor popup handler: an activity opened from a vendor-channel
// notification gets its title, summary and extras (extraMap as a Bundle of strings) from the intent.
package com.alibaba.sdk.android.push.popup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class PopupNotifyClick {
    private final PopupNotifyClickListener listener;

    public PopupNotifyClick(PopupNotifyClickListener listener) {
        this.listener = listener;
    }

    public void onCreate(Activity activity, Intent intent) {
        if (intent == null || !intent.hasExtra("title")) return;
        Map<String, String> extraMap = new HashMap<>();
        Bundle extras = intent.getBundleExtra("extraMap");
        if (extras != null) {
            for (String key : extras.keySet()) extraMap.put(key, extras.getString(key));
        }
        listener.onSysNoticeOpened(intent.getStringExtra("title"), intent.getStringExtra("summary"), extraMap);
    }
}
