package app.view;

import com.android.zhhr.data.entity.PayMsgBean;
import com.android.zhhr.data.entity.PayRecordBean;

public interface PayRecordView<T> extends DataView<T> {
    /**
     * Receives the whole PayRecordBean, separately from the generic fillData(T).
     */
    void fillVipRecordData(PayRecordBean msg);

    /** The order for a plan (pay/save); null when the server refuses it. */
    void fillVipPayData(PayMsgBean msg);
}
