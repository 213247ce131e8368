/*
 * Builds a domain Event from an EventRetrofit response by copying fields across, mostly under
 * different names. It also fills nested objects: a cover Media whose URL comes from MediaUtil,
 * phones from the injected phone mapper, contact info, location, layout, links, moderators, extra
 * details and community memberships. Optional boxed numbers and flags are read only when non-null,
 * or are given defaults, so absent values leave a new Event's initial values in place. map only
 * reads its two collaborator fields and never writes them.
 */
package app.event.cloud.mapper;

import app.core.client.domain.contract.media.MediaUtil;

import app.mapping.Mapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.CommunityMembership;
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CommunityMembershipRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.EventRetrofit;

public class EventMapper extends Mapper<EventRetrofit, Event> {

    public final Mapper<EventRetrofit.Phone, Phone> phoneMapper;
    public final MediaUtil mediaUrlBuilder;

    /**
     * The collaborators are stored without null checks. A null phoneMapper fails only when a
     * response carries phones, and a null mediaUrlBuilder fails only when a cover picture is
     * present.
     */
    public EventMapper(Mapper<EventRetrofit.Phone, Phone> phoneMapper,
                       MediaUtil mediaUrlBuilder) {
        this.phoneMapper = phoneMapper;
        this.mediaUrlBuilder = mediaUrlBuilder;
    }

    @Override
    public Event map(EventRetrofit eventResponse) {
        // A null response throws NullPointerException at the first getter. Every value below is
        // read directly from the response.
        Event event = new Event();
        event.type = eventResponse.getId();
        // The screens read the id under both names (the details and join screens as id).
        event.id = eventResponse.getId();
        event.name = eventResponse.getName();
        event.category = eventResponse.getCategory();
        event.organizer = eventResponse.getDescription();
        event.tags = eventResponse.getMemberTypes();
        // A null price leaves radius at the value a new Event starts with.
        if(eventResponse.getPrice() != null) {
            event.radius = eventResponse.getPrice();
        }
        event.categories = eventResponse.getTags();
        event.coverUrl = eventResponse.getDefaultPic();
        // coverUrl is copied even when it is null or empty, but a Media is created only for a
        // non-empty picture. Its content type is fixed to image/jpg. buildUrl is called after
        // uploadedUrl and contentType are set on the media being built.
        if(eventResponse.getDefaultPic() != null && eventResponse.getDefaultPic().length() > 0) {
            Media media = new Media();
            media.uploadedUrl = eventResponse.getDefaultPic();
            media.contentType = "image/jpg";
            media.baseUrl = mediaUrlBuilder.buildUrl(media);
            media.ownerType = Media.MediaOf.EVENT;
            event.media = media;
        }
        event.status = eventResponse.getStartDate();
        event.website = eventResponse.getEndDate();

        event.privacy = eventResponse.getAdditionalTimingInfo();
        // A null Boolean becomes false. getPrivate fills cancelled and isHidden fills published.
        event.cancelled = eventResponse.getPrivate() != null ? eventResponse.getPrivate():false;
        event.published = eventResponse.isHidden() != null ? eventResponse.isHidden():false;

        // phones stays null unless the response has both contact info and a phone list, which is
        // then mapped as a whole through phoneMapper.
        event.phones = eventResponse.getContactInfo() != null &&
                eventResponse.getContactInfo().getPhone() != null ?
                phoneMapper.map(eventResponse.getContactInfo().getPhone()) : null;

        EventRetrofit.ContactInfo contactInfoRetrofit =  eventResponse.getContactInfo();
        // A ContactInfo is always created, so event.contactInfo is never null after mapping; with
        // no contact info in the response it is left empty.
        ContactInfo contactInfo = new ContactInfo();
        if(contactInfoRetrofit !=null) {
            contactInfo.setEmailId(contactInfoRetrofit.getEmailId());
            contactInfo.setAddress1(contactInfoRetrofit.getAddress1());
            contactInfo.setAddress2(contactInfoRetrofit.getAddress2());
            contactInfo.setCity(contactInfoRetrofit.getCity());
            contactInfo.setZip(contactInfoRetrofit.getZip());
            contactInfo.setUrl(contactInfoRetrofit.getUrl());
        }
        event.contactInfo = contactInfo;

        EventRetrofit.Location eventRetrofitLocation = eventResponse.getLocation();
        // Coordinate index 0 becomes longitude and index 1 latitude. For example, [77.6, 12.9]
        // gives latitude 12.9 and longitude 77.6. Fewer than two coordinates throws
        // IndexOutOfBoundsException.
        Location location = new Location();
        if(eventRetrofitLocation !=null) {
            List<Double> coordinates=eventRetrofitLocation.getCoordinates();
            Double lng =  coordinates.get(0);
            Double lat = coordinates.get(1);
            location.longitude = lng;
            location.latitude = lat;
        }
        // When the response has no location this stores a Location with unset coordinates. When a
        // location exists, the Address step below replaces it.
        event.location = location;

        // Like the counts below, the location mode and refresh time are only read when present.
        if (eventResponse.getLocationMode() != null)
            event.attendeeCount = eventResponse.getLocationMode();
        if (eventResponse.getRefreshTime() != null)
            event.startTime = eventResponse.getRefreshTime();
        eventResponse.getTimeBuffer();
        eventResponse.getDisplayLocation();
        // The joined-user values are stored under these four string keys exactly as the getters
        // return them, nulls included.
        event.setAttribute("joined_as",eventResponse.getJoinedAs());
        event.setAttribute("user_id",eventResponse.getJoinedUserId());
        event.setAttribute("avatar_id",eventResponse.getJoinedAvatarId());
        event.setAttribute("avatar_name",eventResponse.getJoinedAvatarName());


        // getAdditionalProperties must not be null here. The value is cast to Boolean, so a
        // non-Boolean value under this key throws ClassCastException.
        if(eventResponse.getAdditionalProperties().get("paid_ifim")!=null)
            event.featured = (Boolean) eventResponse.getAdditionalProperties().get("paid_ifim");

        if(eventResponse.getMasterEvent()!=null)
            event.open = eventResponse.getMasterEvent();

        // Address can be stored in event.location, so it is a Location subtype. When a location is
        // present it replaces the plain Location set above, with the same coordinate order: index
        // 0 as longitude and index 1 as latitude.
        EventRetrofit.Location mLocationRetrofit = eventResponse.getLocation();
        if(mLocationRetrofit !=null) {
            Address address = new Address();
            Double lng = (Double) mLocationRetrofit.getCoordinates().get(0);
            Double lat = (Double) mLocationRetrofit.getCoordinates().get(1);
            address.longitude = lng;
            address.latitude = lat;
            event.location = address;
        }


        // An inner EventLayout is bound to this event instance. The URL fills layoutName and the
        // KML URL fills layoutType. Width and height become columns and rows, and the two
        // rotations become width and height, each only when non-null.
        if(eventResponse.getEventLayout() != null) {
            Event.EventLayout eventLayout = event.new EventLayout();
            eventLayout.layoutName = eventResponse.getEventLayout().getUrl();
            eventLayout.layoutType = eventResponse.getEventLayout().getkmlUrl();
            EventRetrofit.Location map = eventResponse.getEventLayout().getLocation();
            // The arguments are coordinate index 0 then index 1, the same pair order as the
            // longitude and latitude read above.
            if(map != null)
                eventLayout.origin = new Location((Double) map.getCoordinates().get(0), (Double) map.getCoordinates().get(1));
            if(eventResponse.getEventLayout().getWidth() != null)
                eventLayout.columns = eventResponse.getEventLayout().getWidth();
            if(eventResponse.getEventLayout().getHeight() != null)
                eventLayout.rows = eventResponse.getEventLayout().getHeight();
            if(eventResponse.getEventLayout().getRotation() != null)
                eventLayout.width = eventResponse.getEventLayout().getRotation();
            if(eventResponse.getEventLayout().getImageRotation() != null)
                eventLayout.height = eventResponse.getEventLayout().getImageRotation();

            event.layout = eventLayout;
        }


        List<EventRetrofit.Url> eventRetrofitUrls = eventResponse.getUrls();
        // Each link's title goes into link and its URL into label. A null or empty list leaves
        // event.urls untouched.
        if (eventRetrofitUrls != null && eventRetrofitUrls.size() > 0){
            List<Event.Url> eventUrl = new ArrayList<>();
            for(EventRetrofit.Url url : eventRetrofitUrls){
                Event.Url eUrl = event.new Url();
                eUrl.link = url.getTitle();
                eUrl.label = url.getUrl();
                eventUrl.add(eUrl);
            }
            event.urls = eventUrl;
        }



        // timezone takes the contact info URL and is set only when contact info is present.
        if(eventResponse.getContactInfo()!=null){
            event.timezone = eventResponse.getContactInfo().getUrl();
            eventResponse.getContactInfo().getAdditionalUrl();
        }


        // A missing score gives a price of 0.0, and a missing review count gives a ticketLimit of
        // 0.
        Double rating = eventResponse.getTotalRatingsScore()!=null ? eventResponse.getTotalRatingsScore():0D;
        event.price = rating;
        event.ticketLimit = eventResponse.getNoOfReviews() != null ? eventResponse.getNoOfReviews():0;

        // A null joined count leaves maxAttendees at its initial value.
        if(eventResponse.getJoinedCount()  != null)
            event.maxAttendees = eventResponse.getJoinedCount();
        event.title = eventResponse.getCommunicationId();

        event.subtitle = eventResponse.getShareId();
        event.hashtags = eventResponse.getModerators();
        // moderators stays null when the response has no moderator map. Otherwise each key maps to
        // a ModeratorInfo built from that entry's avatar id and avatar name, and a null entry
        // value throws NullPointerException.
        Map<String, EventRetrofit.ModeratorInfoRetrofit> moderatorInfo=eventResponse.getModeratorInfoRetrofitMap();

        Map<String, Event.ModeratorInfo> moderatorInfoss = null;
        if(moderatorInfo != null) {
            moderatorInfoss = new HashMap<>();
            for (Map.Entry<String, EventRetrofit.ModeratorInfoRetrofit> s : moderatorInfo.entrySet()) {
                Event.ModeratorInfo moderatorInfo1 = new Event.ModeratorInfo(s.getValue().getAvatarId(), s.getValue().getAvatarName());
                moderatorInfoss.put(s.getKey(), moderatorInfo1);
            }
        }
        event.moderators = moderatorInfoss;


        // The registration URL becomes notes and the logo URL becomes reference. Without
        // additional details, event.additionalDetails is left as it was.
        if(eventResponse.getAdditionalDetailsRetrofit() !=null){
            Event.AdditionalDetails additionalDetails = new Event.AdditionalDetails();
            eventResponse.getAdditionalDetailsRetrofit().getDataSource();
            eventResponse.getAdditionalDetailsRetrofit().getId();
            additionalDetails.notes = eventResponse.getAdditionalDetailsRetrofit().getRegistrationUrl();
            additionalDetails.reference = eventResponse.getAdditionalDetailsRetrofit().getLogoUrl();
            event.additionalDetails = additionalDetails;

        }

        // Set communities
        List<CommunityMembershipRetrofit> communityMemberships = eventResponse.getCommunityMemberships();
        // memberships is always a list, empty when the response has none. Each membership pairs
        // its community id and type with this response's event id.
        List<CommunityMembership> communities = new ArrayList<>();
        if (communityMemberships != null) {
            for (CommunityMembershipRetrofit membership : communityMemberships) {
                communities.add(new CommunityMembership(
                    membership.getCommunityId(),
                    eventResponse.getId(),
                    membership.getType()

                ));
            }
        }
        event.memberships = communities;
        return event;
    }

}
