/*
 * Supplies a new MediaEntityMapper on every get call, using the AppModule only as a non-null
 * guard.
 */
package app.di.local;

import app.media.mapper.MediaEntityMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaMapperFactory implements Factory {
    public final AppModule module;

    public MediaMapperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        if (appModule != null) {
            MediaEntityMapper mediaEntityMapper = new MediaEntityMapper();
            Preconditions.checkNotNull(mediaEntityMapper, "Cannot return null from a non-@Nullable @Provides method");
            return mediaEntityMapper;
        }
        // throw null makes a missing module fail with a NullPointerException.
        throw null;
    }
}
