/*
 * Extends the EntityDao contract for Media with an insert, an update and a lookup. Each of them
 * also takes a user id and an int category, and the two writes also take an int upload status.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.util.List;

import mobi.dalmetix.app.domain.models.Media;

/**
 * Media store
 */
public abstract class MediaDao implements EntityDao<Media> {

    public abstract long insertMedia(@NonNull final Media media,
                            final String userId,
                            final int category,
                            final int uploadStatus);

    public abstract void updateMedia(@NonNull final Media media,
                            final String userId,
                            final int category,
                            final int uploadStatus);

    /**
     * Returns LiveData, so observers get the list for this user and category again whenever it
     * changes.
     */
    public abstract LiveData<List<Media>> findMedia(final String userId,
                                          final int category);
}
