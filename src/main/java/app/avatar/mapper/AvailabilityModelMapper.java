package app.avatar.mapper;

import app.avatar.entity.Availability2;
import app.mapping.ModelMapper;

import mobi.dalmetix.app.domain.models.Availability;

/**
 * Mirror of AvailabilityEntityMapper: the model's open and close times are stored as start and end
 * times.
 */
public class AvailabilityModelMapper extends ModelMapper<Availability, Availability2> {

    @Override
    public Availability2 map(Availability model) {
        Availability2 entity = new Availability2();
        entity.setDay(model.getDay());
        entity.setStartTime(model.getOpenTime());
        entity.setEndTime(model.getCloseTime());
        entity.setEnable(model.isEnabled());
        return entity;
    }

}
