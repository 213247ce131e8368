/*
 * Dagger factory that hands out a new ImageLoaderFactory, typed as MediaPlayerFactory, on each
 * get(); nothing is cached, and the module instance is kept only so that a null module fails fast.
 */
package app.client.core.platform.image.di;

import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory;
import app.image.ImageLoaderFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideImageLoaderFactoryFactory implements Factory {
    public final ImageLoaderModule module;

    public ProvideImageLoaderFactoryFactory(ImageLoaderModule module) {
        this.module = module;
    }

    @Override
    public Object get()
    {
        return provideImageLoaderFactory(module);
    }

    public static MediaPlayerFactory provideImageLoaderFactory(ImageLoaderModule instance) {
        if (instance == null) {
            // Throwing null raises a NullPointerException, so a missing module fails before
            // anything is built.
            throw null;
        }
        ImageLoaderFactory imageLoaderFactory = new ImageLoaderFactory();
        Preconditions.checkNotNull(imageLoaderFactory, "Cannot return null from a non-@Nullable @Provides method");
        return (MediaPlayerFactory) imageLoaderFactory;
    }
}
