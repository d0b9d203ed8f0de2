/*
 * Logs incoming push notifications. The in-app, opened, clicked-without-action and plain
 * notification callbacks each pass the title, summary and extras to LogHelper.e. onMessage and
 * onNotificationRemoved do nothing, so custom messages and removals go unhandled.
 */
package com.cydetia.model.alipush;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

import unnamed.LogHelper;

/**
 * 自定义接收消息的BroadcastReceiver。
 * 推送通知的回调方法请参考{@link MessageReceiver}类。
 */
public class MyMessageReceiver extends MessageReceiver {

    @Override
    public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        LogHelper.e("收到通知 onNotificationReceivedInApp","标题:"+title,"内容summary:"+summary,"extraMap:"+extraMap);
    }

    /**
     * Left empty, so a CPushMessage payload is neither logged nor acted on.
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {

    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        // Here extraMap arrives as one String rather than a Map and is logged as given.
        LogHelper.e("收到通知 onNotificationOpened","标题:"+title,"内容summary:"+summary,"extraMap:"+extraMap);
    }

    @Override
    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        LogHelper.e("收到通知 onNotificationClickedWithNoAction","标题:"+title,"内容summary:"+summary,"extraMap:"+extraMap);
    }

    @Override
    public void onNotificationRemoved(Context context, String messageId) {

    }

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        LogHelper.e("收到通知 onNotification","标题:"+title,"内容summary:"+summary,"extraMap:"+extraMap);
    }
}
