/*
 * Holds one search answer: the radius, tag and refresh flag it came with, and the causes grouped
 * under category names. It can also give a flat list of all cause names.
 */
package mobi.dalmetix.app.domain.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Causes found by a search, by category (in the order the server sent them).
 */
public class CauseSearchResult implements Serializable {

    public Double radius;
    public String tag;
    public Boolean refresh;
    public Map<String, List<Cause>> causesByCategory;

    public Double getRadius() { return radius; }
    public void setRadius(Double radius) { this.radius = radius; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public Boolean getRefresh() { return refresh; }
    public void setRefresh(Boolean refresh) { this.refresh = refresh; }
    public Map<String, List<Cause>> getCausesByCategory() { return causesByCategory; }
    public void setCausesByCategory(Map<String, List<Cause>> causesByCategory) { this.causesByCategory = causesByCategory; }

    public CauseSearchResult() {
    }

    /**
     * Stores the given map itself, not a copy.
     */
    public CauseSearchResult(Double radius, String tag, Boolean refresh, Map<String, List<Cause>> causesByCategory) {
        this.radius = radius;
        this.tag = tag;
        this.refresh = refresh;
        this.causesByCategory = causesByCategory;
    }

    /** The names of all causes found, category after category. */
    public List<String> getCauses() {
        // Builds a new list on each call; a null map gives an empty list.
        List<String> names = new ArrayList<>();
        if (causesByCategory != null) {
            // Order follows the map's own iteration order. Example: {"a": [x, y], "b": [z]}
            // iterated a then b gives the names of x, y and z, with duplicate names kept.
            for (List<Cause> causes : causesByCategory.values()) {
                for (Cause cause : causes) {
                    names.add(cause.getName());
                }
            }
        }
        return names;
    }
}
