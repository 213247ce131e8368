package app.avatar.mapper;

import app.avatar.entity.Availability2;
import app.mapping.ModelMapper;

import mobi.dalmetix.app.domain.models.Availability;

/**
 * Mirror of AvailabilityModelMapper: entity start and end times become the model's open and close
 * times.
 */
public class AvailabilityEntityMapper extends ModelMapper<Availability2, Availability> {

    @Override
    public Availability map(Availability2 entity) {
        Availability model = new Availability();
        model.setDay(entity.getDay());
        model.setOpenTime(entity.getStartTime());
        model.setCloseTime(entity.getEndTime());
        model.setEnabled(entity.isEnable());
        return model;
    }
}
