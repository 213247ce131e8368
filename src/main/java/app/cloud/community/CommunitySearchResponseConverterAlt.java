/*
 * Behaves the same as CommunitySearchResponseConverter: casts to CommunityResponseRetrofit and
 * maps it to a CommunitySearchResponse through the communitySearchResponseMapper of the given
 * CommunityDataSource, without a status or null check.
 */
package app.cloud.community;

import mobi.dalmetix.app.domain.models.CommunitySearchResponse;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.CommunityResponseRetrofit;

public final class CommunitySearchResponseConverterAlt<T, R> implements rx.functions.Func1<T, R> {
    public final CommunityDataSource services;

    @Override
    public Object call(Object o) {
        CommunityResponseRetrofit  r = (CommunityResponseRetrofit) o;
        CommunitySearchResponse result = (CommunitySearchResponse) services.communitySearchResponseMapper.map(r);
        return result;
    }

    public CommunitySearchResponseConverterAlt(CommunityDataSource services) {
        this.services = services;
    }
}
