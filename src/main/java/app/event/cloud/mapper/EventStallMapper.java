/*
 * Builds an Event.Stall from a response stall. The id goes into name, the name into description,
 * the area into number, the price into capacity and the status into category.
 */
package app.event.cloud.mapper;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.EventRetrofit;

public class EventStallMapper extends Mapper<EventRetrofit.Stall, Event.Stall>{
    public EventStallMapper() {
    }

    @Override
    public Event.Stall map(EventRetrofit.Stall eventResponseStall) {
        // Each call returns a new Stall, and a null input throws NullPointerException at the first
        // getter.
        Event.Stall stall = new Event.Stall();
        stall.name = eventResponseStall.getId();
        stall.description = eventResponseStall.getName();
        stall.number = eventResponseStall.getArea();
        eventResponseStall.getHall();
        stall.capacity = eventResponseStall.getPrice();
        stall.category = eventResponseStall.getStatus();
        return stall;
    }
}
