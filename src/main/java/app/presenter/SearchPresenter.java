/*
 * Drives the search screen. It fetches hot words and typed-key suggestions from the server, reads
 * the stored keyword history, and runs a keyword search. Server beans are turned into Comic
 * objects so that every list reaches the view as the same type. Each request gets a Callback
 * observer, which toasts failures. A search fires two independent requests: one saves the keyword
 * and then reloads the history, and the other fetches the results. Their answers may arrive in
 * either order.
 */
package app.presenter;

import android.app.Activity;

import app.util.ErrorMessages;
import app.util.ResponseChecker;
import app.view.SearchView;
import comic.repository.ComicRepository;
import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.data.entity.HotSearchBean;
import com.android.zhhr.data.entity.SearchBean;
import com.android.zhhr.data.entity.SearchListBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen: hot words, the stored keyword history, suggestions while typing and the result of
 * the typed keyword. Every list reaches the view as Comics.
 */
public class SearchPresenter extends BasePresenter<SearchView<List<Comic>>> {
    private ComicRepository api;

    public SearchPresenter(Activity activity, SearchView<List<Comic>> view) {
        super(activity, view);
        api = new ComicRepository(activity);
    }

    /** Hot words, each as a Comic titled with the word. */
    public void loadTopSearch() {
        // Only the word is copied into each Comic, so these items carry a title and no id.
        api.getHotSearch(new Callback<HotSearchBean>() {
            @Override
            public void onNext(@NonNull HotSearchBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    List<Comic> list = new ArrayList<>();
                    for (HotSearchBean.SearchHot hot : bean.getData()) {
                        Comic comic = new Comic();
                        comic.setTitle(hot.getMname());
                        list.add(comic);
                    }
                    view.fillTopSearch(list);
                }
            }
        });
    }

    /** The searched keywords, newest first. */
    public void loadHistory() {
        // Because only the title is set on Comic objects, the history arrives as stored rows and
        // is handed to the view unchanged.
        api.loadComicsSorted(new Callback<List<Comic>>() {
            @Override
            public void onNext(@NonNull List<Comic> list) {
                view.fillData(list);
            }
        });
    }

    /** Suggestions for the key being typed. */
    public void loadDynamic(String key) {
        api.getSearch(key, new Callback<SearchBean>() {
            @Override
            public void onNext(@NonNull SearchBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    // Suggestions use the same item type as the results, so the shared comics()
                    // mapper serves both.
                    view.fillDynamicResult(comics(bean.getData()));
                }
            }
        });
    }

    /** Stores the typed keyword and searches it; an empty one is not searched. */
    public void search() {
        String key = view.getSearchText();
        if (key.isEmpty()) {
            view.ShowToast("请输入搜索内容");
            return;
        }
        // Saving does not wait for the search, and the search does not wait for the save. The
        // history list is refreshed only once the save has answered.
        api.saveSearchKeyword(key, new Callback<Boolean>() {
            @Override
            public void onNext(@NonNull Boolean saved) {
                loadHistory();
            }
        });
        api.getSearchList(key, new Callback<SearchListBean>() {
            @Override
            public void onNext(@NonNull SearchListBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    List<Comic> list = comics(bean.getList());
                    // An answer that succeeds but has no rows is shown as the "nothing found"
                    // error view rather than as an empty result.
                    if (list.isEmpty()) {
                        view.showErrorView("没有找到相关漫画");
                    } else {
                        view.fillResult(list);
                    }
                }
            }

            @Override
            public void onComplete() {
                view.getDataFinish();
            }

            // RxJava delivers either onComplete or onError, never both. getDataFinish therefore
            // has to be called here as well, or a failed search would never end the loading state.
            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                view.getDataFinish();
            }
        });
    }

    /** Empties the stored history (through the repository's database clear). */
    public void clearHistory() {
        api.clearDatabase(new Callback<Boolean>() {
            @Override
            public void onNext(@NonNull Boolean cleared) {
            }
        });
    }

    /**
     * Each id must be a decimal string. Long.parseLong throws on anything else, and the exception
     * ends the mapping for the whole answer.
     */
    private static List<Comic> comics(List<SearchListBean.ListBean> beans) {
        List<Comic> list = new ArrayList<>();
        for (SearchListBean.ListBean bean : beans) {
            Comic comic = new Comic();
            comic.setId(Long.parseLong(bean.getId()));
            comic.setTitle(bean.getName());
            comic.setAuthor(bean.getAuthor());
            comic.setCover(bean.getPic());
            comic.setUpdates(bean.getNews_name());
            comic.setTags(bean.getTags());
            list.add(comic);
        }
        return list;
    }

    /** An observer that reports a failure as a toast. */
    private abstract class Callback<T> extends DisposableObserver<T> {
        /**
         * Subclasses then only need onNext. The search-results observer overrides this method to
         * end loading.
         */
        @Override
        public void onComplete() {
        }

        /**
         * For every request except the result search, a failure only produces this toast and the
         * view's state is left as it was.
         */
        @Override
        public void onError(@NonNull Throwable e) {
            view.ShowToast(ErrorMessages.getMessage(e));
        }
    }
}
