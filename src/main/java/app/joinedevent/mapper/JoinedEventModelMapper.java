/*
 * Rebuilds a JoinEventModel from a stored JoinedEventEntity. The key ids and joinedAs go into the
 * constructor, the remaining columns are copied field by field, and four of those values are then
 * copied a second time into other model fields.
 */
package app.joinedevent.mapper;

import androidx.annotation.Nullable;

import app.mapping.ModelMapper;
import app.joinedevent.entity.JoinedEventEntity;

import mobi.dalmetix.app.domain.models.JoinEvent;

public class JoinedEventModelMapper extends ModelMapper<JoinedEventEntity, JoinEvent.JoinEventModel> {

    @Override
    public JoinEvent.JoinEventModel map(@Nullable JoinedEventEntity from) {
        // The argument order must match the model constructor. avatarId and joinedAs are the
        // values JoinedEventEntityMapper took from the model's name and email.
        JoinEvent.JoinEventModel joined = new JoinEvent.JoinEventModel(from.eventId, from.userId, from.avatarId, from.joinedAs);
        joined.eventName = from.eventName;
        joined.avatarName = from.avatarName;
        joined.locationMode = from.locationMode;
        joined.refreshTime = from.refreshTime;
        joined.displayLocation = from.displayLocation;
        joined.timeBuffer = from.timeBuffer;
        joined.startDate = from.startDate;
        joined.endDate = from.endDate;
        // The live-location scheduler reads the dates, the buffer and the avatar name under these names.
        joined.address = from.startDate;
        joined.note = from.endDate;
        joined.createdAt = from.timeBuffer;
        joined.countryCode = from.avatarName;
        return joined;
    }
}
