/*
 * Converts a domain Event into the EventRetrofit model, copying scalar fields directly and
 * building nested contact, moderator, location, URL and layout objects only when their source is
 * present. Phone entries go through the injected phone mapper, and all other nesting is done
 * inline. A missing source leaves contact info and moderators set to null, while location, URLs
 * and layout are simply not set.
 */
package app.event.cloud.mapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.EventRetrofit;

public class EventToRetrofitMapper extends Mapper<Event, EventRetrofit> {
    /**
     * Supplied through the constructor and used only for the event's phone list.
     */
    public final Mapper<Phone, EventRetrofit.Phone> phoneMapper;

    public EventToRetrofitMapper(Mapper<Phone, EventRetrofit.Phone> phoneMapper) {
        this.phoneMapper = phoneMapper;
    }

    /**
     * Builds a new EventRetrofit on every call; value must be non-null, since its fields are read
     * straight away.
     */
    @Override
    public EventRetrofit map(Event value) {
        EventRetrofit eventRetrofit = new EventRetrofit();

        eventRetrofit.setId(value.type);
        eventRetrofit.setName(value.name);
        eventRetrofit.setCategory(value.category);
        eventRetrofit.setDescription(value.organizer);
        eventRetrofit.setTags(value.categories);
        eventRetrofit.setDefaultPic(value.coverUrl);

        List<Phone> phones = value.phones;
        ContactInfo contactInfo = value.contactInfo;
        EventRetrofit.ContactInfo info = null;

        // The contact block exists only if there are phones or contact details; with both null,
        // setContactInfo below receives null rather than an empty object.
        if((phones != null)||(contactInfo != null)){
            info = new EventRetrofit.ContactInfo();
        }

        if (phones != null){
            // The whole phone list goes to phoneMapper in one call; info is non-null here because
            // phones being non-null made the check above true.
            info.setPhone(phoneMapper.map(phones));
        }
        if (contactInfo != null){
            info.setEmailId(contactInfo.getEmailId());
            info.setAddress1(contactInfo.getAddress1());
            info.setAddress2(contactInfo.getAddress2());
            info.setCity(contactInfo.getCity());
            info.setZip(contactInfo.getZip());
            info.setUrl(contactInfo.getUrl());
        }

        eventRetrofit.setContactInfo(info);
        eventRetrofit.setStartDate(value.status);
        eventRetrofit.setEndDate(value.website);
        eventRetrofit.setAdditionalTimingInfo(value.privacy);
        eventRetrofit.setPrivate(value.cancelled);
        eventRetrofit.setHidden(value.published);

        Map<String, Event.ModeratorInfo> moderators = value.moderators;
        Map<String, EventRetrofit.ModeratorInfoRetrofit> moderatorInfoRetrofitHashMap = null;
        // A null moderator map stays null in the output, while an empty one yields a new empty
        // HashMap; keys carry over unchanged.
        if(moderators != null){
            moderatorInfoRetrofitHashMap = new HashMap<>();
            Set<Map.Entry<String, Event.ModeratorInfo>> entries = moderators.entrySet();
            for (Map.Entry<String, Event.ModeratorInfo> entry: entries) {
                // Only name and role are copied from each moderator, and a null value in the
                // source map throws NullPointerException here.
                moderatorInfoRetrofitHashMap.put(entry.getKey(), new EventRetrofit.ModeratorInfoRetrofit(entry.getValue().name, entry.getValue().role));
            }
        }
        eventRetrofit.setModeratorInfoRetrofitMap(moderatorInfoRetrofitHashMap);

        Location location = value.location;
        EventRetrofit.Location event = null;
        // Unlike contact info, setLocation is skipped entirely when there is no location, so
        // EventRetrofit keeps whatever it held by default.
        if(location != null){
            event = new EventRetrofit.Location();
            event.setType(location.geoType);
            event.setCoordinates(location.getCoordinates());

            eventRetrofit.setLocation(event);
        }

        List<Event.Url> urls = value.urls;
        List<EventRetrofit.Url> urlsRetrofit;
        // Both null and empty URL lists skip setUrls, so zero URLs are sent the same way as no
        // list.
        if(urls != null && urls.size() > 0) {
            urlsRetrofit = new ArrayList<>();
            for (Event.Url url : urls) {
                EventRetrofit.Url eventRetrofitUrl = new EventRetrofit.Url();
                // Each output URL takes its title from link and its url from label, in the source
                // list's order.
                eventRetrofitUrl.setTitle(url.link);
                eventRetrofitUrl.setUrl(url.label);
                urlsRetrofit.add(eventRetrofitUrl);
            }
            eventRetrofit.setUrls(urlsRetrofit);
        }
        EventRetrofit.EventLayout eventLayoutRetrofit = null;
        // A non-null layout must also have a non-null origin, or reading geoType below
        // throws.
        if(value.layout != null){
            eventLayoutRetrofit = new EventRetrofit.EventLayout();
            eventLayoutRetrofit.setUrl(value.layout.layoutName);
            eventLayoutRetrofit.setKmlUrl(value.layout.layoutType);
            Location layoutCenter = value.layout.origin;
            EventRetrofit.Location eventLayoutCentralLocation = new EventRetrofit.Location();
            eventLayoutCentralLocation.setType(layoutCenter.geoType);
            eventLayoutCentralLocation.setCoordinates(layoutCenter.getCoordinates());
            eventLayoutRetrofit.setLocation(eventLayoutCentralLocation);
            // Columns and rows become width and height, and the layout's width and height become
            // rotation and image rotation.
            eventLayoutRetrofit.setWidth(value.layout.columns);
            eventLayoutRetrofit.setHeight(value.layout.rows);
            eventLayoutRetrofit.setRotation(value.layout.width);
            eventLayoutRetrofit.setImageRotation(value.layout.height);
            eventRetrofit.setEventLayout(eventLayoutRetrofit);
        }
        eventRetrofit.setModerators(value.hashtags);
        return eventRetrofit;
    }

}
