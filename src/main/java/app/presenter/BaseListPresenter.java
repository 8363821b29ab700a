package app.presenter;

import android.app.Activity;

import com.android.zhhr.data.entity.HistoryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.view.EditableListView;
import comic.repository.ComicRepository;

/**
 * A list the user can select rows of: dataList holds the rows, selectedMap 1 (selected) or 0 for
 * each of their positions, and the view is told of every change.
 */
public abstract class BaseListPresenter<V extends EditableListView> extends BasePresenter<V> {
    public ComicRepository api;
    public List<HistoryBean.ListBean> dataList = new ArrayList<>();
    public HashMap<Integer, Integer> selectedMap = new HashMap<>();
    public int selectedCount;
    public boolean allSelected;

    public BaseListPresenter(Activity activity, V view) {
        super(activity, view);
        api = new ComicRepository(activity);
    }

    /** Lets go of what the list holds when its screen closes; nothing here. */
    public void release() {
    }

    /** Marks every row of dataList unselected. */
    public void updateSelectState() {
        selectedMap.clear();
        for (int i = 0; i < dataList.size(); i++) {
            selectedMap.put(i, 0);
        }
        selectedCount = 0;
        allSelected = false;
    }

    /** Forgets the selection of rows that are about to be reloaded. */
    public void refreshData() {
        updateSelectState();
    }

    public void clearSelection() {
        updateSelectState();
        view.updateList(selectedMap);
    }

    public void toggleSelectAll() {
        allSelected = !allSelected;
        for (int i = 0; i < dataList.size(); i++) {
            selectedMap.put(i, allSelected ? 1 : 0);
        }
        selectedCount = allSelected ? dataList.size() : 0;
        if (allSelected) {
            view.addAll();
        } else {
            view.removeAll();
        }
        view.updateList(selectedMap);
    }

    public void toggleItem(int position) {
        boolean select = !Integer.valueOf(1).equals(selectedMap.get(position));
        selectedMap.put(position, select ? 1 : 0);
        selectedCount += select ? 1 : -1;
        boolean all = selectedCount == dataList.size();
        if (all != allSelected) {
            allSelected = all;
            if (all) {
                view.addAll();
            } else {
                view.removeAll();
            }
        }
        view.updateListItem(selectedMap, position);
    }

    /** Deletes the selected rows; lists that can delete override it. */
    public void deleteSelectedComics() {
    }
}
