/*
 * Rx map function that converts a parsed CommunityRetrofit to a domain Community with the
 * communityMapper of the given CommunityDataSource; any other input type fails with a
 * ClassCastException.
 */
package app.cloud.community;

import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunityRetrofit;

public final class CommunityConverter<T, R> implements rx.functions.Func1<T, R> {
    public final CommunityDataSource services;

    @Override
    public Object call(Object o) {
        CommunityRetrofit r = (CommunityRetrofit) o;
        Community result = (Community) services.communityMapper.map(r);
        return result;
    }

    public CommunityConverter(CommunityDataSource services) {
        this.services = services;
    }
}
