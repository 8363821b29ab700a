/*
 * Composes a post or reply for the circle feed. initView reads the target id, title, share type
 * and reply type from the intent, and hides the attachment area for reply types 4, 5 and 6.
 * rl_add_comic opens a picker for result. onActivityResult shows the picked items, either as one
 * list card or as a horizontal list, and builds the comma-joined ids string. submit disables the
 * button and calls the presenter method chosen by mReplyType. The button is re-enabled by
 * showErrorView or by a non-empty sticky MessageEvent. fillCircleSubmitCircleData shows a toast
 * and closes the screen after 1.5 seconds.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.CircleFriendTitleBean;
import com.android.zhhr.data.entity.NoReadListBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.CircleFriendItemAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.qml.water.aoeig.R;

import config.AppConstants;

import event.MessageEvent;

import java.util.List;

import app.presenter.CircleFriendPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.view.CircleView;

public class CircleFriendAddActivity extends BaseActivity<CircleFriendPresenter> implements CircleView<NoReadListBean> {
    @BindView(R.id.tv_top_tips)
    public TextView tv_top_tips;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.rl_add_comic)
    public RelativeLayout rlAddComic;
    @BindView(R.id.submit)
    public Button submit;
    @BindView(R.id.rv_msg)
    public RecyclerView mRecycleView;
    @BindView(R.id.tv_select_text)
    public TextView tv_select_text;

    @BindView(R.id.iv_avatar_item)
    public ImageView iv_avatar_item;

    @BindView(R.id.tv_name_item)
    public TextView tv_name_item;

    @BindView(R.id.tv_auth)
    public TextView tv_auth;

    @BindView(R.id.cons_shudan)
    public ConstraintLayout cons_shudan;

    private CircleFriendItemAdapter mineAdapter;

    /**
     * Taken from the "typeId" extra and sent as the first argument of every submit request.
     */
    private String mId = "";
    private String title = "";
    /**
     * Comma-separated ids of the picked items, built in onActivityResult. It stays empty when
     * nothing was picked.
     */
    private String ids = "";

    /**
     * Chooses the submit request: 1, 2 or 4. Values 4, 5 and 6 also hide the attachment views. The
     * default is 1.
     */
    private int mReplyType = 1;

    /**
     * 1 opens the list picker. Any other value opens the comic picker. It is also sent with a type
     * 1 update.
     */
    private int mShareType = 1;

    private String replyId = "";


    /**
     * The picked items are shown in a single horizontal row.
     */
    private void initAddRv() {
        mineAdapter = new CircleFriendItemAdapter(this, R.layout.item_circle_friend_item);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setAdapter(mineAdapter);

        mineAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                mineAdapter.getDatas().get(position);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_circlefriend_add;
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new CircleFriendPresenter(this, this);
    }

    /**
     * Because the subscription is sticky, the last posted MessageEvent is delivered as soon as
     * register runs, not only future events. Any non-empty message re-enables submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1, sticky = true)
    public void ReceiveMessage(MessageEvent messageEvent) {
        if (messageEvent != null) {
            String msg = messageEvent.message;

            if (msg != null && !msg.isEmpty()) {
                submit.setAlpha(1f);
                submit.setEnabled(true);
            }
        }
    }

    @Override
    public void initView() {
        initStatusBar(false);

        mId = getIntent().getStringExtra("typeId");
        title = getIntent().getStringExtra("title");
        // Both int extras default to 1 when they are absent, which means an update request using
        // the list picker.
        mShareType = getIntent().getIntExtra("shareType", 1);
        mReplyType = getIntent().getIntExtra("mReplyType", 1);
        replyId = getIntent().getStringExtra("replyId");

        tv_top_tips.setText(title);

        initAddRv();

        // For reply types 4, 5 and 6, the add button, its label and the picked-item row are
        // hidden, so only text is sent.
        if (mReplyType == 4 || mReplyType == 5 || mReplyType == 6) {
            rlAddComic.setVisibility(View.GONE);

            tv_select_text.setVisibility(View.GONE);

            mRecycleView.setVisibility(View.GONE);
        }

        // EventBus throws when a subscriber registers twice, so the check lets initView run safely
        // more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick(R.id.rl_add_comic)
    public void addComic(View view) {
        // Both pickers use request code 1, which onActivityResult checks.
        if (mShareType == 1) {
            Intent intent = new Intent(CircleFriendAddActivity.this, ShudanSelectActivity.class);
            startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent(CircleFriendAddActivity.this, CircleFriendSelectComicActivity.class);
            intent.putExtra("type", 0);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker must return result code 1, not RESULT_OK. A cancelled picker or missing data
        // leaves the screen unchanged.
        if (resultCode == 1 && requestCode == 1 && data != null) {
            Bundle bundle = data.getExtras();
            List<CircleFriendListBean.ListBean.ListsBean> mSelectData = (List<CircleFriendListBean.ListBean.ListsBean>) bundle.getSerializable("comic");

            // A title containing "书单" switches to the single card view, which shows only the first
            // picked item's name, text and cover.
            if (title.contains("书单")) {
                cons_shudan.setVisibility(View.VISIBLE);
                mRecycleView.setVisibility(View.GONE);

                if (mSelectData != null && mSelectData.size() > 0) {
                    tv_name_item.setText(mSelectData.get(0).getName());
                    tv_auth.setText(mSelectData.get(0).getText());

                    if (mSelectData.get(0).getPic() != null && !mSelectData.get(0).getPic().isEmpty()) {
                        String images = mSelectData.get(0).getPic();

                        // The cover is requested with a Referer header from AppConstants.REFERER,
                        // then center-cropped and rounded with radius 6.
                        Glide.with(this).load(new GlideUrl(images, new LazyHeaders.Builder().addHeader("Referer", AppConstants.REFERER).build()))
                                .asBitmap()
                                .placeholder(R.mipmap.pic_default_vertical)
                                .error(R.mipmap.pic_default_vertical)
                                .transform(new CenterCrop(this), new GlideRoundTransform(this, 6))
                                .into(iv_avatar_item);
                    }
                }
            } else {
                mRecycleView.setVisibility(View.VISIBLE);
                cons_shudan.setVisibility(View.GONE);
                // In list mode, the whole selection replaces the adapter's items.
                mineAdapter.updateWithClear(mSelectData);
            }

            // The add button is hidden after one selection, so the list cannot be picked again on
            // this screen.
            rlAddComic.setVisibility(View.GONE);

            // The ids are joined with commas and no trailing comma: ids 12, 34 and 56 give
            // "12,34,56", and an empty selection gives "".
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < mSelectData.size(); i++) {
                stringBuilder.append(mSelectData.get(i).getId());

                if (i != mSelectData.size() - 1) {
                    stringBuilder.append(",");
                }
            }

            ids = stringBuilder.toString();
        }
    }

    @OnClick(R.id.submit)
    public void submit(View view) {
        String msg = tv_content.getText().toString();

        // Text is required, and an empty field only shows a toast.
        if (msg.isEmpty()) {
            showToast("请输入内容");
            return;
        }

        // The button is dimmed and disabled so a request cannot be sent twice. Only showErrorView
        // or a non-empty MessageEvent turns it back on.
        submit.setAlpha(0.5f);
        submit.setEnabled(false);

        // Type 1 sends the share type along with the ids, type 2 posts to the circle, and type 4
        // posts a reply. Only these three types issue a request.
        if (mReplyType == 1) {
            mPresenter.updateCircleState(mId, mShareType, ids, msg);
        } else if (mReplyType == 2) {
            mPresenter.submitCircle(mId, msg, ids);
        } else if (mReplyType == 3) {
            // nothing is sent for this reply type
        } else if (mReplyType == 4) {
            mPresenter.submitCircleReply(mId, msg, ids);
        }
    }

    @OnClick(R.id.iv_back_color)
    public void back(View view) {
        finish();
    }


    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops the EventBus from delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void fillCircleZan(boolean isSuccess, String msg) {

    }

    public void fillComicListData(List<CircleFriendListBean.ListBean> mList) {

    }

    @Override
    public void fillCircleTypeTitle(List<CircleFriendListBean.ListBean> mList) {

    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void fillData(NoReadListBean data) {

    }

    public void showEmptyView() {

    }

    @Override
    public void showErrorView(String message) {
        // After a failed request, the button is restored so the user can try again.
        submit.setAlpha(1f);
        submit.setEnabled(true);
    }

    @Override
    public void fillCircleListDetailData(CircleFriendListBean.InfoBean mList) {

    }

    @Override
    public void fillCircleSubmitCircleData(boolean isOk, String msg) {
        // A null or empty server message falls back to the default success text.
        if (msg == null || msg.isEmpty()) {
            msg = "发布成功";
        }

        showToast(msg);

        // Finishing after 1500 ms leaves the toast visible while the screen closes. Any view's
        // post queue works, and the title view is used here.
        tv_top_tips.postDelayed(new Runnable() {
            @Override
            public void run() {
                CircleFriendAddActivity.this.finish();
            }
        }, 1500);
    }

    public void fillListTitle(List<CircleFriendTitleBean.ListBean> mList) {

    }
}
