/*
 * Collects the settings of one avatar search by categories and starts it on AvatarSearchService,
 * with results delivered through a Handler on the main looper. execute first unsubscribes the
 * previous search, so a newer call replaces an older one. setCameraLocation and setVisibleLocation
 * write one field, as do setPageSize and setSearchLimit, and their getters read it back.
 */
package app.search.usecase;

import java.util.ArrayList;
import java.util.List;

import app.avatar.search.AvatarSearchParams;
import app.avatar.search.AvatarSearchService;
import mobi.dalmetix.app.domain.models.AvatarSearchResult;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Location;
import rx.Subscriber;
import rx.Subscription;

/**
 * The avatars of the given categories around a location (the trending categories the map shows).
 * The request is described by the fields below, set before execute; cancel drops a running one.
 */
public class SearchTrendingAvatarsUseCase {
    public final AvatarSearchService searchService;
    private Subscription subscription;

    /**
     * Starts as an empty list, so execute without setCategories sends no categories; a null list
     * would throw when execute iterates it.
     */
    private List<? extends Category> categories = new ArrayList<>();
    private Location location;
    private Location visibleLocation;
    private double radius;
    private int searchLimit;
    private String searchBy;
    private AvatarType avatarType;

    public SearchTrendingAvatarsUseCase(AvatarSearchService searchService) {
        this.searchService = searchService;
    }

    public void setCategories(List<? extends Category> categories) { this.categories = categories; }
    public void setLocation(Location location) { this.location = location; }
    public void setVisibleLocation(Location visibleLocation) { this.visibleLocation = visibleLocation; }
    /** The camera's centre, under the name the people tab uses. */
    public void setCameraLocation(Location cameraLocation) { this.visibleLocation = cameraLocation; }
    public void setRadius(double radius) { this.radius = radius; }
    public void setSearchLimit(int searchLimit) { this.searchLimit = searchLimit; }
    /**
     * Same field as setSearchLimit: setPageSize(20) followed by getSearchLimit() gives 20.
     */
    public void setPageSize(int pageSize) { this.searchLimit = pageSize; }
    public void setSearchBy(String searchBy) { this.searchBy = searchBy; }
    public void setAvatarType(AvatarType avatarType) { this.avatarType = avatarType; }

    public List<? extends Category> getCategories() { return categories; }
    public Location getLocation() { return location; }
    public Location getVisibleLocation() { return visibleLocation; }
    public Location getCameraLocation() { return visibleLocation; }
    public double getRadius() { return radius; }
    public int getSearchLimit() { return searchLimit; }
    public int getPageSize() { return searchLimit; }
    public String getSearchBy() { return searchBy; }
    public AvatarType getAvatarType() { return avatarType; }

    public void execute(Subscriber<? super AvatarSearchResult> observer) {
        cancel();
        List<Category> wanted = new ArrayList<>();
        for (Category category : categories) {
            // Null entries are dropped, so [A, null, B] is sent as [A, B].
            if (category != null) wanted.add(category);
        }
        // exact is fixed to false and the service gets null as its search text, where
        // SearchAvatarsUseCase passes its typed text and the caller's exact flag.
        AvatarSearchParams params = new AvatarSearchParams(wanted, location, visibleLocation, radius, false);
        // the results reach the screens on the main thread
        subscription = searchService.searchAvatars(params, searchBy, searchLimit, null, avatarType)
                .observeOn(rx.schedulers.Schedulers.from(new android.os.Handler(android.os.Looper.getMainLooper())::post)).subscribe(observer);
    }

    public void cancel() {
        // Clearing the field makes a second cancel, or a cancel before any execute, do nothing.
        if (subscription != null) subscription.unsubscribe();
        subscription = null;
    }
}
