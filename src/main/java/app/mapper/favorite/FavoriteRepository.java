/*
 * Favorite repository backed by the cloud favorite API. The constructor creates the api from
 * Retrofit and stores the injected list and request mappers. getFavorites calls the api for a user
 * and turns each emitted nested FavoriteRetrofit array into a list of Favorite through the list
 * mapper. A single-item FavoriteRetrofitMapper is built inline rather than injected.
 */
package app.mapper.favorite;

import androidx.annotation.NonNull;

import app.mapping.Mapper;
import app.mapper.favorite.retrofit.FavoriteRetrofitMapper;

import retrofit2.Retrofit;

import java.util.List;

import mobi.dalmetix.app.domain.models.Favorite;
import mobi.dalmetix.app.libraries.clouddao.retrofit.favorite.api.FavoriteApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.favorite.models.FavoriteRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.favorite.models.FavoriteRetrofitRequest;

public class FavoriteRepository extends app.data.cloud.FavoriteRepository {
    public final FavoriteApi api;
    /**
     * Created at field initialisation, so each repository gets its own FavoriteRetrofitMapper no
     * matter what the constructor receives.
     */
    public final Mapper<FavoriteRetrofit, Favorite> favoriteMapper = new FavoriteRetrofitMapper();
    public final Mapper<FavoriteRetrofit[][][], List<Favorite>> listMapper;
    public final Mapper<Favorite, FavoriteRetrofitRequest> requestMapper;

    /**
     * The api is obtained once from the given Retrofit and held in a final field for the repository's
     * lifetime.
     */
    public FavoriteRepository(
            @NonNull Retrofit retrofit,
            @NonNull Mapper<FavoriteRetrofit[][][], List<Favorite>> listMapper,
            @NonNull Mapper<Favorite, FavoriteRetrofitRequest> requestMapper)
    {
        this.api = retrofit.create(FavoriteApi.class);
        this.listMapper = listMapper;
        this.requestMapper = requestMapper;
    }

    @Override
    public rx.Observable<Favorite> getById(@NonNull Favorite item) {
        throw new UnsupportedOperationException("Not implememted");
    }

    @Override
    public rx.Observable<Favorite> add(@NonNull Favorite item) {
        throw new UnsupportedOperationException("Not implememted");
    }

    @Override
    public rx.Observable<List<Favorite>> getFavorites(String userId) {
        // The list mapper runs once per emission from the api Observable with userId passed
        // through unchanged, and errors from the api call reach subscribers through the returned
        // Observable.
        return api.getFavorites(userId).map(listMapper::map);
    }
}
