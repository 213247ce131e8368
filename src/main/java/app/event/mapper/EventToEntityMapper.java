/*
 * Flattens a domain Event into an EventEntity for the Room cache, the inverse of
 * EntityToEventMapper. Scalar fields are copied under the same renamed pairing the reverse mapper
 * expects. Nested location, layout and contact info become embedded entities only when present,
 * and the phone list is always set, possibly empty. Category and hashtag lists are joined into
 * comma-separated strings, and URLs are copied only when the model has at least one.
 */
package app.event.mapper;

import androidx.annotation.NonNull;

import app.mapping.ModelMapper;
import app.event.cache.entity.ContactInfoEntity;
import app.event.cache.entity.EventEntity;
import app.event.cache.entity.EventLayoutEntity;
import app.event.cache.entity.LocationEntity;
import app.event.cache.entity.UrlEntity;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.libraries.diskdao.room.common.PhoneRoom;

public class EventToEntityMapper extends ModelMapper<Event, EventEntity> {

    @Override
    public EventEntity map(@NonNull Event model) {
        EventEntity eventEntity = new EventEntity();
        eventEntity.eventId = model.type;
        eventEntity.name = model.name;
        eventEntity.category = model.category;
        // The organizer column is always written as null; the model's organizer is stored in
        // description instead.
        eventEntity.organizer = null;
        eventEntity.description = model.organizer;
        eventEntity.logoUrl = model.coverUrl;

        if (model.location != null) {
            LocationEntity locationEntity = new LocationEntity();
            // GeoType is kept in the type column, which EntityToEventMapper does not read back.
            locationEntity.type = model.location.geoType;
            locationEntity.latitude = model.location.latitude;
            locationEntity.longitude = model.location.longitude;
            eventEntity.location = locationEntity;
        }

        List<Phone> phones = model.phones;
        List<PhoneRoom> phoneEntityList = new ArrayList<>();

        if (phones != null) {
            for (Phone phone : phones) {
                PhoneRoom phoneEntity = new PhoneRoom();
                phoneEntity.setType(phone.getType());
                phoneEntity.setCountryCode(phone.getCountryCode());
                phoneEntity.setNumber(phone.getNumber());
                phoneEntityList.add(phoneEntity);

            }
        }

        eventEntity.phones = phoneEntityList;

        eventEntity.startDate = model.status; // startDate
        eventEntity.endDate = model.website; // endDate
        eventEntity.isHidden = model.published;
        eventEntity.isPrivate = model.cancelled;

        eventEntity.additionalTimingInfo = model.privacy;

        if (model.layout != null) {
            EventLayoutEntity eventLayoutEntity = new EventLayoutEntity();
            // Origin coordinates and geoType go to the layout_ columns; width is stored in
            // layout_rotation, while columns and rows go to layout_width and layout_height as
            // Doubles.
            eventLayoutEntity.layoutLatitude = model.layout.origin.latitude;
            eventLayoutEntity.layoutLocationType = model.layout.origin.geoType;
            eventLayoutEntity.layoutLongitude = model.layout.origin.longitude;
            eventLayoutEntity.layoutRotation = model.layout.width;
            eventLayoutEntity.layoutUrl = model.layout.layoutName;
            eventLayoutEntity.kmlUrl = model.layout.layoutType;
            eventLayoutEntity.layoutWidth = Double.valueOf(model.layout.columns);
            eventLayoutEntity.layoutHeight = Double.valueOf(model.layout.rows);
            eventEntity.layout = eventLayoutEntity;
        }

        if (model.contactInfo != null) {
            ContactInfoEntity contactInfoEntity = new ContactInfoEntity();
            contactInfoEntity.emailId = model.contactInfo.getEmailId();
            contactInfoEntity.address1 = model.contactInfo.getAddress1();
            contactInfoEntity.address2 = model.contactInfo.getAddress2();
            contactInfoEntity.city = model.contactInfo.getCity();
            contactInfoEntity.website = model.contactInfo.getUrl();
            contactInfoEntity.zip = model.contactInfo.getZip();
            eventEntity.contactInfo = contactInfoEntity;
        }

        List<String> categories = model.categories;
        // Each category is followed by a comma, then the final one is removed: [rock, jazz] builds
        // "rock,jazz," and stores "rock,jazz". A null or empty list stores an empty string, never
        // null.
        String tags = "";

        if (categories != null) {
            if (categories.size() > 0) {
                for (String category : categories) {
                    tags = tags + category + ",";
                }
            }
        }

        eventEntity.tags = tags.replaceAll(",$", "");

        List<String> hashTags = model.hashtags;
        String moderators = "";

        if (hashTags != null) {
            if (hashTags.size() > 0) {
                for (String hashtag : hashTags) {
                    moderators = moderators + hashtag + ",";
                }
            }
        }

        // Unlike tags, the trailing comma stays, e.g. "a,b,"; the reverse mapper's split still
        // yields [a, b].
        eventEntity.moderators = moderators;


        List<Event.Url> urls = model.urls;

        // With no URLs, eventEntity.urls stays at its default null rather than an empty list.
        if (urls != null) {
            if (urls.size() > 0) {
                List<UrlEntity> urlEntityList = new ArrayList<>();

                for (Event.Url url : urls) {
                    UrlEntity urlEntity = new UrlEntity();
                    // Link goes to title and label to url, the pairing EntityToEventMapper
                    // reverses.
                    urlEntity.title = url.link;
                    urlEntity.url = url.label;
                    urlEntityList.add(urlEntity);
                }

                eventEntity.urls = urlEntityList;
            }
        }

        return eventEntity;
    }
}
