/*
 * Supplies a PostSearchResponseMapper that wraps one mapper from PostRetrofit to Post. Each get()
 * resolves that mapper from its provider first, then checks the module, then builds a new wrapper
 * around it.
 */
package app.di.cloud;

import app.mapping.Mapper;
import app.post.mapper.PostSearchResponseMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostRetrofit;
import dagger.internal.Preconditions;

public final class PostWrapperFactory implements Factory<PostSearchResponseMapper> {
    public final AppModule module;
    public final Provider<Mapper<PostRetrofit, Post>> postMapperProvider;

    public PostWrapperFactory(AppModule module, Provider<Mapper<PostRetrofit, Post>> postMapperProvider) {
        this.module = module;
        this.postMapperProvider = postMapperProvider;
    }

    @Override
    public PostSearchResponseMapper get() {
        // The provider is asked before the module check, so it runs even when a null module then
        // causes a throw.
        Mapper<PostRetrofit, Post> postMapper = postMapperProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        // The post mapper is the sole constructor argument; each get() makes a new wrapper, though
        // the wrapped mapper may be shared, depending on its provider.
        PostSearchResponseMapper mapper = new PostSearchResponseMapper(postMapper);
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}
