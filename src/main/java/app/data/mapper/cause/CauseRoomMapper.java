/*
 * Converts a domain Cause into the Room row that stores it, in the opposite direction to
 * CauseDomainMapper. Scalar fields are copied, while phones, contact info, location, additional
 * info and availabilities go through five injected sub-mappers, each required to be non-null at
 * construction. A null Cause yields a null row.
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

public final class CauseRoomMapper extends ModelMapper<Cause,CauseRoom> {

    public CauseRoomMapper(ModelMapper<Phone, PhoneRoom> toPhoneRoomMapper,
                           ModelMapper<ContactInfo, ContactInfoRoom> toContactInfoRoomMapper,
                           ModelMapper<Location, LocationRoom> toLocationRoomMapper,
                           ModelMapper<Cause.AdditionalInfo, CauseRoom.AdditionalInfoRoom> toAdditionalInfoRoomMapper,
                           ModelMapper<Availability, AvailabilityRoom> toAvailabilityRoomMapper) {
        super();
        this.phoneRoomMapper= Objects.requireNonNull(toPhoneRoomMapper);
        this.contactInfoRoomMapper= Objects.requireNonNull(toContactInfoRoomMapper);
        this.locationRoomMapper= Objects.requireNonNull(toLocationRoomMapper);
        this.additionalInfoRoomMapper= Objects.requireNonNull(toAdditionalInfoRoomMapper);
        this.availabilityRoomMapper= Objects.requireNonNull(toAvailabilityRoomMapper);
    }

    public final ModelMapper<Phone,PhoneRoom> phoneRoomMapper;
    public final ModelMapper<ContactInfo,ContactInfoRoom> contactInfoRoomMapper;
    public final ModelMapper<Location,LocationRoom> locationRoomMapper;
    public final ModelMapper<Cause.AdditionalInfo,CauseRoom.AdditionalInfoRoom> additionalInfoRoomMapper;
    public final ModelMapper<Availability,AvailabilityRoom> availabilityRoomMapper;
    @Override
    public CauseRoom map(Cause model) {
        // Only these values reach the row. A round trip through CauseDomainMapper therefore brings
        // back that mapper's fixed defaults, not the original values, for the other Cause fields.
        return model != null
                ? new CauseRoom(model.getId(),model.getUserId(),model.getCategory(),model.getSecondaryCategories(),model.getSubCategories(),
                model.getName(),model.getDescription(),model.getLegalName(),model.getDefaultPic(),phoneRoomMapper.mapAll(model.getPhones()),
                contactInfoRoomMapper.map(model.getContactInfo()),locationRoomMapper.map(model.getLocation()),
                additionalInfoRoomMapper.map(model.getAdditionalInfo()),availabilityRoomMapper.mapAll(model.getAvailabilities()),
                model.getHidden(),model.getLocationMode() !=  null ? model.getLocationMode() : 0,
                model.getShareId())
                : null;
    }
}
