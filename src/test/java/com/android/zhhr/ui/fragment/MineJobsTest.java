/*
 * Robolectric tests drive the Mine tab, VIP centre, recharge, task and history screens against a
 * local comic server, then check both the views and what the server recorded. Each test gets a
 * fresh server and a logged-in session in setup; call() sends API requests as whichever session is
 * current, so a test can seed state (reading time, replies, history, paid orders) before building
 * a screen and read the server's state back afterwards. Screens are built with Robolectric,
 * clicked directly, and waitFor or idle lets asynchronous loads land before asserting. Started
 * activities are read from the shadow and compared by simple class name via screen().
 */
package com.android.zhhr.ui.fragment;

import static com.android.zhhr.StartSteps.idle;
import static com.android.zhhr.StartSteps.row;
import static com.android.zhhr.StartSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.zhhr.StartSteps;
import com.android.zhhr.data.entity.ComicDetailBean;
import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.ui.activity.ChargeActivity;
import com.android.zhhr.ui.activity.HistoryActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.TaskActivity;
import com.android.zhhr.ui.activity.VipCenterActivity;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.SeeAdDialog;
import com.android.zhhr.ui.fragment.base.BaseFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qml.water.aoeig.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.util.PrefsStore;
import comicserver.ComicServer;

/**
 * The Mine tab, VIP centre, recharge, tasks, reward videos and reading history against
 * the comic server stand-in, logged in as demo (漫友小明, exp 120 = LV2, not VIP).
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * Shared by every test and helper; it is replaced in each setup, so no requests or orders
     * carry over from one test to the next.
     */
    private ComicServer server;
    /**
     * The session call() sends requests as; a test may swap it temporarily to act as another user.
     */
    private JsonObject session;
    /**
     * Set by openMine or directly by a test; tab() and the started-activity checks read from it,
     * so it must be built before they run.
     */
    private MainActivity main;

    @Before
    public void startServer() {
        server = StartSteps.server();
        session = StartSteps.login(server, "demo", "123456");
    }

    @After
    public void stopServer() {
        idle(10); // lets the last ButterKnife click re-enable clicks for the tests after
        server.stop();
        // Cleared after the server stops so the property does not carry into the next test, whose
        // setup starts a new server.
        System.clearProperty("comic.api.base");
    }

    @Test
    public void mineShowsTheUsersVipTimeFreeViewsAndBadges() {
        // Logs 1800 of reading time so the reading task becomes claimable, which the task badge
        // below expects to show "1".
        call("task/readtimes", "duration=1800");
        // reader2 replies twice to demo's comment on comic 1: two unread interaction messages
        String cid = null;
        for (JsonElement c : call("comments/index", "mid=1&page=1&size=12").getAsJsonArray("list")) {
            // Finds demo's own comment on comic 1 by matching the uid against the login session;
            // if several match, the last one wins.
            if (c.getAsJsonObject().get("uid").getAsString().equals(session.get("uid").getAsString())) cid = c.getAsJsonObject().get("id").getAsString();
        }
        // The session is swapped to reader2 so the two replies come from another user and count as
        // unread for demo, then demo's session is restored before any screen loads.
        JsonObject demo = session;
        session = call("login/index", "name=reader2&pass=654321");
        call("comments/add", "mid=1&cid=" + cid + "&text=%E5%90%8C%E6%84%9F");
        call("comments/add", "mid=1&cid=" + cid + "&text=%E5%A5%BD%E7%9C%8B");
        session = demo;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab's unread count must arrive before the Mine tab opens, because the combined
        // badge checked below adds it in.
        waitFor("the home tab's unread notices", () -> main.mNoReadNo > 0);
        MineFragment mine = showMine();
        JsonObject user = call("user/index", "").getAsJsonObject("user");
        assertEquals("未开通", mine.tvVipTime.getText().toString());
        assertEquals("(0/5)全天免费", mine.tvFreeNum.getText().toString());
        assertEquals("爱看悬疑", mine.tvDesc.getText().toString());
        // the reading task became claimable: one task to claim
        assertEquals(View.VISIBLE, mine.tv_renwu_noread_num.getVisibility());
        assertEquals("1", mine.tv_renwu_noread_num.getText().toString());
        assertFalse(mine.tvLogin.isShown());
        // hd_nums counts the unread replies; the unread notices come once, from the home tab
        assertEquals(2, user.get("hd_nums").getAsInt());
        assertEquals(3, main.mNoReadNo);
        // The badge is the sum of the two counts: 2 unread replies plus 3 home-tab notices shows
        // "5".
        assertEquals("" + (user.get("hd_nums").getAsInt() + main.mNoReadNo), mine.tv_noread_num.getText().toString());
        assertEquals(View.VISIBLE, main.mViewRead.getVisibility());
        // The seven rows are addressed by index in later tests: 0 requests a book, 1 shows the
        // complaint address, 2 child mode, 5 settings, 6 night mode.
        assertEquals(7, mine.mRecycle.getAdapter().getItemCount());
    }

    @Test
    public void loggedOutMineShowsLoginWhichOpensLogin() {
        // With no token the app starts logged out, so the Mine tab hides the user block and shows
        // the login entry.
        PrefsStore.setToken(null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_mine).performClick();
        idle(10);
        MineFragment mine = (MineFragment) tab();
        assertEquals(View.GONE, mine.ll_user.getVisibility());
        assertTrue(mine.tvLogin.isShown());
        mine.tvLogin.performClick();
        assertEquals("LoginActivity", screen(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void theAppsOwnAdOpensItsLinkAfterConfirming() {
        MineFragment mine = openMine();
        // The ad container only becomes visible once the ad has loaded, so clicking it earlier
        // would test nothing.
        waitFor("ad", () -> mine.appAdContainer.getVisibility() == View.VISIBLE);
        mine.appAdContainer.performClick();
        // The click only opens a confirmation dialog; the link starts only after its OK button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The opened URL must be the one the server returns for init/ads with status=2.
        assertEquals(call("init/ads", "status=2").getAsJsonObject("msg").get("url").getAsString(), link.getDataString());
    }

    @Test
    public void continuingFromTheHistoryStripOpensTheChapterReadLast() {
        JsonArray chapters = call("comic/chapter", "id=3&page=1&size=50").getAsJsonArray("list");
        // The second chapter in the list is used, so the intent's chapter position is expected to
        // be 1, not 0.
        int zid = chapters.get(1).getAsJsonObject().get("id").getAsInt();
        call("read/add", "id=3&zid=" + zid);
        MineFragment mine = openMine();
        waitFor("history strip", () -> mine.mRcHistory.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, mine.cons_history_list.getVisibility());
        row(mine.mRcHistory, 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("ComicChapterActivity", screen(intent));
        assertEquals(1, intent.getIntExtra("comic_chapter", -1));
        assertEquals(zid, intent.getIntExtra("comic_chapter_id", -1));
        assertEquals("3", ((ComicDetailBean.ComicBean) intent.getSerializableExtra("comic")).getId());
    }

    @Test
    public void eachEntryOfMineOpensItsScreen() {
        MineFragment mine = openMine();
        // ids and screens are paired by index, so both arrays must keep the same length and order.
        int[] ids = {R.id.tv_login, R.id.iv_cover, R.id.tv_desc, R.id.ll_user, R.id.iv_kaquan, R.id.cons_fuli,
                R.id.cons_msg, R.id.cons_history, R.id.tv_more_history};
        String[] screens = {"LoginActivity", "PersonInfoActivity", "PersonInfoActivity", "PersonInfoActivity", "MsgActivity",
                "TaskActivity", "VipCenterActivity", "UpBookActivity", "HistoryActivity"};
        for (int i = 0; i < ids.length; i++) {
            mine.getView().findViewById(ids[i]).performClick();
            // Lets the previous click's click guard reset, the same reason as the idle in
            // stopServer, so each click in the loop is handled.
            idle(10);
            assertEquals(screens[i], screen(shadowOf(main).getNextStartedActivity()));
        }
        row(mine.mRecycle, 2).performClick();
        assertEquals("ChildModeActivity", screen(shadowOf(main).getNextStartedActivity()));
        row(mine.mRecycle, 5).performClick();
        assertEquals("SettingActivity", screen(shadowOf(main).getNextStartedActivity()));
        mine.getView().findViewById(R.id.iv_app_msg).performClick();
        // This entry starts no activity; it only shows a toast.
        assertEquals("正在开发中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRewardVideoGrantsFreeTimeOnce() {
        MineFragment mine = openMine();
        mine.btnSeeId.performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof SeeAdDialog);
        offer.findViewById(R.id.tv_see_ad).performClick();
        // One granted video moves the free counter from 0 to 1 out of 5.
        waitFor("reward", () -> "(1/5)全天免费".equals(mine.tvFreeNum.getText().toString()));
        assertEquals(1, count("comic/get_vip"));
        assertFalse(call("user/index", "").getAsJsonObject("user").get("freetime").getAsString().isEmpty());
        // another video within the interval (10 s) is refused and grants nothing
        idle(50);
        mine.btnSeeId.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_see_ad).performClick();
        idle(200);
        assertEquals("观看广告需要间隔10秒哦~，请先去享受漫画吧", ShadowToast.getTextOfLatestToast());
        // The refused second video sends no further get_vip request, so the count stays at 1.
        assertEquals(1, count("comic/get_vip"));
    }

    @Test
    public void requestingABookByVideoSendsItsNameAndConfirms() {
        MineFragment mine = openMine();
        row(mine.mRecycle, 0).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((TextView) ask.findViewById(R.id.et_name)).setText("海贼王");
        ask.findViewById(R.id.tv_ok).performClick();
        waitFor("request", () -> "求书已提交，上架后会通知您".equals(ShadowToast.getTextOfLatestToast()));
        // The request must reach the server as a qiushu submission carrying the typed name with
        // status=1.
        assertTrue(server.submissions().stream().anyMatch(s -> s.contains("qiushu") && s.contains("name=海贼王 status=1")));
        // the confirmation comes when the tab shows again
        mine.onResume();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc)).getText().toString().contains("提交成功"));
    }

    @Test
    public void theComplaintAddressIsCopied() {
        MineFragment mine = openMine();
        row(mine.mRecycle, 1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("service@comic.example", ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());
        // OK copies the address shown in the dialog, which is then read back from the system
        // clipboard.
        dialog.findViewById(R.id.tv_ok).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("service@comic.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theNightRowSwitchesTheAppToNight() {
        MineFragment mine = openMine();
        assertEquals(View.GONE, main.mSwitchNight.getVisibility());
        row(mine.mRecycle, 6).performClick();
        // The night switch appears only after a short idle; the second click hides it again with
        // no idle needed.
        idle(10);
        assertEquals(View.VISIBLE, main.mSwitchNight.getVisibility());
        row(mine.mRecycle, 6).performClick();
        assertEquals(View.GONE, main.mSwitchNight.getVisibility());
    }

    @Test
    public void vipCentreListsLevelsAndPlans() {
        VipCenterActivity vip = start(VipCenterActivity.class).get();
        waitFor("levels and plans", () -> vip.mVipAdapter != null && vip.mMsgAdapter != null);
        // Eight levels are listed and, at exp 120, the second one (index 1, LV2) starts selected.
        assertEquals(8, vip.mVipAdapter.getItemCount());
        assertTrue(vip.mVipLevelDatas.get(1).isSelect());
        assertEquals("LV2：专属头像框", vip.tvQuanyi.getText().toString());
        assertEquals("漫友小明", vip.tv_nickname.getText().toString());
        List<String> plans = new ArrayList<>();
        // Plan names come from pay/init in server order and must match the rows shown, in the same
        // order.
        for (JsonElement e : call("pay/init", "").getAsJsonArray("viplist")) plans.add(e.getAsJsonObject().get("name").getAsString());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < vip.mMsgAdapter.getItemCount(); i++) shown.add(text(row(vip.rcMsg, i), R.id.tv_name));
        assertEquals(plans, shown);
        // another level shows its benefits
        row(vip.rcVip, 4).performClick();
        assertEquals("LV5：书单上限提升", vip.tvQuanyi.getText().toString());
        assertTrue(vip.mVipLevelDatas.get(4).isSelect());
        assertFalse(vip.mVipLevelDatas.get(1).isSelect());
    }

    @Test
    public void buyingAPlanOpensThePayPageAndLeavesTheUserUnpaid() {
        ActivityController<VipCenterActivity> screen = start(VipCenterActivity.class);
        VipCenterActivity vip = screen.get();
        waitFor("plans", () -> vip.mMsgAdapter != null && "未开通".equals(vip.tv_vip_time.getText().toString()));
        // The first plan's buy button opens a payment choice dialog; tv_wx picks the WeChat
        // channel.
        row(vip.rcMsg, 0).findViewById(R.id.tv_reply_content).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wx).performClick();
        waitFor("pay page", () -> shadowOf(vip).peekNextStartedActivity() != null);
        Intent page = shadowOf(vip).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The pay page address is the server base plus "pay/" plus the order id the server just
        // created.
        assertEquals(server.baseUrl() + "pay/" + server.lastOrderId(), page.getDataString());
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("pay/save") && r.contains("type=vip") && r.contains("pay=wxpay")
                && r.contains("day=30") && r.contains("rmb=15")));
        // back from the browser without paying: still no VIP
        screen.pause().resume();
        // the reloaded user reached the screen once it asks for the grades again
        waitFor("reload", () -> count("user/grade") == 2);
        // The server still reports vip as "1" because the order was never marked paid.
        assertEquals("1", call("user/index", "").getAsJsonObject("user").get("vip").getAsString());
        assertEquals("未开通", vip.tv_vip_time.getText().toString());
        // once the order is paid, the screen shows the VIP time on return
        server.markOrderPaid(server.lastOrderId());
        screen.pause().resume();
        // The expected text is whatever viptime the server reports after the order is paid, read
        // before waiting.
        String viptime = call("user/index", "").getAsJsonObject("user").get("viptime").getAsString();
        waitFor("vip time", () -> viptime.equals(vip.tv_vip_time.getText().toString()));
    }

    @Test
    public void rechargeSubmitsTheChosenPlanAndChannel() {
        ChargeActivity charge = start(ChargeActivity.class).get();
        // Three plans load, and the submit button starts on the first plan's price.
        waitFor("plans", () -> charge.mAdapter.getItemCount() == 3);
        assertEquals("¥15立即开通", charge.tvSubmit.getText().toString());
        charge.tvWx.performClick();
        idle(10);
        charge.tvSubmit.performClick();
        waitFor("pay page", () -> shadowOf(charge).peekNextStartedActivity() != null);
        Intent page = shadowOf(charge).getNextStartedActivity();
        assertEquals(server.baseUrl() + "pay/" + server.lastOrderId(), page.getDataString());
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("pay/save") && r.contains("pay=wxpay") && r.contains("day=30")));
        // Submitting only creates an order; with nothing paid, the server still reports vip as
        // "1".
        assertEquals("1", call("user/index", "").getAsJsonObject("user").get("vip").getAsString());
    }

    @Test
    public void checkInAndClaimChangeTheServersTaskState() {
        call("task/readtimes", "duration=1800");
        TaskActivity task = start(TaskActivity.class).get();
        waitFor("tasks", () -> task.mMsgAdapter.getItemCount() == 5);
        // The 1800 logged above is shown in minutes: 1800 / 60 = 30.
        assertEquals("已在线：30分钟", task.tv_read_time.getText().toString());
        assertEquals("领取奖励", text(row(task.rcMsg, 2), R.id.tv_reply_content));
        row(task.rcMsg, 0).findViewById(R.id.tv_reply_content).performClick();
        // Row 0 is task id 1; the wait needs both the server's init and the reloaded list to reach
        // 2 before the next click.
        waitFor("checked in", () -> init("1") == 2 && task.mMsgAdapter.getItemCount() == 5 && task.mMsgDatas.get(0).getInit() == 2);
        row(task.rcMsg, 2).findViewById(R.id.tv_reply_content).performClick();
        // Row 2 is task id 3; claiming sends task/add, whereas check-in sent task/renwu.
        waitFor("claimed", () -> init("3") == 2 && task.mMsgAdapter.getItemCount() == 5 && task.mMsgDatas.get(2).getInit() == 2);
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("task/renwu") && r.contains("tid=1")));
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("task/add") && r.contains("tid=3")));
        assertEquals("已完成", text(row(task.rcMsg, 0), R.id.tv_reply_content));
    }

    @Test
    public void theVideoTaskGrantsItsRewardOnceThroughTheOffer() {
        ActivityController<TaskActivity> screen = start(TaskActivity.class);
        TaskActivity task = screen.get();
        waitFor("tasks", () -> task.mMsgAdapter.getItemCount() == 5);
        row(task.rcMsg, 1).findViewById(R.id.tv_reply_content).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_see_ad).performClick();
        waitFor("reward", () -> count("comic/get_vip") == 1);
        // back from the video, the task shows the video watched
        screen.pause().resume();
        // After the resume the video row's counter must read one watched out of three.
        waitFor("progress", () -> task.mMsgAdapter.getItemCount() == 5 && "(1/3)".equals(text(row(task.rcMsg, 1), R.id.tv_ad_times)));
        assertEquals(1, count("comic/get_vip"));
    }

    @Test
    public void aVipsVideoTaskOpensTheVipCentre() {
        // A paid VIP order worth 100 exp makes demo a VIP before the task screen loads.
        call("pay/save", "type=vip&pay=wxpay&day=30&rmb=15&exp=100");
        server.markOrderPaid(server.lastOrderId());
        TaskActivity task = start(TaskActivity.class).get();
        // The level bar is filled from user data, so the wait also needs the nickname, which comes
        // from the same load.
        waitFor("tasks", () -> task.mMsgAdapter.getItemCount() == 5 && task.tv_nickname.getText().length() > 0);
        // 120 + 100 exp: 120 into LV2, 80 short of LV3
        assertEquals(200, task.progress_lv.getMax());
        assertEquals(120, task.progress_lv.getProgress());
        row(task.rcMsg, 1).findViewById(R.id.tv_reply_content).performClick();
        assertEquals("VipCenterActivity", screen(shadowOf(task).getNextStartedActivity()));
        idle(100);
        // For a VIP the video row opens the VIP centre instead of a video, so no reward request is
        // sent.
        assertEquals(0, count("comic/get_vip"));
    }

    @Test
    public void aTaskDoneElsewhereSwitchesTheMainTab() {
        openMine().getView().findViewById(R.id.cons_fuli).performClick();
        // The task screen is built from the intent the Mine tab started, so it runs as opened from
        // that tab.
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor("tasks", () -> task.mMsgAdapter.getItemCount() == 5);
        // Row 3's task is done on another tab: the task screen finishes and the main screen
        // switches to GuangchangFragment.
        row(task.rcMsg, 3).findViewById(R.id.tv_reply_content).performClick();
        idle(100);
        assertTrue(task.isFinishing());
        assertTrue(tab() instanceof GuangchangFragment);
    }

    @Test
    public void historyListsDeletesOneAndClearsAll() {
        for (String comic : new String[]{"1", "2", "3"}) {
            // Reads the first chapter of comics 1, 2 and 3, giving three history entries.
            int zid = call("comic/chapter", "id=" + comic + "&page=1&size=50").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
            call("read/add", "id=" + comic + "&zid=" + zid);
        }
        HistoryActivity history = start(HistoryActivity.class).get();
        // Besides three rows, the refresh layout must be at rest so no late reload changes the
        // list while it is compared.
        waitFor("history", () -> mids(history).size() == 3 && StartSteps.atRest(history.mRefreshLayout));
        // The shown order must match the server's, and after each delete the two must still agree.
        assertEquals(served(), mids(history));
        String first = mids(history).get(0);
        row(history.mRecycleView, 0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor("deleted", () -> mids(history).size() == 2);
        assertFalse(served().contains(first));
        assertEquals(served(), mids(history));
        history.findViewById(R.id.tv_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor("cleared", () -> history.mEmptyView.getVisibility() == View.VISIBLE && mids(history).isEmpty());
        assertTrue(served().isEmpty());
    }

    @Test
    public void selectAllAndClearGoOverTheShownHistory() {
        call("read/add", "id=1&zid=" + call("comic/chapter", "id=1&page=1&size=50").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString());
        HistoryActivity history = start(HistoryActivity.class).get();
        waitFor("history", () -> mids(history).size() == 1);
        // With one shown row, select-all marks position 0 as 1 and counts one; clearing sets it
        // back to 0.
        history.mPresenter.toggleSelectAll();
        assertEquals(1, history.mPresenter.selectedCount);
        assertEquals(Integer.valueOf(1), history.mPresenter.selectedMap.get(0));
        history.mPresenter.clearSelection();
        assertEquals(Integer.valueOf(0), history.mPresenter.selectedMap.get(0));
    }

    // ------------------------------------------------------------------ helpers

    private MineFragment openMine() {
        // Each call builds a new main screen and stores it in the shared field.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return showMine();
    }

    private MineFragment showMine() {
        main.findViewById(R.id.btn_mine).performClick();
        idle(10);
        MineFragment mine = (MineFragment) tab();
        // The nickname in tvUpdate shows that the user has loaded, so callers can assert on user
        // data at once.
        waitFor("user", () -> "漫友小明".equals(mine.tvUpdate.getText().toString()));
        return mine;
    }

    /**
     * Returns the first BaseFragment that is not hidden, which is the visible tab, or null when
     * none is shown.
     */
    private Fragment tab() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && !f.isHidden()) return f;
        }
        return null;
    }

    /**
     * Returns the init value the server reports for the task with this id; throws AssertionError
     * if no such task exists.
     */
    private int init(String task) {
        for (JsonElement e : call("task/index", "").getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(task)) return e.getAsJsonObject().get("init").getAsInt();
        }
        throw new AssertionError("no task " + task);
    }

    /**
     * Lists the comic ids of the server's history, first page of 12 only, in server order.
     */
    private List<String> served() {
        List<String> mids = new ArrayList<>();
        for (JsonElement e : call("read/index", "page=1&size=12").getAsJsonArray("list")) mids.add(e.getAsJsonObject().get("mid").getAsString());
        return mids;
    }

    /**
     * Reads the comic ids from the history adapter's data as strings, so they compare equal to
     * served().
     */
    private static List<String> mids(HistoryActivity history) {
        List<String> mids = new ArrayList<>();
        for (Object o : ((BaseRecyclerAdapter<?>) history.mRecycleView.getAdapter()).getDatas()) mids.add("" + ((HistoryBean.ListBean) o).getMid());
        return mids;
    }

    /**
     * Counts recorded requests containing the endpoint as a substring, so any longer path
     * containing it also counts.
     */
    private long count(String endpoint) {
        return server.requests().stream().filter(r -> r.contains(endpoint)).count();
    }

    private JsonObject call(String endpoint, String query) {
        // Sends the request as the current session; an empty query still yields a trailing "?", as
        // in "user/index?".
        return StartSteps.api(server, endpoint + "?" + query, session);
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> screen) {
        // setup() runs the whole start-up lifecycle, so the screen has already begun its first
        // loads on return.
        return Robolectric.buildActivity(screen).setup();
    }

    /**
     * Keeps the part after the last dot, e.g. "com.android.zhhr.ui.activity.LoginActivity" gives
     * "LoginActivity"; a name with no dot is returned whole.
     */
    private static String screen(Intent intent) {
        String name = intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    private static String text(View row, int id) {
        // Assumes the view with this id in the row is a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

}
