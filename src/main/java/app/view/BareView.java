/*
 * Marker view that adds nothing beyond the toast method of BaseToastView.
 */
package app.view;

public interface BareView extends BaseToastView {

}
