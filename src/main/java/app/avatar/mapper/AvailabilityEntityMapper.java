/*
 * Turns a stored AvailabilityEntity into an Availability model, renaming fields on the way:
 * startTime becomes openTime, endTime becomes closeTime and enable becomes enabled.
 */
package app.avatar.mapper;

import app.avatar.entity.AvailabilityEntity;
import app.mapping.ModelMapper;

import mobi.dalmetix.app.domain.models.Availability;

public class AvailabilityEntityMapper extends ModelMapper<AvailabilityEntity, Availability> {

    @Override
    public Availability map(AvailabilityEntity entity) {
        Availability model = new Availability();
        model.setDay(entity.getDay());
        model.setOpenTime(entity.getStartTime());
        model.setCloseTime(entity.getEndTime());
        model.setEnabled(entity.isEnable());
        return model;
    }
}
