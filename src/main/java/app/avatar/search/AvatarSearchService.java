/*
 * Contract for avatar and address search: one call returns an Observable of results, one pushes
 * results into a caller-supplied Subscriber, and one returns addresses directly.
 */
package app.avatar.search;

import java.util.List;

import rx.Subscriber;
import rx.Observable;

import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.AvatarSearchResult;
import mobi.dalmetix.app.domain.models.AvatarType;

public interface AvatarSearchService {

    Observable<AvatarSearchResult> searchAvatars(AvatarSearchParams params,
                                        String type, int limit, String query, AvatarType avatarType);
    /**
     * Results reach resultObserver instead of being returned; eventState and eventId are passed
     * through unchanged by the implementation.
     */
    void searchAvatarsAsync(String query, List<String> tags, AvatarSearchParams params,
                            String type, int limit,
                            String eventState, Long eventId,
                            Subscriber<AvatarSearchResult> resultObserver);

    List<Address> findAddresses(String query, int limit);
}
