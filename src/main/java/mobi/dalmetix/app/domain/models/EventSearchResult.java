/*
 * Event search results grouped by a string key, each group a list of events.
 */
package mobi.dalmetix.app.domain.models;

import java.util.List;
import java.util.Map;

public class EventSearchResult {
    public Map<String, List<Event>> eventsByGroup;
}
