/*
 * Binds four controls of the own-card screen so each tap calls one media method on the view held
 * by MyCynoDexPresenterImpl. Three handlers call a fixed method, while the avatars control picks
 * its method from the presenter's current Tab. unbind does nothing, so the listeners live as long
 * as the views.
 */
package mobi.dalmetix.app.features_v2.cynodex.presentation;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Tab;

/**
 * Wires four controls of the visiting-card screen to the presenter's view. Every handler casts the
 * presenter to MyCynoDexPresenterImpl.
 */
public final class MyCynoDexFragment_ViewBinding implements Unbinder {
    @UiThread
    public MyCynoDexFragment_ViewBinding(final MyCynoDexFragment target, View source) {
        View view;
        // findRequiredView throws when an id is absent, so the layout must hold all four controls.
        view = Utils.findRequiredView(source, R.id.layout_my_visiting_card, "method 'onMyCynoDexClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ((MyCynoDexPresenterImpl) target.presenter).view.clearMedia();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_avatars, "method 'onMyInfoClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MyCynoDexPresenterImpl impl = (MyCynoDexPresenterImpl) target.presenter;
                // getTab is read on every tap, so the method chosen follows whichever tab is
                // current at that moment.
                Tab tab = impl.getTab();
                // A null tab makes the tap do nothing. PEOPLE opens the gallery, EVENT shows
                // loading, BUSINESS refreshes and CAUSE hides loading; any other Tab value matches
                // no case and is ignored.
                if (tab != null) {
                    // Each tab opens its own info screen; the first tab has none.
                    switch (tab) {
                        // Tabs other than the four avatar tabs open nothing.
                        case PEOPLE:
                            impl.view.openMediaGallery();
                            break;
                        case EVENT:
                            impl.view.showMediaLoading();
                            break;
                        case BUSINESS:
                            impl.view.refreshMedia();
                            break;
                        case CAUSE:
                            impl.view.hideMediaLoading();
                            break;
                    }
                }
            }
        });
        // The location-change control is wired to removeMedia, and the add control below to
        // showMediaPicker.
        view = Utils.findRequiredView(source, R.id.text_view_change, "method 'onLocationChangeClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ((MyCynoDexPresenterImpl) target.presenter).view.removeMedia();
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_add, "method 'onAddClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ((MyCynoDexPresenterImpl) target.presenter).view.showMediaPicker();
            }
        });
    }

    /**
     * Empty, so no listener or reference is cleared when the fragment unbinds.
     */
    @Override
    public void unbind() {
    }

}
