/*
 * Builds a domain JoinEvent from a JoinEventRetrofit, turning each event entry into a
 * JoinEventModel with eventId copied and type stored as email.
 */
package app.event.cloud.mapper;

import java.util.ArrayList;
import java.util.List;

import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.JoinEvent;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.JoinEventRetrofit;

public class JoinEventRetrofitMapper extends Mapper<JoinEventRetrofit, JoinEvent> {
    @Override
    public JoinEvent map(JoinEventRetrofit value) {
        JoinEvent joinEvent = new JoinEvent();
        List<JoinEvent.JoinEventModel> joinEventModels = new ArrayList<>();
        // getEvents() must not return null; order is kept, and other JoinEventModel fields such as
        // name keep their defaults.
        for (JoinEventRetrofit.JoinEvent retrofitJoinEvent:value.getEvents()){
            JoinEvent.JoinEventModel joinEventModel = new JoinEvent.JoinEventModel();
            joinEventModel.eventId = retrofitJoinEvent.getEventId();
            joinEventModel.email = retrofitJoinEvent.getType();
            joinEventModels.add(joinEventModel);
        }
        joinEvent.joinEventModels = joinEventModels;
        return joinEvent;
    }
}
