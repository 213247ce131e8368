/*
 * Rx map function from a Retrofit Response to a CommunityAvatarSearchResult. A non-2xx status
 * throws a RuntimeException with the ErrorMessages text, which Rx sends as onError; a successful
 * body goes through searchResultMapper.
 */
package app.cloud.community;

import retrofit2.Response;

import app.cloud.error.ErrorMessages;
import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.CommunityAvatarSearchResult;

public final class CommunityAvatarSearchConverter<T, R> implements rx.functions.Func1<T, R> {
    public final CommunityDataSource services;

    @Override
    public Object call(Object o) {
        Response response = (Response) o;

        if (!response.isSuccessful()) {
            throw new RuntimeException(ErrorMessages.fromResponse(response));
        }

        CommunityAvatarSearchResult r = (CommunityAvatarSearchResult) ((Mapper) services.searchResultMapper).map(response.body());

        return r;
    }

    public CommunityAvatarSearchConverter(CommunityDataSource services) {
        this.services = services;
    }
}
