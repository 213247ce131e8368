/*
 * Claim repository backed by a Retrofit ClaimApi and a pair of mappers between the wire type
 * ClaimRetrofit and the domain Claim. The constructor builds the API client and keeps both mappers
 * as public final fields.
 */
package app.cloud.claim;

import androidx.annotation.NonNull;

import app.data.cloud.ClaimRepository;
import app.mapping.Mapper;

import retrofit2.Retrofit;

import mobi.dalmetix.app.domain.models.Claim;
import mobi.dalmetix.app.libraries.clouddao.retrofit.claim.api.ClaimApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.claim.model.ClaimRetrofit;

public class ClaimDao extends ClaimRepository {

    public final ClaimApi api;
    public final Mapper<ClaimRetrofit, Claim> fromRetrofitMapper;
    public final Mapper<Claim, ClaimRetrofit> toRetrofitMapper;


    public ClaimDao(@NonNull Retrofit retrofit,

                    @NonNull
                    Mapper<ClaimRetrofit, Claim> fromRetrofitMapper,

                    @NonNull
                    Mapper<Claim, ClaimRetrofit> toRetrofitMapper) {

        // retrofit.create builds the ClaimApi implementation from its annotated interface, so the
        // given Retrofit instance supplies the base URL and converters used by every call.
        api = retrofit.create(ClaimApi.class);
        this.fromRetrofitMapper = fromRetrofitMapper;
        this.toRetrofitMapper = toRetrofitMapper;
    }

    @Override
    public rx.Observable getById(@NonNull Claim first) {
        Claim type = (Claim) first;

        throw new RuntimeException("Not implemented!");
    }

    @Override
    public rx.Observable add(@NonNull Claim first) {
        Claim type = (Claim) first;

        throw new RuntimeException("Not implemented!");
    }


}
