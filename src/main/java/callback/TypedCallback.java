/*
 * Callback that also exposes the reflective Type of its result.
 */
package callback;

import java.lang.reflect.Type;

public interface TypedCallback<ResultType> extends CommonCallback<ResultType> {

    Type getResultType();
}
