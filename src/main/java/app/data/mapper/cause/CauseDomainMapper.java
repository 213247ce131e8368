/*
 * Builds a domain Cause from its stored Room row. Scalar columns are copied directly, while
 * phones, contact info, location, availabilities and additional info are handed to five injected
 * sub-mappers. Each sub-mapper must be non-null at construction, so a missing one fails at once
 * with NullPointerException rather than during a later map call. A null row maps to a null Cause.
 */
package app.data.mapper.cause;

import app.data.cause.room.CauseRoom;
import app.data.entity.common.AvailabilityRoom;
import app.data.entity.common.ContactInfoRoom;
import app.data.entity.common.LocationRoom;
import app.mapping.ModelMapper;

import java.util.Objects;

import mobi.dalmetix.app.domain.models.Availability;
import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.libraries.diskdao.room.common.PhoneRoom;

public final class CauseDomainMapper extends ModelMapper<CauseRoom,Cause> {

    public final ModelMapper<PhoneRoom,Phone> phoneMapper;
    public final ModelMapper<ContactInfoRoom,ContactInfo> contactInfoMapper;
    public final ModelMapper<LocationRoom,Location> locationMapper;
    public final ModelMapper<CauseRoom.AdditionalInfoRoom,Cause.AdditionalInfo> additionalInfoMapper;
    public final ModelMapper<AvailabilityRoom,Availability> availabilityMapper;
    public CauseDomainMapper(ModelMapper<PhoneRoom,Phone> toPhoneMapper,
                             ModelMapper<ContactInfoRoom,ContactInfo> toContactInfoMapper,
                             ModelMapper<LocationRoom, Location> toLocationMapper,
                             ModelMapper<CauseRoom.AdditionalInfoRoom,Cause.AdditionalInfo> toAdditionalInfoMapper,
                             ModelMapper<AvailabilityRoom, Availability> toAvailabilityMapper) {
        super();
        this.phoneMapper= Objects.requireNonNull(toPhoneMapper);
        this.contactInfoMapper= Objects.requireNonNull(toContactInfoMapper);
        this.locationMapper= Objects.requireNonNull(toLocationMapper);
        this.additionalInfoMapper= Objects.requireNonNull(toAdditionalInfoMapper);
        this.availabilityMapper= Objects.requireNonNull(toAvailabilityMapper);
    }

    @Override
    public Cause map(CauseRoom causeRoom) {
        // This stays null unless a row is given, so a null row returns null without touching any
        // sub-mapper.
        Cause causeModel = null;
        if (causeRoom!=null) {
            // The arguments are positional: userId is passed twice, and the slots the row does not
            // supply get fixed values (null, 0.0, 0, an empty string and 0).
            causeModel = new Cause(causeRoom.id,causeRoom.userId,
                    causeRoom.category,causeRoom.secondaryCategories,causeRoom.subCategories,
                    causeRoom.name,causeRoom.description,causeRoom.legalName,causeRoom.defaultPic,
                    phoneMapper.mapAll(causeRoom.phones),contactInfoMapper.map(causeRoom.contactInfo),
                    locationMapper.map(causeRoom.location),availabilityMapper.mapAll(causeRoom.availabilities),
                    null,0.0,0,causeRoom.userId,causeRoom.hidden,
                    "",causeRoom.locationMode,0,causeRoom.uniqueId);
            // Additional info goes through the setter after construction because the constructor
            // call above supplies none.
            causeModel.setAdditionalInfo(additionalInfoMapper.map(causeRoom.additionalInfo));
        }
        return causeModel;
    }
}
