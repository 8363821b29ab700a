package skin;

import java.util.ArrayList;

/**
 * Holds a duplicate-free observer list and notifies each observer with itself and a data object.
 */
public class SkinSubject {

    public final ArrayList<SkinObserver> observers = new ArrayList<>();

    public SkinSubject() {
        super();
    }

    /**
     * Adds the specified observer to the list of observers. If it is already
     * registered, it is not added a second time.
     *
     * @param observer
     *            the Observer to add.
     */
    public synchronized void addObserver(SkinObserver observer) {
        // Null is rejected here so the notify loop never has to check for it.
        if (observer == null) {
            throw new NullPointerException();
        }
        // Duplicates are judged by equals, so an observer added twice is still called once per
        // notification.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /**
     * Removes the specified observer from the list of observers.
     *
     * @param observer
     *            the Observer to remove.
     */
    public synchronized void removeObserver(SkinObserver observer) {
        observers.remove(observer);
    }

    /**
     * Notify the skin change.
     */
    public void notifySkinChanged() {
        notifyObservers(null);
    }

    /**
     * Notify the observer with a data object.
     */
    public void notifyObservers(Object data) {
        SkinObserver[] arrLocal;
        // Copy under the lock, then call without it, so an observer may add or remove observers
        // during its callback. The last registered observer is called first.
        synchronized (this) {
            arrLocal = observers
                    .toArray(new SkinObserver[observers.size()]);
        }
        for (int i = arrLocal.length - 1; i >= 0; i--)
            arrLocal[i].updateSkin(this, data);
    }
}
