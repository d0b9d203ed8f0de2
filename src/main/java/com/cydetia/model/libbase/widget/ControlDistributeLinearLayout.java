/*
 * A LinearLayout whose touch interception is switched by one boolean. The boolean comes from the
 * distribute_event XML attribute, is false when the attribute is absent, and can be changed at
 * runtime with setDistributeEvent. While it is true, each gesture is taken from the children at
 * its start.
 */
package com.cydetia.model.libbase.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.cydetia.model.libbase.R;

/**
 * 控制点击线性布局是否消费事件
 * 如果消费，后续控件无法响应事件
 */
public class ControlDistributeLinearLayout extends LinearLayout {

    public ControlDistributeLinearLayout(Context context) {
        this(context, null);
    }

    public ControlDistributeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlDistributeLinearLayout(Context context, AttributeSet attrs,
                                         int def) {
        super(context, attrs, def);
        // The one-argument constructor passes a null AttributeSet here, so the flag falls back to
        // its default of false.
        TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.ControlDistributeLinearLayout);
        isDistributeEvent = mTypedArray
                .getBoolean(R.styleable.ControlDistributeLinearLayout_distribute_event,false);
        mTypedArray.recycle();
    }

    private boolean isDistributeEvent;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning true on ACTION_DOWN sends the whole gesture to this layout's own onTouchEvent,
        // so children never see it. Returning false leaves normal dispatch to the children.
        return isDistributeEvent();
    }

    public boolean isDistributeEvent() {
        return isDistributeEvent;
    }

    public void setDistributeEvent(boolean distributeEvent) {
        this.isDistributeEvent=distributeEvent;
    }
}
