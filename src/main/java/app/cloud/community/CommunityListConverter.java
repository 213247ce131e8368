package app.cloud.community;

import retrofit2.Response;

import java.util.List;

import app.cloud.error.ErrorMessages;

/**
 * A response outside 2xx throws with the ErrorMessages text. Otherwise the body list goes through
 * cynoDexMapper.
 */
public final class CommunityListConverter<T, R> implements rx.functions.Func1<T, R> {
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

    public CommunityListConverter(CommunityDataSource services) {
        this.services = services;
    }
}
