/*
 * Hands the first item of a media list to the presenter's view as the selected media. A null or
 * empty list does nothing, and the string and count arguments are ignored.
 */
package app.stories.customisation;

import java.util.List;

import app.media.service.MediaService.MediaListCallback;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.features_v2.stories.presentation.customisation.PostStoryPresenterImpl;

public final class PostStoryMediaCallback implements MediaListCallback {
    public final PostStoryPresenterImpl presenter;

    public PostStoryMediaCallback(PostStoryPresenterImpl ownerInstance) {
        this.presenter = ownerInstance;
    }

    @Override // app.media.service.MediaListCallback
    public final void onMediaList(String str, List<Media> list, int count) {
        if (list != null && list.size() > 0) {
            this.presenter.view.setSelectedMedia(list.get(0));
        }
    }
}
