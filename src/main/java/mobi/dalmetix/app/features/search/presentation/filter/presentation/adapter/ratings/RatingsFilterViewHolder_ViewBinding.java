/*
 * Fills RatingsFilterViewHolder's seek bar and value label from the row view when ButterKnife
 * binds the holder; each lookup fails if its id is missing from the layout or the view is of
 * another type.
 */
package mobi.dalmetix.app.features.search.presentation.filter.presentation.adapter.ratings;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;

/**
 * A binding for the ratings filter and its subviews
 */

public class RatingsFilterViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public RatingsFilterViewHolder_ViewBinding(RatingsFilterViewHolder target, View source) {
        target.ratingsSeekBar = Utils.findRequiredViewAsType(source, R.id.seekRatingFilter, "field 'ratingsSeekBar'",
                SeekBar.class);
        target.progressIndicatorTextView = Utils.findRequiredViewAsType(source, R.id.tvRatingSbValue,
                "field 'progressIndicatorTextView'", TextView.class);
    }

    /**
     * Does nothing, so both fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
