/*
 * Non-cancellable notice dialog built from a message and an optional address. onCreate fills the
 * layout, hides the address line when the address is empty, and opens the address with
 * Navigator.openUrl when it is tapped. The confirm button calls the listener if one is set and
 * otherwise dismisses; with a listener set, the dialog stays open until the listener closes it.
 */
package com.android.zhhr.ui.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qml.water.aoeig.R;

import app.util.Navigator;

/**
 * The app notice: its text, the official site address (opened in the browser when tapped) and a
 * confirm button.
 */
public class NoticeDialog extends Dialog {
    private final Activity activity;
    private final String msg;
    private final String hostUrl;
    private OnNoticeConfirmListener listener;

    public NoticeDialog(Context context, String msg, String hostUrl) {
        super(context, R.style.MyDialog);
        // The context must be an Activity, or this cast throws; the Activity is kept for opening
        // the address.
        this.activity = (Activity) context;
        this.msg = msg;
        this.hostUrl = hostUrl;
    }

    public void setOnConfirmListener(OnNoticeConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice);
        // The back key and touches outside do not close the dialog, so it ends only through the
        // confirm button.
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_content)).setText(msg);
        TextView host = findViewById(R.id.tv_guanwang);
        // An empty or null address hides the line, so there is nothing to tap.
        host.setVisibility(TextUtils.isEmpty(hostUrl) ? View.GONE : View.VISIBLE);
        host.setText(hostUrl);
        host.setOnClickListener(v -> Navigator.openUrl(activity, hostUrl));
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            } else {
                dismiss();
            }
        });
    }

    public interface OnNoticeConfirmListener {
        void onConfirm();
    }
}
