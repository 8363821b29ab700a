/*
 * Modal confirmation dialog: onCreate inflates the layout, binds the OK and cancel text views, and
 * turns off closing by the back key or an outside tap. OK notifies the listener registered through
 * setListener and then dismisses; cancel only dismisses and never calls the listener.
 */
package com.android.zhhr.wight;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qml.water.aoeig.R;

public class CancelAppDialog extends AlertDialog {

    public TextView okButton;
    public TextView cancelButton;
    private ConfirmListener listener;

    public static interface ConfirmListener {
        public void onConfirm();
    }

    public CancelAppDialog(Context context) {
        // Applies the MyDialog style by default.
        this(context, R.style.MyDialog);
    }

    public CancelAppDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * The listener is read only when OK is clicked, so it may be set before or after the dialog is
     * shown.
     */
    public void setListener(ConfirmListener l) {
        this.listener = l;
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.dialog_cancel_app);

        TextView contentView = findViewById(R.id.tv_desc);
        okButton = findViewById(R.id.tv_ok);
        cancelButton = findViewById(R.id.tv_cancel);

        // With cancelable off, neither the back key nor a tap outside the window closes the
        // dialog.
        setCancelable(false);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the dialog still closes.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
