/*
 * Converts a domain Availability into an AvailabilityRoom entity. It copies the day and the
 * enabled flag, and writes openTime and closeTime into the entity's start and end times.
 */
package app.data.convert;

import app.data.entity.common.AvailabilityRoom;
import app.mapping.ModelMapper;

import mobi.dalmetix.app.domain.models.Availability;

public final class AvailabilityEntityMapper extends ModelMapper {

  @Override
  public Object map( Object obj) {
    Availability availability = (Availability) obj;
    AvailabilityRoom availabilityRoom = null;
    // A null input maps to null rather than to an empty entity.
    if (availability != null) {
      String day = availability.day;
      String startTime = availability.openTime;
      String endTime = availability.closeTime;
      availabilityRoom = new AvailabilityRoom(day, startTime, endTime, availability.enabled);
    }
    return availabilityRoom;
  }
}
