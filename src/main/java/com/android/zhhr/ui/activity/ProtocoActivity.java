/*
 * Shows one server-provided HTML document in a WebView. initView picks the document type from the
 * protoco_type extra and sets the title. It then asks AccountPresenter for the document of that
 * type or, for noReadMsg, for the message with the no_read_msg_id extra. fillProtocoData receives
 * the HTML, escapes it and loads it, and reload repeats the same request.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.qml.water.aoeig.R;

import app.presenter.AccountPresenter;

import app.view.AccountView;

public class ProtocoActivity extends BaseActivity<AccountPresenter> implements AccountView<LoginBean> {

    private String type = "agreement";
    /**
     * initView overwrites this with the no_read_msg_id extra, which is null when absent. It is
     * used only for noReadMsg.
     */
    private String msgId="";

    @BindView(R.id.tv_content)
    public WebView webView;

    @BindView(R.id.tv_title)
    public TextView tv_title;


    @Override
    public int getLayout() {
        return R.layout.activity_protoco;
    }

    @Override
    public void fillCodeData(String code) {

    }

    @Override
    public void fillRegisterData(LoginBean bean) {

    }

    @Override
    public void fillLoginData(LoginBean bean) {

    }

    @Override
    public void fillProtocoData(String result) {
        //loadData 中的 # 需要转义为 %23 再加载
        String html2 = result.replace("#","%23");
        // loadData treats its input as URL-style text, so a literal "a#b" must travel as "a%23b"
        // or the page would be cut off at the #.
        webView.loadData(html2, "text/html", "UTF-8");
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new AccountPresenter(this,this);
    }

    @Override
    public void initView() {
        webView.getSettings().setJavaScriptEnabled(true);

        // When present, the extra replaces the default "agreement". Unlisted types get the disclaimer title but
        // still ask the server for their own type.
        String extraType = getIntent().getStringExtra("protoco_type");
        if (extraType != null) type = extraType;

        msgId = getIntent().getStringExtra("no_read_msg_id");

        if (type.equals("agreement")) {
            tv_title.setText("用户协议");
        } else if (type.equals("privacy")) {
            tv_title.setText("隐私政策");
        } else if (type.equals("guanwang")) {
            tv_title.setText("官网");
        } else if (type.equals("disclaimer")) {
            tv_title.setText("免责声明");
        }else if (type.equals("noReadMsg")) {
            tv_title.setText("公告消息");
        } else if (type.equals("vipxieyi")) {
            tv_title.setText("会员服务协议");
        }else {
            tv_title.setText("免责声明");
        }
        // Message lookups go by id; every other type goes by its type string.
        if (type.equals("noReadMsg")){
            mPresenter.loadProtocolDetail(msgId);
        }else {
            mPresenter.loadProtocol(type);
        }
    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void showErrorView(String msg) {
        // Load errors appear as a toast, and the previous page stays in the WebView.
        showToast(msg);
    }

    @OnClick(R.id.iv_back_color)
    public void back(View view) {
       finish();
    }

    @OnClick(R.id.tv_clear)
    public void reload(View view){
        // Uses the same branch as initView, so the retry requests the same type or message id.
        if (type.equals("noReadMsg")){
            mPresenter.loadProtocolDetail(msgId);
        }else {
            mPresenter.loadProtocol(type);
        }
    }

    @Override
    public void fillData(LoginBean bean) {

    }






}
