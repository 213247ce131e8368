/*
 * Builds the mapper that turns an AvatarWithRelations into a domain Avatar by joining an
 * avatar-entity mapper and a media-entity mapper in one AvatarWithMediaMapper. get() pulls both
 * component mappers from their providers and hands them to the static provideAvatarConverter,
 * which can also be called directly with mappers already in hand.
 */
package app.di.local;

import app.mapping.ModelMapper;
import app.avatar.entity.AvatarEntity;
import app.avatar.entity.AvatarWithRelations;
import app.avatar.mapper.AvatarWithMediaMapper;
import app.media.entity.MediaEntity;
import dagger.internal.Factory;
import javax.inject.Provider;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Media;
import dagger.internal.Preconditions;

public final class AvatarConverterFactory implements Factory<ModelMapper<AvatarWithRelations, Avatar>> {
    public final AppModule module;
    public final Provider<ModelMapper<AvatarEntity, Avatar>> avatarConverterProvider;
    public final Provider<ModelMapper<MediaEntity, Media>> mediaConverterProvider;

    public AvatarConverterFactory(final AppModule module, final Provider<ModelMapper<AvatarEntity, Avatar>> avatarConverterProvider, final Provider<ModelMapper<MediaEntity, Media>> mediaConverterProvider) {
        this.module = module;
        this.avatarConverterProvider = avatarConverterProvider;
        this.mediaConverterProvider = mediaConverterProvider;
    }

    /**
     * Both mapper arguments are passed through as given; only the module is tested for null.
     */
    public static ModelMapper<AvatarWithRelations, Avatar> provideAvatarConverter(final AppModule module, final ModelMapper<AvatarEntity, Avatar> avatarConverter, final ModelMapper<MediaEntity, Media> mediaConverter) {
        if (module == null) {
            throw new NullPointerException();
        }
        AvatarWithMediaMapper converter = new AvatarWithMediaMapper(avatarConverter, mediaConverter);
        Preconditions.checkNotNull(converter, "Cannot return null from a non-@Nullable @Provides method");
        return converter;
    }

    @Override
    public ModelMapper<AvatarWithRelations, Avatar> get() {
        // Java evaluates the arguments left to right before the call, so both providers run even
        // when module is null and the call then throws.
        return provideAvatarConverter(module, avatarConverterProvider.get(), mediaConverterProvider.get());
    }
}
