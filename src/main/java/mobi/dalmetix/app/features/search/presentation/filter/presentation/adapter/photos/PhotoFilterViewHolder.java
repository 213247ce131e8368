/*
 * Shows a two-choice photo filter as radio buttons. The model's distance field carries the choice
 * code: bindModel checks the matching button, and getModel returns the code held in photoType. The
 * check listeners set up by PhotoFilterViewHolder_ViewBinding keep photoType up to date.
 */
package mobi.dalmetix.app.features.search.presentation.filter.presentation.adapter.photos;

import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import search.filter.adapter.model.DistanceFilterModel;
import search.filter.adapter.model.FilterChildViewHolder;
import search.filter.adapter.model.FilterModel;

import mobi.dalmetix.app.R;

public class PhotoFilterViewHolder extends FilterChildViewHolder {

    @BindView(R.id.rbPhotos)
    public RadioButton photosRadioButton;

    @BindView(R.id.rbGeoPhotos)
    public RadioButton getPhotosRadioButton;

    // -1 while nothing is selected, 0 for photos, 1 for geo photos
    public int photoType = -1;

    public PhotoFilterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindModel(FilterModel model) {
        DistanceFilterModel photoModel = (DistanceFilterModel) model;
        // The cast truncates, so 0.0 checks photos and 1.0 checks geo photos; any other value,
        // including -1, leaves both buttons as they were.
        switch ((int) photoModel.distance) {
            case 0:
                photosRadioButton.setChecked(true);
                break;
            case 1:
                getPhotosRadioButton.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public FilterModel getModel() {
        DistanceFilterModel model = new DistanceFilterModel();
        model.distance = photoType;
        return model;
    }
}
