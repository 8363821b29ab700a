package adlog;

/**
 * Log record of one ad slot.
 */
public class AdLogRecordImpl extends AdLogRecord {
    public String posId;
    public String slotId;

    public AdLogRecordImpl(String posId, String slotId) {
        this.posId = posId;
        this.slotId = slotId;
    }
}
