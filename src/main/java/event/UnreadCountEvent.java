package event;

/**
 * The counts behind the "mine" tab's dot: unread notices, interaction messages and claimable tasks.
 */
public class UnreadCountEvent {
    public final int noRead;
    public final int hdNums;
    public final int rwNum;
    public final String text;

    public UnreadCountEvent(int noRead, int hdNums, int rwNum, String text) {
        this.noRead = noRead;
        this.hdNums = hdNums;
        this.rwNum = rwNum;
        this.text = text;
    }
}
