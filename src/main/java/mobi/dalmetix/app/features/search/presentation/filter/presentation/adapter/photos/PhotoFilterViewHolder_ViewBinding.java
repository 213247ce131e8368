/*
 * Wires PhotoFilterViewHolder's two radio buttons: each is looked up by id, stored in its field
 * and given a check listener that writes its code into photoType. The listeners write only when a
 * button becomes checked, so unchecking never resets the code. photoType therefore keeps the last
 * checked choice, or -1 if no button has been checked since construction.
 */
package mobi.dalmetix.app.features.search.presentation.filter.presentation.adapter.photos;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;

public class PhotoFilterViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public PhotoFilterViewHolder_ViewBinding(final PhotoFilterViewHolder target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.rbPhotos,
                "field 'photosRadioButton' and method 'onPhotosCheckedChanged'");
        target.photosRadioButton = Utils.castView(view, R.id.rbPhotos,
                "field 'photosRadioButton'", RadioButton.class);
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // setChecked from bindModel also reaches this listener when it changes the
                        // button's state, so binding a model updates photoType as well as the
                        // user's taps.
                        if (isChecked) {
                            target.photoType = 0;
                        }
                    }
                });
        view = Utils.findRequiredView(source, R.id.rbGeoPhotos,
                "field 'getPhotosRadioButton' and method 'onGeoPhotosCheckedChanged'");
        target.getPhotosRadioButton = Utils.castView(view, R.id.rbGeoPhotos,
                "field 'getPhotosRadioButton'", RadioButton.class);
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            target.photoType = 1;
                        }
                    }
                });
    }

    /**
     * Does nothing, so both check listeners stay attached to their buttons.
     */
    @Override
    public void unbind() {

    }
}
