/*
 * Turns a domain JoinEventModel into a JoinedEventEntity for storage by filling every entity
 * column from the model. JoinedEventModelMapper does the reverse.
 */
package app.joinedevent.mapper;

import androidx.annotation.Nullable;

import app.mapping.ModelMapper;
import app.joinedevent.entity.JoinedEventEntity;

import mobi.dalmetix.app.domain.models.JoinEvent;

public class JoinedEventEntityMapper extends ModelMapper<JoinEvent.JoinEventModel, JoinedEventEntity> {

    @Override
    public JoinedEventEntity map(@Nullable JoinEvent.JoinEventModel from) {
        JoinedEventEntity entity = new JoinedEventEntity();
        entity.eventId = from.eventId;
        entity.userId = from.userId;
        // The avatar key column takes the model's name field, and joinedAs below takes its email.
        // The reverse mapper passes avatarId and joinedAs back into the model constructor.
        entity.avatarId = from.name;

        entity.eventName = from.eventName;
        entity.avatarName = from.avatarName;
        entity.joinedAs = from.email;
        entity.locationMode = from.locationMode;
        entity.refreshTime = from.refreshTime;
        entity.displayLocation = from.displayLocation;
        entity.timeBuffer = from.timeBuffer;
        entity.startDate = from.startDate;
        entity.endDate = from.endDate;
        return entity;
    }
}
