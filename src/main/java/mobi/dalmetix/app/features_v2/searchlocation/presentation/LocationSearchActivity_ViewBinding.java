/*
 * Binds two required views of the location search screen to debounced click handlers. Tapping the
 * current-location row asks the presenter's view to return the live location. Tapping the location
 * text behaves like the back button. The presenter is read at click time, and if it was never set
 * the click throws the Kotlin uninitialized-property exception.
 */
package mobi.dalmetix.app.features_v2.searchlocation.presentation;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

@SuppressWarnings("ConstantConditions")
public final class LocationSearchActivity_ViewBinding implements Unbinder {

    @UiThread
    public LocationSearchActivity_ViewBinding(final LocationSearchActivity activity, View view) {
        Utils.findRequiredView(view, R.id.layout_current_location, "method 'onCurrentLocationClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The cast to LocationSearchPresenterImpl expects that class to be the assigned
                // presenter; any other implementation throws ClassCastException here.
                LocationSearchContract.Presenter presenter = activity.presenter;
                if (presenter != null) {
                    ((LocationSearchPresenterImpl) presenter).view.returnLiveLocation();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            }
        });

        Utils.findRequiredView(view, R.id.text_view_location, "method 'onActiveLocationClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // Closing goes through the activity's normal back handling, the same path
                        // as the system back key.
                        activity.onBackPressed();
                    }
                });
    }

    @Override
    public void unbind() {
    }
}
