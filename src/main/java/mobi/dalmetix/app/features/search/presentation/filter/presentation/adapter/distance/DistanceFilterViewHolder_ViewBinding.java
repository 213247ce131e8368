/*
 * Fills DistanceFilterViewHolder's seek bar and value label from the row view; ButterKnife runs
 * this constructor from the holder's bind call, so both fields are set before bindModel uses them.
 */
package mobi.dalmetix.app.features.search.presentation.filter.presentation.adapter.distance;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;

/**
 * A binding for the distance filter and its subviews
 */

public class DistanceFilterViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public DistanceFilterViewHolder_ViewBinding(DistanceFilterViewHolder target, View source) {
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekDistanceFilter, "field 'seekBar'", SeekBar.class);
        target.progressIndicatorTextView = Utils.findRequiredViewAsType(source, R.id.tvDistanceSbValue,
                "field 'progressIndicatorTextView'", TextView.class);
    }

    /**
     * Does nothing, so both fields keep their views after unbinding.
     */
    @Override
    public void unbind() {

    }
}
