package event;

/**
 * Posted after a square or comment write, with the server's message.
 */
public class MessageEvent {
    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
