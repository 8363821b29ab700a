// Stands in for the SJM ad SDK's ad dialog (com.sjm.sjmsdk.utils.SjmCommonDialog): a plain dialog showing the given view.
package com.sjm.sjmsdk.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class SjmCommonDialog extends Dialog {
    public SjmCommonDialog(Activity activity, View view) {
        super(activity);
        setContentView(view);
    }
}
