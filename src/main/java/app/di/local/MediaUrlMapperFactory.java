/*
 * Gives the graph a new MediaToEntityMapper each time get runs; a null AppModule instead triggers
 * a NullPointerException from throw null.
 */
package app.di.local;

import app.media.mapper.MediaToEntityMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaUrlMapperFactory implements Factory {
    public final AppModule module;

    public MediaUrlMapperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        if (appModule != null) {
            // The mapper has no constructor arguments, so nothing here depends on other bindings.
            MediaToEntityMapper mediaToEntityMapper = new MediaToEntityMapper();
            Preconditions.checkNotNull(mediaToEntityMapper, "Cannot return null from a non-@Nullable @Provides method");
            return mediaToEntityMapper;
        }
        throw null;
    }
}
