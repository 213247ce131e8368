/*
 * Fills every field of an event's layout, maps the event with an EventToRetrofitMapper built with
 * a null argument, and checks where each field lands in the outgoing layout. The mapping is
 * layoutName to url and layoutType to kmlUrl. Columns go to width and rows to height. Width goes
 * to rotation and height to imageRotation. The origin becomes a location of type "Point".
 */
package app.event.cloud.mapper;

import static org.junit.Assert.assertEquals;

import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.EventRetrofit;
import org.junit.Test;

/** The layout goes back to the server in the fields EventMapper read it from. */
public class EventToRetrofitMapperTest {

    @Test
    public void layoutIsSentInTheFieldsItWasReadFrom() {
        Event event = new Event();
        // EventLayout is an inner class, so it is created through an event instance.
        Event.EventLayout layout = event.new EventLayout();
        layout.layoutName = "https://host/layout.png";
        layout.layoutType = "https://host/layout.kml";
        layout.origin = new Location(13.4, 52.5);
        layout.columns = 30;
        layout.rows = 20;
        layout.width = 90.0;
        layout.height = 45.0;
        event.layout = layout;

        EventRetrofit.EventLayout sent = new EventToRetrofitMapper(null).map(event).getEventLayout();

        assertEquals("https://host/layout.png", sent.getUrl());
        assertEquals("https://host/layout.kml", sent.getKmlUrl());
        // The column and row counts 30 and 20 come back as the Integer width and height.
        assertEquals(Integer.valueOf(30), sent.getWidth());
        assertEquals(Integer.valueOf(20), sent.getHeight());
        // A delta of 0.0 demands exact equality; 90.0 and 45.0 are exactly representable doubles.
        assertEquals(90.0, sent.getRotation(), 0.0);
        assertEquals(45.0, sent.getImageRotation(), 0.0);
        assertEquals("Point", sent.getLocation().getType());
    }
}
