/*
 * Form screen that asks for a book name, an author and an info page address. On confirm it checks
 * that each field is non-empty, in that order, shows a success toast and closes itself one second
 * later. The entered text is read only for these emptiness checks. A RankListPresenter2 is created
 * in initPresenter, but the PayRecordView callbacks are empty apart from ShowToast, which forwards
 * to the base toast.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.presenter.RankListPresenter2;
import app.view.PayRecordView;
import com.android.zhhr.data.entity.PayMsgBean;
import com.android.zhhr.data.entity.PayRecordBean;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.qml.water.aoeig.R;

import java.util.List;

public class UpBookActivity extends BaseActivity<RankListPresenter2> implements PayRecordView<List<RankListBean.ListBean>> {


    @BindView(R.id.btn_confirm)
    public TextView btnConfirm;
    @BindView(R.id.iv_back_color)
    public ImageView btnBack;
    @BindView(R.id.tv_book_name)
    public EditText tv_book_name;
    @BindView(R.id.tv_book_auther)
    public EditText tv_book_auther;
    @BindView(R.id.tv_book_rule)
    public EditText tv_book_rule;

    @Override
    public int getLayout() {
        return R.layout.activity_up_book;
    }


    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new RankListPresenter2(this, this);

    }



    @Override
    public void initView() {

        // initStatusBar(false) runs before the listeners are attached, on every initView call.
        initStatusBar(false);


        btnConfirm.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                // The checks stop at the first empty field, so each tap shows at most one warning
                // toast. Whitespace-only text counts as filled because isEmpty does not trim.
                if(tv_book_name.getText().toString().isEmpty()){
                    showToast("请填写书名");
                    return;
                }
                if(tv_book_auther.getText().toString().isEmpty()){
                    showToast("请填写作者");
                    return;
                }
                if(tv_book_rule.getText().toString().isEmpty()){
                    showToast("请填写信息页地址");
                    return;
                }
                // The success toast appears immediately and finish runs 1000 ms later on
                // btnConfirm's handler. Another valid tap within that second posts a second
                // finish.
                btnConfirm.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },1000);
                ShowToast("上传成功");
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The interface's ShowToast callback simply forwards to the base class's showToast.
     */
    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }

    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void fillData(List<RankListBean.ListBean> result) {

    }

    public void fillVipPayData(PayMsgBean result) {

    }

    @Override
    public void fillVipRecordData(PayRecordBean result) {

    }

    @Override
    public void getDataFinish() {

    }


    public void setType(int type) {

    }
}
