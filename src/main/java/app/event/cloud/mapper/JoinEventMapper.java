/*
 * Converts a domain JoinEvent into a JoinEventRetrofit, turning each model into one event entry
 * with eventId copied and email stored in the type field.
 */
package app.event.cloud.mapper;

import java.util.ArrayList;
import java.util.List;

import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.JoinEvent;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.JoinEventRetrofit;

public class JoinEventMapper extends Mapper<JoinEvent, JoinEventRetrofit> {
    @Override
    public JoinEventRetrofit map(JoinEvent value) {
        JoinEventRetrofit joinEventRetrofit = new JoinEventRetrofit();
        List<JoinEventRetrofit.JoinEvent> joinEventList = new ArrayList<>();
        // joinEventModels must be non-null; an empty list yields an empty, non-null events list,
        // and entry order is kept.
        for (JoinEvent.JoinEventModel joinEventModel:value.joinEventModels){
           JoinEventRetrofit.JoinEvent eventRetrofit = new JoinEventRetrofit.JoinEvent();
           eventRetrofit.setEventId(joinEventModel.eventId);
           eventRetrofit.setType(joinEventModel.email);
           joinEventList.add(eventRetrofit);
        }
        joinEventRetrofit.setEvents(joinEventList);
        return joinEventRetrofit;
    }
}
