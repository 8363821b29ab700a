/*
 * Update view bounded to BaseBean types. It extends BaseToastView rather than DataView, so it
 * declares showErrorView itself.
 */
package app.view;

import com.android.zhhr.data.entity.BaseBean;
import com.android.zhhr.data.entity.ChildModelStatusBean;
import com.android.zhhr.data.entity.UpdateBean;

public interface UpdateView<T extends BaseBean> extends BaseToastView {
    void fillUpdateSecend(UpdateBean.DataBean data);

    void fillAdKey(String data);

    void fillUpdateThird(UpdateBean.DataBean data);

    void fillChildModel(ChildModelStatusBean data);

    void showErrorView(String msg);
}
