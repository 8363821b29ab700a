package com.android.zhhr.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.qml.water.aoeig.R;

/**
 * Asks for the name of a comic the user wants; the listener gets it as typed and dismisses.
 */
public class CustomNeedBookDialog extends Dialog {
    private NeedBookListener listener;

    public interface NeedBookListener {
        void onSubmit(String bookName);

        void onCancel();
    }

    public CustomNeedBookDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_need_book);
        EditText name = findViewById(R.id.et_name);
        findViewById(R.id.tv_ok).setOnClickListener(v -> listener.onSubmit(name.getText().toString()));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> listener.onCancel());
    }

    public void setListener(NeedBookListener listener) {
        this.listener = listener;
    }
}
