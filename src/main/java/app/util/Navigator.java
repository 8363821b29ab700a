/*
 * Static helpers that each build an explicit Intent for one screen, attach the caller's arguments
 * as named extras and start it from the given Activity or Context. No state is kept. The extra key
 * strings are the only contract with the target screens, which read them back under the same
 * names, so renaming a key here needs the same change in the receiving activity. The comic picker
 * is the only screen started for a result.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.data.entity.ComicDetailBean;
import com.android.zhhr.data.entity.ShudanListBean;
import com.android.zhhr.ui.activity.ChildModeActivity;
import com.android.zhhr.ui.activity.ChildModeListActivity;
import com.android.zhhr.ui.activity.CircleFriendAddActivity;
import com.android.zhhr.ui.activity.CircleFriendSelectComicActivity;
import com.android.zhhr.ui.activity.ComicChapterActivity;
import com.android.zhhr.ui.activity.ComicDetaiActivity;
import com.android.zhhr.ui.activity.CreateShudanActivity;
import com.android.zhhr.ui.activity.DownloadlistActivity;
import com.android.zhhr.ui.activity.HistoryActivity;
import com.android.zhhr.ui.activity.LoginActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.MoreActivity;
import com.android.zhhr.ui.activity.MsgActivity;
import com.android.zhhr.ui.activity.ProtocoActivity;
import com.android.zhhr.ui.activity.SearchActivity;
import com.android.zhhr.ui.activity.SettingActivity;
import com.android.zhhr.ui.activity.ShudanDetailListActivity;
import com.android.zhhr.ui.activity.TaskActivity;
import com.android.zhhr.ui.activity.UpBookActivity;
import com.android.zhhr.ui.activity.VipCenterActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 跳转Activity
 */
public class Navigator {

    /** 下载所选章节 (chapter id → 1) */
    public static void ignore(Activity activity, HashMap<Integer, Integer> readTime, Comic comic) {
        // The comic and the selected-chapter map travel as extras, and HashMap is Serializable, so
        // the map fits the Serializable overload of putExtra.
        Intent i = new Intent(activity, DownloadlistActivity.class);
        i.putExtra("comic", comic);
        i.putExtra("comic_select_download", readTime);
        activity.startActivity(i);
    }

    /**
     * 儿童模式设置
     */
    public static void startChildMode(Activity from) {
        Intent i = new Intent(from, ChildModeActivity.class);
        from.startActivity(i);
    }

    /**
     * 儿童模式设置列表
     */
    public static void startChildModeList(Activity from) {
        Intent i = new Intent(from, ChildModeListActivity.class);
        from.startActivity(i);
    }

    /**
     * 跳转查看当前漫画
     */
    public static void startComicChapter(Activity from, int type, ComicDetailBean.ComicBean comic, int chapterId, String chapterName) {
        Intent intent = new Intent(from, ComicChapterActivity.class);
        // The type goes under "comic_chapter" and the comic object under "comic", and the reader
        // screen also gets the chapter id and name.
        intent.putExtra("comic_chapter", type);
        intent.putExtra("comic", comic);
        intent.putExtra("comic_chapter_id", chapterId);
        intent.putExtra("comic_chapter_name", chapterName);
        from.startActivity(intent);
    }

    /**
     * 跳转查看当前漫画
     */
    public static void startComicChapterWithChange(Activity from, int type, ComicDetailBean.ComicBean comic, int chapterId, String chapterName, boolean isChange) {
        Intent intent = new Intent(from, ComicChapterActivity.class);
        intent.putExtra("comic_chapter", type);
        intent.putExtra("comic", comic);
        intent.putExtra("comic_chapter_id", chapterId);
        intent.putExtra("comic_chapter_name", chapterName);
        // The first four extras match startComicChapter; only the isChange flag is added, under
        // its own key.
        intent.putExtra("comic_is_change_comic_zj", isChange);
        from.startActivity(intent);
    }

    /**
     * 跳转查看当前漫画
     */
    public static void startComicChapterFromContext(Context from, int type, Comic comic) {
        Intent intent = new Intent(from, ComicChapterActivity.class);
        // Starting an activity from a non-Activity Context requires FLAG_ACTIVITY_NEW_TASK,
        // otherwise Android throws. This variant also sends no chapter id or name.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("comic_chapter", type);
        intent.putExtra("comic", comic);
        from.startActivity(intent);
    }

    /**
     * 跳转漫画详情页
     */
    public static void startComicDetail(Activity from, String comicId) {
        Intent i = new Intent(from, ComicDetaiActivity.class);
        // Only the id is sent here. startComicDetailWithTitle and startComicDetailFrom add the
        // title and an origin type under further keys.
        i.putExtra("comic_id", comicId);
        from.startActivity(i);
    }

    /**
     * 跳转漫画详情页
     */
    public static void startComicDetailWithTitle(Activity from, String comicId, String comicTitle) {
        Intent i = new Intent(from, ComicDetaiActivity.class);
        i.putExtra("comic_id", comicId);
        i.putExtra("comic_title", comicTitle);
        from.startActivity(i);
    }

    /**
     * 跳转漫画详情页
     */
    public static void startComicDetailFrom(Activity from, String comicId, String title, int type) {
        Intent i = new Intent(from, ComicDetaiActivity.class);
        i.putExtra("comic_from", type);
        i.putExtra("comic_id", comicId);
        i.putExtra("comic_title", title);
        from.startActivity(i);
    }

    /**
     * 跳转主界面
     */
    public static void startMain(Activity from) {
        Intent i = new Intent(from, MainActivity.class);
        from.startActivity(i);
    }

    /**
     * 跳转查看更多漫画界面
     */
    public static void startMore(Activity from, String data) {
        Intent i = new Intent(from, MoreActivity.class);
        // The data string travels under "comic_id", the same key the detail screen uses.
        i.putExtra("comic_id", data);
        from.startActivity(i);
    }

    /**
     * 跳转历史记录界面
     */
    public static void startHistory(Activity from) {
        Intent i = new Intent(from, HistoryActivity.class);
        from.startActivity(i);
    }

    /**
     * 跳转消息界面
     */
    public static void startMsg(Activity from) {
        Intent i = new Intent(from, MsgActivity.class);
        from.startActivity(i);
    }

    /**
     * 打开浏览器
     */
    public static void openUrl(Activity from, String url) {
        // The intent is implicit, so the system picks whichever app handles the URI. startActivity
        // throws ActivityNotFoundException if no app does.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        from.startActivity(i);
    }

    /**
     * 跳转协议界面
     */
    public static void startProtocol(Activity from, String type) {
        Intent i = new Intent(from, ProtocoActivity.class);
        i.putExtra("protoco_type", type);
        from.startActivity(i);
    }

    /**
     * 跳转protocol界面
     */
    public static void startProtocolWithMsg(Activity from, String type, String id) {
        Intent i = new Intent(from, ProtocoActivity.class);
        i.putExtra("protoco_type", type);
        // Adds the id under "no_read_msg_id" next to the same type key that startProtocol uses.
        i.putExtra("no_read_msg_id", id);
        from.startActivity(i);
    }

    /**
     * 跳转任务界面
     */
    public static void startTask(Activity from) {
        Intent i = new Intent(from, TaskActivity.class);
        from.startActivity(i);
    }

    /**
     * 跳转搜索界面
     */
    public static void startSearch(Activity from) {
        Intent i = new Intent(from, SearchActivity.class);
        from.startActivity(i);
    }

    /**
     * 跳转设置页面
     */
    public static void startSetting(Activity from) {
        Intent i = new Intent(from, SettingActivity.class);
        from.startActivity(i);
    }

    /**
     * 上传漫画
     */
    public static void startUpBook(Activity from) {
        Intent i = new Intent(from, UpBookActivity.class);
        from.startActivity(i);
    }

    /**
     * 会员中心
     */
    public static void startVipCenter(Activity from) {
        Intent i = new Intent(from, VipCenterActivity.class);
        from.startActivity(i);
    }


    /**
     * 发朋友圈
     */
    public static void startCircleFriendAdd(Activity from, String typeId, String title, int mShareType, int mReplyType, String replyId) {
        Intent i = new Intent(from, CircleFriendAddActivity.class);
        // The three strings and two ints are all put as given, so a null typeId, title or replyId
        // reaches the target as null.
        i.putExtra("typeId", typeId);
        i.putExtra("title", title);
        i.putExtra("shareType", mShareType);
        i.putExtra("mReplyType", mReplyType);
        i.putExtra("replyId", replyId);
        from.startActivity(i);
    }

    /**
     * 创建书单
     */
    public static void startCreateShudan(Activity from) {
        Intent i = new Intent(from, CreateShudanActivity.class);
        from.startActivity(i);
    }

    /**
     * 登录
     */
    public static void startLogin(Activity from) {
        Intent i = new Intent(from, LoginActivity.class);
        from.startActivity(i);
    }

    /**
     * 书单详情
     */
    public static void startShudanDetailList(Activity from, String bookListId, int selectType) {
        Intent i = new Intent(from, ShudanDetailListActivity.class);
        i.putExtra("bookListId", bookListId);
        i.putExtra("selectType", selectType);
        from.startActivity(i);
    }

    public static void startCircleFriendSelectComic(Activity from, String selectTag, int requestCode, List<ShudanListBean.ListBean> selectComic) {
        Intent i = new Intent(from, CircleFriendSelectComicActivity.class);
        // requestCode is sent as the "type" extra, and selectTag goes under "bookListId".
        i.putExtra("type", requestCode);
        i.putExtra("bookListId", selectTag);
        // The cast succeeds only if the runtime List is Serializable, such as ArrayList. Otherwise
        // it throws ClassCastException before the screen opens.
        i.putExtra("selectList", (Serializable) selectComic);
        // The request code is always 1, whatever requestCode holds, so the caller's
        // onActivityResult must match on 1.
        from.startActivityForResult(i, 1);
    }


}
