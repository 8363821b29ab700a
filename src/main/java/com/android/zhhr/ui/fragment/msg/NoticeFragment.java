/*
 * load fetches the notices. fillNoReadList replaces the list and then asks for the read ids stored
 * in the local database, and that answer merges into readIds before calling showRead. readIds
 * holds both the stored ids and the ones marked during this session. The dots and the unread list
 * sent to MsgActivity both come from it, recomputed by showRead after every change.
 */
package com.android.zhhr.ui.fragment.msg;

import android.view.View;

import com.android.zhhr.data.entity.NoReadListBean;
import com.android.zhhr.data.entity.db.DBReadMsgResult;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.qml.water.aoeig.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util.Navigator;

/**
 * The notices. Which ones were read is kept in the local database (read_msg): opening one, or
 * MsgActivity's "mark all read", stores their ids. MsgActivity's badge gets the unread ones.
 */
public class NoticeFragment extends BaseMsgFragment {
    private BaseRecyclerAdapter<NoReadListBean.ListBean> adapter;
    /**
     * Ids are held as strings to match notice.getId(); ids from the database are longs converted
     * with String.valueOf, so 42 becomes "42".
     */
    private final Set<String> readIds = new HashSet<>();

    @Override
    public BaseRecyclerAdapter<?> createAdapter() {
        adapter = new BaseRecyclerAdapter<NoReadListBean.ListBean>(getActivity(), R.layout.item_msg) {
            @Override
            public void convert(BaseRecyclerHolder holder, NoReadListBean.ListBean item, int position) {
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setVisibility(R.id.tv_content, View.GONE);
                holder.setText(R.id.tv_time, item.getAddtime());
                holder.setVisibility(R.id.view_dot, readIds.contains(item.getId()) ? View.INVISIBLE : View.VISIBLE);
            }
        };
        adapter.setOnItemClickListener((parent, view, position) -> {
            NoReadListBean.ListBean notice = adapter.getItems(position);
            // The notice is marked read before navigating, so its dot and the badge change
            // straight away.
            markRead(Collections.singletonList(notice));
            Navigator.startProtocolWithMsg(getActivity(), "noReadMsg", notice.getId());
        });
        return adapter;
    }

    @Override
    public void load() {
        // No paging; each load fetches the whole list.
        mPresenter.loadNoReadList();
    }

    @Override
    public void fillNoReadList(List<NoReadListBean.ListBean> list) {
        adapter.updateWithClear(list);
        // Read ids are requested only after the new list is in, so showRead filters that list.
        mPresenter.loadNoReadNumber();
    }

    @Override
    public void fillNoreadNumData(List<DBReadMsgResult> data) {
        for (DBReadMsgResult read : data) {
            readIds.add(String.valueOf(read.getId()));
        }
        showRead();
    }

    /** MsgActivity's "mark all read" on this page. */
    public void clearAllMsg() {
        // Marks every loaded notice; with an empty list, an empty id list is saved.
        markRead(adapter.getDatas());
    }

    private void markRead(List<NoReadListBean.ListBean> notices) {
        List<Long> ids = new ArrayList<>();
        for (NoReadListBean.ListBean notice : notices) {
            readIds.add(notice.getId());
            // Ids must be numeric strings; anything else makes Long.parseLong throw a
            // NumberFormatException.
            ids.add(Long.parseLong(notice.getId()));
        }
        // All the ids go to the database in one call.
        mPresenter.saveHistoryToDb(ids);
        showRead();
    }

    private void showRead() {
        List<NoReadListBean.ListBean> unread = new ArrayList<>();
        // For example, 5 notices with 2 of their ids in readIds send 3 unread notices to
        // MsgActivity.
        for (NoReadListBean.ListBean notice : adapter.getDatas()) {
            if (!readIds.contains(notice.getId())) {
                unread.add(notice);
            }
        }
        adapter.notifyDataSetChanged();
        showList();
        host().fillNoReadList(unread);
    }
}
