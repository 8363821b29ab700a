package event;

/**
 * The address of an uploaded avatar picture.
 */
public class PicPathEvent {
    public final String path;

    public PicPathEvent(String path) {
        this.path = path;
    }
}
