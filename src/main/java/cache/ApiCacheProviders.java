/*
 * Declares RxCache providers that put a one-day cache in front of server responses, one method per
 * response bean. Each caller passes the network Observable as the loader, a DynamicKey that picks
 * the record, and an EvictDynamicKey that says whether to drop that record first. RxCache's
 * generated proxy answers from a stored record when a fresh one exists and otherwise subscribes to
 * the loader and stores what it emits. Records are kept apart by method name and key value.
 * Numbered variants that share a bean type therefore never read or overwrite each other's data.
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
import io.rx_cache2.LifeCache;

import java.util.concurrent.TimeUnit;

/**
 * 缓存类
 * The notes below tell how RxCache would keep records. CacheProvider implements these providers
 * without storing anything (the keys carry no request parameters), so every load reaches the server.
 */

public interface ApiCacheProviders {

    //过期时间
    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CateGroyTypeBean> loadCateGroyType(
            Observable<CateGroyTypeBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * The one-day life is counted from when RxCache stored the record, not from the last read. A
     * record stored at hour 0 is served until hour 24, which is 86,400,000 ms, however often it is
     * read. After that the next call runs the loader again. Reads in between never extend the
     * lifetime.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CategroyListBean> loadCategroyList(
            Observable<CategroyListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * loadCircleFriendList and its numbered siblings up to loadCircleFriendList15 all emit
     * CircleFriendListBean. RxCache names each provider's records after the method, so a call on
     * loadCircleFriendList3 with key 1 never returns what loadCircleFriendList stored under key 1.
     * Renaming any variant means its already stored records are no longer reached under the new
     * name.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> loadCircleFriendList(
            Observable<CircleFriendListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> loadCircleFriendList2(
            Observable<CircleFriendListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * The DynamicKey value is turned into a string to form the record key. Keys 1 and "1"
     * therefore land on the same record, while 1 and 2 give two independent records within this
     * one method.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> loadCircleFriendList3(
            Observable<CircleFriendListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> loadCircleFriendList4(
            Observable<CircleFriendListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> loadCircleFriendList5(
            Observable<CircleFriendListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> loadCircleFriendList6(
            Observable<CircleFriendListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * Passing EvictDynamicKey(true) removes only the record under the given DynamicKey for this
     * method before the lookup, so the loader must run. Records this method holds under other keys
     * are left in place. So are the records of every other CircleFriendList variant.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> loadCircleFriendList7(
            Observable<CircleFriendListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> loadCircleFriendList8(
            Observable<CircleFriendListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> loadCircleFriendList9(
            Observable<CircleFriendListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> loadCircleFriendList10(
            Observable<CircleFriendListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> loadCircleFriendList11(
            Observable<CircleFriendListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * The loader Observable is built by the caller but is subscribed only when the record is
     * absent, expired or evicted. Any side effects wired into it, such as logging in an operator
     * chain, do not happen on a cache hit.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> loadCircleFriendList12(
            Observable<CircleFriendListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> loadCircleFriendList13(
            Observable<CircleFriendListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> loadCircleFriendList14(
            Observable<CircleFriendListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * Last of the CircleFriendListBean variants. Another one would need another method, since the
     * record namespace comes from the method name and not from any argument passed at call time.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CircleFriendListBean> loadCircleFriendList15(
            Observable<CircleFriendListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * With EvictDynamicKey(false), a record younger than one day is returned even if the server
     * now holds newer data. To see changes made within that day, call again with the same
     * DynamicKey and EvictDynamicKey(true).
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<CommentMsgListBean> loadCommentMsgList(
            Observable<CommentMsgListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * Only the DynamicKey separates records inside this method. Two requests for different items
     * passed under one key value would both receive whichever bean was stored first during that
     * day.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ComicDetailBean> loadComicDetail(
            Observable<ComicDetailBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * The Observable's element type fixes the class that stored records are read back into.
     * Changing the fields of the bean changes how records written before the change are rebuilt,
     * and fields missing from old records stay at their defaults.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<EditUserInfo> loadEditUserInfo(
            Observable<EditUserInfo> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * When no usable record exists and the loader fails, the subscriber gets an error rather than
     * a bean. This holds unless the RxCache builder is set to fall back to expired data.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<GradeBean> loadGrade(
            Observable<GradeBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<VipTypeBean> loadHistory(
            Observable<VipTypeBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * loadHistory2 and loadHistory3 both emit HistoryBean, but as separate method names they hold
     * separate records. Evicting a key on one leaves the other's bean for that key untouched.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<HistoryBean> loadHistory2(
            Observable<HistoryBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<HistoryBean> loadHistory3(
            Observable<HistoryBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * The returned Observable is RxCache's own stream, not the loader passed in. Operators must be
     * applied to the return value for a cached emission to pass through them as well.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<HomeDataBean> loadHomeData(
            Observable<HomeDataBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * The same DynamicKey value used here and on another provider refers to two unrelated records,
     * because each method has its own namespace.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<HotSearchBean> loadHotSearch(
            Observable<HotSearchBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<JiangliBean> loadJiangli(
            Observable<JiangliBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * loadLogin through loadLogin7 share LoginBean yet keep seven distinct record sets. A result
     * stored by one variant is never served to a caller of another. Evicting on one variant does
     * nothing to the rest.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<LoginBean> loadLogin(
            Observable<LoginBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<LoginBean> loadLogin2(
            Observable<LoginBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<LoginBean> loadLogin3(
            Observable<LoginBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<LoginBean> loadLogin4(
            Observable<LoginBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<LoginBean> loadLogin5(
            Observable<LoginBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<LoginBean> loadLogin6(
            Observable<LoginBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<LoginBean> loadLogin7(
            Observable<LoginBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * loadMsgCode through loadMsgCode6 follow the same split by method name. EvictDynamicKey(true)
     * on loadMsgCode2 forces only loadMsgCode2's loader to run for that key, and the other five
     * keep serving their stored beans until their own day runs out.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<MsgCodeBean> loadMsgCode(
            Observable<MsgCodeBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<MsgCodeBean> loadMsgCode2(
            Observable<MsgCodeBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<MsgCodeBean> loadMsgCode3(
            Observable<MsgCodeBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<MsgCodeBean> loadMsgCode4(
            Observable<MsgCodeBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<MsgCodeBean> loadMsgCode5(
            Observable<MsgCodeBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<MsgCodeBean> loadMsgCode6(
            Observable<MsgCodeBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * An expired record is not removed on expiry alone. It is replaced the next time this method
     * is called with that key and the loader succeeds.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<NoReadListBean> loadNoReadList(
            Observable<NoReadListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * The cache has no knowledge of the request behind the loader. It holds one record per method
     * and key, so anything that should yield a different response has to be folded into the
     * DynamicKey value.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<PayMsgBean> loadPayMsg(
            Observable<PayMsgBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<RenwuBean> loadRenwu(
            Observable<RenwuBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * loadRankList and loadRankList2 share RankListBean but are cached independently. Using the
     * same key value on both still gives two separate one-day records.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<RankListBean> loadRankList(
            Observable<RankListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<RankListBean> loadRankList2(
            Observable<RankListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ReportReasonListBean> loadReportReasonList(
            Observable<ReportReasonListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * loadSearch and loadSearchList emit different bean types and live under different method
     * names. Their stored results never mix even when called with equal keys.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<SearchBean> loadSearch(
            Observable<SearchBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<SearchListBean> loadSearchList(
            Observable<SearchListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * The lifetime is fixed by this annotation for every call. No caller can shorten it for one
     * request other than by evicting the key first.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ShudanDetailListBean> loadShudanDetailList(
            Observable<ShudanDetailListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * loadShudanFav through loadShudanFav6 all emit ShudanFavBean, each in its own namespace. The
     * bean stored by one variant is invisible to the other five.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ShudanFavBean> loadShudanFav(
            Observable<ShudanFavBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ShudanFavBean> loadShudanFav2(
            Observable<ShudanFavBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ShudanFavBean> loadShudanFav3(
            Observable<ShudanFavBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ShudanFavBean> loadShudanFav4(
            Observable<ShudanFavBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ShudanFavBean> loadShudanFav5(
            Observable<ShudanFavBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ShudanFavBean> loadShudanFav6(
            Observable<ShudanFavBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * loadShudanList, loadShudanList2 and loadShudanList3 are three separate one-day caches of
     * ShudanListBean, each keyed by the DynamicKey value its callers pass.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ShudanListBean> loadShudanList(
            Observable<ShudanListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ShudanListBean> loadShudanList2(
            Observable<ShudanListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ShudanListBean> loadShudanList3(
            Observable<ShudanListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * loadUpdate, loadUpdate2 and loadUpdate3 each hold their own UpdateBean record per key.
     * Within a day the same stored bean keeps coming back unless the key is evicted.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<UpdateBean> loadUpdate(
            Observable<UpdateBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<UpdateBean> loadUpdate2(
            Observable<UpdateBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<UpdateBean> loadUpdate3(
            Observable<UpdateBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * Records outlive the method call, so a UserInfoBean stored under a key stays readable by any
     * later caller using that key. This lasts until it expires or is evicted.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<UserInfoBean> loadUserInfo(
            Observable<UserInfoBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<WeihuDataBean> loadWeihuData(
            Observable<WeihuDataBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    /**
     * The BannerBean record for a key is shared by every caller in the process that uses the same
     * key value. Those callers observe one stored result until it is evicted or expires.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<BannerBean> loadBanner(
            Observable<BannerBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ChapterListBean> loadChapterList(
            Observable<ChapterListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * The method is read as a provider only because its first parameter is an Observable. Its
     * other two parameters are optional markers, and here both are always part of the signature.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ChildModelStatusBean> loadChildModelStatus(
            Observable<ChildModelStatusBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ChildModeListBean> loadChildModeList(
            Observable<ChildModeListBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * AdKeyBean records follow the same one-day rule. A loader that emits no item leaves nothing
     * new to store for that key.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdKeyBean> loadAdKey(
            Observable<AdKeyBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);




    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ReadDetailBean> loadReadDetail(
            Observable<ReadDetailBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * loadReadDetail and loadNoReadDetail are distinct providers with distinct bean types.
     * Evicting one does not clear the other even for the same key value.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<NoReadDetailBean> loadNoReadDetail(
            Observable<NoReadDetailBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<ProtocoBean> loadProtoco(
            Observable<ProtocoBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * The annotation's duration and unit are read per method, so changing the lifetime here
     * affects only PayRecordBean records. The other methods keep their own one-day setting.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<PayRecordBean> loadPayRecord(
            Observable<PayRecordBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<UploadHistoryBean> loadUploadHistory(
            Observable<UploadHistoryBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * loadAdRewards through loadAdRewards14 share AdRewardsBean while holding fourteen independent
     * record sets. Eviction, expiry and stored results on one never affect another.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> loadAdRewards(
            Observable<AdRewardsBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> loadAdRewards2(
            Observable<AdRewardsBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> loadAdRewards3(
            Observable<AdRewardsBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> loadAdRewards4(
            Observable<AdRewardsBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> loadAdRewards5(
            Observable<AdRewardsBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> loadAdRewards6(
            Observable<AdRewardsBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> loadAdRewards7(
            Observable<AdRewardsBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> loadAdRewards8(
            Observable<AdRewardsBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> loadAdRewards9(
            Observable<AdRewardsBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    /**
     * Among the AdRewards variants, which record a call hits is decided first by the method chosen
     * and then by the DynamicKey string. The Observable passed in plays no part in the lookup.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> loadAdRewards10(
            Observable<AdRewardsBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> loadAdRewards11(
            Observable<AdRewardsBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> loadAdRewards12(
            Observable<AdRewardsBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> loadAdRewards13(
            Observable<AdRewardsBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AdRewardsBean> loadAdRewards14(
            Observable<AdRewardsBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);





    
    /**
     * A response meant to vary on every request will still be returned unchanged for up to a day
     * under the same key. That lasts unless the caller evicts the key first or passes a different
     * key.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<HomeRandomBean> loadHomeRandom(
            Observable<HomeRandomBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);




    
    /**
     * The last provider follows the same three-argument contract. Adding one requires only a new
     * method with its own name and annotation, since RxCache's proxy picks up each declared
     * method.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.DAYS)
    Observable<AppAdsBean> loadAppAds(
            Observable<AppAdsBean> observable,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);
}
