/*
 * Builds a PostRelationsToModel from a PostEntity-to-Post mapper, a MediaEntity-to-Media mapper
 * and a MediaUtil, all taken fresh from their providers on each get(), so every call returns a
 * separate instance.
 */
package app.di.local;

import app.core.client.domain.contract.media.MediaUtil;
import app.mapping.ModelMapper;
import app.media.entity.MediaEntity;
import post.convert.PostRelationsToModel;
import post.entity.PostEntity;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.Post;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostItemFactory implements Factory {
    public final Provider<MediaUtil> cacheProvider;
    public final Provider<ModelMapper<MediaEntity, Media>> mediaMapperProvider;
    public final Provider<ModelMapper<PostEntity, Post>> postMapperProvider;
    public final AppModule module;

    public PostItemFactory(AppModule appModule, Provider<ModelMapper<PostEntity, Post>> provider, Provider<ModelMapper<MediaEntity, Media>> provider2, Provider<MediaUtil> provider3) {
        this.module = appModule;
        this.postMapperProvider = provider;
        this.mediaMapperProvider = provider2;
        this.cacheProvider = provider3;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        ModelMapper<PostEntity, Post> modelMapper = this.postMapperProvider.get();
        ModelMapper<MediaEntity, Media> modelMapper2 = this.mediaMapperProvider.get();
        // All three providers are invoked before the module check, so their work is done even when
        // a null module then makes get() throw NullPointerException.
        MediaUtil cache = this.cacheProvider.get();
        if (appModule != null) {
            // Arguments follow this factory's constructor order: post mapper, media mapper, then
            // MediaUtil.
            PostRelationsToModel mapper = new PostRelationsToModel(modelMapper, modelMapper2, cache);
            Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
            return mapper;
        }
        throw null;
    }
}
