/*
 * Loads comics one page at a time through the repository and gives the view the whole accumulated
 * list with a trailing LoadingItem. The loading flag, set when a request starts, keeps calls from
 * overlapping.
 */
package app.presenter;

import android.app.Activity;

import app.view.SimpleDataView;
import comic.repository.ComicRepository;
import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.data.entity.LoadingItem;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class ComicListPresenter extends BasePresenter<SimpleDataView> {

    private ComicRepository api;
    /**
     * Every page received so far, in arrival order; each fillData call gets a fresh copy of it.
     */
    private List<Comic> comics;
    private boolean loading;
    private int pageIndex = 1;

    public ComicListPresenter(Activity activity, SimpleDataView view) {
        super(activity, view);
        api = new ComicRepository(activity);
        comics = new ArrayList<>();
        loading = false;
    }

    public void loadComics() {
        // loading is set in onStart and cleared after a full page or an error, so after a short page
        // every later call returns here.
        if (loading) {
            return;
        }
        api.doNothing(pageIndex, new DisposableObserver<List<Comic>>() {
            @Override
            public void onNext(@NonNull List<Comic> list) {

                comics.addAll(list);
                // A copy, so the LoadingItem appended below never enters comics itself.
                List addMoreList = new ArrayList<>(comics);

                // a full page of 12 shows the "load more" item
                if (list.size() == 12) {
                    // LoadingItem(true) asks the view to offer another page, and clearing loading
                    // lets the next call run.
                    addMoreList.add(new LoadingItem(true));
                    view.fillData(addMoreList);
                    loading = false;
                } else {
                    addMoreList.add(new LoadingItem(false));
                    view.fillData(addMoreList);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                loading = true;
            }

            @Override
            public void onComplete() {
                // Advanced only on completion, so a page that errors is requested again with the
                // same index.
                pageIndex++;
            }

            @Override
            public void onError(@NonNull Throwable e) {
                loading = false;
            }
        });
    }

}
