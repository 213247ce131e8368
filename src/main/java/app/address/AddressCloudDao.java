/*
 * Cloud data access for addresses. It builds a Retrofit proxy for the address API and keeps a
 * converter from the network model to the domain Address for mapping responses. Neither repository
 * operation makes a network call.
 */
package app.address;

import androidx.annotation.NonNull;

import app.data.cloud.AddressRepository;

import app.mapping.Mapper;

import retrofit2.Retrofit;

import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.libraries.clouddao.retrofit.address.api.AddressApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.address.model.AddressRetrofit;

public class AddressCloudDao extends AddressRepository {
    public final AddressApi api;
    public final Mapper<AddressRetrofit, Address> converter;

    public AddressCloudDao(
            @NonNull Retrofit retrofit,
            @NonNull Mapper<AddressRetrofit, Address> converter,
            @NonNull Mapper<Address, AddressRetrofit> reverseConverter
    ) {
        // Retrofit generates the AddressApi implementation here, once per DAO, and that instance
        // is reused for every later call.
        api = retrofit.create(AddressApi.class);
        this.converter = converter;
    }

    // Not implemented: always returns null.
    @Override
    public rx.Observable getById(@NonNull Address entity) {
        return null;
    }

    // Not implemented: always returns null.
    @Override
    public rx.Observable add(@NonNull Address entity) {
        return null;
    }
}
