package callback;

/**
 * Because this extends FilteringCallback, implementers must also provide accepts.
 */
public interface RetryableCallback<ResultType> extends FilteringCallback<ResultType> {

    /**
     * return true for try again
     */
    boolean shouldRetry();
}
