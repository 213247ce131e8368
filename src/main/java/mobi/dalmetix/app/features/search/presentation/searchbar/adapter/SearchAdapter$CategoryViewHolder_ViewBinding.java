/*
 * Fills the category row holder's text and image fields from views found by id.
 */
package mobi.dalmetix.app.features.search.presentation.searchbar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import butterknife.internal.Utils;

public class SearchAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SearchAdapter$CategoryViewHolder_ViewBinding(SearchAdapter.CategoryViewHolder target,
            View source) {
        // findRequiredViewAsType fails with the given field description if the id is missing from
        // the row layout or the view is not of the stated type.
        target.searchCategoryTextView = Utils.findRequiredViewAsType(source, R.id.text_view_search_category,
                "field 'searchCategoryTextView'", TextView.class);
        target.categoryImageView = Utils.findRequiredViewAsType(source, R.id.image_view_category, "field 'categoryImageView'",
                ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
