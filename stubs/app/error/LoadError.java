// Stands in for that loader SDK's error (app.error.LoadError).
package app.error;

public class LoadError {
    public int getErrorCode() { return 0; }
    public String getErrorMsg() { return null; }
}
