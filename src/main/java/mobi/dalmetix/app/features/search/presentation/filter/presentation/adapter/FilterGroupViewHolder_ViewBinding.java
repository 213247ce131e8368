/*
 * Looks up FilterGroupViewHolder's views by id when ButterKnife binds the holder; each lookup
 * fails if the layout has no view with that id or the view is of another type.
 */
package mobi.dalmetix.app.features.search.presentation.filter.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;

/**
 * A binding for the filter header and its subviews
 */

public class FilterGroupViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public FilterGroupViewHolder_ViewBinding(FilterGroupViewHolder target, View source) {
        target.filterView = Utils.findRequiredViewAsType(source, R.id.image_view_filter, "field 'filterView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.text_view_filter, "field 'titleView'", TextView.class);
    }

    /**
     * Nothing is released here, so the holder's fields keep pointing at their views.
     */
    @Override
    public void unbind() {
    }
}
