/*
 * Abstraction over the remote avatar search, with one call for a general search and one scoped to
 * an event. Each returns an Observable of results grouped by category. AvatarSearchService
 * implements it, turning each argument into a query parameter or a request-body field.
 */
package app.avatar.search.api;

import java.util.List;

import mobi.dalmetix.app.domain.models.AvatarSearchResult;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Location;

import rx.Observable;

public interface AvatarSearchGateway {
    Observable<AvatarSearchResult> searchAvatars(List<String> list, Location location, double d, String str, int i, boolean z, boolean z2, String str2, AvatarType avatarType);

    /**
     * The event variant adds an event id, a list of tags and a nullable Long refresh time to the
     * general criteria.
     */
    Observable<AvatarSearchResult> searchEventAvatars(String str, List<String> list, List<String> list2, Location location, double d, String str2, int i, boolean z, boolean z2, String str3, Long l);
}
