/*
 * Fills the header row holder's title text field from the view with that id.
 */
package mobi.dalmetix.app.features.search.presentation.searchbar.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import butterknife.internal.Utils;

public class SearchAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SearchAdapter$HeaderViewHolder_ViewBinding(SearchAdapter.HeaderViewHolder target,
            View source) {
        // Fails with the field description if the view is missing from the row layout.
        target.searchHeaderTextView = Utils.findRequiredViewAsType(source, R.id.text_view_search_header,
                "field 'searchHeaderTextView'", TextView.class);
    }

    /**
     * Holds no references of its own, so there is nothing to clear.
     */
    @Override
    public void unbind() {
    }
}
