/*
 * Binds the MoreRepliesNode footer row under a comment, showing an expand label, a collapse label
 * or both according to the node's state.
 */
package comment;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qml.water.aoeig.R;

//一条评论下更多回复布局
public class MoreRepliesProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.more_commend_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        MoreRepliesNode model = (MoreRepliesNode) data;

        // Closed shows only the expand label with a count; open shows both labels; any other state
        // shows only the collapse label.
        if (model.getState() == MoreRepliesNode.STATE_CLOSED) {
            helper.setGone(R.id.more_layoutOpen, false);
            helper.setGone(R.id.more_layoutClose, true);

            // 获取正确的父节点（CommentNode）
            int parentPosition = getAdapter().findParentNode(data);
            // findParentNode gives the parent's adapter position, and the cast requires that
            // parent to be a CommentNode.
            CommentNode commentNode = (CommentNode) getAdapter().getData().get(parentPosition);

            // The child list includes this footer, hence the minus one. Example: remaining 5,
            // total 2, loaded 3 and four children (three replies plus the footer) give 5 + 2 - 3 -
            // 3 = 1. Calling getChildNode can itself add a footer when the list is empty.
            int actualRemaining = commentNode.getRemainingCount() + commentNode.getTotalReplies() - commentNode.getLoadedCount() - (commentNode.getChildNode().size() - 1);
            helper.setText(R.id.more_tvMore, "展开" + actualRemaining + "条回复");
            helper.setText(R.id.more_tvClose, "收起");
        } else if (model.getState() == MoreRepliesNode.STATE_OPEN) {
            helper.setGone(R.id.more_layoutOpen, false);
            helper.setGone(R.id.more_layoutClose, false);
            helper.setText(R.id.more_tvMore, "展开更多回复");
            helper.setText(R.id.more_tvClose, "收起");
        } else {
            helper.setGone(R.id.more_layoutOpen, true);
            helper.setGone(R.id.more_layoutClose, false);
            helper.setText(R.id.more_tvMore, "展开更多回复");
            helper.setText(R.id.more_tvClose, "收起");
        }
    }
}
