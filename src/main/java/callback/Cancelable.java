/*
 * Contract for an operation that can be cancelled and queried afterwards.
 */
package callback;

public interface Cancelable {

    void cancel();

    boolean isCancelled();
}
