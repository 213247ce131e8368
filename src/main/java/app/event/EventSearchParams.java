/*
 * Holds the filter values for an event search in public, mutable fields, set through one of two
 * constructors.
 */
package app.event;

import java.util.List;

import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Location;

public class EventSearchParams {
    public List<Category> categories;
    public Location origin;
    public Location destination;
    public  double radius;
    public boolean isPublic;
    public boolean isOpen;

    /**
     * This constructor leaves isPublic at Java's default of false, so new EventSearchParams(cats,
     * a, b, 5.0, true) gives isOpen true and isPublic false.
     */
    public EventSearchParams (List<Category> categories, Location origin, Location destination, double radius, boolean isOpen) {
        this.categories = categories;
        this.origin = origin;
        this.destination = destination;
        this.radius = radius;
        this.isOpen = isOpen;
    }
    public EventSearchParams (List<Category> categories, Location origin, Location destination, double radius, boolean isPublic, boolean isOpen) {
        this.categories = categories;
        this.origin = origin;
        this.destination = destination;
        this.radius = radius;
        this.isPublic = isPublic;
        this.isOpen = isOpen;
    }

}
