/*
 * Loads comment replies page by page with the page's own presenter. load resets page to 1,
 * load-more increments page before requesting, and fillCommentList replaces the list for page 1 or
 * appends for later pages. Opening and deleting go through MsgActivity's presenter instead. opened
 * remembers the last tapped message, so clearOneMsg can flip its read state when MsgActivity
 * reports the server's answer.
 */
package com.android.zhhr.ui.fragment.msg;

import android.view.View;

import com.android.zhhr.data.entity.ComicDetailBean;
import com.android.zhhr.data.entity.CommentMsgListBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.ui.custom.CustomDialog;
import com.qml.water.aoeig.R;

import app.util.Navigator;

/**
 * The interaction messages (replies to the user's comments), twelve a page. Tapping one marks it
 * read and opens its comic; a long press deletes it. MsgActivity's badge gets the server's unread
 * count with every page.
 */
public class CommentMsgFragment extends BaseMsgFragment {
    private BaseRecyclerAdapter<CommentMsgListBean.ListBean> adapter;
    /**
     * The last tapped message; it is replaced on each tap and stays null until the first one.
     */
    private CommentMsgListBean.ListBean opened;
    /**
     * The last page requested; while it is 1, the next answer replaces the list rather than
     * appending to it.
     */
    private int page = 1;

    @Override
    public BaseRecyclerAdapter<?> createAdapter() {
        adapter = new BaseRecyclerAdapter<CommentMsgListBean.ListBean>(getActivity(), R.layout.item_msg) {
            @Override
            public void convert(BaseRecyclerHolder holder, CommentMsgListBean.ListBean item, int position) {
                // A message without user_info gets an empty title.
                holder.setText(R.id.tv_title, item.getUser_info() != null ? item.getUser_info().getU_name() : "");
                holder.setText(R.id.tv_content, item.getText());
                holder.setText(R.id.tv_time, item.getAddtime());
                // An is_state of "1" means read and hides the dot; any other value, null included,
                // shows it.
                holder.setVisibility(R.id.view_dot, "1".equals(item.getIs_state()) ? View.INVISIBLE : View.VISIBLE);
            }
        };
        adapter.setOnItemClickListener((parent, view, position) -> open(adapter.getItems(position)));
        adapter.setOnItemLongClickListener((parent, view, position) -> {
            // The id is read when the long press happens, so the delete request carries that row's
            // id even if the list changes while the dialog is open.
            String id = adapter.getItems(position).getId();
            confirm("确定删除这条消息吗？", () -> host().mPresenter.deleteRecent(id));
            return true;
        });
        // ++page raises the counter before the request, so after page 1 this asks for page 2.
        refreshLayout.setOnLoadMoreListener(layout -> mPresenter.loadCommentList(++page));
        return adapter;
    }

    @Override
    public void load() {
        page = 1;
        mPresenter.loadCommentList(page);
    }

    @Override
    public void fillCommentList(CommentMsgListBean data) {
        if (data.getList() != null) {
            // A page of 12 or more enables load-more; a shorter page, say 7, disables it because
            // no further page is expected.
            if (page == 1) {
                adapter.updateWithClear(data.getList());
            } else {
                adapter.setNotifyItemRangeDatas(data.getList());
            }
            refreshLayout.setEnableLoadMore(data.getList().size() >= 12);
        }
        // Runs even when the list is null, so the spinners still stop.
        showList();
        // The whole answer is forwarded so MsgActivity can update its badge from the unread count.
        host().fillCommentList(data);
    }

    private void open(CommentMsgListBean.ListBean msg) {
        opened = msg;
        // A clear request goes out only for unread messages; read ones just open.
        if (!"1".equals(msg.getIs_state())) {
            host().mPresenter.clearRecentOne(msg.getId());
        }
        // With no comment_info or an empty mid, nothing opens, and only the read mark is sent.
        String mid = msg.getComment_info() != null ? msg.getComment_info().getMid() : null;
        if (mid != null && !mid.isEmpty()) {
            host().mPresenter.loadComicDetail(mid);
        }
    }

    /** The opened message was marked read on the server: true when it was unread here. */
    public boolean clearOneMsg() {
        // A message already marked "1" returns false, so a second confirmation for the same
        // message reports no change.
        if (opened == null || "1".equals(opened.getIs_state())) {
            return false;
        }
        opened.setIs_state("1");
        // A full redraw, because the opened message's position is not kept.
        adapter.notifyDataSetChanged();
        return true;
    }

    /** MsgActivity's "delete all". */
    public void clearAllMsg() {
        confirm("确定删除全部消息吗？", () -> host().mPresenter.deleteRecentAll());
    }

    @Override
    public void fillComicData(ComicDetailBean data) {
        // Opens the comic by the id and name from the detail loaded for the tapped message.
        Navigator.startComicDetailWithTitle(getActivity(), data.getComic().getId(), data.getComic().getName());
    }

    private void confirm(String msg, Runnable action) {
        CustomDialog dialog = new CustomDialog(getActivity(), "提示", msg, "取消", "确定", true);
        dialog.setListener(new CustomDialog.CustomDialogListener() {
            @Override
            public void onConfirm() {
                // Confirm closes the dialog and then runs the action; cancel only closes it.
                dialog.dismiss();
                action.run();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
