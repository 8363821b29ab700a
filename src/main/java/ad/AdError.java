package ad;

/**
 * The one ad error type: every ad listener and adapter receives a code and a message.
 */
public class AdError {
    public int errorCode;
    public String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getMessage() {
        return errorMsg;
    }
}
