/*
 * Fetches AdditionalInfo from the network as an rx Single, converting each Retrofit response
 * through the injected Mapper before subscribers receive it. One instance serves both the
 * data-layer base class and the use-case repository interface.
 */
package app.additionalinfo;

import androidx.annotation.NonNull;

import app.data.cloud.AdditionalInfoRepository;

import app.mapping.Mapper;

import retrofit2.Retrofit;

import mobi.dalmetix.app.domain.models.AdditionalInfo;
import mobi.dalmetix.app.libraries.clouddao.retrofit.additionalinfo.api.AdditionalInfoApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.additionalinfo.model.AdditionalInfoRetrofit;

/**
 * Cloud-backed repository for AdditionalInfo. The api is requested once in the constructor and
 * kept for the object's lifetime. The converter maps AdditionalInfoRetrofit responses into
 * AdditionalInfo.
 */
public class AdditionalInfoCloudDao extends AdditionalInfoRepository implements app.additionalinfo.usecase.AdditionalInfoRepository {
    public final AdditionalInfoApi api;
    public final Mapper<AdditionalInfoRetrofit, AdditionalInfo> converter;

    public AdditionalInfoCloudDao(
            @NonNull Retrofit retrofit,
            @NonNull Mapper<AdditionalInfoRetrofit, AdditionalInfo> converter
    ) {
        // Retrofit builds the API proxy from the interface's annotations; building it here means
        // every call reuses the same proxy.
        api = retrofit.create(AdditionalInfoApi.class);
        this.converter = converter;
    }

    /** The support contacts (GET /v1/support). */
    @Override
    public rx.Single<AdditionalInfo> getAdditionalInfo() {
        // The Func1 cast fits the method reference to RxJava 1's map. Conversion runs per emission
        // after subscription, and errors from the request or the mapper reach subscribers as
        // onError.
        return api.getAdditionalInfo().map((rx.functions.Func1<AdditionalInfoRetrofit, AdditionalInfo>) converter::map);
    }

    @Override
    public rx.Observable getById(@NonNull AdditionalInfo entity) {
        throw new RuntimeException("Not implemented!");
    }

    @Override
    public rx.Observable add(@NonNull AdditionalInfo entity) {
        throw new RuntimeException("Not implemented!");
    }

}
