/*
 * Shows and edits a distance filter as a seek bar that counts thousands of the model's distance
 * units. bindModel converts the model value to a bar position and registers the holder as the
 * bar's listener. While a touch is tracked, a floating label follows the thumb and shows the
 * position. getModel turns the current position back into a new model.
 */
package mobi.dalmetix.app.features.search.presentation.filter.presentation.adapter.distance;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import search.filter.adapter.model.DistanceFilterModel;
import search.filter.adapter.model.FilterChildViewHolder;
import search.filter.adapter.model.FilterModel;

import mobi.dalmetix.app.R;

public class DistanceFilterViewHolder extends FilterChildViewHolder implements
        SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.seekDistanceFilter)
    public SeekBar seekBar;

    @BindView(R.id.tvDistanceSbValue)
    public TextView progressIndicatorTextView;

    public DistanceFilterViewHolder(Context context, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindModel(FilterModel model) {
        DistanceFilterModel distanceModel = (DistanceFilterModel) model;
        // The cast runs before the division, so this is integer division: 5500.0 becomes 5500 and
        // then 5, dropping the remainder.
        final int progress = (int) distanceModel.distance / 1000;
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Places the label over the thumb: with width 600, thumbOffset 20, max 50 and progress
            // 25, size is 560, posX is 280, and the label sits 290 past the bar's x.
            final int size = seekBar.getWidth() - seekBar.getThumbOffset() * 2;
            final int posX = size * progress / seekBar.getMax();
            progressIndicatorTextView.setX(seekBar.getX() + posX + seekBar.getThumbOffset() / 2);
            progressIndicatorTextView.setText(String.valueOf(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        progressIndicatorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        progressIndicatorTextView.setVisibility(View.INVISIBLE);
    }

    @Override
    public FilterModel getModel() {
        DistanceFilterModel model = new DistanceFilterModel();
        // Reverses bindModel's scaling, so progress 5 gives 5000, and any remainder dropped on
        // bind is gone.
        model.distance = seekBar.getProgress() * 1000;
        return model;
    }
}
