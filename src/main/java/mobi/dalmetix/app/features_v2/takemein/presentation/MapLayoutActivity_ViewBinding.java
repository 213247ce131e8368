/*
 * Connects three map-screen controls to the MapLayoutPresenterImpl behind target.presenter. Each
 * tap feeds presenter or view state back into the same MapLayoutView. Clicks go through
 * DebouncingOnClickListener, and unbind leaves the listeners in place.
 */
package mobi.dalmetix.app.features_v2.takemein.presentation;

import android.view.View;

import androidx.annotation.UiThread;

import app.mapLayout.presentation.MapLayoutView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Event;

public final class MapLayoutActivity_ViewBinding implements Unbinder {
    @UiThread
    public MapLayoutActivity_ViewBinding(final MapLayoutActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.text_view_new_broadcast, "method 'onNewBroadcastClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The cards for a new broadcast are read back from the same view that then opens it.
                MapLayoutView mapLayoutView = ((MapLayoutPresenterImpl) target.presenter).view;
                // getLannoBex is called at tap time, so the markers shown are whatever the view
                // holds at that moment.
                mapLayoutView.showMarkers(mapLayoutView.getLannoBex());
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_filters, "method 'onFilterIconClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MapLayoutPresenterImpl impl = (MapLayoutPresenterImpl) target.presenter;
                // The filter is fetched from the presenter on each tap, so a repeated tap
                // reapplies the same filter until the presenter's filter changes.
                impl.view.applyFilter(impl.getFilter());
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_text_search_bar, "method 'onSearchViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MapLayoutPresenterImpl impl = (MapLayoutPresenterImpl) target.presenter;
                MapLayoutView mapLayoutView = impl.view;
                Event takeMeInEvent = impl.takeMeInEvent;
                // Until the presenter has a takeMeInEvent, tapping the search bar does nothing.
                if (takeMeInEvent == null) {
                    return;
                }
                // Only the event's id reaches showTitle, not the event itself.
                mapLayoutView.showTitle(takeMeInEvent.id);
            }
        });
    }

    @Override
    public void unbind() {
    }

}
