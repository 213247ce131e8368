/*
 * Serializable set of search parameters: categories, a search location and a pin location, a
 * radius, and flags for closed and hidden results. The fields are public, so direct writes and the
 * getters and setters reach the same state, and no method checks any value.
 */
package mobi.dalmetix.app.domain.models;

import java.io.Serializable;
import java.util.List;

/**
 * A search for causes by categories around a location.
 */
public class SearchQuery implements Serializable {

    public List<Category> categories;
    public Location searchLocation;
    public Location pinLocation;
    /**
     * This is a primitive double, so a query that never sets it has a radius of 0.0, not null.
     */
    public double radius;
    public boolean includeClosed;
    public boolean includeHidden;

    /**
     * Returns the stored list itself, and setCategories stores the caller's list, so a later
     * change to that list shows up in the query.
     */
    public List<Category> getCategories() { return categories; }
    public void setCategories(List<Category> categories) { this.categories = categories; }
    public Location getSearchLocation() { return searchLocation; }
    public void setSearchLocation(Location searchLocation) { this.searchLocation = searchLocation; }
    public Location getPinLocation() { return pinLocation; }
    public void setPinLocation(Location pinLocation) { this.pinLocation = pinLocation; }
    public double getRadius() { return radius; }
    public void setRadius(double radius) { this.radius = radius; }
    public boolean isIncludeClosed() { return includeClosed; }
    public void setIncludeClosed(boolean includeClosed) { this.includeClosed = includeClosed; }
    public boolean isIncludeHidden() { return includeHidden; }
    public void setIncludeHidden(boolean includeHidden) { this.includeHidden = includeHidden; }

    /**
     * Leaves the categories and both locations null, the radius 0 and both flags false until the
     * setters run.
     */
    public SearchQuery() {
    }

    /**
     * This five-argument form leaves includeHidden false, so hidden results stay out unless the
     * six-argument form or setIncludeHidden sets the flag.
     */
    public SearchQuery(List<Category> categories, Location searchLocation, Location pinLocation, double radius,
                       boolean includeClosed) {
        this.categories = categories;
        this.searchLocation = searchLocation;
        this.pinLocation = pinLocation;
        this.radius = radius;
        this.includeClosed = includeClosed;
    }

    /** includeHidden: whether hidden results are searched too. */
    public SearchQuery(List<Category> categories, Location searchLocation, Location pinLocation, double radius,
                       boolean includeClosed, boolean includeHidden) {
        // Delegates the five shared fields so both constructors set them the same way, then adds
        // the flag.
        this(categories, searchLocation, pinLocation, radius, includeClosed);
        this.includeHidden = includeHidden;
    }
}
