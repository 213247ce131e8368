package app.domain.media.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.data.dao.MediaDao;
import mobi.dalmetix.app.domain.models.Media;

/**
 * The media rows of the device, each with the owner (attachedTo) it is attached to, its kind
 * (attachmentType) and its upload state. The store calls of MediaDao are answered by them.
 */
public abstract class AbstractMediaRepository extends MediaDao {

    public abstract long insertAttached(@NonNull Media media, String attachedTo, int attachmentType,
                                        int attachmentStatus);

    public abstract void updateAttached(@NonNull Media media, String attachedTo, int attachmentType,
                                        int attachmentStatus);

    public abstract LiveData<List<Media>> observeAttached(String attachedTo, int attachmentType);

    @Override
    public long insertMedia(@NonNull Media media, String userId, int category, int uploadStatus) {
        return insertAttached(media, userId, category, uploadStatus);
    }

    @Override
    public void updateMedia(@NonNull Media media, String userId, int category, int uploadStatus) {
        updateAttached(media, userId, category, uploadStatus);
    }

    @Override
    public LiveData<List<Media>> findMedia(String userId, int category) {
        return observeAttached(userId, category);
    }
}
