package mobi.dalmetix.app.libraries.clouddao.retrofit.googlemaps.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.Map;

import mobi.dalmetix.app.libraries.clouddao.retrofit.googlemaps.model.AddressRetrofit;

public interface GoogleMapsApi {

    /**
     * Get address based on the given query parameters
     * @param params
     */
    @GET("maps/api/geocode/json")
    Call<AddressRetrofit> getAddress (@QueryMap Map<String, String> params);
}
