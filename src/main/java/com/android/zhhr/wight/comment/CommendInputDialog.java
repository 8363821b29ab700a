/*
 * Every edit is reported to the listener through onTextChanged. Send always passes the raw text to
 * onTextSend, blank text included, but only non-blank text clears the field and closes the sheet.
 * The setters adjust the hint, the length limit and the keyboard on the one EditText.
 */
package com.android.zhhr.wight.comment;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.qml.water.aoeig.R;

/**
 * Comment input sheet: a text field and a send button, plus the comic/book-list share area the
 * square's comment screen fills (ll_share, rc_select_book, cons_select_shudan...). Send hands the
 * text to the listener, then clears the field and closes the sheet unless the text is blank.
 */
public class CommendInputDialog extends BottomSheetDialog {

    private final EditText etInput;
    private OnTextSendListener mOnTextSendListener;

    public CommendInputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_commend_input);
        etInput = findViewById(R.id.et_input);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener may still be null before setmOnTextSendListener is called, and then
                // edits are not reported.
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.onTextChanged(s.toString());
                }
            }
        });
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            String text = etInput.getText().toString();
            if (mOnTextSendListener != null) {
                mOnTextSendListener.onTextSend(text);
            }
            // Text of only spaces, such as "   ", is still sent, but the sheet stays open with the
            // field unchanged.
            if (!text.trim().isEmpty()) {
                etInput.setText("");
                dismiss();
            }
        });
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        mOnTextSendListener = listener;
    }

    public void setHint(String hint) {
        etInput.setHint(hint);
    }

    public void setMaxNumber(int max) {
        // Replaces all input filters with a single length filter; 200 stops input at 200
        // characters.
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }

    public void showKeyboard() {
        etInput.requestFocus();
        // Focuses the field first, then asks for the soft keyboard to stay visible with this
        // sheet's window.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public interface OnTextSendListener {
        void onTextSend(String text);

        void onTextChanged(String text);
    }
}
