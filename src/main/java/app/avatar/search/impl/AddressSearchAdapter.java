package app.avatar.search.impl;

import androidx.annotation.NonNull;

import app.avatar.search.api.AddressSearch;
import app.geocoding.Geocoder;

import java.util.List;

import mobi.dalmetix.app.domain.models.Address;

/**
 * Passes queries straight to Geocoder without changing the query or the result count.
 */
public class AddressSearchAdapter implements AddressSearch {
    public final Geocoder geocoder;

    public AddressSearchAdapter(@NonNull Geocoder geocoder) {
        this.geocoder = geocoder;
    }

    /**
     * maxResults is handed to the geocoder as given.
     */
    @Override
    public List<Address> searchAddresses(String query, int maxResults) {
        return this.geocoder.search(query, maxResults);
    }
}
