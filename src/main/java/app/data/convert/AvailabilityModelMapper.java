/*
 * Reverses the availability conversion. It builds a domain Availability from an AvailabilityRoom
 * entity, writing startTime and endTime back to openTime and closeTime and the entity's enable
 * flag to enabled.
 */
package app.data.convert;

import app.data.entity.common.AvailabilityRoom;
import app.mapping.ModelMapper;

import mobi.dalmetix.app.domain.models.Availability;

public final class AvailabilityModelMapper extends ModelMapper {
    @Override
    public Object map( Object obj) {
        AvailabilityRoom availabilityRoom = (AvailabilityRoom) obj;
        Availability availability = null;
        // Null in gives null out, so callers must be ready for a null result.
        if (availabilityRoom != null) {
            availability = new Availability();
            availability.day = availabilityRoom.day;
            availability.openTime = availabilityRoom.startTime;
            availability.closeTime = availabilityRoom.endTime;
            availability.enabled = availabilityRoom.enable;
        }
        return availability;
    }
}
