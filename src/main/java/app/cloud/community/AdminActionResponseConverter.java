/*
 * Turns a Retrofit Response into a domain AdminActionResponse through the
 * adminActionResponseMapper of a CommunityDataSource, for both success and error replies.
 */
package app.cloud.community;

import app.mapping.Mapper;

import com.fasterxml.jackson.databind.ObjectMapper;

import retrofit2.Response;

import java.io.IOException;

import app.cloud.error.ErrorMessages;

import mobi.dalmetix.app.domain.models.AdminActionResponse;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.AdminActionResponseRetrofit;

public final class AdminActionResponseConverter<T, R> implements rx.functions.Func1<T, R> {
    public final CommunityDataSource services;

    @Override
    public Object call(Object o) {
        Response response = (Response) o;

        if (!response.isSuccessful()) {
            try {

                // A non-2xx reply is parsed with Jackson into the same wire type, so a server-side
                // rejection reaches the caller as a normal value rather than as onError.
                AdminActionResponseRetrofit  r = new ObjectMapper().readValue(response.errorBody().string(), AdminActionResponseRetrofit.class);

                return services.adminActionResponseMapper.map(r);
            } catch (IOException e) {
                // The call throws only when reading or parsing the error body fails; Jackson's
                // parse errors are IOExceptions, so malformed JSON also lands here.
                throw new RuntimeException(ErrorMessages.fromResponse(response));
            }
        }

        AdminActionResponse result = (AdminActionResponse) ((Mapper) services.adminActionResponseMapper).map(response.body());

        return result;
    }

    public AdminActionResponseConverter(CommunityDataSource services) {
        this.services = services;
    }
}
