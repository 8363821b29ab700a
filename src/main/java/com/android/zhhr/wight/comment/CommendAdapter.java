/*
 * Tree adapter for a comment list with three node kinds: top-level comments, replies and a "more
 * replies" footer, each drawn by its own provider, with load-more support added through the
 * library's module.
 */
package com.android.zhhr.wight.comment;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import comment.CommentNode;
import comment.MainCommentProvider;
import comment.MoreRepliesNode;
import comment.MoreRepliesProvider;
import comment.ReplyNode;
import comment.ReplyProvider;

public class CommendAdapter extends BaseNodeAdapter implements LoadMoreModule {

    /**
     * When uid is null, both providers get false. Otherwise isMine sends true to the main comment
     * provider and false to the reply provider, or the reverse.
     */
    public CommendAdapter(String uid, final boolean isMine) {
        addFullSpanNodeProvider(new MainCommentProvider(uid != null && isMine));
        addNodeProvider(new ReplyProvider( uid != null && !isMine));
        addFooterNodeProvider(new MoreRepliesProvider());
    }

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        // The view type follows the node class: [CommentNode, ReplyNode, MoreRepliesNode] gives 0,
        // 1, 2, and any other class or a null entry gives -1.
        BaseNode node = data.get(position);
        if (node instanceof CommentNode) {
            return 0;
        } else if (node instanceof ReplyNode) {
            return 1;
        } else if (node instanceof MoreRepliesNode) {
            return 2;
        }
        return -1;
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Each call creates a new module bound to the given adapter.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
