/*
 * Forwards each filter action to the stored callback, which setCallback must set first, or each
 * call throws NullPointerException.
 */
package app.ui.filter;

import com.android.iah.model.Filter;

public class FilterPresenterImpl implements FilterPresenter {

    public FilterCallback callback;

    @Override
    public void setCallback(final FilterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void resetFilter() {
        // Reset sends a new default Filter, whereas clear sends null.
        callback.onFilterChanged(new Filter());
    }

    @Override
    public void applyFilter(Filter filter) {
        callback.onFilterChanged(filter);
    }

    @Override
    public void clearFilter() {
        callback.onFilterChanged(null);
    }
}
