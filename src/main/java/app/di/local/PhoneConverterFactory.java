/*
 * Provides the mapper from the domain Phone to the stored AvatarPhone form, the reverse of the
 * mapper supplied by EntityToPhoneConverterFactory.
 */
package app.di.local;

import app.mapping.ModelMapper;
import app.avatar.entity.AvatarPhone;
import app.avatar.mapper.PhoneToEntityMapper;
import dagger.internal.Factory;
import mobi.dalmetix.app.domain.models.Phone;
import dagger.internal.Preconditions;

public final class PhoneConverterFactory implements Factory<ModelMapper<Phone, AvatarPhone>> {
    public final AppModule module;

    public PhoneConverterFactory(final AppModule module) {
        this.module = module;
    }

    /**
     * Static so it can be called with just a module; it allocates a new PhoneToEntityMapper per
     * call and never reuses an earlier one.
     */
    public static ModelMapper<Phone, AvatarPhone> providePhoneConverter(final AppModule module) {
        if (module == null) {
            throw new NullPointerException();
        }
        PhoneToEntityMapper converter = new PhoneToEntityMapper();
        Preconditions.checkNotNull(converter, "Cannot return null from a non-@Nullable @Provides method");
        return converter;
    }

    @Override
    public ModelMapper<Phone, AvatarPhone> get() {
        return providePhoneConverter(module);
    }
}
