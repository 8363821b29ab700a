/*
 * Runs ComicRepository through Robolectric against a ComicServer started once for the whole class,
 * whose base URL is placed in the comic.api.base property. Each test gets a new repository bound
 * to an empty RxAppCompatActivity host, with the app context, PrefsStore and a fixed ANDROID_ID
 * set up first. Repository calls deliver their results to an Observer, so the await helper
 * subscribes, runs the main looper until a first item or error arrives, and then returns the item
 * or fails. The tests cover request signing, one answer per request, decoding of encoded answers
 * and the local database.
 */
package comic.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.android.zhhr.application.MyApplication;
import com.android.zhhr.data.entity.AdKeyBean;
import com.android.zhhr.data.entity.AdKeyDeatailBean;
import com.android.zhhr.data.entity.ChapterListBean;
import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.data.entity.ComicDetailBean;
import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.data.entity.ReadDetailBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import app.presenter.ReaderPresenter;
import app.util.CryptoUtil;
import app.util.PrefsStore;
import comicserver.ComicServer;
import io.reactivex.Observer;
import io.reactivex.observers.DisposableObserver;
import util.ResponseDecoder;

/** The repository against the comic server stand-in, and its local database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComicRepositoryTest {
    private static ComicServer server;
    private ComicRepository repository;

    /**
     * An empty RxAppCompatActivity that serves only as the host the repository is built with.
     */
    public static class Host extends RxAppCompatActivity {
    }

    @BeforeClass
    public static void startServer() {
        server = ComicServer.start(0);
        // Set here, before any setUp builds a repository.
        System.setProperty("comic.api.base", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("comic.api.base");
        server.stop();
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The static appContext, PrefsStore and ANDROID_ID are all set before the repository is
        // built; the ANDROID_ID value is what appears as deviceid in the signed request checked
        // below.
        MyApplication.appContext = app;
        PrefsStore.init(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        repository = new ComicRepository(Robolectric.buildActivity(Host.class).setup().get());
    }

    /** Subscribes through call and runs the main looper until the first item or error. */
    private static <T> T await(Consumer<Observer<T>> call) throws InterruptedException {
        AtomicReference<Object> got = new AtomicReference<>();
        call.accept(new DisposableObserver<T>() {
            // compareAndSet keeps only the first item or error, so later emissions can't overwrite
            // it.
            @Override public void onNext(T t) { got.compareAndSet(null, t); }
            @Override public void onError(Throwable e) { got.compareAndSet(null, e); }
            @Override public void onComplete() { }
        });
        // Polls every 10 ms for up to 10 s, idling the main looper each round so results posted
        // there are delivered; with nothing by then, it fails with "no answer".
        for (long end = System.currentTimeMillis() + 10_000; got.get() == null; Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer");
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An error from the repository becomes a test failure that carries the throwable.
        if (got.get() instanceof Throwable) throw new AssertionError(got.get());
        @SuppressWarnings("unchecked") T t = (T) got.get();
        return t;
    }

    @Test
    public void signedRequestReachesServerWithItsParametersAndIsParsed() throws Exception {
        ChapterListBean chapters = await(o -> repository.getChapterList("3", o));
        assertEquals(5, chapters.getList().size());
        assertEquals("第1话 雾中来客", chapters.getList().get(0).getName());
        // The last request the server recorded is the one just made; the pattern pins the
        // parameter order, the fixed deviceid and facility, a numeric timestamp, and a trailing
        // sign of 32 uppercase hex digits.
        String request = server.requests().get(server.requests().size() - 1);
        assertTrue(request, request.matches("/index\\.php/appv1/comic/chapter\\?deviceid=device-1&facility=android&timestamp=\\d+"
                + "&id=3&page=1&size=5000&sign=[0-9A-F]{32}"));
    }

    @Test
    public void cacheHandsEachRequestItsOwnAnswer() throws Exception {
        // Two different ids in a row must each get their own comic, so an answer cached for id 1
        // must not come back for id 2.
        ComicDetailBean first = await(o -> repository.getComicDetail("1", o));
        ComicDetailBean second = await(o -> repository.getComicDetail("2", o));
        assertEquals("星海漫游", first.getComic().getName());
        assertEquals("樱花坂的约定", second.getComic().getName());
    }

    @Test
    public void encodedAnswersDecodeIntoTheirBeans() throws Exception {
        AdKeyBean adKey = await(o -> repository.getAdKey(o));
        // The ad key data is still encoded in the bean, so ResponseDecoder turns it into JSON
        // before Gson maps it.
        AdKeyDeatailBean ids = new Gson().fromJson(ResponseDecoder.decode(adKey.getData()), AdKeyDeatailBean.class);
        assertEquals("splash-001", ids.getAD_SPLASH_ID());

        LoginBean login = await(o -> repository.getLogin("demo", "123456", o));
        PrefsStore.setToken(login.getToken());
        PrefsStore.setUserId(login.getUid());
        PrefsStore.setDeviceidToken(login.getDeviceid_token());
        ComicDetailBean.ComicBean comic = new ComicDetailBean.ComicBean();
        comic.setId("1");
        comic.setName("星海漫游");
        // Asks for chapter 101 of comic 1 with 4 pages; the piclist comes back encoded, and
        // CryptoUtil.decode yields a JSON list of 4 pages, the first with id 10101 and an image
        // path ending in /img/1/101_1.jpg.
        ReadDetailBean chapter = await(o -> repository.getChaptersDetail(1, comic, "101", new ReaderPresenter.ReaderListener() { }, 4, o));
        assertEquals(4, chapter.getData().getChapters());
        List<ReadDetailBean.DataBean.PiclistBean> pages = new Gson().fromJson(CryptoUtil.decode(chapter.getData().getPiclist()),
                new TypeToken<List<ReadDetailBean.DataBean.PiclistBean>>() { }.getType());
        assertEquals(4, pages.size());
        assertEquals("10101", pages.get(0).getId());
        assertTrue(pages.get(0).getPic().endsWith("/img/1/101_1.jpg"));
    }

    @Test
    public void localDatabaseKeepsReadPositionAndSearchHistory() throws Exception {
        Comic comic = new Comic();
        comic.setId(5);
        // addComicIfAbsent answers true when it inserts and false when id 5 is already stored.
        assertTrue(await(o -> repository.addComicIfAbsent(comic, o)));
        assertFalse(await(o -> repository.addComicIfAbsent(comic, o)));
        // pId and topOffset hold the read position; updateComic writes them and loadComicFromDb(5)
        // must read back 50203 and 120.
        comic.setpId(50203);
        comic.setTopOffset(120);
        assertTrue(await(o -> repository.updateComic(comic, o)));
        Comic stored = await(o -> repository.loadComicFromDb(5, o));
        assertEquals(50203, stored.getpId());
        assertEquals(120, stored.getTopOffset());

        assertTrue(await(o -> repository.saveSearchKeyword("雾城", o)));
        // The pause separates the two saves in time; the expected order, with the later keyword
        // first, relies on that.
        Thread.sleep(5);
        assertTrue(await(o -> repository.saveSearchKeyword("龙", o)));
        List<String> titles = new ArrayList<>();
        // The cast fixes the Observer type for await, since the lambda alone doesn't determine T.
        for (Comic c : await((Consumer<Observer<List<Comic>>>) o -> repository.loadComicsSorted(o))) titles.add(c.getTitle());
        assertEquals(List.of("龙", "雾城"), titles);
    }
}
