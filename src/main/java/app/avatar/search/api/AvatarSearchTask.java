/*
 * Runs an avatar search across several categories. buildUseCase splits the overall limit into a
 * per-category share and sends the category names and stored criteria to the AvatarSearchGateway.
 * It then trims every returned group to that share and tags each avatar with its distance. All
 * inputs are public fields the caller sets before the use case is built, and categories must be
 * non-null. The two doOnNext steps run in order for each emitted result, so trimming happens
 * before any distance is computed.
 */
package app.avatar.search.api;

import android.util.Log;

import androidx.annotation.NonNull;

import app.data.util.AvatarUtil;
import core.usecase.UseCase;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarSearchResult;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Location;

import rx.Observable;

public class AvatarSearchTask extends UseCase<AvatarSearchResult> {
    public List<Category> categories;
    public boolean exact = false;
    public String fields;
    public AvatarType avatarType;
    public Location location;
    /**
     * Point that distances are measured from; when it is null, buildUseCase falls back to
     * location.
     */
    public Location distanceOrigin;
    /**
     * Total avatars wanted. Zero or below sends no size and leaves the groups untrimmed.
     */
    public int limit = 0;
    public double radius;
    public String query;
    public final AvatarUtil distanceCalculator;
    public final AvatarSearchGateway searchGateway;
    public boolean zoom = false;

    public AvatarSearchTask(@NonNull ThreadPoolExecutor newCachedThreadPool, @NonNull AvatarUtil distanceCalculator2, @NonNull AvatarSearchGateway searchGateway2) {
        super(newCachedThreadPool);
        this.distanceCalculator = distanceCalculator2;
        this.searchGateway = searchGateway2;
    }

    @Override
    public Observable<AvatarSearchResult> buildUseCase() {
        int limitPerCategory = this.limit;
        int size = this.categories.size();
        int i = this.limit;
        // With one category, or no positive limit, the whole limit is used unchanged. Otherwise
        // each category starts with limit / size: 30 over 3 categories gives 10, and integer
        // division drops any remainder, so 10 over 3 gives 3.
        if (i > 0 && size > 1) {
            limitPerCategory = i / size;
            int spareLimit = 0;
            int countRemove = 0;
            for (Category category : this.categories) {
                int size2 = category.categoryId;
                // A category whose categoryId is positive and below the share gives up the
                // difference to the spare pool and is counted as removed.
                if (size2 > 0 && size2 < limitPerCategory) {
                    spareLimit += limitPerCategory - size2;
                    countRemove++;
                }
            }
            // The spare is spread over the remaining categories, and countRemove < size prevents a
            // division by zero. Example: limit 30, three categories, one with categoryId 4. The
            // share is 10, the spare is 6 and countRemove is 1, so the share becomes 10 + 6 / 2 =
            // 13.
            if (spareLimit > 0 && countRemove < size) {
                limitPerCategory += spareLimit / (size - countRemove);
            }
        }
        // Copied into a final local because the lambdas below cannot capture the reassigned
        // limitPerCategory.
        int updatedLimit = limitPerCategory;
        AppUtils.logValue("Limit per category ", updatedLimit, Log.ERROR);
        ArrayList<String> categoryNames = new ArrayList<>();
        for (Category category : this.categories) {
            categoryNames.add(category.name);
        }
        // The gateway gets the per-category share as its size. query goes in the fourth position
        // and fields in the eighth, which AvatarSearchService sends as the fields and type
        // parameters.
        return this.searchGateway.searchAvatars(categoryNames, this.location, this.radius, this.query, updatedLimit, this.zoom, this.exact, this.fields, this.avatarType).doOnNext(result -> {
            applyLimit(updatedLimit, result);
        }).doOnNext(result -> {
            Location origin = this.distanceOrigin;
            if (origin == null) {
                origin = this.location;
            }
            for (Map.Entry<String, List<Avatar>> avatarsByCategory : result.avatarsByGroup.entrySet()) {
                for (Avatar avatar : avatarsByCategory.getValue()) {
                    // Stored as an Integer under the "distance" attribute for every avatar that
                    // survived trimming.
                    avatar.putAttribute("distance", Integer.valueOf(this.distanceCalculator.distance(origin, avatar.location)));
                }
            }
        });
    }

    /**
     * Trims every group list in place to its first limit2 entries, so the lists must be mutable. A
     * limit2 of zero or below leaves them as they are.
     */
    public void applyLimit(int limit2, AvatarSearchResult result) {
        for (Map.Entry<String, List<Avatar>> avatarsByCategory : result.avatarsByGroup.entrySet()) {
            List<Avatar> avatars = (List) avatarsByCategory.getValue();
            AppUtils.appendSizeAndLog(avatars, new StringBuilder().append("Before Limit avatars size ") ,Log.ERROR);
            if (limit2 > 0 && avatars.size() > limit2) {
                avatars.subList(limit2, avatars.size()).clear();
            }
        }
    }
}
