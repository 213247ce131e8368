/*
 * Rx map function from a Retrofit Response to CommunityMembers. Codes outside 200 to 299 throw a
 * RuntimeException with the ErrorMessages text; otherwise communityMembersMapper maps the body
 * through a raw Mapper cast that accepts the untyped body.
 */
package app.cloud.community;

import retrofit2.Response;

import app.cloud.error.ErrorMessages;
import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.CommunityMembers;

public final class CommunityMembersConverter<T, R> implements rx.functions.Func1<T, R> {
    public final CommunityDataSource services;

    @Override
    public Object call(Object o) {
        Response response = (Response) o;

        if (!response.isSuccessful()) {
            throw new RuntimeException(ErrorMessages.fromResponse(response));
        }

        CommunityMembers r = (CommunityMembers) ((Mapper) services.communityMembersMapper).map(response.body());

        return r;
    }

    public CommunityMembersConverter(CommunityDataSource services) {
        this.services = services;
    }
}
