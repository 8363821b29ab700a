/*
 * Callback that can also decide, for each result, whether it accepts it.
 */
package callback;

public interface FilteringCallback<ResultType> extends CommonCallback<ResultType> {

    boolean accepts(final ResultType result);
}
