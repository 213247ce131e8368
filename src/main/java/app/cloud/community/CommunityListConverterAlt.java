package app.cloud.community;

import retrofit2.Response;

import java.util.List;

import app.cloud.error.ErrorMessages;

/**
 * Same logic as CommunityListConverter: a response outside 2xx throws, otherwise
 * cynoDexMapper maps the body list.
 */
public final class CommunityListConverterAlt<T, R>  implements rx.functions.Func1<T, R> {

    public final CommunityDataSource services;

    @Override
    public Object call(Object o) {
        Response response = (Response) o;

        if (!response.isSuccessful()) {
            throw new RuntimeException(ErrorMessages.fromResponse(response));
        }

        List r = services.cynoDexMapper.map((List)response.body());

        return r;
    }

    public CommunityListConverterAlt(CommunityDataSource services) {
        this.services = services;
    }
}
