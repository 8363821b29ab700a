/*
 * Stand-in for maning0303's MNPasswordEditText (com.maning.pswedittextlibrary, served by no registry here): a numeric
 * password field of android:maxLength digits (6 if not set) that tells its listener the text after every change and
 * whether all digits are in.
 */
package com.maning.pswedittextlibrary;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MNPasswordEditText extends AppCompatEditText {
    private final int mMaxLength;
    private OnTextChangeListener mOnTextChangeListener;

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxLength = attrs == null ? 6 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 6);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    public interface OnTextChangeListener {
        void onTextChange(String text, boolean isComplete);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mOnTextChangeListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (mOnTextChangeListener != null) mOnTextChangeListener.onTextChange(text.toString(), text.length() == mMaxLength);
    }
}
