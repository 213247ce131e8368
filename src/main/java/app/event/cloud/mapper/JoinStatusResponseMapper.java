/*
 * Builds a domain JoinEvent from a JoinStatusResponse, producing one JoinEventModel per returned
 * event with eventId copied and type stored as email.
 */
package app.event.cloud.mapper;

import java.util.ArrayList;
import java.util.List;

import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.JoinEvent;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.JoinStatusResponse;

public class JoinStatusResponseMapper extends Mapper<JoinStatusResponse,JoinEvent> {
    @Override
    public JoinEvent map(JoinStatusResponse value) {
        JoinEvent joinEvent = new JoinEvent();
        List<JoinEvent.JoinEventModel> joinEventModels = new ArrayList<>();
        for (JoinStatusResponse.Event retrofitEvent:value.getEvents()){
            JoinEvent.JoinEventModel joinEventModel = new JoinEvent.JoinEventModel();
            // The response-level id becomes name, so every model from one response carries the
            // same name; getEvents() must be non-null.
            joinEventModel.name = value.getId();
            joinEventModel.eventId = retrofitEvent.getEventId();
            joinEventModel.email = retrofitEvent.getType();
            joinEventModels.add(joinEventModel);
        }
        joinEvent.joinEventModels = joinEventModels;
        return joinEvent;
    }
}
