/*
 * Receives the filter each time it changes; the value may be null.
 */
package app.ui.filter;

import com.android.iah.model.Filter;

public interface FilterCallback {
    void onFilterChanged(Filter filter);
}
