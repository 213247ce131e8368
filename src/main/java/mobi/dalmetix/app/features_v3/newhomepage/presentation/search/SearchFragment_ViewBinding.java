/*
 * Binds the fragment's search button. A tap hides the default view and shows the search view, both
 * of which are looked up through the fragment's getCachedView.
 */
package mobi.dalmetix.app.features_v3.newhomepage.presentation.search;

import android.view.View;

import androidx.annotation.UiThread;

import app.ViewIds;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;

public final class SearchFragment_ViewBinding implements Unbinder {
    @UiThread
    public SearchFragment_ViewBinding(final SearchFragment target, View view) {
        // If search_button is missing from the inflated layout, this throws at bind time rather
        // than when tapped.
        View view2 = Utils.findRequiredView(view, R.id.search_button, "method 'onSearchClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The default view leaves the layout and the
                // search view takes its place. Repeated taps leave the same state.
                target.getCachedView(ViewIds.default_view).setVisibility(View.GONE);
                target.getCachedView(ViewIds.search_view).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Nothing is undone on unbind, so the search view stays visible once it has been shown.
     */
    @Override
    public void unbind() {
    }
}
