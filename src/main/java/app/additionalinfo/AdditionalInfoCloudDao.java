package app.additionalinfo;

import androidx.annotation.NonNull;

import app.data.repository3.AdditionalInfoRepository;

import app.mapping.Mapper;

import f0.o;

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
            @NonNull o retrofit,
            @NonNull Mapper<AdditionalInfoRetrofit, AdditionalInfo> converter
    ) {
        api = retrofit.a(AdditionalInfoApi.class);
        this.converter = converter;
    }

    /** The support contacts (GET /v1/support). */
    @Override
    public g0.w_2<AdditionalInfo> getAdditionalInfo() {
        return api.getAdditionalInfo().b((g0.e0.n<AdditionalInfoRetrofit, AdditionalInfo>) converter::map);
    }

    @Override
    public g0.o getById(@NonNull AdditionalInfo entity) {
        throw new RuntimeException("Not implemented!");
    }

    @Override
    public g0.o add(@NonNull AdditionalInfo entity) {
        throw new RuntimeException("Not implemented!");
    }

}
