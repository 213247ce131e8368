/*
 * Forwards the first item of a media list to the presenter's view, cast to CynoDexMediaView, so
 * the screen shows that one media. A null or empty list is ignored, and so are the string and
 * count arguments.
 */
package app.info.window;

import java.util.List;

import app.media.service.MediaService.MediaListCallback;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.features_v2.cynodex.presentation.MyCynoDexPresenterImpl;
import kotlin.jvm.internal.Intrinsics;

public final class CynoDexMediaCallback implements MediaListCallback {
    public final MyCynoDexPresenterImpl presenter;

    public CynoDexMediaCallback(MyCynoDexPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override // app.media.service.MediaListCallback
    public final void onMediaList(String str, List<Media> list, int count) {
        if (list != null && list.size() > 0) {
            // The cast throws ClassCastException if that view does not also implement
            // CynoDexMediaView.
            CynoDexMediaView cynoDexMediaView = (CynoDexMediaView) this.presenter.view;
            // Only index 0 is shown; any later items in the list are dropped.
            Media media = list.get(0);
            // Throws if the first element is null, before showMedia is ever called.
            Intrinsics.checkExpressionValueIsNotNull(media, "mediaList[0]");
            cynoDexMediaView.showMedia(media);
        }
    }
}
