/*
 * Screen for creating a shudan from a name, an intro, a checkbox flag and one or more labels.
 * initView asks the presenter to load labels. The presenter's fillData callback stores them in
 * labelList and builds a tag flow layout from them. submit validates the inputs in order, maps the
 * selected tag positions back to label ids as a comma-separated string, and calls createShudan.
 * The presenter signals success through fillCreateShudan, which closes the screen; most other view
 * callbacks are empty.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.data.entity.ShudanDetailListBean;
import com.android.zhhr.data.entity.ShudanListBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.qml.water.aoeig.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import app.presenter.ShudanDetailPresenter;

import app.view.ShudanView;

/**
 * The view type parameter is a list of label entries, so fillData receives the labels to show as
 * tags.
 */
public class CreateShudanActivity extends BaseActivity<ShudanDetailPresenter> implements ShudanView<List<ShudanListBean.ListBean>> {

    @BindView(R.id.check_box)
    public CheckBox check_box;

    @BindView(R.id.id_top_flowlayout)
    public TagFlowLayout mFlowLayout;

    @BindView(R.id.btn_confirm)
    public TextView btnConfirm;
    @BindView(R.id.iv_back_color)
    public ImageView btnBack;
    @BindView(R.id.tv_book_name)
    public EditText tv_book_name;
    @BindView(R.id.tv_book_content)
    public EditText tv_book_content;
    /**
     * Tag positions reported by mFlowLayout are used as indexes into this list in submit, so its
     * order must match the order the adapter was given.
     */
    public ArrayList<ShudanListBean.ListBean> labelList = new ArrayList<>();


    /**
     * Each label becomes one TextView tag showing its name; selection state lives in the
     * TagFlowLayout and is read later through getSelectedList.
     */
    private void setFlowAdapter(List<ShudanListBean.ListBean> labelList) {
        mFlowLayout.setAdapter(new TagAdapter<ShudanListBean.ListBean>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, ShudanListBean.ListBean listBean) {
                LayoutInflater mInflater = LayoutInflater.from(getApplication());
                // Inflating with the flow layout as parent but without attaching gives the tag the
                // parent's layout params and leaves adding it to the adapter machinery.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_flowlayout_bg_select, mFlowLayout, false);
                tv.setText(listBean.getName());
                return tv;
            }
        });
        // Both listeners do no work of their own; submit reads the selected positions directly
        // when the user confirms.
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
    }

    @Override
    public void addAll() {

    }

    @Override
    public void removeAll() {

    }

    @Override
    public void quitEdit() {

    }

    /**
     * Labels are appended to labelList and the adapter is rebuilt from the same incoming list, so
     * positions line up for a single load.
     */
    @Override
    public void fillData(List<ShudanListBean.ListBean> data) {
        labelList.addAll(data);
        setFlowAdapter(data);
    }

    @Override
    public void fillDeleteShudan() {

    }

    @Override
    public void fillAddShudanZan() {

    }

    @Override
    public void fillAddShudanCollect() {

    }

    /**
     * Called when the presenter reports that the shudan was created; the screen closes with no
     * further message.
     */
    @Override
    public void fillCreateShudan() {
        finish();
    }

    @Override
    public void fillDeleteShudanListItem() {

    }

    @Override
    public void fillShudanDetailListData(ShudanDetailListBean.RowsBean data) {

    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void showErrorView(String msg) {

    }

    public void showEmptyView() {

    }

    /**
     * Forwards presenter messages to BaseActivity's toast helper.
     */
    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_create_shudan;
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new ShudanDetailPresenter(this, this);
    }

    @Override
    public void updateList(HashMap data) {

    }

    @Override
    public void updateListItem(HashMap data, int pos) {

    }


    /**
     * Label loading starts here, and the tags appear only once the presenter calls fillData.
     */
    @Override
    public void initView() {
        initStatusBar(false);
        mPresenter.loadLabels();
        // The back icon gets its listener here rather than through the binding class, which only
        // assigns the field.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The checks run in order: name, then intro, then at least one tag. The first one that fails
     * shows a toast and stops the submission.
     */
    @OnClick(R.id.btn_confirm)
    public void submit(View view) {
        // Only an empty string fails this check; the text is not trimmed, so input made only of
        // spaces passes.
        if (tv_book_name.getText().toString().isEmpty()) {
            showToast("请填写书单名");
        } else if (tv_book_content.getText().toString().isEmpty()) {
            showToast("请填写简介");
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            Set<Integer> ids = mFlowLayout.getSelectedList();
            if (ids.isEmpty()) {
                showToast("至少选择一个标签哦~");
                return;
            }
            // Walking label indexes in ascending order emits ids in label order, whatever order
            // the tags were tapped. Example: labels with ids 7, 9 and 12 and selected positions
            // {2, 0} give "7,12,".
            for (int i = 0; i < labelList.size(); i++) {
                if (ids.contains(i)) {
                    stringBuilder.append(labelList.get(i).getId());
                    stringBuilder.append(",");
                }
            }
            // Drops the single trailing comma, turning "7,12," into "7,12"; if no index matched,
            // the builder is empty and "" is kept.
            String resultIds = stringBuilder.toString().endsWith(",") ? stringBuilder.substring(0, stringBuilder.length() - 1) : stringBuilder.toString();
            Log.e("TAG", "submit: " + stringBuilder);
            // The checkbox state is sent as the string "1" when checked and "0" otherwise.
            mPresenter.createShudan(tv_book_name.getText().toString(), tv_book_content.getText().toString(), check_box.isChecked() ? "1" : "0", resultIds);
        }

    }


}
