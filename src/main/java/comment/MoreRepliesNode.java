/*
 * Footer node placed under a CommentNode to offer expanding or collapsing its replies; it stores
 * only an open or closed state, which MoreRepliesProvider reads to pick its labels. It has no
 * children and no footer of its own.
 */
package comment;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.entity.node.NodeFooterImp;

import java.util.List;

public class MoreRepliesNode extends BaseExpandNode implements NodeFooterImp {
    // 不需要存储remainingCount，因为从父Node动态获取

    // 节点状态常量
    public static final int STATE_CLOSED = 0;
    public static final int STATE_OPEN = 1;

    /**
     * Starts closed, which makes the provider show the counted expand label.
     */
    public int state = STATE_CLOSED;

    public MoreRepliesNode(int remainingCount) {
        // 无需存储，动态变量
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public @Nullable List<BaseNode> getChildNode() {
        return null;
    }

    @Override
    public @Nullable BaseNode getFooterNode() {
        return null;
    }
}
