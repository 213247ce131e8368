package com.example.app.libraries.cloud.retrofit.address;

import androidx.annotation.NonNull;

import app.data.cloud.AddressListRepository;
import app.mapping.Mapper;

import java.util.List;

import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.libraries.clouddao.retrofit.googlemaps.api.GoogleMapsApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.googlemaps.model.AddressRetrofit;
import retrofit2.Retrofit;

/**
 * Google geocoding over Retrofit, the fallback of LocationProvider when the platform geocoder
 * fails: api answers a geocode query, mapper turns its first result into an Address.
 */
public class AddressRepository extends AddressListRepository {
    public final GoogleMapsApi api;
    public final Mapper<AddressRetrofit, Address> mapper;

    public AddressRepository(@NonNull Retrofit retrofit, @NonNull Mapper<AddressRetrofit, Address> mapper) {
        this.api = retrofit.create(GoogleMapsApi.class);
        this.mapper = mapper;
    }

    @Override
    public rx.Observable<List<Address>> getById(@NonNull List<Address> model) {
        throw new UnsupportedOperationException();
    }

    @Override
    public rx.Observable<List<Address>> add(@NonNull List<Address> model) {
        throw new UnsupportedOperationException();
    }
}
