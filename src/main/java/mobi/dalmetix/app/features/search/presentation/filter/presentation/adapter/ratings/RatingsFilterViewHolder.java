/*
 * Shows and edits a rating filter as a seek bar, reusing DistanceFilterModel with its distance
 * field holding the rating. bindModel puts the model value onto the bar and registers the holder
 * as the bar's listener. A value label follows the thumb and is visible only while a touch is
 * tracked. getModel scales the bar position to a rating from 0 to 5, rounded to one decimal.
 */
package mobi.dalmetix.app.features.search.presentation.filter.presentation.adapter.ratings;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import search.filter.adapter.model.DistanceFilterModel;
import search.filter.adapter.model.FilterChildViewHolder;
import search.filter.adapter.model.FilterModel;

import mobi.dalmetix.app.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RatingsFilterViewHolder extends FilterChildViewHolder implements
    SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.seekRatingFilter)
    public SeekBar ratingsSeekBar;

    @BindView(R.id.tvRatingSbValue)
    public TextView progressIndicatorTextView;

    public RatingsFilterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindModel(FilterModel model) {
        DistanceFilterModel ratingsModel = (DistanceFilterModel) model;
        // Multiplying by 5 and then dividing by 5 leaves the value as it was, and the cast drops
        // any fraction, so 3.7 sets progress 3.
        final int progress = (int) (ratingsModel.distance * 5 / 5);
        ratingsSeekBar.setProgress(progress);
        ratingsSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar ratingsSeekBar, int progress, boolean fromUser) {
        if (fromUser) {
            final int size = ratingsSeekBar.getWidth() - ratingsSeekBar.getThumbOffset() * 2;
            final int posX = size * progress / ratingsSeekBar.getMax();
            progressIndicatorTextView
                .setX(ratingsSeekBar.getX() + posX + ratingsSeekBar.getThumbOffset() / 2);
            progressIndicatorTextView.setText(String.valueOf(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar ratingsSeekBar) {
        progressIndicatorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        progressIndicatorTextView.setVisibility(View.INVISIBLE);
    }

    @Override
    public FilterModel getModel() {
        DistanceFilterModel model = new DistanceFilterModel();
        // With max 10 and progress 7, the ratio 0.7 gives 3.5; with max 3 and progress 1, it gives
        // 1.666…, which HALF_UP at scale 1 rounds to 1.7.
        double currentModel = (ratingsSeekBar.getProgress() / (double) ratingsSeekBar.getMax())
            * 5.0;
        model.distance = new BigDecimal(currentModel).setScale(1, RoundingMode.HALF_UP)
            .doubleValue();
        return model;
    }
}
