/*
 * Event-scoped avatar search. execute stores every argument in public fields and starts the use
 * case. buildUseCase splits the limit across categories and queries searchEventAvatars with the
 * event id, tags, type and refresh time. It then trims each returned group and adds a distance
 * attribute to every avatar. The limit split and post-processing follow the same arithmetic as
 * AvatarSearchTask.
 */
package app.avatar.search.api;

import android.util.Log;

import androidx.annotation.NonNull;

import app.data.util.AvatarUtil;
import app.log.Logger;
import core.usecase.UseCase;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarSearchResult;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Location;

import rx.Observable;
import rx.Subscriber;

public class EventAvatarSearchTask extends UseCase<AvatarSearchResult> {
    public List<Category> categories;
    public String eventId;
    public boolean exact = false;
    public String fields;
    public Location location;
    /**
     * Distance origin; null makes buildUseCase measure from location instead.
     */
    public Location origin;
    public int limit = 0;
    public double radius;
    /**
     * AvatarSearchService leaves refresh_time out of the request when this is null.
     */
    public Long refreshTime;
    public String type;
    public List<String> tags;
    public final AvatarUtil distanceCalculator;
    public final AvatarSearchGateway searchGateway;
    public boolean zoom = false;

    public EventAvatarSearchTask(@NonNull ThreadPoolExecutor executor, @NonNull AvatarUtil distanceCalculator, @NonNull AvatarSearchGateway searchGateway2) {
        super(executor);
        this.distanceCalculator = distanceCalculator;
        this.searchGateway = searchGateway2;
    }

    /**
     * buildUseCase reads these fields, so every argument is stored before
     * super.execute.
     */
    public void execute(String eventId2, List<Category> categories2, List<String> tags2, Location location2, Location origin2, double radius2, int limit2, String type2, boolean zoom2, boolean exact2, String fields2, Long refreshTime2, Subscriber<AvatarSearchResult> subscriber) {
        this.eventId = eventId2;
        this.categories = categories2;
        this.tags = tags2;
        this.location = location2;
        this.origin = origin2;
        this.radius = radius2;
        this.limit = limit2;
        this.type = type2;
        this.zoom = zoom2;
        this.exact = exact2;
        this.fields = fields2;
        this.refreshTime = refreshTime2;
        super.execute(subscriber);
    }

    @Override
    public Observable<AvatarSearchResult> buildUseCase() {
        int limitPerCategory = this.limit;
        // Throws NullPointerException if execute was given null categories.
        int size = this.categories.size();
        int i = this.limit;
        // Each category starts with limit / size, for example 20 over 4 categories gives 5.
        if (i > 0 && size > 1) {
            limitPerCategory = i / size;
            int spareLimit = 0;
            int countRemove = 0;
            for (Category category : this.categories) {
                int categoryId = category.categoryId;
                // Continuing the example, categoryIds 2 and 3 under a share of 5 add 3 + 2 = 5 to
                // the spare, with countRemove 2.
                if (categoryId > 0 && categoryId < limitPerCategory) {
                    spareLimit += limitPerCategory - categoryId;
                    countRemove++;
                }
            }
            // The remaining two categories then get 5 / (4 - 2) = 2 extra, so the share is 7. When
            // every category falls below the share, countRemove equals size and this step is
            // skipped.
            if (spareLimit > 0 && countRemove < size) {
                limitPerCategory += spareLimit / (size - countRemove);
            }
        }
        int updatedLimit = limitPerCategory;
        AppUtils.logValue("Limit per category ", updatedLimit, Log.ERROR);
        ArrayList<String> categoryNames = new ArrayList<>();
        for (Category category : this.categories) {
            categoryNames.add(category.name);
        }
        // this.type fills the gateway's sixth argument and this.fields its tenth.
        // AvatarSearchService sends those as the fields and type parameters respectively.
        return this.searchGateway.searchEventAvatars(this.eventId, categoryNames, this.tags, this.location, this.radius, this.type, updatedLimit, this.zoom, this.exact, this.fields, this.refreshTime).doOnNext(result -> {
            // Trimming runs first, so distances are computed only for avatars that are kept.
            applyLimit(updatedLimit, result);
        }).doOnNext(result -> {
            Location cachedLocation = this.origin;
            if (cachedLocation == null) {
                cachedLocation = this.location;
            }
            for (Map.Entry<String, List<Avatar>> categorizedAvatars : result.avatarsByGroup.entrySet()) {
                for (Avatar avatar : categorizedAvatars.getValue()) {
                    // Each kept avatar gets its distance from origin, or from location when origin
                    // is null, as an Integer attribute.
                    avatar.putAttribute("distance", Integer.valueOf(this.distanceCalculator.distance(cachedLocation, avatar.location)));
                }
            }
        });
    }

    /**
     * Cuts each group list in place to limit2 entries and logs the sizes before and after. A
     * limit2 of zero or less keeps everything.
     */
    public void applyLimit(int limit2, AvatarSearchResult result) {
        for (Map.Entry<String, List<Avatar>> entry : result.avatarsByGroup.entrySet()) {
            List<Avatar> avatars = entry.getValue();
            Logger.log("Before Limit avatars size " + avatars.size() + " Limit " + limit2, Log.ERROR);
            if (limit2 > 0 && avatars.size() > limit2) {
                avatars.subList(limit2, avatars.size()).clear();
            }
            Logger.log("After Limit avatars size " + avatars.size() + " Limit " + limit2, Log.ERROR);
        }
    }
}
