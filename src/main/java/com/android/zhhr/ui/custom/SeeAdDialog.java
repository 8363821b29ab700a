/*
 * Dialog with three buttons, each forwarding to the matching SeeAdListener method; it never
 * dismisses itself.
 */
package com.android.zhhr.ui.custom;

import android.app.Dialog;
import android.content.Context;

import com.qml.water.aoeig.R;

/**
 * Offers a non-VIP the reward video or the VIP centre; the listener decides and dismisses.
 */
public class SeeAdDialog extends Dialog {
    private SeeAdListener listener;

    public interface SeeAdListener {
        void onSeeAd();

        void onCancel();

        void onOpenVip();
    }

    public SeeAdDialog(Context context) {
        super(context, R.style.MyDialog);
        // The layout and handlers are set up in the constructor, and each handler calls the
        // listener without a null check, so setListener must be called before the user can tap.
        setContentView(R.layout.dialog_see_ad);
        findViewById(R.id.tv_see_ad).setOnClickListener(v -> listener.onSeeAd());
        findViewById(R.id.tv_open_vip).setOnClickListener(v -> listener.onOpenVip());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> listener.onCancel());
    }

    public void setListener(SeeAdListener listener) {
        this.listener = listener;
    }
}
