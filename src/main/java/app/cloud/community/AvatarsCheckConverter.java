/*
 * Rx map function that converts an already-parsed AvatarsCheckRetrofit into the domain
 * AvatarsCheck with avatarsCheckMapper from the CommunityDataSource; unlike the Response-based
 * converters, it does no HTTP status check.
 */
package app.cloud.community;

import mobi.dalmetix.app.domain.models.AvatarsCheck;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvatarsCheckRetrofit;

public final class AvatarsCheckConverter<T, R> implements rx.functions.Func1<T, R> {
    public final CommunityDataSource services;

    @Override
    public Object call(Object o) {
        AvatarsCheckRetrofit response = (AvatarsCheckRetrofit) o;
        AvatarsCheck result = (AvatarsCheck) services.avatarsCheckMapper.map(response);
        return result;
    }

    public AvatarsCheckConverter(CommunityDataSource services) {
        this.services = services;
    }
}
