// Stands in for the SJM SDK's relocated xUtils callbacks (sjm.xuitls.common.Callback): the cancellation exception.
package sjm.xuitls.common;

public interface Callback {
    class CancelledException extends RuntimeException {
    }
}
