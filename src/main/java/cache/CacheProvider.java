/*
 * Gives the repository one wrapper method per ApiCacheProviders provider and hands each caller's
 * Observable straight back. The providers object is a dynamic proxy whose handler returns the
 * first argument of whatever interface method is invoked, so the DynamicKey and EvictDynamicKey
 * passed in never reach any store. One instance, built when the class is initialised and reached
 * through getInstance, owns that proxy. The wrapper methods keep no state of their own, so they
 * can be called in any order and from any thread. Each wrapper takes the same three arguments in
 * the same order (observable, key, evict flag) and returns the type its provider declares.
 */
package cache;

import com.android.zhhr.data.entity.AdKeyBean;
import com.android.zhhr.data.entity.AdRewardsBean;
import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.BannerBean;
import com.android.zhhr.data.entity.CateGroyTypeBean;
import com.android.zhhr.data.entity.CategroyListBean;
import com.android.zhhr.data.entity.ChapterListBean;
import com.android.zhhr.data.entity.ChildModeListBean;
import com.android.zhhr.data.entity.ChildModelStatusBean;
import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.ComicDetailBean;
import com.android.zhhr.data.entity.CommentMsgListBean;
import com.android.zhhr.data.entity.EditUserInfo;
import com.android.zhhr.data.entity.GradeBean;
import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.data.entity.HomeDataBean;
import com.android.zhhr.data.entity.HomeRandomBean;
import com.android.zhhr.data.entity.HotSearchBean;
import com.android.zhhr.data.entity.JiangliBean;
import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.data.entity.MsgCodeBean;
import com.android.zhhr.data.entity.NoReadDetailBean;
import com.android.zhhr.data.entity.NoReadListBean;
import com.android.zhhr.data.entity.PayMsgBean;
import com.android.zhhr.data.entity.PayRecordBean;
import com.android.zhhr.data.entity.ProtocoBean;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.data.entity.ReadDetailBean;
import com.android.zhhr.data.entity.RenwuBean;
import com.android.zhhr.data.entity.ReportReasonListBean;
import com.android.zhhr.data.entity.SearchBean;
import com.android.zhhr.data.entity.SearchListBean;
import com.android.zhhr.data.entity.ShudanDetailListBean;
import com.android.zhhr.data.entity.ShudanFavBean;
import com.android.zhhr.data.entity.ShudanListBean;
import com.android.zhhr.data.entity.UpdateBean;
import com.android.zhhr.data.entity.UploadHistoryBean;
import com.android.zhhr.data.entity.UserInfoBean;
import com.android.zhhr.data.entity.VipTypeBean;
import com.android.zhhr.data.entity.WeihuDataBean;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

import java.lang.reflect.Proxy;

/**
 * The repository's cache, one method per ApiCacheProviders provider. The keys the repository
 * passes carry no request parameters, so a stored answer would be served for another comic, page
 * or search, and writes would not be sent again: the providers store nothing and every load hands
 * its request on to the server.
 */
public class CacheProvider {
    /**
     * Created during class initialisation, so every caller of getInstance shares this object and
     * its single proxy without any locking here.
     */
    private static final CacheProvider INSTANCE = new CacheProvider();
    /**
     * Proxy.newProxyInstance needs the interface plus a class loader that can see it; the handler
     * ignores proxy and method and returns args[0], so loadComicDetail(o, k, e) yields o itself
     * and a null o comes back as null.
     */
    private final ApiCacheProviders providers = (ApiCacheProviders) Proxy.newProxyInstance(
            ApiCacheProviders.class.getClassLoader(), new Class<?>[]{ApiCacheProviders.class}, (proxy, method, args) -> args[0]);

    /**
     * Returns the shared instance built at class initialisation; nothing here creates or replaces
     * it later.
     */
    public static CacheProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Passes o, k and e to loadSearchList, whose proxy answers with o; getSearchList(o1, new
     * DynamicKey("a"), new EvictDynamicKey(false)) then getSearchList(o2, new DynamicKey("b"),
     * ...) returns o1 and then o2, so the first search is never served for the second.
     */
    public Observable<SearchListBean> getSearchList(Observable<SearchListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadSearchList(o, k, e); }
    /**
     * The grade list goes through loadGrade; the key and evict flag are read by nobody, so any
     * values, including null, give the same result.
     */
    public Observable<GradeBean> getGradeList(Observable<GradeBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadGrade(o, k, e); }
    public Observable<AdRewardsBean> getNeedBook(Observable<AdRewardsBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadAdRewards(o, k, e); }
    /**
     * A write wrapped like the reads: the LoginBean Observable comes back unchanged, so a second
     * delete is not answered from the first.
     */
    public Observable<LoginBean> deleteHistory(Observable<LoginBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadLogin(o, k, e); }
    /**
     * Uses loadHistory2; the provider name here does not match the method name, so when changing
     * ApiCacheProviders follow the call, not the names.
     */
    public Observable<HistoryBean> getHistoryComicList(Observable<HistoryBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadHistory2(o, k, e); }
    public Observable<LoginBean> deleteAllHistory(Observable<LoginBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadLogin2(o, k, e); }
    /**
     * The task list shares nothing with the sign-in calls below; each wrapper reaches its own
     * numbered provider, although the proxy makes the choice of provider irrelevant at run time.
     */
    public Observable<RenwuBean> getTaskList(Observable<RenwuBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadRenwu(o, k, e); }
    /**
     * qiandaoAdd and qiandaoOtherAdd use loadAdRewards2 and loadAdRewards3; both return the
     * Observable they are given, so repeated sign-ins are each passed on.
     */
    public Observable<AdRewardsBean> qiandaoAdd(Observable<AdRewardsBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadAdRewards2(o, k, e); }
    public Observable<AdRewardsBean> qiandaoOtherAdd(Observable<AdRewardsBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadAdRewards3(o, k, e); }
    /**
     * The circle-friend wrappers from here to submitCircleFriendShudan use loadCircleFriendList to
     * loadCircleFriendList8, one number per wrapper, all with the CircleFriendListBean type.
     */
    public Observable<CircleFriendListBean> getCircleFriendList(Observable<CircleFriendListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadCircleFriendList(o, k, e); }
    /**
     * Likes and replies are writes; because o is returned as is, two likes in a row give back two
     * separate Observables rather than one stored answer.
     */
    public Observable<CircleFriendListBean> addCircleFriendZan(Observable<CircleFriendListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadCircleFriendList2(o, k, e); }
    public Observable<CircleFriendListBean> addCircleFriendReply(Observable<CircleFriendListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadCircleFriendList3(o, k, e); }
    public Observable<CircleFriendListBean> getCircleFriendDetail(Observable<CircleFriendListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadCircleFriendList4(o, k, e); }
    public Observable<CircleFriendListBean> getCircleFriendCommentList(Observable<CircleFriendListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadCircleFriendList5(o, k, e); }
    public Observable<CircleFriendListBean> getCircleFriendCommentReplyList(Observable<CircleFriendListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadCircleFriendList6(o, k, e); }
    public Observable<CircleFriendListBean> submitCircleFriendAnli(Observable<CircleFriendListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadCircleFriendList7(o, k, e); }
    public Observable<CircleFriendListBean> submitCircleFriendShudan(Observable<CircleFriendListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadCircleFriendList8(o, k, e); }
    /**
     * The collected list uses loadHistory3 and the HistoryBean type, the same type as
     * getHistoryComicList but a different provider.
     */
    public Observable<HistoryBean> getCollectedComicList(Observable<HistoryBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadHistory3(o, k, e); }
    /**
     * The chapter list of one comic; with keys ignored, a list fetched for one comic id is never
     * handed out for another.
     */
    public Observable<ChapterListBean> getChapterList(Observable<ChapterListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadChapterList(o, k, e); }
    public Observable<CateGroyTypeBean> getComicCategroy(Observable<CateGroyTypeBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadCateGroyType(o, k, e); }
    public Observable<CategroyListBean> getCategroyList(Observable<CategroyListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadCategroyList(o, k, e); }
    /**
     * Example: getComicDetail(a, new DynamicKey(1), e) returns a and getComicDetail(b, new
     * DynamicKey(2), e) returns b, whatever e holds.
     */
    public Observable<ComicDetailBean> getComicDetail(Observable<ComicDetailBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadComicDetail(o, k, e); }
    public Observable<AppAdsBean> getAppAds(Observable<AppAdsBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadAppAds(o, k, e); }
    /**
     * VipTypeBean data goes through loadHistory; the type parameter here must match that
     * provider's declared return type for the call to compile.
     */
    public Observable<VipTypeBean> loadVipData(Observable<VipTypeBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadHistory(o, k, e); }
    public Observable<AdKeyBean> getAdKey(Observable<AdKeyBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadAdKey(o, k, e); }
    /**
     * Pay records use loadPayRecord; the answer for one user is not kept for the next, since
     * nothing is stored.
     */
    public Observable<PayRecordBean> loadVipPayRecord(Observable<PayRecordBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadPayRecord(o, k, e); }
    /**
     * The account writes from here to editPwdEmailNickname use loadMsgCode, loadMsgCode2 and
     * loadMsgCode3, all typed MsgCodeBean.
     */
    public Observable<MsgCodeBean> forgetPwd(Observable<MsgCodeBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadMsgCode(o, k, e); }
    public Observable<MsgCodeBean> getEmailCode(Observable<MsgCodeBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadMsgCode2(o, k, e); }
    public Observable<MsgCodeBean> editPwdEmailNickname(Observable<MsgCodeBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadMsgCode3(o, k, e); }
    /**
     * Three version checks use loadUpdate, loadUpdate2 and loadUpdate3; each returns its own
     * Observable, so a failure of one does not affect the Observable another returns.
     */
    public Observable<UpdateBean> getVersion(Observable<UpdateBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadUpdate(o, k, e); }
    public Observable<UpdateBean> getVersionSecond(Observable<UpdateBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadUpdate2(o, k, e); }
    public Observable<UpdateBean> getVersionFallback(Observable<UpdateBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadUpdate3(o, k, e); }
    /**
     * Error feedback is a write through loadAdRewards4; the AdRewardsBean wrappers each use a
     * separate numbered provider, loadAdRewards to loadAdRewards14.
     */
    public Observable<AdRewardsBean> feedBackError(Observable<AdRewardsBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadAdRewards4(o, k, e); }
    public Observable<MsgCodeBean> cancelApp(Observable<MsgCodeBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadMsgCode4(o, k, e); }
    public Observable<ProtocoBean> getProtoco(Observable<ProtocoBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadProtoco(o, k, e); }
    /**
     * User info through loadUserInfo; a changed profile is seen on the next call because no
     * earlier answer is returned instead.
     */
    public Observable<UserInfoBean> getUserInfo(Observable<UserInfoBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadUserInfo(o, k, e); }
    /**
     * A payment call through loadPayMsg; o comes back unchanged, so one payment's answer cannot be
     * replayed for another.
     */
    public Observable<PayMsgBean> vipPay(Observable<PayMsgBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadPayMsg(o, k, e); }
    public Observable<AdRewardsBean> messageClear(Observable<AdRewardsBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadAdRewards5(o, k, e); }
    public Observable<AdRewardsBean> readTime(Observable<AdRewardsBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadAdRewards6(o, k, e); }
    /**
     * Upload of history through loadUploadHistory, typed UploadHistoryBean.
     */
    public Observable<UploadHistoryBean> uploadHistory(Observable<UploadHistoryBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadUploadHistory(o, k, e); }
    /**
     * Circle-friend type data uses loadCircleFriendList9, continuing the numbering started at
     * getCircleFriendList.
     */
    public Observable<CircleFriendListBean> loadCircleFriendTypeData(Observable<CircleFriendListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadCircleFriendList9(o, k, e); }
    public Observable<HotSearchBean> getHotSearch(Observable<HotSearchBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadHotSearch(o, k, e); }
    /**
     * The three message deletes and clears here use loadAdRewards7, 8 and 9; messageClear above
     * uses loadAdRewards5.
     */
    public Observable<AdRewardsBean> messageDeleteAll(Observable<AdRewardsBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadAdRewards7(o, k, e); }
    public Observable<AdRewardsBean> messageDelete(Observable<AdRewardsBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadAdRewards8(o, k, e); }
    public Observable<AdRewardsBean> messageClearAll(Observable<AdRewardsBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadAdRewards9(o, k, e); }
    public Observable<AdRewardsBean> getAdRewards(Observable<AdRewardsBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadAdRewards10(o, k, e); }
    /**
     * Maintenance notice through loadWeihuData; nothing stored means a notice that has ended is
     * not shown again from an earlier answer.
     */
    public Observable<WeihuDataBean> weihuMsg(Observable<WeihuDataBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadWeihuData(o, k, e); }
    public Observable<MsgCodeBean> getAppNotice(Observable<MsgCodeBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadMsgCode5(o, k, e); }
    /**
     * The four child-mode calls use loadChildModelStatus, loadChildModeList, loadAdRewards11 and
     * loadAdRewards12; a status read right after a switch receives its own Observable, not an
     * earlier one.
     */
    public Observable<ChildModelStatusBean> childModeStatus(Observable<ChildModelStatusBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadChildModelStatus(o, k, e); }
    public Observable<ChildModeListBean> childModeList(Observable<ChildModeListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadChildModeList(o, k, e); }
    public Observable<AdRewardsBean> childModeSwitch(Observable<AdRewardsBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadAdRewards11(o, k, e); }
    public Observable<AdRewardsBean> childModeSetPwd(Observable<AdRewardsBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadAdRewards12(o, k, e); }
    /**
     * Unread list and unread detail have their own bean types and providers, loadNoReadList and
     * loadNoReadDetail.
     */
    public Observable<NoReadListBean> getNoReadList(Observable<NoReadListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadNoReadList(o, k, e); }
    public Observable<NoReadDetailBean> getNoReadDetail(Observable<NoReadDetailBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadNoReadDetail(o, k, e); }
    /**
     * A report goes through loadAdRewards13 and the reason list through loadReportReasonList.
     */
    public Observable<AdRewardsBean> reportAdd(Observable<AdRewardsBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadAdRewards13(o, k, e); }
    public Observable<ReportReasonListBean> reportReasonList(Observable<ReportReasonListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadReportReasonList(o, k, e); }
    /**
     * Rank list through loadRankList; getMoreList further down uses loadRankList2 with the same
     * RankListBean type.
     */
    public Observable<RankListBean> getRankList(Observable<RankListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadRankList(o, k, e); }
    public Observable<EditUserInfo> getUserProfile(Observable<EditUserInfo> o, DynamicKey k, EvictDynamicKey e) { return providers.loadEditUserInfo(o, k, e); }
    /**
     * Chapter pages through loadReadDetail; with keys ignored, the pages of one chapter are never
     * served for another.
     */
    public Observable<ReadDetailBean> getChaptersDetail(Observable<ReadDetailBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadReadDetail(o, k, e); }
    /**
     * Comic comments and likes use loadCircleFriendList10 and 11, reusing the CircleFriendListBean
     * type of the circle calls.
     */
    public Observable<CircleFriendListBean> addComicPinglun(Observable<CircleFriendListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadCircleFriendList10(o, k, e); }
    public Observable<CircleFriendListBean> addComicZan(Observable<CircleFriendListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadCircleFriendList11(o, k, e); }
    public Observable<JiangliBean> getJiangliTimes(Observable<JiangliBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadJiangli(o, k, e); }
    /**
     * Password login and code login use loadLogin3 and loadLogin4; each login attempt returns the
     * Observable it was given.
     */
    public Observable<LoginBean> getLogin(Observable<LoginBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadLogin3(o, k, e); }
    public Observable<LoginBean> getLoginWithCode(Observable<LoginBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadLogin4(o, k, e); }
    /**
     * Random home items through loadHomeRandom; each call returns its own fresh Observable, none
     * reused from an earlier call.
     */
    public Observable<HomeRandomBean> getHomeDataRandom(Observable<HomeRandomBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadHomeRandom(o, k, e); }
    /**
     * Home sections through loadHomeData; the banner a few lines below goes through loadBanner.
     */
    public Observable<HomeDataBean> getHomeData(Observable<HomeDataBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadHomeData(o, k, e); }
    public Observable<RankListBean> getMoreList(Observable<RankListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadRankList2(o, k, e); }
    public Observable<BannerBean> getHomeBanner(Observable<BannerBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadBanner(o, k, e); }
    /**
     * Captcha through loadMsgCode6; a stored image would be stale, and none is kept.
     */
    public Observable<MsgCodeBean> getCaptcha(Observable<MsgCodeBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadMsgCode6(o, k, e); }
    public Observable<CommentMsgListBean> commentMessage(Observable<CommentMsgListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadCommentMsgList(o, k, e); }
    /**
     * Comic comment list and reply list use loadCircleFriendList12 and 13.
     */
    public Observable<CircleFriendListBean> getComicPinglunList(Observable<CircleFriendListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadCircleFriendList12(o, k, e); }
    public Observable<CircleFriendListBean> getComicPinglunReplyList(Observable<CircleFriendListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadCircleFriendList13(o, k, e); }
    /**
     * The last two circle calls use loadCircleFriendList14 and 15, ending that numbering.
     */
    public Observable<CircleFriendListBean> addCircleFriendPinglun(Observable<CircleFriendListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadCircleFriendList14(o, k, e); }
    public Observable<CircleFriendListBean> getCircleFriendInfo(Observable<CircleFriendListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadCircleFriendList15(o, k, e); }
    /**
     * The three book-list reads use loadShudanList, loadShudanList2 and loadShudanList3, all typed
     * ShudanListBean.
     */
    public Observable<ShudanListBean> getShudanList(Observable<ShudanListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadShudanList(o, k, e); }
    public Observable<ShudanListBean> getShudanFavList(Observable<ShudanListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadShudanList2(o, k, e); }
    public Observable<ShudanListBean> getShudanLabelList(Observable<ShudanListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadShudanList3(o, k, e); }
    /**
     * The book-list writes from here to delShudanFav use loadShudanFav to loadShudanFav5;
     * delShudanListItem below uses loadShudanFav6.
     */
    public Observable<ShudanFavBean> addShudanFavZan(Observable<ShudanFavBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadShudanFav(o, k, e); }
    public Observable<ShudanFavBean> createShudan(Observable<ShudanFavBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadShudanFav2(o, k, e); }
    public Observable<ShudanFavBean> addShudanComic(Observable<ShudanFavBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadShudanFav3(o, k, e); }
    public Observable<ShudanFavBean> addShudanFav(Observable<ShudanFavBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadShudanFav4(o, k, e); }
    public Observable<ShudanFavBean> delShudanFav(Observable<ShudanFavBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadShudanFav5(o, k, e); }
    /**
     * Book-list detail through loadShudanDetailList, its own type and provider.
     */
    public Observable<ShudanDetailListBean> getShudanDetailList(Observable<ShudanDetailListBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadShudanDetailList(o, k, e); }
    public Observable<ShudanFavBean> delShudanListItem(Observable<ShudanFavBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadShudanFav6(o, k, e); }
    /**
     * Collection writes use loadLogin5, 6 and 7 with the LoginBean type; an add followed by a
     * delete returns two separate Observables.
     */
    public Observable<LoginBean> deleteCollectComic(Observable<LoginBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadLogin5(o, k, e); }
    public Observable<LoginBean> addCollect(Observable<LoginBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadLogin6(o, k, e); }
    public Observable<LoginBean> delCollect(Observable<LoginBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadLogin7(o, k, e); }
    /**
     * Barrage posts through loadAdRewards14, the highest AdRewardsBean provider number.
     */
    public Observable<AdRewardsBean> addDanmu(Observable<AdRewardsBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadAdRewards14(o, k, e); }
    /**
     * Search results through loadSearch; with keys ignored, results for one keyword are never
     * returned for another.
     */
    public Observable<SearchBean> getSearch(Observable<SearchBean> o, DynamicKey k, EvictDynamicKey e) { return providers.loadSearch(o, k, e); }
}
