/*
 * Checks the ads shown through the ad SDK used in tests, starting from the app's launch on
 * MainActivity. The interstitial test launches twice, confirms the start notice each time, and
 * counts plain Dialogs. The Mine banner test changes one server ad's type, then compares a non-VIP
 * user with the same user after a paid VIP order. The square test opens a category page and looks
 * for a native ad row laid out in its list. MyApplication.currentUser and eventCounter are shared
 * static state, so the steps reset them before they wait on them.
 */
package com.android.zhhr.ui.fragment;

import static com.android.zhhr.StartSteps.runUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.StartSteps;
import com.android.zhhr.application.MyApplication;
import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.ServerTestBase;
import com.android.zhhr.ui.adapter.CircleFriendAdapter;
import com.android.zhhr.ui.custom.NoticeDialog;
import com.android.zhhr.wight.pagerslidingtab.FragmentContent;
import com.qml.water.aoeig.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.util.PrefsStore;

/** The ads the screens show through the ad stand-in, from the app's start. */
public class AdJobsTest extends ServerTestBase {

    @Test
    public void theInterstitialShowsOnceInItsTwoHours() {
        // Logs in as the seed account through the login screen, so the started MainActivity loads
        // a real user.
        login("demo", "123456");
        confirmNotice(start(MainActivity.class, null));
        // The first launch shows exactly one interstitial once the notice has been confirmed and
        // the user is loaded.
        runUntil("the interstitial", () -> interstitials() == 1);
        // the app started again within two hours: the user is loaded again, no second ad
        confirmNotice(start(MainActivity.class, null));
        // One second is idled so that a second interstitial, if one were scheduled, would have
        // shown before the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, interstitials());
    }

    @Test
    public void mineShowsTheBannerToANonVipAndNoneToAVip() {
        // the server offers Mine no ad of the app's own (type "1"): the network banner's turn
        List<Map<String, String>> ads = ReflectionHelpers.getField(ReflectionHelpers.getField(server, "d"), "ads");
        // The third entry of the server's ad list gets type "2".
        ads.get(2).put("type", "2");
        MyApplication.eventCounter.set(0); // a fresh app: no banner in the last 10 s
        login("demo", "123456");
        MineFragment mine = mine();
        runUntil("the banner", () -> mine.mBannerContainer.getChildCount() == 1);
        assertEquals(View.GONE, mine.appAdContainer.getVisibility());
        // Buys 30 days of VIP with the logged-in user's id and token, then marks that order paid
        // on the server, so the user loaded next is a VIP.
        StartSteps.api(server, "pay/save?type=vip&pay=wxpay&day=30&rmb=15&exp=100&user_id="
                + PrefsStore.getUserId() + "&user_token=" + PrefsStore.getToken(), null);
        server.markOrderPaid(server.lastOrderId());
        MyApplication.eventCounter.set(0); // 10 s on, a banner could load again
        MineFragment vip = mine();
        // The VIP state is seen through the ad label, 已免广告, before the banner container is
        // checked.
        runUntil("the VIP user", () -> "已免广告".contentEquals(vip.tvSeeAd.getText()));
        // The extra second gives a banner time to load, if one were going to, so an empty
        // container means none was shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, vip.mBannerContainer.getChildCount());
    }

    @Test
    public void theSquaresListShowsANativeAdRow() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.rl_guangchang).performClick();
        // A short idle lets the tab's fragment transaction commit before the fragment is searched
        // for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        GuangchangFragment square = find(main.getSupportFragmentManager().getFragments(), GuangchangFragment.class);
        // The category tabs exist only once the pager has an adapter, so the first tab is not
        // clicked before then.
        runUntil("the square's categories", () -> square.pager.getAdapter() != null);
        ((ViewGroup) square.tabs.getChildAt(0)).getChildAt(0).performClick();
        // The category's content page and its rows load asynchronously, so both the page and an ad
        // row are polled for together.
        runUntil("an ad row", () -> {
            FragmentContent page = find(square.getChildFragmentManager().getFragments(), FragmentContent.class);
            return page != null && adRow(page.mRecycle) != null;
        });
        FragmentContent page = find(square.getChildFragmentManager().getFragments(), FragmentContent.class);
        ViewGroup feed = adRow(page.mRecycle).findViewById(R.id.feed_container);
        // The native ad view placed in the row's feed container has the text "AD".
        assertEquals("AD", ((TextView) feed.getChildAt(0)).getText().toString());
    }

    // ---------------------------------------------------------------- steps

    /** Confirms the app notice the home tab shows at start, then waits for the user it loads after. */
    private static void confirmNotice(MainActivity main) {
        // Clearing the current user means the wait below only passes once the user is loaded again
        // after this launch, not on a user left from before.
        MyApplication.currentUser = null;
        // The notice is the latest dialog and must be showing before its OK button can be clicked.
        runUntil("the notice", () -> ShadowDialog.getLatestDialog() instanceof NoticeDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        runUntil("the user", () -> MyApplication.currentUser != null);
    }

    /** The stand-in's interstitial is a plain Dialog. */
    private static long interstitials() {
        // Counts dialogs whose class is exactly Dialog, so subclasses such as NoticeDialog are not
        // counted as interstitials.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.getClass() == Dialog.class).count();
    }

    /**
     * Starts a new MainActivity on each call and switches to the Mine tab, so each call loads the
     * current user again.
     */
    private MineFragment mine() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.btn_mine).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        return find(main.getSupportFragmentManager().getFragments(), MineFragment.class);
    }

    /**
     * Returns the first fragment of the given type, or null, so callers can poll until it exists.
     */
    private static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The laid-out row of the list's native ad (adsType 2), or null. */
    private static View adRow(RecyclerView list) {
        // Returns null while the list has no adapter, so runUntil keeps polling instead of
        // failing.
        if (list.getAdapter() == null) return null;
        List<CircleFriendListBean.ListBean> rows = ((CircleFriendAdapter) list.getAdapter()).getDatas();
        // An exact 20000 px height lets the list lay out many rows at once.
        // findViewHolderForAdapterPosition only finds rows that are laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Returns the first row whose data has ads type 2. Without such a row the method returns
        // null.
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).getAdsType() == 2) return list.findViewHolderForAdapterPosition(i).itemView;
        return null;
    }
}
