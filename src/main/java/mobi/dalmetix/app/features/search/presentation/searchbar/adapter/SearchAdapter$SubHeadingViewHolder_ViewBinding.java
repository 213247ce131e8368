/*
 * Fills the sub-heading row holder's letter text field and its divider line field.
 */
package mobi.dalmetix.app.features.search.presentation.searchbar.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import butterknife.internal.Utils;

public class SearchAdapter$SubHeadingViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SearchAdapter$SubHeadingViewHolder_ViewBinding(SearchAdapter.SubHeadingViewHolder target,
            View source) {
        target.subHeadingTextView = Utils.findRequiredViewAsType(source, R.id.text_view_sub_heading, "field 'subHeadingTextView'",
                TextView.class);
        // The line is kept as a plain View because only its visibility is changed.
        target.subHeadingLineView = Utils.findRequiredView(source, R.id.view_sub_heading_line, "field 'subHeadingLineView'");
    }

    /**
     * There is nothing to clear.
     */
    @Override
    public void unbind() {
    }
}
