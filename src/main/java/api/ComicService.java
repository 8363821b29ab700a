/*
 * Declares the client-side HTTP contract for a comic-reading backend: each method maps one GET
 * request, built from its path and query parameters, onto an RxJava Observable of a response bean,
 * and Retrofit generates the implementation from these annotations. Apart from the file download,
 * each call sends deviceid, facility, timestamp and a caller-computed sign, and account-bound
 * calls also send user_id and user_token, so callers must gather these values before invoking any
 * method. The interface holds no state of its own; paging positions, signatures and session values
 * are kept by the callers. Several server paths are shared by two or three methods that differ
 * only in the query set they send and the bean type they parse.
 */
package api;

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

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The Retrofit instance that creates this interface needs an RxJava 2 call adapter for the
 * Observable return types and a converter able to build each bean from the response body; without
 * them, invoking a method throws instead of issuing a request. State-changing actions such as
 * saves, adds, deletes and likes are also declared as GET, so every input, including free text,
 * travels URL-encoded in the query string. Many neighbouring parameters are Strings, so passing
 * arguments in the wrong order still compiles but sends values under the wrong keys.
 */
public interface ComicService {
    /**
     * Because timestamp is a boxed Long, passing null makes Retrofit leave that key out of the URL
     * rather than send an empty value; the same holds for every String argument in this interface.
     * Primitive int and long arguments, by contrast, are always written, so they can never be
     * omitted. This call sends only the common fields and the account pair.
     */
    @GET("/index.php/appv1/pay/init")
    Observable<VipTypeBean> getVipTypes(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("user_id") String userId,
                                          @Query("user_token") String userToken,
                                          @Query("sign") String sign);
    
    /**
     * Every payment field (type, pay, day, rmb, exp) is a String, so numeric values must be
     * formatted by the caller before the call; for example a day count of 30 is passed as "30" and
     * reaches the server as day=30. A null in any of them drops that key entirely. The result
     * parses into PayMsgBean, not the VipTypeBean returned by the init call.
     */
    @GET("/index.php/appv1/pay/save")
    Observable<PayMsgBean> savePayment(@Query("deviceid") String deviceid,
                                     @Query("facility") String facility,
                                     @Query("timestamp") Long timestamp,
                                     @Query("user_id") String userId,
                                     @Query("user_token") String userToken,
                                     @Query("type") String type,
                                     @Query("pay") String pay,
                                     @Query("day") String day,
                                     @Query("rmb") String rmb,
                                     @Query("exp") String exp,
                                     @Query("sign") String sign);

    /**
     * Shares comic/info with getComicDetailForUser; this variant sends no account parameters, so
     * the request is made without identifying a user. Both variants parse the same
     * ComicDetailBean.
     */
    @GET("/index.php/appv1/comic/info")
    Observable<ComicDetailBean> getComicDetail(@Query("deviceid") String deviceid,
                                               @Query("facility") String facility,
                                               @Query("timestamp") Long timestamp,
                                               @Query("id") String mangaId,
                                               @Query("sign") String sign);

    /**
     * Same path as getComicDetail plus user_id and user_token. Since null Strings are dropped,
     * calling this with null for both account values produces exactly the query of getComicDetail:
     * deviceid, facility, timestamp, id and sign.
     */
    @GET("/index.php/appv1/comic/info")
    Observable<ComicDetailBean> getComicDetailForUser(@Query("deviceid") String deviceid,
                                               @Query("facility") String facility,
                                               @Query("timestamp") Long timestamp,
                                               @Query("id") String mangaId,
                                               @Query("user_id") String userId,
                                               @Query("user_token") String userToken,
                                               @Query("sign") String sign);

    /**
     * One of three methods on comic/data; this one sends sort with page and size and parses a
     * RankListBean. page and size are primitive ints, so they always appear; for example page 2
     * with size 20 appends page=2 and size=20, and there is no way to leave them out.
     */
    @GET("/index.php/appv1/comic/data")
    Observable<RankListBean> getComicList(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("sort") String sortKey,
                                          @Query("page") int page,
                                          @Query("size") int size,
                                          @Query("sign") String sign);

    /**
     * Second comic/data variant: it adds cid and state to the sort and paging fields and parses a
     * CategroyListBean, so the same server path yields a different bean depending on which method
     * issued it. A null sortKey or state is dropped from the query, so a caller can send a
     * category filter alone.
     */
    @GET("/index.php/appv1/comic/data")
    Observable<CategroyListBean> getComicListByCategory(@Query("deviceid") String deviceid,
                                              @Query("facility") String facility,
                                              @Query("timestamp") Long timestamp,
                                              @Query("cid") String categoryId,
                                              @Query("sort") String sortKey,
                                              @Query("state") String state,
                                              @Query("page") int page,
                                              @Query("size") int size,
                                              @Query("sign") String sign);

    /**
     * type is an int and is therefore always sent, as type=0 when the caller passes 0, while
     * recommend_id is a String that disappears when null. The result shares RankListBean with
     * getComicList, so one parsing model covers both.
     */
    @GET("/index.php/appv1/comic/panban_details")
    Observable<RankListBean> getRankDetail(@Query("deviceid") String deviceid,
                                           @Query("facility") String facility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("recommend_id") String recommendId,
                                           @Query("type") int type,
                                           @Query("sign") String sign);

    /**
     * The comic travels as id and the chapter as zid, and the account pair ties the entry to a
     * user. The result is an UploadHistoryBean, not the HistoryBean returned by getReadHistory, so
     * the two responses are parsed with different types.
     */
    @GET("/index.php/appv1/read/add")
    Observable<UploadHistoryBean> addReadHistory(@Query("deviceid") String deviceid,
                                            @Query("facility") String facility,
                                            @Query("timestamp") Long timestamp,
                                            @Query("id") String mangaId,
                                            @Query("zid") String chapterId,
                                            @Query("user_id") String userId,
                                            @Query("user_token") String userToken,
                                            @Query("sign") String sign);

    /**
     * Paged by the page and size ints; its HistoryBean result is the same type getCaseHistory
     * returns, so one bean type parses both listings.
     */
    @GET("/index.php/appv1/read/index")
    Observable<HistoryBean> getReadHistory(@Query("deviceid") String deviceid,
                                           @Query("facility") String facility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("user_id") String userId,
                                           @Query("user_token") String userToken,
                                           @Query("page") int page,
                                           @Query("size") int size,
                                           @Query("sign") String sign);

    /**
     * The only call here that sends deviceid_token in addition to deviceid. The comic goes out as
     * mid, not id as in the detail calls, and the chapter as zid; page and size are ints and
     * always included. Eleven parameters, eight of them Strings, make argument order the main
     * thing to check when changing callers.
     */
    @GET("/index.php/appv1/comic/read_info_comic")
    Observable<ReadDetailBean> getReadDetail(@Query("deviceid") String deviceid,
                                             @Query("facility") String facility,
                                             @Query("timestamp") Long timestamp,
                                             @Query("mid") String mangaId,
                                             @Query("zid") String chapterId,
                                             @Query("user_id") String userId,
                                             @Query("user_token") String userToken,
                                             @Query("page") int page,
                                             @Query("size") int size,
                                             @Query("deviceid_token") String deviceidToken,
                                             @Query("sign") String sign);

    /**
     * Paged chapter listing keyed by id; a comic with more chapters than size needs repeated calls
     * with page advanced, for example 45 chapters at size 20 span three pages.
     */
    @GET("/index.php/appv1/comic/chapter")
    Observable<ChapterListBean> getChapterList(@Query("deviceid") String deviceid,
                                               @Query("facility") String facility,
                                               @Query("timestamp") Long timestamp,
                                               @Query("id") String mangaId,
                                               @Query("page") int page,
                                               @Query("size") int size,
                                               @Query("sign") String sign);

    /**
     * Sends only booklist_id and the account pair; whether a repeated call adds a second like or
     * undoes the first is decided by the server, not by anything in this declaration. It shares
     * ShudanFavBean with the other book-list mutations.
     */
    @GET("/index.php/appv1/shu/zan")
    Observable<ShudanFavBean> likeBookList(@Query("deviceid") String deviceid,
                                               @Query("facility") String facility,
                                               @Query("timestamp") Long timestamp,
                                               @Query("booklist_id") String bookListId,
                                               @Query("user_id") String userId,
                                               @Query("user_token") String userToken,
                                               @Query("sign") String sign);

    /**
     * Sends only the four common fields, with no account or paging values, and parses into the
     * same ShudanListBean as getBookLists and getFavoriteBookLists, so which fields of that bean
     * are filled depends on the endpoint.
     */
    @GET("/index.php/appv1/shu/type")
    Observable<ShudanListBean> getBookListTypes(@Query("deviceid") String deviceid,
                                           @Query("facility") String facility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("sign") String sign);

    /**
     * Account-bound and paged with the page and size ints; user_id and user_token come before the
     * paging values in the argument list.
     */
    @GET("/index.php/appv1/shu/index")
    Observable<ShudanListBean> getBookLists(@Query("deviceid") String deviceid,
                                           @Query("facility") String facility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("user_id") String userId,
                                           @Query("user_token") String userToken,
                                           @Query("page") int page,
                                           @Query("size") int size,
                                           @Query("sign") String sign);

    /**
     * name and text travel in the query string and are URL-encoded by Retrofit, so spaces and
     * non-ASCII characters are escaped rather than lost. status and type_id are Strings, so a null
     * in either drops that key.
     */
    @GET("/index.php/appv1/shu/add")
    Observable<ShudanFavBean> createBookList(@Query("deviceid") String deviceid,
                                           @Query("facility") String facility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("name") String name,
                                           @Query("text") String text,
                                           @Query("status") String status,
                                           @Query("type_id") String typeId,
                                           @Query("user_id") String userId,
                                           @Query("user_token") String userToken,
                                           @Query("sign") String sign);

    /**
     * Names the list with booklist_id and the comic with mid, while removeComicFromBookList sends
     * a single id, so adding and removing do not take matching arguments.
     */
    @GET("/index.php/appv1/shu/add_comic")
    Observable<ShudanFavBean> addComicToBookList(@Query("deviceid") String deviceid,
                                           @Query("facility") String facility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("booklist_id") String bookListId,
                                           @Query("mid") String mangaId,
                                           @Query("user_id") String userId,
                                           @Query("user_token") String userToken,
                                           @Query("sign") String sign);

    /**
     * The request has no page or size parameters, so the caller cannot ask for a further page of
     * this list; everything the server chooses to send arrives in one ShudanDetailListBean.
     */
    @GET("/index.php/appv1/shu/comic_index")
    Observable<ShudanDetailListBean> getBookListComics(@Query("deviceid") String deviceid,
                                           @Query("facility") String facility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("booklist_id") String bookListId,
                                           @Query("user_id") String userId,
                                           @Query("user_token") String userToken,
                                           @Query("sign") String sign);

    /**
     * Takes exactly the same arguments in the same order as likeBookList and differs only in path,
     * so swapping the two methods compiles and silently sends the request to the other endpoint.
     */
    @GET("/index.php/appv1/shu/fav")
    Observable<ShudanFavBean> favoriteBookList(@Query("deviceid") String deviceid,
                                           @Query("facility") String facility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("booklist_id") String bookListId,
                                           @Query("user_id") String userId,
                                           @Query("user_token") String userToken,
                                           @Query("sign") String sign);

    /**
     * Unlike the like and favourite calls, which send booklist_id, this call puts the list
     * identifier in a key named id.
     */
    @GET("/index.php/appv1/shu/del")
    Observable<ShudanFavBean> deleteBookList(@Query("deviceid") String deviceid,
                                           @Query("facility") String facility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("id") String bookListId,
                                           @Query("user_id") String userId,
                                           @Query("user_token") String userToken,
                                           @Query("sign") String sign);

    /**
     * The caller's listId goes out as id; the request carries neither booklist_id nor mid, so that
     * single value alone selects what the server removes.
     */
    @GET("/index.php/appv1/shu/comic_del")
    Observable<ShudanFavBean> removeComicFromBookList(@Query("deviceid") String deviceid,
                                           @Query("facility") String facility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("id") String listId,
                                           @Query("user_id") String userId,
                                           @Query("user_token") String userToken,
                                           @Query("sign") String sign);

    /**
     * Same argument order, paging ints and bean type as getBookLists; only the path differs.
     */
    @GET("/index.php/appv1/shu/fav_index")
    Observable<ShudanListBean> getFavoriteBookLists(@Query("deviceid") String deviceid,
                                           @Query("facility") String facility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("user_id") String userId,
                                           @Query("user_token") String userToken,
                                           @Query("page") int page,
                                           @Query("size") int size,
                                           @Query("sign") String sign);

    /**
     * Sends only the four common fields and parses into ReportReasonListBean.
     */
    @GET("/index.php/appv1/comments/report_class")
    Observable<ReportReasonListBean> getReportReasons(@Query("deviceid") String deviceid,
                                           @Query("facility") String facility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("sign") String sign);

    /**
     * Shares square/add_posts with addSquarePostToComic; the argument lists match position for
     * position except that the sixth value goes out as bid here and as mid there. type is an int
     * and so is always sent.
     */
    @GET("/index.php/appv1/square/add_posts")
    Observable<CircleFriendListBean> createSquarePost(@Query("deviceid") String deviceid,
                                           @Query("facility") String facility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("cid") String cid,
                                           @Query("type") int type,
                                           @Query("bid") String bid,
                                           @Query("text") String text,
                                           @Query("user_id") String userId,
                                           @Query("user_token") String userToken,
                                           @Query("sign") String sign);

    /**
     * Unpaged lookup by key. Retrofit URL-encodes the key, so a search term containing a space is
     * sent with the space as %20 and non-ASCII characters as percent-escaped UTF-8 bytes.
     */
    @GET("/index.php/appv1/comic/search_index")
    Observable<SearchBean> getSearchIndex(@Query("deviceid") String deviceid,
                                           @Query("facility") String facility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("key") String key,
                                           @Query("sign") String sign);

    /**
     * Third user of comic/data: sends key with page and size and parses SearchListBean. No sort,
     * cid or state keys are sent, so those filters are absent rather than empty.
     */
    @GET("/index.php/appv1/comic/data")
    Observable<SearchListBean> searchComics(@Query("deviceid") String deviceid,
                                           @Query("facility") String facility,
                                           @Query("timestamp") Long timestamp,
                                           @Query("key") String key,
                                           @Query("page") int page,
                                           @Query("size") int size,
                                           @Query("sign") String sign);

    /**
     * Account-bound but unpaged; it parses into the same CircleFriendListBean that the square
     * list, detail and write calls return.
     */
    @GET("/index.php/appv1/square/type")
    Observable<CircleFriendListBean> getSquareTypes(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("user_id") String userId,
                                          @Query("user_token") String userToken,
                                          @Query("sign") String sign);

    /**
     * sort and type are Strings here, whereas the two square post creators send type as an int, so
     * a null sort or type simply drops that filter. The account pair follows page and size in the
     * argument list, which positional callers must match.
     */
    @GET("/index.php/appv1/square/data")
    Observable<CircleFriendListBean> getSquareList(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("cid") String cid,
                                          @Query("sort") String sort,
                                          @Query("type") String type,
                                          @Query("page") int page,
                                          @Query("size") int size,
                                          @Query("user_id") String userId,
                                          @Query("user_token") String userToken,
                                          @Query("sign") String sign);

    /**
     * Same path and argument order as createSquarePost; only the sixth value changes key, going
     * out as mid instead of bid.
     */
    @GET("/index.php/appv1/square/add_posts")
    Observable<CircleFriendListBean> addSquarePostToComic(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("cid") String cid,
                                          @Query("type") int type,
                                          @Query("mid") String mid,
                                          @Query("text") String text,
                                          @Query("user_id") String userId,
                                          @Query("user_token") String userToken,
                                          @Query("sign") String sign);

    /**
     * Keyed by id with the account pair; a single post detail is parsed into the same list-shaped
     * CircleFriendListBean as the square listing.
     */
    @GET("/index.php/appv1/square/info")
    Observable<CircleFriendListBean> getSquarePostDetail(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("id") String id,
                                          @Query("user_id") String userId,
                                          @Query("user_token") String userToken,
                                          @Query("sign") String sign);

    /**
     * Identical argument list to getSquarePostDetail on a different path, so swapping the two
     * compiles; the result is again CircleFriendListBean.
     */
    @GET("/index.php/appv1/square/zan")
    Observable<CircleFriendListBean> likeSquarePost(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("id") String id,
                                          @Query("user_id") String userId,
                                          @Query("user_token") String userToken,
                                          @Query("sign") String sign);

    /**
     * pid and cid together with page and size select the replies returned. The account pair sits
     * between pid and cid in the argument list; getMessageReplies uses the same positional layout
     * with mid in place of pid.
     */
    @GET("/index.php/appv1/square/reply")
    Observable<CircleFriendListBean> getSquareReplies(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("pid") String pid,
                                          @Query("user_id") String userId,
                                          @Query("user_token") String userToken,
                                          @Query("cid") String cid,
                                          @Query("page") int page,
                                          @Query("size") int size,
                                          @Query("sign") String sign);

    /**
     * The msgId argument is sent as pid while a separate messageId is sent as message_id; both are
     * Strings, so swapping them compiles but sends the wrong identifiers. type, page and size are
     * ints and are always present.
     */
    @GET("/index.php/appv1/square/posts_comment")
    Observable<CircleFriendListBean> getPostComments(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("pid") String msgId,
                                          @Query("type") int type,
                                          @Query("page") int page,
                                          @Query("size") int size,
                                          @Query("message_id") String messageId,
                                          @Query("user_id") String userId,
                                          @Query("user_token") String userToken,
                                          @Query("sign") String sign);

    /**
     * fid is the only int among the identifiers, so it is always sent, as fid=0 when the caller
     * has nothing to pass, while pid, cid and rid can each be dropped with null. user_id sits
     * between pid and cid and user_token comes after fid, an order callers must follow exactly.
     */
    @GET("/index.php/appv1/square/posts_comment_zan")
    Observable<CircleFriendListBean> likePostComment(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("pid") String pid,
                                          @Query("user_id") String userId,
                                          @Query("cid") String cid,
                                          @Query("rid") String rid,
                                          @Query("fid") int fid,
                                          @Query("user_token") String userToken,
                                          @Query("sign") String sign);

    /**
     * Shares square/posts_add with addSquarePostReply: this form sends anli after text, the reply
     * form sends cid and sid instead. Both carry the text in the query string, URL-encoded.
     */
    @GET("/index.php/appv1/square/posts_add")
    Observable<CircleFriendListBean> publishSquarePost(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("pid") String pid,
                                          @Query("user_id") String userId,
                                          @Query("user_token") String userToken,
                                          @Query("text") String text,
                                          @Query("anli") String anli,
                                          @Query("sign") String sign);

    /**
     * Same path and leading arguments as publishSquarePost; after text it sends cid and sid in
     * place of anli. addCommentReply has the same positional layout with mid in place of pid.
     */
    @GET("/index.php/appv1/square/posts_add")
    Observable<CircleFriendListBean> addSquarePostReply(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("pid") String pid,
                                          @Query("user_id") String userId,
                                          @Query("user_token") String userToken,
                                          @Query("text") String text,
                                          @Query("cid") String cid,
                                          @Query("sid") String sid,
                                          @Query("sign") String sign);

    /**
     * Counterpart of getPostComments on comments/index: msgId goes out as mid rather than pid, and
     * there is no type parameter; both mid and message_id are still sent, and page and size are
     * always present.
     */
    @GET("/index.php/appv1/comments/index")
    Observable<CircleFriendListBean> getMessageComments(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("mid") String msgId,
                                          @Query("user_id") String userId,
                                          @Query("user_token") String userToken,
                                          @Query("page") int page,
                                          @Query("size") int size,
                                          @Query("message_id") String messageId,
                                          @Query("sign") String sign);

    /**
     * Same positional layout as getSquareReplies with mid in place of pid, so both can be called
     * with the same argument pattern.
     */
    @GET("/index.php/appv1/comments/reply")
    Observable<CircleFriendListBean> getMessageReplies(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("mid") String msgId,
                                          @Query("user_id") String userId,
                                          @Query("user_token") String userToken,
                                          @Query("cid") String cid,
                                          @Query("page") int page,
                                          @Query("size") int size,
                                          @Query("sign") String sign);

    /**
     * status is an int and always sent; j_uid, mpid, msg and bid are Strings that vanish from the
     * URL when null. The result parses as AdRewardsBean, the same type returned by addBarrage,
     * reportComicError, the task calls and the message delete and init calls.
     */
    @GET("/index.php/appv1/comments/report_add")
    Observable<AdRewardsBean> reportComment(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("j_uid") String jUid,
                                          @Query("mpid") String mpid,
                                          @Query("status") int status,
                                          @Query("msg") String msg,
                                          @Query("bid") String bid,
                                          @Query("user_id") String userId,
                                          @Query("user_token") String userToken,
                                          @Query("sign") String sign);

    /**
     * Shares comments/add with addCommentReply; this form sends anli after text, the reply form
     * sends cid and sid, the same split as the two square/posts_add methods.
     */
    @GET("/index.php/appv1/comments/add")
    Observable<CircleFriendListBean> addComment(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("mid") String msgId,
                                          @Query("user_id") String userId,
                                          @Query("user_token") String userToken,
                                          @Query("text") String text,
                                          @Query("anli") String anli,
                                          @Query("sign") String sign);

    /**
     * Same path as addComment; after text it sends cid and sid in place of anli, matching
     * addSquarePostReply argument for argument except for mid in place of pid.
     */
    @GET("/index.php/appv1/comments/add")
    Observable<CircleFriendListBean> addCommentReply(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("mid") String msgId,
                                          @Query("user_id") String userId,
                                          @Query("user_token") String userToken,
                                          @Query("text") String text,
                                          @Query("cid") String cid,
                                          @Query("sid") String sid,
                                          @Query("sign") String sign);

    /**
     * Same positional layout as likePostComment with mid in place of pid, including fid as an
     * always-sent int and user_token placed after fid.
     */
    @GET("/index.php/appv1/comments/zan")
    Observable<CircleFriendListBean> likeComment(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("mid") String msgId,
                                          @Query("user_id") String userId,
                                          @Query("cid") String cid,
                                          @Query("rid") String rid,
                                          @Query("fid") int fid,
                                          @Query("user_token") String userToken,
                                          @Query("sign") String sign);

    /**
     * Three String identifiers, mid, cid and pid, precede text, so a misordered call compiles yet
     * sends swapped ids. The result is AdRewardsBean, not the CircleFriendListBean returned by the
     * other comment writes.
     */
    @GET("/index.php/appv1/comments/barrage_add")
    Observable<AdRewardsBean> addBarrage(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("mid") String msgId,
                                          @Query("cid") String cid,
                                          @Query("pid") String pid,
                                          @Query("text") String text,
                                          @Query("user_id") String userId,
                                          @Query("user_token") String userToken,
                                          @Query("sign") String sign);

    /**
     * Besides the common fields and the account pair, the request carries only cid and msg; msg is
     * URL-encoded like any other query value.
     */
    @GET("/index.php/appv1/comic/baocuo")
    Observable<AdRewardsBean> reportComicError(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("cid") String cid,
                                          @Query("msg") String msg,
                                          @Query("user_id") String userId,
                                          @Query("user_token") String userToken,
                                          @Query("sign") String sign);

    /**
     * Sends only the four common fields, with no account pair, so the client supplies nothing that
     * would vary the list by user.
     */
    @GET("/index.php/appv1/comic/qingshaonian")
    Observable<ChildModeListBean> getChildModeList(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("sign") String sign);

    /**
     * The Java parameter for user_id is named user_id here, and status is an int that is always
     * sent. user_token comes after name and status rather than next to user_id, so positional
     * callers must follow this order.
     */
    @GET("/index.php/appv1/comic/qiushu")
    Observable<AdRewardsBean> submitComicRequest(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("user_id") String user_id,
                                          @Query("name") String name,
                                          @Query("status") int status,
                                          @Query("user_token") String userToken,
                                          @Query("sign") String sign);

    /**
     * Sends only the account pair with the common fields; the outcome is parsed into
     * AdRewardsBean.
     */
    @GET("/index.php/appv1/comic/get_vip")
    Observable<AdRewardsBean> claimVipReward(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("user_id") String user_id,
                                          @Query("user_token") String userToken,
                                          @Query("sign") String sign);

    /**
     * type is an int and always appended, so type 0 still sends type=0. The result is
     * HomeDataBean, distinct from the HomeRandomBean of getRandomRecommend.
     */
    @GET("/index.php/appv1/comic/paiban")
    Observable<HomeDataBean> getRecommendList(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("type") int type,
                                          @Query("sign") String sign);

    /**
     * The Java parameter is named type but is sent as recommend_id, the key getRankDetail also
     * uses; there it is a String that can be omitted, here an int that is always written.
     */
    @GET("/index.php/appv1/comic/paiban_suiji")
    Observable<HomeRandomBean> getRandomRecommend(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("recommend_id") int type,
                                          @Query("sign") String sign);

    /**
     * Sends only the four common fields, with no account or paging values, and parses into
     * WeihuDataBean.
     */
    @GET("/index.php/appv1/kxapps/weihu")
    Observable<WeihuDataBean> getMaintenanceData(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("sign") String sign);

    /**
     * The Java argument named type is sent under the key status; as an int it is always present in
     * the URL.
     */
    @GET("/index.php/appv1/init/ads")
    Observable<AppAdsBean> getAds(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("status") int type,
                                          @Query("sign") String sign);

    /**
     * Sends only the four common fields and parses into AdKeyBean.
     */
    @GET("/index.php/appv1/init/ads_key")
    Observable<AdKeyBean> getAdKeys(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("sign") String sign);

    /**
     * The full URL in the annotation overrides the Retrofit base URL, so this call reaches its own
     * host and is not redirected by changing the base URL.
     */
    @GET("https://update-mirror-one.example/index.php/appv1/init/update")
    Observable<UpdateBean> checkUpdate(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("sign") String sign);

    /**
     * Same path and parameters as checkUpdate against a second absolute host; both parse
     * UpdateBean, so a caller can try one and retry with the other using the same handling.
     */
    @GET("https://update-mirror-two.example/index.php/appv1/init/update")
    Observable<UpdateBean> checkUpdateFromMirror(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("sign") String sign);

    /**
     * type is a String here, so passing null leaves only the four common fields in the query.
     */
    @GET("/index.php/appv1/init/xieyi")
    Observable<ProtocoBean> getAgreement(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("type") String type,
                                          @Query("sign") String sign);

    /**
     * Sends only the four common fields and parses into JiangliBean.
     */
    @GET("/index.php/appv1/init/jianglis")
    Observable<JiangliBean> getRewardList(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("sign") String sign);

    /**
     * A third source of UpdateBean, but through a relative path, so unlike the two absolute update
     * calls it follows whatever base URL the Retrofit instance was built with.
     */
    @GET("/index.php/appv1/comic/update_app")
    Observable<UpdateBean> getComicAppUpdate(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("sign") String sign);

    /**
     * Account-bound and unpaged; the result parses into NoReadListBean.
     */
    @GET("/index.php/appv1/kxapps/message")
    Observable<NoReadListBean> getNoReadMessages(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("user_id") String userId,
                                          @Query("user_token") String userToken,
                                          @Query("sign") String sign);

    /**
     * Keyed by id plus the account pair and parsed into NoReadDetailBean; its argument list
     * matches initMessage and deleteMessage position for position.
     */
    @GET("/index.php/appv1/kxapps/message_info")
    Observable<NoReadDetailBean> getMessageInfo(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("id") String id,
                                          @Query("user_id") String userId,
                                          @Query("user_token") String userToken,
                                          @Query("sign") String sign);

    /**
     * Sends only the four common fields and parses into CateGroyTypeBean.
     */
    @GET("/index.php/appv1/kxapps/type")
    Observable<CateGroyTypeBean> getCategoryTypes(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("sign") String sign);

    /**
     * Sends only the four common fields and parses into HotSearchBean.
     */
    @GET("/index.php/appv1/kxapps/hits_search")
    Observable<HotSearchBean> getHotSearch(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("sign") String sign);

    /**
     * Parses into MsgCodeBean, the same type as the captcha, email-code, password, log-off and
     * profile-save calls, so these responses share one bean shape.
     */
    @GET("/index.php/appv1/kxapps/notice")
    Observable<MsgCodeBean> getNotice(@Query("deviceid") String deviceid,
                                          @Query("facility") String facility,
                                          @Query("timestamp") Long timestamp,
                                          @Query("sign") String sign);

    /**
     * The Java argument is spelled deviceId but is still sent under the lowercase key deviceid, as
     * in every other call.
     */
    @GET("/index.php/appv1/login/captcha")
    Observable<MsgCodeBean> getCaptcha(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("sign") String sign);

    /**
     * type and email are both Strings, so a null email drops that key and the request carries type
     * alone.
     */
    @GET("/index.php/appv1/login/emailcode")
    Observable<MsgCodeBean> sendEmailCode(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("type") String type,
                                      @Query("email") String email,
                                      @Query("sign") String sign);

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path, while a
     * leading slash resolves against the host root; the two forms reach the same place only when
     * the base URL has no path below the host. type is an int and always sent.
     */
    @GET("index.php/appv1/user/qsn_switch")
    Observable<AdRewardsBean> switchChildMode(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("pass") String pass,
                                      @Query("type") int type,
                                      @Query("user_id") String userId,
                                      @Query("user_token") String userToken,
                                      @Query("sign") String sign);

    /**
     * Account-bound status read with a leading-slash path, so it resolves from the host root; the
     * result parses into ChildModelStatusBean.
     */
    @GET("/index.php/appv1/user/qsn")
    Observable<ChildModelStatusBean> getChildModeStatus(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("user_id") String userId,
                                      @Query("user_token") String userToken,
                                      @Query("sign") String sign);

    /**
     * Also written without a leading slash, so it resolves under the base URL's path. Unlike
     * deleteMessage, no id is sent; only the account pair and common fields.
     */
    @GET("index.php/appv1/comments/message_del_all")
    Observable<AdRewardsBean> deleteAllMessages(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("user_id") String userId,
                                      @Query("user_token") String userToken,
                                      @Query("sign") String sign);

    /**
     * Same argument list and relative-path form as deleteAllMessages; initMessage sends the same
     * fields plus an id.
     */
    @GET("index.php/appv1/comments/message_init_all")
    Observable<AdRewardsBean> initAllMessages(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("user_id") String userId,
                                      @Query("user_token") String userToken,
                                      @Query("sign") String sign);

    /**
     * ids is a single String, so several identifiers must be joined into one value by the caller;
     * Retrofit sends it as one ids key, not as repeated keys. The path has no leading slash and
     * resolves under the base URL's path.
     */
    @GET("index.php/appv1/cases/del")
    Observable<LoginBean> deleteCases(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("user_id") String userId,
                                      @Query("user_token") String userToken,
                                      @Query("ids") String ids,
                                      @Query("sign") String sign);

    /**
     * Same arguments as deleteCases, but its path starts with a slash and adds a further segment,
     * so the two resolve differently when the base URL carries a path.
     */
    @GET("/index.php/appv1/cases/del/comic")
    Observable<LoginBean> deleteCaseComics(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("user_id") String userId,
                                      @Query("user_token") String userToken,
                                      @Query("ids") String ids,
                                      @Query("sign") String sign);

    /**
     * name and pass travel in the query string, URL-encoded. The result parses into LoginBean, the
     * same type register, addCase and the case and read-history deletes return, so one bean type
     * serves login and those mutations.
     */
    @GET("/index.php/appv1/login/index")
    Observable<LoginBean> login(@Query("deviceid") String deviceId,
                                @Query("facility") String facility,
                                @Query("timestamp") Long timestamp,
                                @Query("name") String userName,
                                @Query("pass") String password,
                                @Query("sign") String sign);

    /**
     * Sends login's name and pass plus a code key, and parses the same LoginBean.
     */
    @GET("/index.php/appv1/login/reg")
    Observable<LoginBean> register(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("name") String userName,
                                      @Query("pass") String password,
                                      @Query("code") String code,
                                      @Query("sign") String sign);

    /**
     * Sends name, code, email and pass together and parses a MsgCodeBean rather than the LoginBean
     * of login and register, so its result goes through the message-code bean.
     */
    @GET("/index.php/appv1/login/pass")
    Observable<MsgCodeBean> loginWithPassword(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("name") String userName,
                                      @Query("code") String code,
                                      @Query("email") String email,
                                      @Query("pass") String password,
                                      @Query("sign") String sign);


    /**
     * ids is one joined String, as in deleteCases; clearReadHistory sends the same request without
     * ids on another path.
     */
    @GET("/index.php/appv1/read/del")
    Observable<LoginBean> deleteReadHistory(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("user_id") String userId,
                                      @Query("user_token") String userToken,
                                      @Query("ids") String ids,
                                      @Query("sign") String sign);

    /**
     * Paged like getReadHistory with the same argument order, and parsed into the same
     * HistoryBean.
     */
    @GET("/index.php/appv1/cases/index")
    Observable<HistoryBean> getCaseHistory(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("user_id") String userId,
                                      @Query("user_token") String userToken,
                                      @Query("page") int page,
                                      @Query("size") int size,
                                      @Query("sign") String sign);

    /**
     * Sends a single id rather than ids, so items are added one per call while the delete calls
     * accept a joined list.
     */
    @GET("/index.php/appv1/cases/add")
    Observable<LoginBean> addCase(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("user_id") String userId,
                                      @Query("user_token") String userToken,
                                      @Query("id") String id,
                                      @Query("sign") String sign);

    /**
     * Account-bound read with no other parameters, parsed into UserInfoBean; getEditUserInfo has
     * the identical argument list on a different path.
     */
    @GET("/index.php/appv1/user/index")
    Observable<UserInfoBean> getUserInfo(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("user_id") String userId,
                                      @Query("user_token") String userToken,
                                      @Query("sign") String sign);

    /**
     * page and size come before the account pair here, the reverse of getReadHistory, so
     * positional callers must follow this order.
     */
    @GET("/index.php/appv1/comments/comment_message")
    Observable<CommentMsgListBean> getCommentMessages(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("page") int page,
                                      @Query("size") int size,
                                      @Query("user_id") String userId,
                                      @Query("user_token") String userToken,
                                      @Query("sign") String sign);

    /**
     * Account-bound and unpaged; the result parses into PayRecordBean.
     */
    @GET("/index.php/appv1/user/order")
    Observable<PayRecordBean> getUserOrders(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("user_id") String userId,
                                      @Query("user_token") String userToken,
                                      @Query("sign") String sign);

    /**
     * status is an int and always sent; msg is a String, so passing null drops it while status
     * remains.
     */
    @GET("/index.php/appv1/user/log_off")
    Observable<MsgCodeBean> logOff(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("status") int status,
                                      @Query("msg") String msg,
                                      @Query("user_id") String userId,
                                      @Query("user_token") String userToken,
                                      @Query("sign") String sign);

    /**
     * Account-bound and unpaged; the result parses into RenwuBean.
     */
    @GET("/index.php/appv1/task/index")
    Observable<RenwuBean> getTaskList(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("user_id") String userId,
                                      @Query("user_token") String userToken,
                                      @Query("sign") String sign);

    /**
     * Sends tid with the account pair; getTaskReward takes the identical arguments in the same
     * order on a different path, so swapping the two compiles and sends the same query to the
     * other endpoint.
     */
    @GET("/index.php/appv1/task/add")
    Observable<AdRewardsBean> completeTask(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("user_id") String userId,
                                      @Query("user_token") String userToken,
                                      @Query("tid") String tid,
                                      @Query("sign") String sign);

    /**
     * Same argument list as completeTask; both parse AdRewardsBean.
     */
    @GET("/index.php/appv1/task/renwu")
    Observable<AdRewardsBean> getTaskReward(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("user_id") String userId,
                                      @Query("user_token") String userToken,
                                      @Query("tid") String tid,
                                      @Query("sign") String sign);

    /**
     * duration is the only primitive long here, so it is always sent, written as its decimal text;
     * for example 90000 becomes duration=90000. The unit of the value is not fixed by this
     * declaration.
     */
    @GET("/index.php/appv1/task/readtimes")
    Observable<AdRewardsBean> reportReadTime(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("user_id") String userId,
                                      @Query("user_token") String userToken,
                                      @Query("duration") long duration,
                                      @Query("sign") String sign);

    /**
     * Same shape as deleteReadHistory without ids, sent to a different path under read.
     */
    @GET("/index.php/appv1/read/qingkong")
    Observable<LoginBean> clearReadHistory(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("user_id") String userId,
                                      @Query("user_token") String userToken,
                                      @Query("sign") String sign);

    /**
     * Keyed by id plus the account pair; deleteMessage takes exactly the same arguments, so the
     * two differ only in path.
     */
    @GET("/index.php/appv1/comments/message_init")
    Observable<AdRewardsBean> initMessage(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("id") String id,
                                      @Query("user_id") String userId,
                                      @Query("user_token") String userToken,
                                      @Query("sign") String sign);

    /**
     * Same argument list as initMessage; both parse AdRewardsBean.
     */
    @GET("/index.php/appv1/comments/message_del")
    Observable<AdRewardsBean> deleteMessage(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("id") String id,
                                      @Query("user_id") String userId,
                                      @Query("user_token") String userToken,
                                      @Query("sign") String sign);

    /**
     * Account-bound read with no other parameters, parsed into GradeBean.
     */
    @GET("/index.php/appv1/user/grade")
    Observable<GradeBean> getUserGrade(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("user_id") String userId,
                                      @Query("user_token") String userToken,
                                      @Query("sign") String sign);

    /**
     * The widest call here: after type come seven String fields (code, email, pass, nichen,
     * xemail, text, pic), each dropped when null, so one method can send different subsets. For
     * example, with only nichen set, the query holds type, nichen, the account pair and the common
     * fields.
     */
    @GET("/index.php/appv1/user/edit_save")
    Observable<MsgCodeBean> saveUserInfo(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("type") String type,
                                      @Query("code") String code,
                                      @Query("email") String email,
                                      @Query("pass") String pass,
                                      @Query("nichen") String nichen,
                                      @Query("xemail") String xemail,
                                      @Query("text") String text,
                                      @Query("pic") String pic,
                                      @Query("user_id") String userId,
                                      @Query("user_token") String userToken,
                                      @Query("sign") String sign);

    /**
     * Same request shape as getUserInfo, but the result parses into EditUserInfo.
     */
    @GET("/index.php/appv1/user/user_info")
    Observable<EditUserInfo> getEditUserInfo(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("user_id") String userId,
                                      @Query("user_token") String userToken,
                                      @Query("sign") String sign);

    /**
     * Sends only the four common fields and parses into BannerBean.
     */
    @GET("/index.php/appv1/comic/banner")
    Observable<BannerBean> getBanners(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("sign") String sign);

    /**
     * Sends pass with the account pair; switchChildMode also sends pass but adds an int type and
     * uses a relative path.
     */
    @GET("/index.php/appv1/user/qsn_pass")
    Observable<AdRewardsBean> verifyChildModePassword(@Query("deviceid") String deviceId,
                                      @Query("facility") String facility,
                                      @Query("timestamp") Long timestamp,
                                      @Query("pass") String pass,
                                      @Query("user_id") String userId,
                                      @Query("user_token") String userToken,
                                      @Query("sign") String sign);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(
            @Header("RANGE") String range, //断点续传
            @Url String fileUrl);


}
