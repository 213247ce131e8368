/*
 * Builds an AvailabilityEntity from an Availability, the inverse of AvailabilityEntityMapper:
 * openTime goes to startTime, closeTime to endTime and enabled to enable, so a round trip keeps
 * all four fields.
 */
package app.avatar.mapper;

import app.avatar.entity.AvailabilityEntity;
import app.mapping.ModelMapper;

import mobi.dalmetix.app.domain.models.Availability;

public class AvailabilityModelMapper extends ModelMapper<Availability, AvailabilityEntity> {

    @Override
    public AvailabilityEntity map(Availability model) {
        AvailabilityEntity entity = new AvailabilityEntity();
        entity.setDay(model.getDay());
        entity.setStartTime(model.getOpenTime());
        entity.setEndTime(model.getCloseTime());
        entity.setEnable(model.isEnabled());
        return entity;
    }

}
