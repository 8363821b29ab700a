/*
 * Data view that also receives boolean results for the child password and child mode.
 */
package app.view;

public interface ChildModeView<T> extends DataView<T> {
    void fillSetChildPwd(boolean b);

    void fillOpenChildMode(boolean b);

}
