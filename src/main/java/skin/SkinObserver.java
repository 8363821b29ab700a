package skin;

/**
 * Called once per notification, outside the subject's lock. data is null when the change comes
 * from notifySkinChanged.
 */
public interface SkinObserver {
    /**
     * This method is called whenever the observed object is changed. An
     * application calls a <code>SkinSubject</code> object's
     * <code>notifyObservers</code> method to have all the object's observers
     * notified of the change.
     *
     * @param observable
     *            the observable object.
     * @param data
     *            the argument passed to <code>notifyObservers</code>.
     */
    public void updateSkin(SkinSubject observable, Object data);
}
