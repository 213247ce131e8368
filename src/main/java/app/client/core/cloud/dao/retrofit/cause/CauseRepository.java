/*
 * Wraps a Retrofit cause API behind the app's cloud cause repository. Outgoing domain causes are
 * mapped to their wire form and sent. The single reply is mapped back into a domain Cause and
 * emitted through an Observable. A separate helper turns a search response body into a
 * CauseSearchResult, converting each keyed list of wire causes into domain causes.
 */
package app.client.core.cloud.dao.retrofit.cause;

import androidx.annotation.NonNull;

import app.mapping.Mapper;

import retrofit2.Retrofit;

import rx.Observable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.CauseSearchResult;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.libraries.clouddao.retrofit.cause.api.CauseApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.cause.model.CauseRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.cause.model.CauseSearchResponseBody;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofit;

public class CauseRepository extends app.data.cloud.CauseRepository {

    public final CauseApi api;
    public final Mapper<CauseRetrofit, Cause> retrofitToCause;
    public final Mapper<Cause, CauseRetrofit> causeToRetrofit;

    // locationToRetrofit is accepted but not used
    public CauseRepository(Retrofit retrofit,
                           Mapper<Cause, CauseRetrofit> causeToRetrofit,
                           Mapper<CauseRetrofit, Cause> retrofitToCause,
                           Mapper<Location, LocationRetrofit> locationToRetrofit) {
        // The API proxy is created once here, and every request reuses it.
        api = retrofit.create(CauseApi.class);
        this.retrofitToCause = retrofitToCause;
        this.causeToRetrofit = causeToRetrofit;
    }

    @Override
    public Observable getById(@NonNull Cause cause) {
        // Despite its name, this sends an update request keyed by causeId with the mapped cause as
        // the body, then turns the single reply into a one-item Observable.
        return api.updateCause(cause.causeId, causeToRetrofit.map(cause)).toObservable().map(retrofitToCause::map);
    }

    @Override
    public Observable add(@NonNull Cause cause) {
        return api.createCause(causeToRetrofit.map(cause)).toObservable().map(retrofitToCause::map);
    }

    public CauseSearchResult toSearchResult(CauseSearchResponseBody responseBody) {
        Map causes = responseBody.getCauses();
        // A LinkedHashMap keeps entries in the order the response map iterates them, so grouped
        // results stay in response order.
        HashMap causes2 = new LinkedHashMap<>();
        // The size check only skips the loop; an empty response still produces a result with an
        // empty map.
        if (causes.size() > 0) {
            final Iterator iterator = causes.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                // Each value is cast to a list and mapped as a whole by the mapper's list form; a
                // value that is not a List fails here with ClassCastException.
                causes2.put(entry.getKey(), retrofitToCause.map((List<CauseRetrofit>) entry.getValue()));
            }
        }

        return new CauseSearchResult(responseBody.getRadius(), responseBody.getTag(), responseBody.getRefresh(), causes2);
    }
}
