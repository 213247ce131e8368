/*
 * Provides the mapper from the stored AvatarPhone form to the domain Phone, as a new
 * PhoneFromEntityMapper built without dependencies.
 */
package app.di.local;

import app.mapping.ModelMapper;
import app.avatar.entity.AvatarPhone;
import app.avatar.mapper.PhoneFromEntityMapper;
import dagger.internal.Factory;
import mobi.dalmetix.app.domain.models.Phone;
import dagger.internal.Preconditions;

public final class EntityToPhoneConverterFactory implements Factory<ModelMapper<AvatarPhone, Phone>> {
    public final AppModule module;

    public EntityToPhoneConverterFactory(final AppModule module) {
        this.module = module;
    }

    /**
     * Callable without a factory instance; the module argument is only checked for null and then
     * ignored.
     */
    public static ModelMapper<AvatarPhone, Phone> provideEntityToPhoneConverter(final AppModule module) {
        if (module == null) {
            throw new NullPointerException();
        }
        PhoneFromEntityMapper converter = new PhoneFromEntityMapper();
        Preconditions.checkNotNull(converter, "Cannot return null from a non-@Nullable @Provides method");
        return converter;
    }

    @Override
    public ModelMapper<AvatarPhone, Phone> get() {
        // No providers are involved, so each call simply yields a new mapper.
        return provideEntityToPhoneConverter(module);
    }
}
