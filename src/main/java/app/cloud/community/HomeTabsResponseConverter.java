/*
 * Rx map function that converts a parsed HomeTabsResponseRetrofit into a domain HomeTabsResponse
 * via homeTabsMapper from the CommunityDataSource; it checks no status and casts the mapper's
 * return value to the result type.
 */
package app.cloud.community;

import mobi.dalmetix.app.domain.models.HomeTabsResponse;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.HomeTabsResponseRetrofit;

public final class HomeTabsResponseConverter<T, R> implements rx.functions.Func1<T, R> {
    public final CommunityDataSource services;

    @Override
    public Object call(Object o) {
        HomeTabsResponseRetrofit response = (HomeTabsResponseRetrofit) o;
        HomeTabsResponse result = (HomeTabsResponse)services.homeTabsMapper.map(response);
        return result;
    }

    public HomeTabsResponseConverter(CommunityDataSource services) {
        this.services = services;
    }
}
