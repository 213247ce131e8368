/*
 * Rx map function that passes a raw List straight to communitiesSectionMapper and returns the List
 * it produces; it checks no response status.
 */
package app.cloud.community;

import java.util.List;

public final class CommunityIdListConverter<T, R> implements rx.functions.Func1<T, R> {
    public final CommunityDataSource services;

    @Override
    public Object call(Object o) {
        List response = (List) o;

        List r = services.communitiesSectionMapper.map(response);

        return r;
    }

    public CommunityIdListConverter(CommunityDataSource services) {
        this.services = services;
    }
}
