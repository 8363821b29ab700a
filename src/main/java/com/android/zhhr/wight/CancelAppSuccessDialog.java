/*
 * Configurable two-button message dialog. The six-argument constructor stores the title,
 * description, button labels and a cancel-button flag, and onCreate copies them into the inflated
 * views. OK dismisses first and then calls ActionListener.onConfirm. Cancel calls onCancel and
 * does not close the dialog itself. The back key and outside taps are disabled.
 */
package com.android.zhhr.wight;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qml.water.aoeig.R;

public class CancelAppSuccessDialog extends AlertDialog {

    public TextView okButton;
    public TextView cancelButton;
    // 接口引用
    private ActionListener listener;
    private TextView descView;
    private TextView titleView;
    private boolean showCancelButton = true; // 默认显示取消按钮
    // 参数字段
    private String title;
    private String desc;
    private String cancelText;
    private String okText;

    // 点击事件接口
    public interface ActionListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * With this constructor all text fields stay null, and TextView.setText(null) shows empty
     * text, so every label is blank unless the layout is changed elsewhere.
     */
    public CancelAppSuccessDialog(Context context) {
        this(context, R.style.MyDialog);
    }

    // 参数化构造方法
    public CancelAppSuccessDialog(Context context, String title, String desc, String cancelText, String okText, boolean showCancelButton) {
        // Delegates to the theme constructor first so the MyDialog style is applied; the stored
        // fields are read later, in onCreate.
        this(context, R.style.MyDialog);
        this.title = title;
        this.desc = desc;
        this.cancelText = cancelText;
        this.okText = okText;
        this.showCancelButton = showCancelButton;
    }

    public CancelAppSuccessDialog(Context context, int theme) {
        super(context, theme);
    }

    // 设置监听器的方法
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.dialog_cancel_app_success);

        titleView = findViewById(R.id.tv_title);
        descView = findViewById(R.id.tv_desc);
        okButton = findViewById(R.id.tv_ok);
        cancelButton = findViewById(R.id.tv_cancel);

        // 控制取消按钮的显示
        if (showCancelButton) {
            cancelButton.setVisibility(View.VISIBLE);
        }

        // 设置动态内容
        titleView.setText(title);
        descView.setText(desc);
        okButton.setText(okText);
        cancelButton.setText(cancelText);

        setCancelable(false);

        // 确定按钮点击事件
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already dismissing when onConfirm runs, so the listener acts after
                // the dialog has begun to close.
                dismiss(); // 先关闭对话框
                if (listener != null) {
                    listener.onConfirm(); // 调用确定回调
                }
            }
        });

        // 取消按钮点击事件
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(); // 调用取消回调
                }
            }
        });
    }

}
