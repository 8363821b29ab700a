package app.view;

import com.android.zhhr.data.entity.PayRecordBean;

public interface PayRecordView<T> extends DataView<T> {
    /**
     * Receives the whole PayRecordBean, separately from the generic fillData(T).
     */
    void fillVipRecordData(PayRecordBean msg);
}
