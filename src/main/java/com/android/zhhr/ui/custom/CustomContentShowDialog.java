/*
 * Dialog in the MyDialog style that shows a given text. The text is kept from construction and put
 * into the layout in onCreate, when the views first exist. The close button hands off to the
 * OnCloseListener when one is set, and otherwise dismisses the dialog itself.
 */
package com.android.zhhr.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.qml.water.aoeig.R;

/**
 * Shows a long text (a book list's description) with a close button; the caller dismisses it in
 * its OnCloseListener.
 */
public class CustomContentShowDialog extends Dialog {
    private final String text;
    private OnCloseListener listener;

    public interface OnCloseListener {
        void onClose();
    }

    public CustomContentShowDialog(Context context, String text) {
        super(context, R.style.MyDialog);
        this.text = text;
    }

    /**
     * Can be set before or after showing; the click handler reads the field at tap time.
     */
    public void setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_content_show);
        ((TextView) findViewById(R.id.tv_content)).setText(text);
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            } else {
                dismiss();
            }
        });
    }
}
