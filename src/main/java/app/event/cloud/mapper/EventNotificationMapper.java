/*
 * Turns a domain EventNotification into the Retrofit request body. The event id, excluded ids (as
 * categories), recipient ids (as tags) and title (as requester id) are copied across. A nested
 * message is built from the notification message's id, text and send time.
 */
package app.event.cloud.mapper;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.EventNotification;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.EventNotificationRetrofit;

public class EventNotificationMapper extends Mapper<EventNotification, EventNotificationRetrofit>{

    @Override
    public EventNotificationRetrofit map(EventNotification eventNotificationRequest) {
        EventNotificationRetrofit eventNotificationRetrofit = new EventNotificationRetrofit();
        eventNotificationRetrofit.setEventId(eventNotificationRequest.eventId);
        eventNotificationRetrofit.setCategories(eventNotificationRequest.excludedIds);
        eventNotificationRetrofit.setTags(eventNotificationRequest.recipientIds);
        eventNotificationRetrofit.setRequesterId(eventNotificationRequest.title);


        // The notification's message must be non-null, or reading its header throws
        // NullPointerException. The screen fills it as the header (the event's name), the text and
        // the data.
        EventNotificationRetrofit.MessageRetrofit messageRetrofit = new EventNotificationRetrofit.MessageRetrofit();
        messageRetrofit.setHeader(eventNotificationRequest.message.messageId);
        messageRetrofit.setBody(eventNotificationRequest.message.text);
        messageRetrofit.setData(eventNotificationRequest.message.sentAt);

        eventNotificationRetrofit.setMessageRetrofit(messageRetrofit);
        return eventNotificationRetrofit;
    }
}
