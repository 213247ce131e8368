/*
 * Mutable holder for avatar search filters, read by AvatarSearchServiceImpl and forwarded to the
 * search tasks.
 */
package app.avatar.search;

import java.util.List;

import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Location;

public class AvatarSearchParams {
    public List<Category> categories;
    public Location location;
    public Location destination;
    public double radius;
    /**
     * Not set by the constructor, so it stays false unless a caller assigns it after construction.
     */
    public boolean includeHidden;
    public boolean verifiedOnly;

    public AvatarSearchParams(List<Category> categories, Location location, Location destination, double radius, boolean verifiedOnly) {
        this.categories = categories;
        this.location = location;
        this.destination = destination;
        this.radius = radius;
        this.verifiedOnly = verifiedOnly;
    }
}
