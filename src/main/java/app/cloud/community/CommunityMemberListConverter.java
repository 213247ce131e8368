/*
 * Rx map function that hands a raw List to communityPopupMapper and returns its List result
 * unchanged; input that is not a List fails the cast.
 */
package app.cloud.community;

import java.util.List;

public final class CommunityMemberListConverter<T, R> implements rx.functions.Func1<T, R> {
    public final CommunityDataSource services;

    @Override
    public Object call(Object o) {
        List response = (List) o;

        List r = services.communityPopupMapper.map(response);

        return r;
    }

    public CommunityMemberListConverter(CommunityDataSource services) {
        this.services = services;
    }
}
