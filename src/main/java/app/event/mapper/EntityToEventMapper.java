/*
 * Turns a cached EventEntity row back into a domain Event, copying fields one by one and
 * rebuilding the nested Media, Location, EventLayout, ContactInfo, phone and URL objects only when
 * their source is present. Several columns land in model fields of other names, mirroring
 * EventToEntityMapper so a round trip restores them: eventId to type, description to organizer,
 * startDate to status, endDate to website, isHidden to published, isPrivate to cancelled and
 * additionalTimingInfo to privacy.
 */
package app.event.mapper;

import androidx.annotation.NonNull;

import app.mapping.ModelMapper;
import app.event.cache.entity.EventEntity;
import app.event.cache.entity.UrlEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.libraries.diskdao.room.common.PhoneRoom;

public class EntityToEventMapper extends ModelMapper<EventEntity, Event> {

    @Override
    public Event map(@NonNull EventEntity entity) {
        Event event = new Event();
        event.type = entity.eventId;
        event.name = entity.name;
        event.category = entity.category;
        event.organizer = entity.description; // organizer is description

        event.coverUrl = entity.logoUrl;

        // Media is built only for a non-null, non-empty logo URL; its content type is fixed at
        // image/jpg and its base URL equals the uploaded URL.
        if (entity.logoUrl != null && entity.logoUrl.length() > 0) {
            event.media = new Media();
            event.media.uploadedUrl = entity.logoUrl;
            event.media.contentType = "image/jpg";
            event.media.baseUrl = event.media.uploadedUrl;
            event.media.ownerType = Media.MediaOf.EVENT;
        }

        event.status = entity.startDate; // startDate
        event.website = entity.endDate; // endDate
        event.published = entity.isHidden;
        event.cancelled = entity.isPrivate;

        List<PhoneRoom> phoneEntityList = entity.phones;
        List<Phone> phones = new ArrayList<>();

        // Phones always ends up a non-null list, left empty when the entity has no phones.
        if (phoneEntityList != null) {
            for (PhoneRoom phoneEntity : phoneEntityList) {
                Phone phone = new Phone();
                phone.setType(phoneEntity.getType());
                phone.setCountryCode(phoneEntity.getCountryCode());
                phone.setNumber(phoneEntity.getNumber());
                phones.add(phone);
            }
        }

        event.phones = phones;
        event.privacy = entity.additionalTimingInfo;

        if (entity.location != null) {
            Location location = new Location();
            location.longitude = entity.location.longitude;
            location.latitude = entity.location.latitude;
            event.location = location;
        }

        if (entity.layout != null) {
            // EventLayout is an inner class bound to this event, hence the event.new syntax.
            Event.EventLayout eventLayout = event.new EventLayout();

            // The origin comes from the event's location columns; layout_latitude and
            // layout_longitude are not read here.
            if (entity.location != null) {
                eventLayout.origin.longitude = entity.location.longitude;
                eventLayout.origin.latitude = entity.location.latitude;
            }

            // Reverses EventToEntityMapper, which stores width in layout_rotation and columns in
            // layout_width; intValue truncates, so 3.9 gives 3.
            eventLayout.width = entity.layout.layoutRotation;
            eventLayout.layoutName = entity.layout.layoutUrl;
            eventLayout.layoutType = entity.layout.kmlUrl;
            eventLayout.columns = entity.layout.layoutWidth.intValue();
            event.layout = eventLayout;
        }

        if (entity.contactInfo != null) {
            ContactInfo contactInfo = new ContactInfo();
            contactInfo.setEmailId(entity.contactInfo.emailId);
            contactInfo.setAddress1(entity.contactInfo.address1);
            contactInfo.setAddress2(entity.contactInfo.address2);
            contactInfo.setCity(entity.contactInfo.city);
            contactInfo.setUrl(entity.contactInfo.website);
            contactInfo.setZip(entity.contactInfo.zip);
            event.contactInfo = contactInfo;
        }

        // String.split drops trailing empty strings, so "rock,jazz," and "rock,jazz" both give
        // [rock, jazz], while an empty column gives a list holding one empty string.
        event.categories = new ArrayList<>(Arrays.asList(entity.tags.split(",")));
        event.hashtags = new ArrayList<>(Arrays.asList(entity.moderators.split(",")));

        List<UrlEntity> urlEntityList = entity.urls;

        // Without stored URLs, event.urls keeps whatever value the new Event already had.
        if (urlEntityList != null) {
            if (urlEntityList.size() > 0) {
                List<Event.Url> urls = new ArrayList<>();

                for (UrlEntity urlEntity : urlEntityList) {
                    Event.Url url = event.new Url();
                    // Title feeds link and url feeds label, the inverse of EventToEntityMapper's
                    // pairing.
                    url.link = urlEntity.title;
                    url.label = urlEntity.url;
                    urls.add(url);
                }

                event.urls = urls;
            }
        }

        return event;
    }
}
