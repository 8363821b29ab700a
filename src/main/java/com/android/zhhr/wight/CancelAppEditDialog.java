/*
 * Dialog that asks for a typed reason before confirming. onCreate makes the window focusable for
 * the soft keyboard, inflates the layout and binds the edit box and both buttons. OK passes the
 * text to the ReasonListener and closes only when the text is non-empty; otherwise it shows a
 * toast and stays open. Cancel closes without calling the listener, and the back key and outside
 * taps are disabled.
 */
package com.android.zhhr.wight;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.qml.water.aoeig.R;

public class CancelAppEditDialog extends AlertDialog {

    public TextView okButton;
    public TextView cancelButton;
    public EditText reasonEdit;
    private ReasonListener listener;

    public static interface ReasonListener {
        public void onReasonConfirmed(String reason);
    }

    public CancelAppEditDialog(Context context) {
        this(context, R.style.MyDialog);
    }

    public CancelAppEditDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * The listener is read at click time, so it can be set before or after show.
     */
    public void setListener(ReasonListener l) {
        this.listener = l;
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        // 清除不可获取焦点的标志，使输入框能够弹出软键盘
        getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 软键盘初始隐藏，弹出时调整布局大小
        getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The window flags above are set before the content view is inflated, so the edit box gets
        // them from the start.
        setContentView(R.layout.dialog_cancel_app_edit);

        TextView contentView = findViewById(R.id.tv_desc);
        reasonEdit = findViewById(R.id.et_reason);
        okButton = findViewById(R.id.tv_ok);
        cancelButton = findViewById(R.id.tv_cancel);

        setCancelable(false);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed, so input made only of spaces counts as non-empty; for
                // example, " " is passed to the listener.
                if (reasonEdit.getText().toString() != null && !reasonEdit.getText().toString().isEmpty()) {
                    if (listener != null) {
                        listener.onReasonConfirmed(reasonEdit.getText().toString());
                    }
                    // Dismiss happens only after a valid reason, so an empty submit leaves the
                    // dialog open for another try.
                    dismiss();
                } else {
                    Toast.makeText(getContext(), "请填写注销原因", Toast.LENGTH_SHORT).show();
                }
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
