/*
 * Runs the account flows through the app's own screens: registering, logging in, resetting and
 * changing the password, editing nickname, e-mail and avatar, requesting and withdrawing account
 * deletion, opening documents, logging out and the maintenance screen. Each test sets fields and
 * clicks views directly, waits with the inherited waitFor until the app's request has come back,
 * then checks PrefsStore, the latest toast, or what the server recorded in requests and
 * submissions. Codes the server issues, by captcha or mail, are read back from it with lastCaptcha
 * and lastEmailCode and typed into the form, so no message ever has to be delivered.
 */
package com.android.zhhr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.android.zhhr.StartSteps;
import com.android.zhhr.wight.CancelAppDialog;
import com.qml.water.aoeig.R;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import app.util.PrefsStore;

/** The account jobs run from their screens against the server stand-in. */
public class AccountJobsTest extends ServerTestBase {

    @Test
    public void registerWithServerCaptchaThenLogIn() {
        register("new@example.com", "secret1");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The registration request must carry the captcha the server last issued, showing the form
        // sent the server's own code.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("login/reg") && r.contains("code=" + server.lastCaptcha())));
        // Clears every stored value so the login that follows is judged on what it stores by
        // itself.
        PrefsStore.clearAll();
        assertTrue(login("new@example.com", "secret1").isFinishing());
        assertTrue(PrefsStore.getToken() != null && !PrefsStore.getToken().isEmpty());
        assertTrue(PrefsStore.getUserId() != null && PrefsStore.getDeviceidToken() != null);
    }

    @Test
    public void wrongPasswordIsRefusedWithServerMessage() {
        // login returns the LoginActivity; staying open means the server refused, and no token is
        // stored.
        assertFalse(login("demo", "wrong!").isFinishing());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(PrefsStore.getToken());
    }

    @Test
    public void sessionEndedElsewhereClearsStoredUser() {
        login("demo", "123456");
        // A second login for demo with another deviceid, made at the server only, ends the app's
        // session; the next signed request from EditPwdChooseActivity must then clear the stored
        // user.
        StartSteps.api(server, "login/index?name=demo&pass=123456&deviceid=other", null);
        start(EditPwdChooseActivity.class, null);
        waitFor(() -> PrefsStore.getToken() == null);
        assertNull(PrefsStore.getUserId());
    }

    @Test
    public void resetForgottenPasswordByEmailCode() {
        LoginActivity login = start(LoginActivity.class, null);
        login.tv_forget_pwd.performClick();
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        forget.et_email.setText("demo@example.com");
        forget.tvSendCode.performClick();
        // Waits until the server has issued a code for this address; that same value goes into the
        // code field below.
        waitFor(() -> server.lastEmailCode("demo@example.com") != null);
        forget.et_user.setText("demo");
        forget.et_pwd.setText("newpass1");
        forget.et_pwd2.setText("newpass1");
        forget.et_code.setText(server.lastEmailCode("demo@example.com"));
        forget.findViewById(R.id.btn_login).performClick();
        waitFor(forget::isFinishing);
        // A login with the new password succeeds only if the reset reached the server.
        assertTrue(login("demo", "newpass1").isFinishing());
    }

    @Test
    public void changePasswordWithEmailCode() {
        login("demo", "123456");
        SettingActivity setting = start(SettingActivity.class, null);
        tapRow(setting.mRvSet, 0);
        EditPwdChooseActivity choose = next(setting, EditPwdChooseActivity.class);
        // bindEmail is private and read by reflection; it becomes non-empty once the screen has
        // loaded the account's address, so the row is tapped only after that.
        waitFor(() -> !"".equals(field(choose, "bindEmail")));
        tapRow(choose.mRvSet, 0);
        EditPwdActivity edit = next(choose, EditPwdActivity.class);
        edit.tvSendCode.performClick();
        waitFor(() -> server.lastEmailCode("demo@example.com") != null);
        edit.tvEmail.setText(server.lastEmailCode("demo@example.com"));
        edit.tv_new_pwd.setText("changed1");
        edit.tv_enter_pwd.setText("changed1");
        edit.findViewById(R.id.tv_submit).performClick();
        waitFor(edit::isFinishing);
        // Drops the session so the next login is checked against the changed password alone.
        PrefsStore.clearAll();
        assertTrue(login("demo", "changed1").isFinishing());
    }

    @Test
    public void editNicknameShowsOnProfile() {
        login("demo", "123456");
        ActivityController<PersonInfoActivity> profile = open(PersonInfoActivity.class, null);
        // 漫友小明 is demo's nickname at the server; waiting for it means the profile has loaded
        // before the row is tapped.
        waitFor(() -> profile.get().tv_nickname.getText().toString().equals("漫友小明"));
        ChangeNickNameActivity change = edit(profile, profile.get().tv_nickname, "新昵称", "demo@example.com");
        assertEquals("修改昵称", change.tvTitle.getText().toString());
        // A pause and resume lets the profile fetch the user again, after which the new nickname
        // must show.
        profile.pause().resume();
        waitFor(() -> profile.get().tv_nickname.getText().toString().equals("新昵称"));
    }

    @Test
    public void bindEmail() {
        // A new account registered with a phone number, whose e-mail row binds an address; the
        // code goes to that new address.
        register("13800138000", "secret1");
        ActivityController<PersonInfoActivity> profile = open(PersonInfoActivity.class, null);
        waitFor(() -> profile.get().tv_nickname.length() > 0);
        ChangeNickNameActivity change = edit(profile, profile.get().tv_email_show, "reader9@example.com", "reader9@example.com");
        assertEquals("绑定邮箱", change.tvTitle.getText().toString());
        profile.pause().resume();
        waitFor(() -> profile.get().tv_email_show.getText().toString().equals("reader9@example.com"));
    }

    @Test
    public void changeAvatar() throws IOException {
        login("demo", "123456");
        // Storage is granted first so tapping the avatar leads straight to the image picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonInfoActivity profile = start(PersonInfoActivity.class, null);
        waitFor(() -> profile.tv_nickname.length() > 0);
        profile.iv_cover.performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the picker with a media Uri; the profile then starts a crop activity for result,
        // whose output Uri is read from its Intent.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        Uri cropped = UCrop.getOutput(crop);
        // No crop activity runs here, so a small file is written at the crop output path for the
        // upload to send.
        try (FileOutputStream out = new FileOutputStream(new File(cropped.getPath()))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The save request carries type=pic and a value with the avatar- prefix.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("user/edit_save") && r.contains("type=pic") && r.contains("avatar-")));
        // Two user_info requests: one from the first load, one after the avatar was saved.
        waitFor(() -> server.requests().stream().filter(r -> r.contains("user/user_info")).count() == 2);
    }

    @Test
    public void requestAndWithdrawAccountDeletion() {
        login("demo", "123456");
        SettingActivity setting = start(SettingActivity.class, null);
        // Row 1 of the settings list opens the deletion screen.
        tapRow(setting.mRvSet, 1);
        CancelAppActivity cancel = next(setting, CancelAppActivity.class);
        cancel.findViewById(R.id.tv_enter).performClick();
        ((CancelAppDialog) ShadowDialog.getLatestDialog()).okButton.performClick();
        // Confirming the first dialog brings up a second one asking for a reason; its text ends
        // the log_off submission.
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_reason)).setText("不再使用");
        reason.findViewById(R.id.tv_ok).performClick();
        waitFor(PrefsStore::isCancelAp);
        assertTrue(server.submissions().stream().anyMatch(r -> r.startsWith("log_off") && r.endsWith("msg=不再使用")));
        // Starting the screen again while deletion is pending shows a dialog whose cancel button
        // withdraws it with status=0, and the screen itself stays open.
        CancelAppActivity again = start(CancelAppActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> !PrefsStore.isCancelAp());
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("user/log_off") && r.contains("status=0")));
        assertFalse(again.isFinishing());
    }

    @Test
    public void openEachDocument() {
        SettingActivity setting = start(SettingActivity.class, null);
        // The first three rows of the second settings list open these documents in order; each
        // loaded page must contain its own title.
        String[] titles = {"用户协议", "隐私政策", "免责声明"};
        for (int i = 0; i < titles.length; i++) {
            tapRow(setting.mRecycle, i);
            // next takes the Intent the settings screen started, so each turn of the loop gets a
            // new ProtocoActivity.
            ProtocoActivity doc = next(setting, ProtocoActivity.class);
            assertEquals(titles[i], doc.tv_title.getText().toString());
            waitFor(() -> shadowOf(doc.webView).getLastLoadData() != null);
            assertTrue(shadowOf(doc.webView).getLastLoadData().data.contains(titles[i]));
        }
        // Started directly with type noReadMsg and message id 1, the document screen loads that
        // notice under the 公告消息 title.
        ProtocoActivity notice = start(ProtocoActivity.class, new Intent().putExtra("protoco_type", "noReadMsg").putExtra("no_read_msg_id", "1"));
        waitFor(() -> shadowOf(notice.webView).getLastLoadData() != null);
        assertEquals("公告消息", notice.tv_title.getText().toString());
    }

    @Test
    public void logOutClearsStoredUser() {
        login("demo", "123456");
        SettingActivity setting = start(SettingActivity.class, null);
        // The row is forced visible here; confirming the AlertDialog's positive button then clears
        // the session and finishes the screen.
        setting.rl_support.setVisibility(View.VISIBLE);
        setting.rl_support.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(setting::isFinishing);
        assertNull(PrefsStore.getToken());
        assertNull(PrefsStore.getUserId());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void maintenanceNoticeAndFirstBackOnlyWarns() {
        WeihuActivity weihu = start(WeihuActivity.class, null);
        waitFor(() -> weihu.tv_content.getText().toString().startsWith("服务器维护中"));
        // The first back press returns false, shows the exit warning and keeps the screen open.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertFalse(weihu.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(weihu.isFinishing());
        // a second press now calls AppUtils.exitApp, which ends the process (System.exit): not run here
        assertTrue(app.util.ToastUtils2.isShowing());
    }

    /** Opens ChangeNickName from a profile row, sends the code mailed to mailbox and saves value. */
    private ChangeNickNameActivity edit(ActivityController<PersonInfoActivity> profile, View row, String value, String mailbox) {
        // The clicked row decides which edit the screen opens, as its title shows; mailbox is
        // where the server sends the code that must be typed in.
        row.performClick();
        ChangeNickNameActivity change = next(profile.get(), ChangeNickNameActivity.class);
        change.etNickname.setText(value);
        change.tvSendCode.performClick();
        waitFor(() -> server.lastEmailCode(mailbox) != null);
        change.tv_email.setText(server.lastEmailCode(mailbox));
        change.tvEnter.performClick();
        waitFor(change::isFinishing);
        return change;
    }

    /**
     * Looks only at fields declared on the object's own class; any reflection failure becomes an
     * AssertionError so the test stops there.
     */
    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
