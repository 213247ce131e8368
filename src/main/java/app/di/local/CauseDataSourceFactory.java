/*
 * Assembles a CauseDomainMapper from the five mappers that turn Room records back into Cause
 * domain parts: contact info, location, phone, additional info and availability. Every get call
 * resolves each mapper from its Provider, requires a non-null AppModule and returns a newly
 * constructed CauseDomainMapper. Its mapper types run from Room to domain, the reverse of the set
 * used for CauseRoomMapper.
 */
package app.di.local;

import app.data.cause.room.CauseRoom;
import app.data.entity.common.AvailabilityRoom;
import app.data.entity.common.ContactInfoRoom;
import app.data.entity.common.LocationRoom;
import app.data.mapper.cause.CauseDomainMapper;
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

public final class CauseDataSourceFactory implements Factory {
    public final AppModule module;
    public final Provider<ModelMapper<ContactInfoRoom, ContactInfo>> contactInfoMapperProvider;
    public final Provider<ModelMapper<LocationRoom, Location>> locationMapperProvider;
    public final Provider<ModelMapper<PhoneRoom, Phone>> phoneMapperProvider;
    /**
     * Maps the nested CauseRoom.AdditionalInfoRoom to Cause.AdditionalInfo.
     */
    public final Provider<ModelMapper<CauseRoom.AdditionalInfoRoom, Cause.AdditionalInfo>> additionalInfoMapperProvider;
    public final Provider<ModelMapper<AvailabilityRoom, Availability>> availabilityMapperProvider;

    public CauseDataSourceFactory(AppModule module, Provider<ModelMapper<ContactInfoRoom, ContactInfo>> contactInfoMapperProvider, Provider<ModelMapper<LocationRoom, Location>> locationMapperProvider, Provider<ModelMapper<PhoneRoom, Phone>> phoneMapperProvider, Provider<ModelMapper<CauseRoom.AdditionalInfoRoom, Cause.AdditionalInfo>> additionalInfoMapperProvider, Provider<ModelMapper<AvailabilityRoom, Availability>> availabilityMapperProvider) {
        this.module = module;
        this.contactInfoMapperProvider = contactInfoMapperProvider;
        this.locationMapperProvider = locationMapperProvider;
        this.phoneMapperProvider = phoneMapperProvider;
        this.additionalInfoMapperProvider = additionalInfoMapperProvider;
        this.availabilityMapperProvider = availabilityMapperProvider;
    }

    @Override
    public Object get() {
        // All five providers are resolved before the module is checked, so they run even when the
        // module is null.
        ModelMapper<ContactInfoRoom, ContactInfo> modelMapper = this.contactInfoMapperProvider.get();
        ModelMapper<LocationRoom, Location> modelMapper2 = this.locationMapperProvider.get();
        ModelMapper<PhoneRoom, Phone> modelMapper3 = this.phoneMapperProvider.get();
        ModelMapper<CauseRoom.AdditionalInfoRoom, Cause.AdditionalInfo> modelMapper4 = this.additionalInfoMapperProvider.get();
        ModelMapper<AvailabilityRoom, Availability> modelMapper5 = this.availabilityMapperProvider.get();
        AppModule appModule = this.module;
        if (appModule != null) {
            // Position matters here: the phone mapper comes first, then contact info, location,
            // additional info and availability, not the order in which they were fetched.
            CauseDomainMapper causeDomainMapper = new CauseDomainMapper(modelMapper3, modelMapper, modelMapper2, modelMapper4, modelMapper5);
            Preconditions.checkNotNull(causeDomainMapper, "Cannot return null from a non-@Nullable @Provides method");
            return causeDomainMapper;
        }
        // throw null surfaces a null module as a NullPointerException.
        throw null;
    }
}
