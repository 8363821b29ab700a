/*
 * Writes each ad log record as one debug line under the tag SjmPushLog.
 */
package app.adbase;

import android.app.Activity;
import android.util.Log;

import adlog.AdLogRecord;
import adlog.AdLogRecordImpl;

/**
 * Base of the ad loaders that log their events.
 */
public class AdPushLogger {
    public void onSjmPushLog(Activity activity, AdLogRecord record) {
        // Only AdLogRecordImpl carries a slot id; any other record logs its slot as null.
        String slot = record instanceof AdLogRecordImpl ? ((AdLogRecordImpl) record).slotId : null;
        Log.d("SjmPushLog", record.adType + " " + slot + " " + record.requestId + " " + record.event + " " + record.eventMsg);
    }
}
