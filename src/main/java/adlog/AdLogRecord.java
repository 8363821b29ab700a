package adlog;

/**
 * One ad event for the ad log: the ad type, the request ids and the last event with its message.
 */
public abstract class AdLogRecord {
    public String adType;
    public String requestId;
    public String reqId;
    public String event;
    public String eventMsg;

    public void setEvent(String event, String eventMsg) {
        this.event = event;
        this.eventMsg = eventMsg;
    }
}
