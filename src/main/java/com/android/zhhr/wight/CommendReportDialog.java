/*
 * Bottom sheet for reporting a comment. The constructor inflates the layout, and initView loads
 * the stored report reasons. It shows them as a three-column grid or, when none are stored, goes
 * straight to a free-text box. Tapping a grid item makes it the only selection: an item whose name
 * contains the other-reason marker switches to the text box, and any other item stores its name as
 * the message. Submit checks that a reason exists, passes the reason string to the ReportListener
 * and dismisses.
 */
package com.android.zhhr.wight;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.data.entity.ReportReasonListBean;
import com.android.zhhr.ui.adapter.ReportAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.qml.water.aoeig.R;

import java.util.List;

import app.util.PrefsStore;

/**
 * 评论举报
 */
public class CommendReportDialog extends BottomSheetDialog {

    private TextView tvSubmit;
    private RelativeLayout rlClose;
    private Context mContext;
    private RecyclerView mFlowLayout;
    private EditText etOther;
    /**
     * Reason picked from the grid; an empty value means nothing has been picked yet, and submit
     * rejects that.
     */
    private String selectMsg = "";
    /**
     * When true, the typed text, not the grid choice, is the reason that gets submitted.
     */
    private boolean isOtherReason = false;
    private CommendReportDialog.ReportListener mOnDeleteListener;

    public CommendReportDialog(@NonNull Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.commend_report_dialog);
        mContext = context;
        initView();
    }

    private void initView() {
        mFlowLayout = findViewById(R.id.id_top_flowlayout);
        etOther = findViewById(R.id.et_other);
        List<ReportReasonListBean.DataBean> list = PrefsStore.getReportReasonList();
        // A null or empty list leaves the grid without an adapter, so the text box is the only
        // input.
        if (list != null && list.size() > 0) {
            setFlowAdapter(list);
        } else {
            isOtherReason = true;
            etOther.setVisibility(View.VISIBLE);
        }

        tvSubmit = findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a submit tap does nothing and does not close the sheet.
                if (mOnDeleteListener != null) {
                    if (isOtherReason) {
                        // The typed text is trimmed, so input made only of spaces is rejected, and
                        // the reason that is sent has no outer spaces.
                        String inputString = etOther.getText().toString().trim();
                        if (inputString.isEmpty()) {
                            ToastUtils.showShort("请输入举报理由");
                            return;
                        }
                        selectMsg = inputString;
                    }
                    // Reached in grid mode when no item has been tapped yet, because selectMsg
                    // starts as an empty string.
                    if (selectMsg.isEmpty()) {
                        ToastUtils.showShort("请选择举报理由");
                        return;
                    }
                    mOnDeleteListener.onReportSubmitted(selectMsg);
                    dismiss();
                }
            }
        });

        rlClose = findViewById(R.id.rl_close);
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setFlowAdapter(List<ReportReasonListBean.DataBean> list) {
        // Three reason items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        mFlowLayout.setLayoutManager(layoutManager);
        BaseQuickAdapter<ReportReasonListBean.DataBean, BaseViewHolder> mAdapter = new ReportAdapter(R.layout.item_flowlayout_bg_report);
        mAdapter.setList(list);
        mFlowLayout.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Every flag is cleared before one is set, so at most one item is marked;
                // notifyDataSetChanged then redraws all rows with the new state.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                // Picking the other-reason item leaves selectMsg unchanged, but submit ignores it
                // while isOtherReason is true and uses the typed text instead.
                if (list.get(position).getName().contains("其他理由")) {
                    isOtherReason = true;
                    etOther.setVisibility(View.VISIBLE);
                } else {
                    // Picking a normal item hides the text box and makes that item's name the
                    // reason.
                    isOtherReason = false;
                    etOther.setVisibility(View.GONE);
                    selectMsg = list.get(position).getName();
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The listener is read only when submit is tapped, so it can be set at any time before that.
     */
    public void setOnReportListener(CommendReportDialog.ReportListener onDeleteListener) {
        this.mOnDeleteListener = onDeleteListener;
    }

    @Override
    public void show() {
        super.show();
    }

    public interface ReportListener {
        void onReportSubmitted(String reason);
    }
}
