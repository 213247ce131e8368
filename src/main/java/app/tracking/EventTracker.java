/*
 * Contract for pushing user properties, one at a time or as a map, and flushing them.
 */
package app.tracking;

import androidx.annotation.NonNull;

import java.util.Map;

public interface EventTracker {

    void setUserProperties(@NonNull Map<String, String> userProperties);

    void setUserProperty(@NonNull String key, @NonNull String value);

    void flush();
}
