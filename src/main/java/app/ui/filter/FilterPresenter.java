/*
 * Declares presenter operations that reset, apply or clear a filter, reported through a callback.
 */
package app.ui.filter;

import com.android.iah.model.Filter;

public interface FilterPresenter {
    void setCallback(final FilterCallback callback);
    void resetFilter();
    void applyFilter(final Filter filter);
    void clearFilter();
}
