/*
 * Every setter returns the dialog so calls can be chained. Either channel button closes the dialog
 * first and then tells the listener 0 or 1; with no listener set, the button only closes it.
 */
package com.android.zhhr.wight;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.qml.water.aoeig.R;

/**
 * Pay a plan's price: choosing WeChat (0) or Alipay (1) closes the dialog and tells the listener.
 */
public class PayDialog extends Dialog {
    private OnPayChannelListener listener;

    public interface OnPayChannelListener {
        void onChannelSelected(int selection);
    }

    public PayDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_pay);
        findViewById(R.id.tv_wx).setOnClickListener(v -> choose(0));
        findViewById(R.id.tv_zfb).setOnClickListener(v -> choose(1));
    }

    private void choose(int channel) {
        dismiss();
        if (listener != null) {
            listener.onChannelSelected(channel);
        }
    }

    public PayDialog setPrice(String rmb) {
        ((TextView) findViewById(R.id.tv_money)).setText("¥" + rmb);
        return this;
    }

    public PayDialog cancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public PayDialog cancelableOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public PayDialog setOnPayChannelListener(OnPayChannelListener listener) {
        this.listener = listener;
        return this;
    }
}
