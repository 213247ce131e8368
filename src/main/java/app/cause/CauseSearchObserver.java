/*
 * Post-processes a CauseSearchResult as an RxJava Action1 callback, with the int kind choosing one
 * of two steps over the result's causesByCategory map. Kind 0 cuts category lists down to the
 * limit held on the CauseSearch.CauseSearchJobOwner target. Kind 1 writes a distance into every
 * cause's extras, measured from the search's pin location when it is set and from its search
 * location otherwise. Both steps change the result object itself rather than building a new one,
 * so later subscribers see the trimmed lists and the added distances. Any other kind throws a
 * NullPointerException.
 */
package app.cause;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import app.log.Logger;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.CauseSearchResult;
import mobi.dalmetix.app.domain.models.Location;

public final class CauseSearchObserver implements rx.functions.Action1 {
    // selects which of the bundled callbacks this instance runs
    public final int kind;
    /**
     * Holder of the search state and limit; both branches cast it to
     * CauseSearch.CauseSearchJobOwner, so a target of another type fails with ClassCastException.
     */
    public final Object target;

    @Override
    public final void call(Object obj) {
        switch (kind) {
            case 0: {
                CauseSearchResult result = (CauseSearchResult) obj;
                CauseSearch causeSearch = ((CauseSearch.CauseSearchJobOwner) target).causeSearch;
                // The limit is read once per call, before any category is visited.
                int n = ((CauseSearch.CauseSearchJobOwner) target).limit;
                if (causeSearch == null) {
                    throw null;
                }
                for (Map.Entry entry : result.causesByCategory.entrySet()) {
                    List list = (List)entry.getValue();
                    // Logs the untrimmed size at error level, once per category, before the limit
                    // is applied.
                    Logger.log("Before Limit causes size " + list.size(), Log.ERROR);
                    // A limit of zero or less disables trimming. Lists are cut in place, so the
                    // result itself changes. With limit 5, a category of 8 keeps its first 5.
                    if (n <= 0 || list.size() <= n) continue;
                    // Clearing the tail view removes elements n to size-1 from the backing list,
                    // so the list must support removal or clear throws
                    // UnsupportedOperationException.
                    list.subList(n, list.size()).clear();

                }
                return;

            }
            case 1: {
                CauseSearchResult result2 = (CauseSearchResult) obj;
                CauseSearch causeSearch2 = ((CauseSearch.CauseSearchJobOwner) target).causeSearch;
                // A null result fails here under the name causeSearchResult, before the map is
                // touched.
                Intrinsics.checkExpressionValueIsNotNull(result2, "causeSearchResult");
                CauseSearch causeSearch3 = causeSearch2;
                // A dropped pin overrides the search location as the origin for every distance in
                // this call; if both are null, the null origin is still passed to
                // calculateDistance.
                Location location = causeSearch3.pinLocation != null ? causeSearch3.pinLocation : causeSearch3.searchLocation;
                for (Map.Entry current : result2.causesByCategory.entrySet()) {
                    Iterator iterator2 = ((List) current.getValue()).iterator();
                    while (iterator2.hasNext()) {
                        Cause cause = (Cause) iterator2.next();
                        int calculateDistance = causeSearch3.avatarUtil.calculateDistance(location, cause.location);
                        Map<String, Object> map = cause.getExtras();
                        // A cause with null extras stops the loop with a NullPointerException, so
                        // causes visited earlier keep their new distance and later ones get none.
                        if (map == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        } else {
                            // Stored under the key "distance" as a boxed Integer, replacing any
                            // earlier value under that key.
                            map.put("distance", calculateDistance);
                        }
                    }
                }
                return;

            }
            default: {
                // A kind other than 0 or 1 throws a NullPointerException.
                throw null;
            }
        }
    }

    public CauseSearchObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
