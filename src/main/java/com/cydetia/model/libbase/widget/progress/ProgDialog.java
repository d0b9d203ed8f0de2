/*
 * A transparent waiting dialog showing a TwoBallRotationProgressBar that stays up for at least
 * 1200 ms once shown. show records when it appeared, and dismiss defers closing until that minimum
 * has passed. onDestoryDismiss cancels any deferred close and closes at once.
 */
package com.cydetia.model.libbase.widget.progress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cydetia.model.libbase.R;

public class ProgDialog extends Dialog {

    private Runnable runnable;
    private long showTime=0;
    /**
     * The no-argument Handler posts to the looper of the thread that constructs the dialog.
     */
    private final Handler handler=new Handler();
    private final Context context;

    public ProgDialog(Context context) {
        super(context, R.style.dialog_waiting);
        this.context=context;
    }



    @Override
    public void show() {
        if (isShowing())
            return;
        super.show();
        showTime=System.currentTimeMillis();
    }

    @Override
    public void dismiss() {
        // Remaining minimum time. Shown at t=1000 and dismissed at t=1500 gives 1200+1000-1500 =
        // 700 ms of delay; dismissed at t=2500 gives a negative value, so it closes now.
        long time=1200+showTime-System.currentTimeMillis();
        if (time>0){
            // Calls Dialog's own dismiss, so the delayed run does not recompute the delay.
            runnable=()->super.dismiss();
            handler.postDelayed(runnable,time);
        }else
            super.dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        LinearLayout rootView = new LinearLayout(context);
        rootView.setBackgroundColor(Color.TRANSPARENT);
        rootView.setGravity(Gravity.CENTER);
        rootView.addView(new TwoBallRotationProgressBar(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(rootView);
    }

    public void onDestoryDismiss(){
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        if (isShowing()) {
            super.dismiss();
        }
    }

}
