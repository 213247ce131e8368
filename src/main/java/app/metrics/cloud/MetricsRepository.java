/*
 * Holds a Retrofit-generated MetricsApi for requests keyed by string maps. Both inherited entry
 * points, getById and add, throw a RuntimeException without touching the API.
 */
package app.metrics.cloud;

import androidx.annotation.NonNull;

import app.data.cloud.StringMapRepository;

import retrofit2.Retrofit;

import java.util.Map;

import mobi.dalmetix.app.libraries.clouddao.retrofit.metrics.api.MetricsApi;

public class MetricsRepository extends StringMapRepository {
  public final MetricsApi api;

  public MetricsRepository(@NonNull Retrofit retrofit) {
    // The proxy is created once here and kept in the public field.
    this.api = retrofit.create(MetricsApi.class);
  }

  @Override
  public rx.Observable getById(@NonNull Map<String, ? extends String> id) {
    throw new RuntimeException("Not implemented!");
  }

  @Override
  public rx.Observable add(@NonNull Map<String, ? extends String> item) {
    throw new RuntimeException("Not implemented!");
  }
}
