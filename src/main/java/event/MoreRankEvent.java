package event;

/**
 * Asks the home screen to show its sub-tab index (0 recommend, 1 update, 2 rank, 3 category).
 */
public class MoreRankEvent {
    public final int index;

    public MoreRankEvent(int index) {
        this.index = index;
    }
}
