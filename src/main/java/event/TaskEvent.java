package event;

/**
 * Asks the main screen to show tab index, where a task is done.
 */
public class TaskEvent {
    public final int index;

    public TaskEvent(int index) {
        this.index = index;
    }
}
