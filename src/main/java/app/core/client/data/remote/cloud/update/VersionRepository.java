/*
 * Binds the cloud version repository to a Retrofit-generated AppUpdateApi and keeps a mapper from
 * VersionRetrofit response models to domain Version objects.
 */
package app.core.client.data.remote.cloud.update;

import androidx.annotation.NonNull;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.Version;
import mobi.dalmetix.app.libraries.clouddao.retrofit.appupdate.api.AppUpdateApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.appupdate.model.VersionRetrofit;
import retrofit2.Retrofit;

public class VersionRepository extends app.data.cloud.VersionRepository {
    public final AppUpdateApi api;
    public final Mapper<VersionRetrofit, Version> mapper;

    public VersionRepository(final Retrofit retrofit, final Mapper<VersionRetrofit, Version> userMapper) {
        // The API instance is created once per repository from the given Retrofit, and the mapper
        // is stored for converting responses.
        api = retrofit.create(AppUpdateApi.class);
        this.mapper = userMapper;
    }

    @Override
    public rx.Observable getById(@NonNull Version object) {
        Version version = (Version) object;
        return null;
    }

    @Override
    public rx.Observable add(@NonNull Version object) {
        Version version = (Version) object;
        return null;
    }
}
