/*
 * Assembles a CauseRoomMapper, which receives the mappers that convert Cause domain parts into
 * their Room forms: contact info, location, phone, additional info and availability. Each get call
 * pulls all five mappers from their Providers, checks that the AppModule is non-null and
 * constructs a fresh CauseRoomMapper. The module contributes no state beyond that guard.
 */
package app.di.local;

import app.data.cause.room.CauseRoom;
import app.data.entity.common.AvailabilityRoom;
import app.data.entity.common.ContactInfoRoom;
import app.data.entity.common.LocationRoom;
import app.data.mapper.cause.CauseRoomMapper;
import app.mapping.ModelMapper;
import mobi.dalmetix.app.domain.models.Availability;
import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.libraries.diskdao.room.common.PhoneRoom;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CauseAdditionalInfoDataSourceFactory implements Factory {
    public final AppModule module;
    public final Provider<ModelMapper<ContactInfo, ContactInfoRoom>> contactInfoEntityMapperProvider;
    public final Provider<ModelMapper<Location, LocationRoom>> locationEntityMapperProvider;
    public final Provider<ModelMapper<Phone, PhoneRoom>> phoneEntityMapperProvider;
    /**
     * Converts the nested Cause.AdditionalInfo type into CauseRoom.AdditionalInfoRoom.
     */
    public final Provider<ModelMapper<Cause.AdditionalInfo, CauseRoom.AdditionalInfoRoom>> additionalInfoEntityMapperProvider;
    public final Provider<ModelMapper<Availability, AvailabilityRoom>> availabilityEntityMapperProvider;

    public CauseAdditionalInfoDataSourceFactory(AppModule module, Provider<ModelMapper<ContactInfo, ContactInfoRoom>> contactInfoEntityMapperProvider, Provider<ModelMapper<Location, LocationRoom>> locationEntityMapperProvider, Provider<ModelMapper<Phone, PhoneRoom>> phoneEntityMapperProvider, Provider<ModelMapper<Cause.AdditionalInfo, CauseRoom.AdditionalInfoRoom>> additionalInfoEntityMapperProvider, Provider<ModelMapper<Availability, AvailabilityRoom>> availabilityEntityMapperProvider) {
        this.module = module;
        this.contactInfoEntityMapperProvider = contactInfoEntityMapperProvider;
        this.locationEntityMapperProvider = locationEntityMapperProvider;
        this.phoneEntityMapperProvider = phoneEntityMapperProvider;
        this.additionalInfoEntityMapperProvider = additionalInfoEntityMapperProvider;
        this.availabilityEntityMapperProvider = availabilityEntityMapperProvider;
    }

    @Override
    public Object get() {
        // Providers are read in field order, contact info through availability, and all of them
        // before the module check, so every provider is invoked even if the module is null.
        ModelMapper<ContactInfo, ContactInfoRoom> modelMapper = this.contactInfoEntityMapperProvider.get();
        ModelMapper<Location, LocationRoom> modelMapper2 = this.locationEntityMapperProvider.get();
        ModelMapper<Phone, PhoneRoom> modelMapper3 = this.phoneEntityMapperProvider.get();
        ModelMapper<Cause.AdditionalInfo, CauseRoom.AdditionalInfoRoom> modelMapper4 = this.additionalInfoEntityMapperProvider.get();
        ModelMapper<Availability, AvailabilityRoom> modelMapper5 = this.availabilityEntityMapperProvider.get();
        AppModule appModule = this.module;
        if (appModule != null) {
            // CauseRoomMapper takes the phone mapper first, then contact info, location,
            // additional info and availability, which differs from the fetch order above; keep
            // these positions when adding or moving a mapper.
            CauseRoomMapper causeRoomMapper = new CauseRoomMapper(modelMapper3, modelMapper, modelMapper2, modelMapper4, modelMapper5);
            Preconditions.checkNotNull(causeRoomMapper, "Cannot return null from a non-@Nullable @Provides method");
            return causeRoomMapper;
        }
        // A null module ends in a NullPointerException instead of a mapper.
        throw null;
    }
}
