/*
 * Drives a filterable, paged category listing. loadFilters fetches the theme categories, builds
 * the fixed status and sort options, gives all options and the current selections to the view,
 * then starts the first page load. Selections live in two maps: topQueryParams holds the theme and
 * queryParams holds status and sort, and both are sent with every page request. Choosing an option
 * replaces its key, clears the stored items and restarts from page 1. The loading flag and page
 * counter are shared by all callbacks and decide whether another page may be requested.
 */
package app.presenter;

import android.app.Activity;

import com.android.zhhr.data.entity.CateGroyTypeBean;
import com.android.zhhr.data.entity.CategroyListBean;
import com.android.zhhr.data.entity.LoadingCateGroyItem;
import com.android.zhhr.data.entity.Type;

import app.util.ErrorMessages;
import app.util.ResponseChecker;
import app.view.FilterSelectView;
import comic.repository.ComicRepository;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryPresenter extends BasePresenter<FilterSelectView> {

    public ComicRepository api;
    /**
     * Holds the status options and then the sort options, seven of each, in one list that
     * fillSelectData receives.
     */
    private List<Type> filterTypes = new ArrayList<>();
    /**
     * Theme options built from the server category list; each value is the category id as text.
     */
    private List<Type> themeTypes = new ArrayList<>();
    private String[] themeNames;
    private String[] finishNames;
    private String[] sortNames;
    /**
     * Set from a request's start until a full page arrives or the request fails; while it is set,
     * loadItems sends nothing. After a short page it stays set, so no further pages are requested
     * until a filter change clears it.
     */
    public boolean loading;
    /**
     * Next page to request; it starts at 1 and only onComplete advances it, so a failed request
     * leaves it unchanged and the same page is asked for again.
     */
    private int page;
    /**
     * Every item loaded so far, across pages, for the current filters; it is cleared whenever a
     * filter changes.
     */
    private List<CategroyListBean.ListBean> items = new ArrayList<>();
    private Map<String, String> queryParams = new HashMap<>();
    private Map<String, String> topQueryParams = new HashMap<>();
    public CategoryPresenter(Activity activity, FilterSelectView view) {
        super(activity, view);
        api = new ComicRepository(activity);
        loading = false;
        page = 1;
        // 设置初始的类型为 theme = 0
        topQueryParams.put("theme", "0");
        // These defaults match the first entries built in loadFilters: finish value "0" is status
        // index 0, and "addtime" is the index-0 sort.
        queryParams.put("finish", "0");
        queryParams.put("audience", "addtime");
    }

    public void loadFilters() {
        api.getComicCategroy(new DisposableObserver<CateGroyTypeBean>() {
            @Override
            public void onNext(CateGroyTypeBean bean) {
                // Only code 0 builds the options. Any other code leaves the lists empty and skips
                // the first page load, and onComplete still calls getDataFinish.
                if (bean.getCode() == 0) {
                    List<CateGroyTypeBean.ListBean> lis = bean.getList();
                    // theme = 题材
                    themeNames = new String[lis.size()];
                    for (int i=0; i < lis.size(); i++) {
                        themeNames[i] = lis.get(i).getName();
                        // Each theme Type records its group key, display name, id string and
                        // position; for example, the third category gets index 2.
                        Type filterType = new Type("theme", themeNames[i], lis.get(i).getId().toString(), i);
                        themeTypes.add(filterType);
                    }

                    // 连载状态 finish = 连载状态（固定7项，多余的项为空）
                    finishNames = new String[] { "全部", "连载", "完结", null, null, null, null };
                    for (int i=0; i < finishNames.length; i++) {
                        // Status values are the index as text, so "连载" sends finish=1. Null-titled
                        // padding entries are still added, and applyQueryFilter ignores them when
                        // they are picked.
                        Type filterType = new Type("finish", finishNames[i], ""+i, i);
                        filterTypes.add(filterType);
                    }

                    // 排序 audience（固定7项，多余的项为空）
                    sortNames = new String[] { "最新", "最热", null, null, null, null, null };
                    // Only index 0 maps to addtime and index 1 to hits; the null-titled padding
                    // entries get an empty value.
                    for (int i=0; i < sortNames.length; i++) {
                        String sort = "";
                        if (i == 0) {
                            sort = "addtime";
                        } else if (i == 1) {
                            sort = "hits";
                        }
                        Type filterType = new Type("audience", sortNames[i], sort, i);
                        filterTypes.add(filterType);
                    }

                    view.fillSelectData(filterTypes, queryParams, themeTypes, topQueryParams);

                    // The first page is requested only after the view has the filter options,
                    // using the default selections.
                    loadItems();
                }
            }

            @Override
            public void onComplete() {
                view.getDataFinish();
            }

            @Override
            public void onError(Throwable e) {
                view.showErrorView(ErrorMessages.getMessage(e));
            }
        });
    }

    /**
     * 筛选结果监听
     */
    public void applyQueryFilter(Type filterType) {
        // A null title marks a padding slot in the fixed seven-item groups, so picking one changes
        // nothing.
        if (filterType.getTitle() != null) {
            queryParams.put(filterType.getType(), filterType.getValue());
            view.setMap(queryParams);
            // Items, page and loading are reset before the reload, so the new filter starts from
            // page 1 even if the previous list had reached its end.
            items.clear();
            page = 1;
            loading = false;
            loadItems();
        }
    }
    /**
     * Does the same reset and reload as applyQueryFilter, but for the theme map, which is sent as
     * the request's first map.
     */
    public void applyTopFilter(Type filterType) {
        if (filterType.getTitle() != null) {
            topQueryParams.put(filterType.getType(), filterType.getValue());
            view.setTopMap(topQueryParams);
            items.clear();
            page = 1;
            loading = false;
            loadItems();
        }
    }

    /**
     * 获取分类列表 数据加载
     */
    public void loadItems() {
        // Calls made while a request is running, or after the last page, are dropped; onStart sets
        // the flag before any result arrives.
        if (!loading) {
            // 发送请求语句
            api.getCategroyList(topQueryParams, queryParams, page, new DisposableObserver<CategroyListBean>() {
                @Override
                public void onNext(@NonNull CategroyListBean ins) {
                    if (ResponseChecker.isSuccess(ins.getCode())) {
                        // 每页12条数据
                        List<CategroyListBean.ListBean> listBeans = ins.getList();
                        items.addAll(listBeans);
                        // A new Object list is built each time so a footer row can follow the
                        // items without being added to the stored items.
                        List<Object> allItems = new ArrayList<>(items);
                        // 判断返回数据条数
                        if (listBeans.size() == 12) {
                            allItems.add(new LoadingCateGroyItem(true));
                            view.fillData(allItems);
                            loading = false;
                        } else {
                            allItems.add(new LoadingCateGroyItem(false));
                            view.fillData(allItems);
                        }
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // Clearing the flag lets the same page be retried, since page is not advanced
                    // on error.
                    loading = false;
                    view.showErrorView(ErrorMessages.getMessage(e));
                }

                @Override
                public void onComplete() {
                    page++;
                }

                @Override
                public void onStart() {
                    super.onStart();
                    loading = true;
                }
            });
        }
    }
}
