/*
 * Root view contract with a single method for showing a toast message.
 */
package app.view;

public interface BaseToastView {
    void ShowToast(String message);
}
