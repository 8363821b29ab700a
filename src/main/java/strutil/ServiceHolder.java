/*
 * Static holder for a shared StringOps, set to DefaultStringOps when the class loads.
 */
package strutil;

public final class ServiceHolder {

    public static StringOps instance;

    static {
        instance = new DefaultStringOps();
    }

    public static StringOps getInstance() {
        return instance;
    }
}
