package com.android.zhhr.ui.custom;

import android.content.Context;

import com.android.zhhr.wight.CancelAppSuccessDialog;

/**
 * The app's confirm dialog (title, text, cancel and confirm buttons): the same dialog as
 * CancelAppSuccessDialog under the name most screens use. Callers dismiss it in their listener.
 */
public class CustomDialog extends CancelAppSuccessDialog {

    public interface CustomDialogListener extends ActionListener {
    }

    public CustomDialog(Context context, String title, String msg, String cancelText, String confirmText) {
        this(context, title, msg, cancelText, confirmText, true);
    }

    public CustomDialog(Context context, String title, String msg, String cancelText, String confirmText, boolean showCancel) {
        super(context, title, msg, cancelText, confirmText, showCancel);
    }
}
