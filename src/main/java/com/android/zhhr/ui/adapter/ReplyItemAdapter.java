/*
 * Renders one reply line of a comment thread as a single tinted TextView string. The string is
 * either "name：text" or "name 回复 target：text" (回复 meaning replies to), and ForegroundColorSpans
 * color the names.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.qml.water.aoeig.R;

public class ReplyItemAdapter extends BaseRecyclerAdapter<CircleFriendListBean.ListBean.ReplyBean> {


    public ReplyItemAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, CircleFriendListBean.ListBean.ReplyBean replyBean, int position) {
        // A null author becomes the empty string, so the span offsets below still start from a
        // valid length.
        String userName = replyBean.getUser_name() != null ? replyBean.getUser_name() : "";
        String text = userName + "：" + replyBean.getText();
        if (replyBean.getReply_user_name() != null) {
            if (!replyBean.getReply_user_name().equals("")) {
                text = userName + " 回复 " + replyBean.getReply_user_name() + "：" + replyBean.getText();
            }
        }

        Spannable spannableString = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(context.getColor(R.color.color_FF3D98E5));
        ForegroundColorSpan rspan = new ForegroundColorSpan(context.getColor(R.color.color_FF3D98E5));
        // Both offsets index into the text built above. For "Ann 回复 Bo：hi", the first span covers
        // 0–4 ("Ann ") and the second covers 6–10 (" Bo："), because " 回复 " is four characters
        // long.
        spannableString.setSpan(span, 0, userName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (replyBean.getReply_user_name() != null) {
            if (!replyBean.getReply_user_name().equals("")) {
                spannableString.setSpan(rspan, userName.length() + 3, userName.length() + 3 + replyBean.getReply_user_name().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        holder.<TextView>getView(R.id.tv_reply).setText(spannableString);
    }
}
