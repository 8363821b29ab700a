// Stands in for the SJM ad SDK entry point (com.sjm.sjmsdk.SjmSdk). There is no ad network here: init does
// nothing, and every ad request is answered later on the main thread with one plain placeholder ad.
package com.sjm.sjmsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class SjmSdk {
    public static void init(Context context, String appKey) {
    }

    /** Answers an ad request: runs the answer on the main thread, never inside the caller. */
    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** The placeholder ad every slot shows. */
    public static View adView(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }
}
