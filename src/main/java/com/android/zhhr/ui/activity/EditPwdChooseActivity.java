/*
 * Shows a one-row menu for changing the password by email verification, and routes the tap
 * according to whether the account already has an email. initView sets up the list and then asks
 * EditPwdPresenter for the user info. The presenter calls back into fillUserInfo, which stores the
 * email in bindEmail, and the click handler reads that field. Most VipView callbacks are left
 * empty because this screen only uses the user info and the error toast.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.EditPwdPresenter;

import app.view.VipView;

import com.android.zhhr.data.entity.AdRewardsBean;
import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.GradeBean;
import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.data.entity.MineTitle;
import com.android.zhhr.data.entity.PayMsgBean;
import com.android.zhhr.data.entity.UserInfoBean;
import com.android.zhhr.data.entity.VipTypeBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.SettingAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.qml.water.aoeig.R;

import java.util.ArrayList;
import java.util.List;

public class EditPwdChooseActivity extends BaseActivity<EditPwdPresenter> implements VipView<LoginBean> {


    /**
     * Starts as "" rather than null, so the isEmpty() check in the click handler works before the
     * user info arrives. fillUserInfo also keeps it non-null, which means a tap made before the
     * reply is treated as "no email bound".
     */
    private String bindEmail = "";

    private SettingAdapter setAdapter;
    @BindView(R.id.rv_set)
    public RecyclerView mRvSet;

    /**
     * Builds a single-column list. The click handler switches on the adapter position, so each
     * case must match the order in which titles are added to stringList below.
     */
    private void initSetRc() {
        setAdapter = new SettingAdapter(this, R.layout.item_mine);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        mRvSet.setLayoutManager(gridLayoutManager);
        mRvSet.setAdapter(setAdapter);
        setAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                switch (position) {
                    case 0:
                        // Without a bound email, the handler shows a toast and opens
                        // ChangeNickNameActivity with type 3 and the empty email, so the user can
                        // bind one first.
                        if(bindEmail.isEmpty()){
                            showToast("请先绑定邮箱");
                            Intent intent = new Intent(EditPwdChooseActivity.this, ChangeNickNameActivity.class);
                            intent.putExtra("type",3);
                            intent.putExtra("email",bindEmail);
                            startActivity(intent);
                        }else{
                            // With an email, EditPwdActivity opens with editType 1 and receives
                            // the address to verify against.
                            Intent intent = new Intent(EditPwdChooseActivity.this, EditPwdActivity.class);
                            intent.putExtra("editType",1);
                            intent.putExtra("email",bindEmail);
                            startActivity(intent);
                        }
                        break;
                    case 1:
                        // Position 1 opens EditPwdActivity with editType 0 and passes no email
                        // extra.
                        Intent intent = new Intent(EditPwdChooseActivity.this, EditPwdActivity.class);
                        intent.putExtra("editType", 0);
                        startActivity(intent);
                        break;
                }

            }

        });

        List<MineTitle> stringList = new ArrayList<>();
        MineTitle mineTitle = new MineTitle();
        mineTitle.setTitle("邮箱验证");

        stringList.add(mineTitle);

        // updateWithClear replaces any earlier rows, so calling initSetRc again does not duplicate
        // the menu.
        setAdapter.updateWithClear(stringList);

    }


    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new EditPwdPresenter(this, this);
    }

    @Override
    public void initView() {
        // The list is built before the user-info request, so the adapter and listener already
        // exist when the reply comes back.
        initSetRc();
        mPresenter.getUserInfo();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_editpwd_choose;
    }

    @OnClick(R.id.iv_back_color)
    public void back(View view){
        finish();
    }

    @Override
    public void fillData(LoginBean dataBean) {

    }

    @Override
    public void fillUserInfo(UserInfoBean.UserBean userBean) {
        // A null userBean leaves bindEmail unchanged. A null email becomes "", which keeps the
        // field safe for isEmpty().
        if(userBean!=null){
            bindEmail = userBean.getEmail()!=null ? userBean.getEmail() : "";
        }

    }

    @Override
    public void fillClearUser() {

    }

    @Override
    public void fillVipPayData(PayMsgBean payMsgBean) {

    }

    @Override
    public void fillAppAds(AppAdsBean.MsgBean msgBean) {

    }

    @Override
    public void fillProtocoData(String data) {

    }

    @Override
    public void fillVipTypeListData(List<VipTypeBean.ViplistBean> vipList) {

    }

    @Override
    public void fillGradeListData(List<GradeBean.DataBean> dataBeanList) {

    }

    @Override
    public void fillHomeHistoryData(List<HistoryBean.ListBean> listBeanList) {

    }

    @Override
    public void fillNeedBookInfo(AdRewardsBean adRewardsBean) {

    }

    @Override
    public void fillAdRewardsInfo(AdRewardsBean adRewardsBean) {

    }

    @Override
    public void SwitchSkin(boolean isSkin) {

    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void showErrorView(String err) {
        // Errors are only shown as a toast. bindEmail keeps its previous value, which is "" if no
        // info has arrived yet.
        showToast(err);
    }

    @Override
    public void getDataFinish() {

    }
}
