/*
 * Bottom sheet offering delete, cancel and report actions on a comment, forwarding delete and
 * report taps to a DeleteListener set by the caller. The layout is inflated and its three views
 * are wired in the constructor, so the listener may be set at any time before a tap. With no
 * listener set, delete does nothing and report only closes the sheet.
 */
package com.android.zhhr.wight.comment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.qml.water.aoeig.R;

public class CommendDeleteDialog extends BottomSheetDialog {

    private Context mContext;
    private TextView tvDelete, tvCancel, tvReport;

    private DeleteListener mOnDeleteListener;

    public void setOnDeleteListener(DeleteListener onDeleteListener) {
        this.mOnDeleteListener = onDeleteListener;
    }


    public CommendDeleteDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // This must run before initView, because findViewById only finds views once the content is
        // set.
        setContentView(R.layout.commend_delete_dialog);
        this.mContext = context;
        initView();
    }

    private void initView() {
        tvDelete = findViewById(R.id.tvDelete);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDeleteListener != null) {
                    // Unlike report, delete leaves the sheet open, so closing it is up to the
                    // listener.
                    mOnDeleteListener.onDelete();
                }
            }
        });

        tvCancel = findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvReport = findViewById(R.id.tvReport);
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the sheet is already closed when onReport runs.
                dismiss();
                if (mOnDeleteListener != null) {
                    mOnDeleteListener.onReport();
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    @Override
    public void show() {
        super.show();

    }

    /**
     * Implemented by the caller: onDelete runs on the delete tap with the sheet still showing, and
     * onReport runs after the report tap has dismissed it.
     */
    public interface DeleteListener {

        void onDelete();
        void onReport();

    }
}
