/*
 * Logs each emitted list's size at error level; for example, a three-element list logs
 * "SyncJoinedEvents 3".
 */
package app.avatar.usecase;

import app.log.AppLog;
import android.util.Log;

import java.util.List;

public final class SyncJoinedEventsLogger<T> implements rx.functions.Action1 {
    public static final SyncJoinedEventsLogger INSTANCE = new SyncJoinedEventsLogger<>();

    @Override
    public void call(Object o) {
        AppLog.log("SyncJoinedEvents " + ((List) o).size(), Log.ERROR);
    }
}
