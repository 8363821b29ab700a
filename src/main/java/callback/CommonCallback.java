/*
 * Generic request callback covering success with a typed result, an error, cancellation through
 * the xutils CancelledException, and finish.
 */
package callback;

import sjm.xuitls.common.Callback;

public interface CommonCallback<ResultType> {

    void onSuccess(ResultType result);

    void onError(Throwable ex, boolean isOnCallback);

    void onCancelled(Callback.CancelledException cex);

    void onFinished();
}
