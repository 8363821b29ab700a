/*
 * Callback that also reports waiting, start, and progress as total and current counts.
 */
package callback;

public interface ProgressCallback<ResultType> extends CommonCallback<ResultType> {

    void onWaiting();

    void onStarted();

    void onLoading(long total, long current, boolean isDownloading);
}
