package app.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.android.zhhr.data.entity.ShudanDetailListBean;
import com.android.zhhr.data.entity.ShudanFavBean;
import com.android.zhhr.data.entity.ShudanListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.ErrorMessages;
import app.util.PrefsStore;
import app.util.ResponseChecker;
import app.view.ShudanView;
import comic.repository.ComicRepository;
import io.reactivex.observers.DisposableObserver;

/**
 * Book lists (书单): mine and those I collected, with edit-mode selection and delete; the labels
 * and creating one; one list's comics, collecting, liking and removing a comic from it.
 * lists holds the rows loaded so far, selectMap 1 (selected) or 0 for each of their positions.
 */
public class ShudanDetailPresenter extends BasePresenter<ShudanView> {
    private final ComicRepository repository;
    private final List<ShudanListBean.ListBean> lists = new ArrayList<>();
    private final HashMap<Integer, Integer> selectMap = new HashMap<>();
    /** Next page to request; a refresh starts again at 1. */
    private int page = 1;

    public ShudanDetailPresenter(Activity activity, ShudanView view) {
        super(activity, view);
        repository = new ComicRepository(activity);
    }

    /** Failures of a request are toasted; subclasses say what a success does. */
    private abstract class Call<T> extends DisposableObserver<T> {
        @Override
        public void onError(Throwable e) {
            view.ShowToast(ErrorMessages.getMessage(e));
        }

        @Override
        public void onComplete() {
        }
    }

    public void loadMyCreate() {
        loadLists(true, false, true);
    }

    public void loadMoreMyCreate() {
        loadLists(false, false, true);
    }

    public void loadMyCollect() {
        loadLists(true, true, true);
    }

    public void loadMoreMyCollect() {
        loadLists(false, true, true);
    }

    /** My book lists for the picker, whose screen has no empty view. */
    public void refreshList() {
        loadLists(true, false, false);
    }

    public void loadMoreList() {
        loadLists(false, false, false);
    }

    private void loadLists(final boolean refresh, boolean collected, final boolean emptyView) {
        if (PrefsStore.getToken() == null) {
            view.showErrorView("请先登录哦~");
            return;
        }
        if (refresh) {
            page = 1;
        }
        Call<ShudanListBean> observer = new Call<ShudanListBean>() {
            @Override
            public void onNext(ShudanListBean bean) {
                if (!ResponseChecker.isSuccess(bean.getCode())) {
                    view.showErrorView("加载失败");
                    return;
                }
                page++;
                if (refresh) {
                    lists.clear();
                }
                lists.addAll(bean.getList());
                if (refresh && emptyView && lists.isEmpty()) {
                    view.showEmptyView();
                } else {
                    view.fillData(bean.getList());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showErrorView(ErrorMessages.getMessage(e));
            }

            @Override
            public void onComplete() {
                view.getDataFinish();
            }
        };
        if (collected) {
            repository.getShudanFavList(page, observer);
        } else {
            repository.getShudanList(page, observer);
        }
    }

    /** Entering or leaving edit mode starts with nothing selected. */
    public void startEdit() {
        selectMap.clear();
        for (int i = 0; i < lists.size(); i++) {
            selectMap.put(i, 0);
        }
        view.removeAll();
        view.updateList(selectMap);
    }

    public void toggleSelect(int position) {
        selectMap.put(position, Integer.valueOf(1).equals(selectMap.get(position)) ? 0 : 1);
        if (selectedIds().size() == lists.size()) {
            view.addAll();
        } else {
            view.removeAll();
        }
        view.updateListItem(selectMap, position);
    }

    /** Selects every row, or none once all are selected. */
    public void selectAll() {
        boolean all = selectedIds().size() < lists.size();
        for (int i = 0; i < lists.size(); i++) {
            selectMap.put(i, all ? 1 : 0);
        }
        if (all) {
            view.addAll();
        } else {
            view.removeAll();
        }
        view.updateList(selectMap);
    }

    private List<String> selectedIds() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            if (Integer.valueOf(1).equals(selectMap.get(i))) {
                ids.add(lists.get(i).getId());
            }
        }
        return ids;
    }

    /** Deletes the selected lists (mine are deleted, collected ones uncollected), then leaves edit mode. */
    public void deleteSelected() {
        delete(TextUtils.join(",", selectedIds()), true);
    }

    public void deleteShudan(String id) {
        delete(id, false);
    }

    private void delete(String ids, final boolean quitEdit) {
        repository.delShudanFav(ids, new Call<ShudanFavBean>() {
            @Override
            public void onNext(ShudanFavBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    view.fillDeleteShudan();
                } else {
                    view.ShowToast(bean.getMsg());
                }
            }

            @Override
            public void onComplete() {
                if (quitEdit) {
                    view.quitEdit();
                }
            }
        });
    }

    public void loadLabels() {
        repository.getShudanLabelList(new Call<ShudanListBean>() {
            @Override
            public void onNext(ShudanListBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    view.fillData(bean.getList());
                }
            }
        });
    }

    /** status "1" makes the list private; typeIds are the chosen label ids, comma-separated. */
    public void createShudan(String name, String text, String status, String typeIds) {
        repository.createShudan(name, text, status, typeIds, new Call<ShudanFavBean>() {
            @Override
            public void onNext(ShudanFavBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    view.fillCreateShudan();
                } else {
                    view.ShowToast(bean.getMsg());
                }
            }
        });
    }

    /** A list the server no longer gives (deleted, or private to another user) comes back as null. */
    public void getShudanDetailList(String bookListId) {
        repository.getShudanDetailList(bookListId, new Call<ShudanDetailListBean>() {
            @Override
            public void onNext(ShudanDetailListBean bean) {
                view.fillShudanDetailListData(ResponseChecker.isSuccess(bean.getCode()) ? bean.getRows() : null);
            }

            @Override
            public void onError(Throwable e) {
                view.showErrorView(ErrorMessages.getMessage(e));
            }
        });
    }

    /** id is the entry's id in the list, not the comic's. */
    public void deleteShudanListItem(String id) {
        repository.delShudanListItem(id, new Call<ShudanFavBean>() {
            @Override
            public void onNext(ShudanFavBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    view.fillDeleteShudanListItem();
                } else {
                    view.ShowToast(bean.getMsg());
                }
            }
        });
    }

    /** Collects the list, or uncollects it when collected. */
    public void addShudanCollect(String id) {
        repository.addShudanFav(id, new Call<ShudanFavBean>() {
            @Override
            public void onNext(ShudanFavBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    view.fillAddShudanCollect();
                } else {
                    view.ShowToast(bean.getMsg());
                }
            }
        });
    }

    /** Likes the list, or takes the like back. */
    public void addShudanZan(String id) {
        repository.addShudanFavZan(id, new Call<ShudanFavBean>() {
            @Override
            public void onNext(ShudanFavBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    view.fillAddShudanZan();
                } else {
                    view.ShowToast(bean.getMsg());
                }
            }
        });
    }
}
