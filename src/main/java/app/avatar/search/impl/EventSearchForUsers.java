/*
 * Func1 for flatMap over the user list emitted by the user DAO. The constructor captures every
 * event search argument. call forwards them, together with the emitted list, to
 * AvatarSearchService.searchEventAvatarsForUsers and returns that request's Observable.
 */
package app.avatar.search.impl;

import java.util.List;

import mobi.dalmetix.app.domain.models.Location;

import rx.functions.Func1;

public final class EventSearchForUsers implements Func1 {
    private final AvatarSearchService service;
    private final String eventId;
    private final List categories;
    private final List tags;
    private final Location location;
    private final double radius;
    private final String fields;
    private final int size;
    private final boolean zoom;
    private final boolean exact;
    private final String type;
    private final Long refreshTime;

    /**
     * The argument order mirrors searchEventAvatars. str3 is kept as type and passed on in the
     * workshopId position.
     */
    public EventSearchForUsers(AvatarSearchService avatarSearchService, String str, List list, List list2, Location location, double d, String str2, int n, boolean bl, boolean bl2, String str3, Long l) {
        this.service = avatarSearchService;
        this.eventId = str;
        this.categories = list;
        this.tags = list2;
        this.location = location;
        this.radius = d;
        this.fields = str2;
        this.size = n;
        this.zoom = bl;
        this.exact = bl2;
        this.type = str3;
        this.refreshTime = l;
    }

    @Override
    public final Object call(Object object) {
        // The emitted value is cast to List; any other type throws ClassCastException, which
        // flatMap reports through onError.
        return this.service.searchEventAvatarsForUsers(this.eventId, this.categories, this.tags, this.location, this.radius, this.fields, this.size, this.zoom, this.exact, this.type, this.refreshTime, (List)object);
    }
}
