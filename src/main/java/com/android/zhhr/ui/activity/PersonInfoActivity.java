/*
 * Profile screen that shows the user's nickname, avatar, bound email and personal text, and allows
 * each to be changed only when the server marks it editable. The presenter's loadUserProfile runs
 * on every onResume and from fillProtocoData. Its result reaches fillData, which fills the views
 * and sets the can-edit flags and waiting-day counts that the click handlers read. Name, email and
 * text edits open ChangeNickNameActivity with a type code. Avatar edits go from an image pick or
 * camera shot, through a square UCrop crop and a local copy, to a background upload with the
 * stored host. A sticky PicPathEvent from EventBus then triggers one editUserInfo("pic", …)
 * request with the event's path.
 */
package com.android.zhhr.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.data.entity.AdRewardsBean;
import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.EditUserInfo;
import com.android.zhhr.data.entity.GradeBean;
import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.data.entity.PayMsgBean;
import com.android.zhhr.data.entity.UserInfoBean;
import com.android.zhhr.data.entity.VipTypeBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.blankj.utilcode.util.ToastUtils;
import com.qml.water.aoeig.R;
import com.yalantis.ucrop.UCrop;

import event.PicPathEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.presenter.EditPwdPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import app.view.VipView;

import app.util.AvatarUploader;
import app.util.PermissionUtils;

public class PersonInfoActivity extends BaseActivity<EditPwdPresenter> implements VipView<EditUserInfo> {
    @BindView(R.id.iv_cover)
    public CircleImageView iv_cover;

    @BindView(R.id.tv_nickname)
    public TextView tv_nickname;

    @BindView(R.id.tv_trans)
    public TextView tv_trans;

    @BindView(R.id.tv_mobile_show)
    public TextView tv_mobile_show;

    @BindView(R.id.tv_email_show)
    public TextView tv_email_show;

    /**
     * Empty means no email is bound. fillData sets it only from a real address and never clears
     * it, and the avatar, nickname and text handlers refuse to go on while it is empty.
     */
    private String bindEmail = "";

    /**
     * Each can-edit flag mirrors its field's server type (1 is editable, any other value is not),
     * and the paired day count is the number shown in the wait toast. All stay false and 0 until
     * fillData receives data.
     */
    private boolean canEditName = false;
    private int editNameDay = 0;

    private boolean canEditEmail = false;
    private int editEmailDay = 0;

    private boolean canEditText = false;
    private int editTextDay = 0;

    private boolean canEditPic = false;
    private int editPicDay = 0;

    /**
     * Set after the first avatar edit request from a PicPathEvent. Later events are ignored while
     * it is true, and nothing in this class sets it back.
     */
    private boolean isUpload=false;
    /**
     * Camera output file: set by takePhoto and read back when request code 2 returns.
     */
    private File mImagePath;
    /**
     * Server host taken from the profile. It stays null until a profile with a host arrives and is
     * passed as it is to AvatarUploader.
     */
    private String infoBeanHost=null;





    @Override
    public int getLayout() {
        return R.layout.activity_persion;
    }


    @Override
    public void fillProtocoData(String result) {
        //加载用户所有信息
        mPresenter.loadUserProfile();
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new EditPwdPresenter(this, this);
    }

    @Override
    public void initView() {
        //沉浸式状态
        initStatusBar(false);
        // The check is needed because EventBus throws if a subscriber registers twice. Because
        // ReceiveMessage is sticky, registering also delivers the latest PicPathEvent posted
        // before this screen existed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.iv_cover)
    public void ivCover(View view) {
        //检查是否绑定邮箱,没有提示绑定
        if (bindEmail.isEmpty()) {
            showToast("请先绑定邮箱");
            return;
        }
        //type 1:可修改   0：不可修改  时间：也是可以修改时间距离现在的天数
        if (!canEditPic) {
            ToastUtils.showShort("需要" + editPicDay + "天后才能修改");
            return;
        }
        // Checks run in order: bound email, then the cooldown (canEditPic false with editPicDay 3
        // gives a 3-day wait toast), then both storage permissions. Without the permissions, this
        // tap only requests them and does not open the picker.
        if (PermissionUtils.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE,this)
                && PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,this)
        ){
            choosePhoto();
        }else {
            PermissionUtils.requestStoragePermission(this);
        }
    }

    /**
     * 获取和显示个人信息
     */
    @Override
    public void fillData(EditUserInfo bean) {

        // A null bean or user leaves every flag and view as it was. Each part below is handled on
        // its own, so one missing part does not block the others.
        if (bean != null && bean.getUser()!=null){
            //昵称
            EditUserInfo.UserBean.NameBean nameBean = bean.getUser().getName();
            EditUserInfo.UserBean.PicBean picBean =  bean.getUser().getPic();
            EditUserInfo.UserBean.EmailBean emailBean =  bean.getUser().getEmail();
            EditUserInfo.UserBean.TextBean textBean  =  bean.getUser().getText();



            if (nameBean!=null && nameBean.getU_name()!=null){
                tv_nickname.setText(nameBean.getU_name());
            }
            // Recomputed on every load, so a type that changes from 1 to 0 turns the edit off. A
            // missing name bean gives false and 0 days.
            canEditName = nameBean != null && nameBean.getType()==1;  //1 可以修改，0 不可
            editNameDay = nameBean != null ? nameBean.getDate() : 0;

            //头像
            if (picBean != null && picBean.getPic() != null && !picBean.getPic().equals("0")) {
               // A null or "0" pic value is skipped, which leaves whatever avatar is already
               // shown.
               setUserIcon(picBean.getPic());
            }

            canEditPic = picBean != null && picBean.getType()==1; //1 可以修改，0 不可
            editPicDay = picBean != null ? picBean.getDate() : 0;


            // The placeholder prompt text counts as unbound, so bindEmail stays empty and avatar,
            // nickname and text edits stay blocked. A real address is both shown and stored.
            if (emailBean != null && emailBean.getEmail() != null && !emailBean.getEmail().equals("请绑定邮箱") ){
               tv_email_show.setText(emailBean.getEmail());
               bindEmail = emailBean.getEmail();
            }
            canEditEmail = emailBean != null && emailBean.getType()==1;  //1 可以修改，0 不可
            editEmailDay = emailBean != null ? emailBean.getDate() : 0;



            if(textBean != null && textBean.getText()!=null){
                tv_trans.setText(textBean.getText());
            }
            canEditText = textBean != null && textBean.getType()==1; //1 可以修改，0 不可
            editTextDay = textBean != null ? textBean.getDate() : 0;



        }

        // Only a non-null host replaces the stored one, so an earlier host survives a later
        // profile that has none.
        if (bean != null && bean.getHost()!=null)
            infoBeanHost = bean.getHost();

    }



    /**
     * With an email bound, name type 0 and date 7, this shows a 7-day wait toast instead of
     * opening the editor.
     */
    @OnClick({R.id.tv_nickname,R.id.tv_user_nickname,R.id.iv_user_nickname_next})
    public void toChangeName(View view) {
        //检查是否绑定邮箱,没有提示绑定
        if (bindEmail.isEmpty()) {
            showToast("请先绑定邮箱");
            return;
        }
        if (!canEditName){
            ToastUtils.showShort("需要" + editNameDay + "天后才能修改");
            return;
        }

        Intent intent = new Intent(this,ChangeNickNameActivity.class);
        // This screen sends type 1 for the nickname, 3 for email and 4 for personal text, each
        // with the bound email.
        intent.putExtra("type",1);
        intent.putExtra("email",bindEmail);
        startActivity(intent);
    }

    @OnClick({R.id.tv_mobile_show,R.id.tv_mobile, R.id.iv_mobile_next})
    public void toChangephone(View view) {
    }

    @OnClick({R.id.tv_email_show,R.id.tv_email, R.id.iv_email_next})
    public void toChangeemail(View view) {
        // Unlike the other editors, this one needs no bound email. With none bound it opens even
        // while canEditEmail is false, so an unbound user can still reach it. Only an
        // already-bound email is held to the cooldown.
        if(!canEditEmail){
            if (!bindEmail.isEmpty()){
                ToastUtils.showShort("需要" + editEmailDay + "天后才能修改");
                return;
            }
        }

        Intent intent = new Intent(this,ChangeNickNameActivity.class);
        intent.putExtra("type",3);
        intent.putExtra("email",bindEmail);
        startActivity(intent);
    }


    @OnClick({R.id.tv_trans,R.id.tv_user_trans, R.id.iv_user_trans_next})
    public void toChangeTrans(View view) {
        //检查是否绑定邮箱,没有提示绑定
        if (bindEmail.isEmpty()) {
            showToast("请先绑定邮箱");
            return;
        }
        if (!canEditText){
            ToastUtils.showShort("需要" + editTextDay + "天后才能修改");
            return;
        }

        Intent intent = new Intent(this,ChangeNickNameActivity.class);
        intent.putExtra("type",4);
        intent.putExtra("email",bindEmail);
        startActivity(intent);
    }


    @Override
    public void getDataFinish() {

    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void SwitchSkin(boolean isSkin) {

    }

    @Override
    public void fillClearUser() {

    }

    @Override
    public void fillUserInfo(UserInfoBean.UserBean bean) {

    }

    @Override
    public void fillHomeHistoryData(List<HistoryBean.ListBean> beans) {

    }

    @Override
    public void fillVipTypeListData(List<VipTypeBean.ViplistBean> beans) {

    }

    @Override
    public void fillGradeListData(List<GradeBean.DataBean> beans) {

    }

    @Override
    public void fillVipPayData(PayMsgBean payMsgBean) {

    }

    @Override
    public void fillAppAds(AppAdsBean.MsgBean payMsgBean) {

    }

    @Override
    public void fillNeedBookInfo(AdRewardsBean bean) {

    }

    @Override
    public void fillAdRewardsInfo(AdRewardsBean bean) {

    }



    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 1 marks the gallery pick in onActivityResult.
        startActivityForResult(intent, 1);
    }

    /**
     * Creates an empty .jpg in the app's external Pictures directory, named with JPEG_ and the
     * current time plus a random suffix from createTempFile. Returns null if the file cannot be
     * created.
     */
    private File createImageFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            return File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Called both with the profile's avatar value and with the local path of a freshly cropped
     * image.
     */
    private void  setUserIcon(String user_icon){
          GlideImageLoader.loadRoundImage(this,
                  user_icon,
                  iv_cover);
    }


    /**
     * Crops to a 1:1 square no larger than 200×200 pixels, saved as JPEG at quality 10 to
     * cropImage.jpeg in the cache dir, so each crop overwrites the one before. UCrop returns to
     * onActivityResult under UCrop.REQUEST_CROP.
     */
    private void startCropActivity(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
        options.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        options.setHideBottomControls(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(10);


        UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "cropImage.jpeg")))
                .withAspectRatio(1, 1)
                .withMaxResultSize(200, 200)
                .withOptions(options)
                .start(this);
    }

    private void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mImagePath = createImageFile();
        if (mImagePath != null) {
            Log.i("FeedbackActivity", "图片存储路径:" + mImagePath.getAbsolutePath());
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ? FileProvider.getUriForFile(this, "com.qml.water.aoeig.my.provider", mImagePath)
                            : Uri.fromFile(mImagePath));
            startActivityForResult(takePictureIntent, 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; cancelled results fall through with no message.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            startCropActivity(uri);
                        }
                    }
                    break;
                case 2:
                    if (mImagePath != null) {
                        Log.i("YourActivity", "拍照返回 " + mImagePath.getAbsolutePath());
                        // mImagePath is the file the camera wrote into, so cropping starts from it
                        // directly.
                        startCropActivity(Uri.fromFile(mImagePath));
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    if (data != null) {
                        Uri resultUri = UCrop.getOutput(data);
                        if (resultUri != null) {
                            // The cropped image is copied to a new file under Pictures. On success
                            // the avatar shows the local copy at once, and the upload runs on a
                            // separate thread so it stays off the main thread.
                            try (InputStream inputStream = getContentResolver().openInputStream(resultUri)) {
                                if (inputStream != null) {

                                    String localPath=writeToLocal(inputStream);

                                    if (localPath!=null){

                                        setUserIcon(localPath);
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {

                                                AvatarUploader.upload(
                                                        localPath,
                                                        infoBeanHost
                                                );

                                            }
                                        }).start();
                                    }else{
                                        Toast.makeText(this, "裁剪错误", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    Toast.makeText(this, "裁剪错误", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(this, "裁剪错误", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    break;
                case UCrop.RESULT_ERROR:
                    Toast.makeText(this, "裁剪失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Runs on the main thread. Empty paths and any event after the first request are ignored, so
     * each activity instance sends at most one edit request. The path goes in the last
     * editUserInfo argument, with field "pic" and the bound email; the other arguments are null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1, sticky = true)
    public void ReceiveMessage(PicPathEvent eventData) {
        if (eventData==null) return;
        if (eventData.path==null || eventData.path.isEmpty()) return;
        //请求上传图像到服务器
        if (isUpload) return;
        mPresenter.editUserInfo("pic",null,bindEmail,null,null,null,null,eventData.path);
        isUpload = true;

    }




    /**
     * Copies the stream in 1024-byte chunks into a new file from createImageFile and returns its
     * absolute path. On any failure it shows a toast and returns null; if createImageFile gave
     * null, opening the output throws and takes that same path. Closing the input stream is
     * attempted in every case.
     */
    public @Nullable
    String writeToLocal(InputStream inputStream) {
        String localPath=null;
        try {
            byte[] data = new byte[1024];
            int len = 0;
            // 在SD卡上创建一个文件
            File file = createImageFile();

            FileOutputStream fos = new FileOutputStream(file);
            while ((len = inputStream.read(data)) != -1) {
                fos.write(data, 0, len);
                fos.flush();
            }
            // 关闭输出流
            fos.close();
            localPath=file.getAbsolutePath();
        } catch (Exception e) {
            showToast("获取图片失败");
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return localPath;
    }




    @Override
    public void onResume() {
        super.onResume();
        //加载用户所有信息
        mPresenter.loadUserProfile();
    }

    @Override
    public void onDestroy() {
        // Pairs with the guarded register in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
