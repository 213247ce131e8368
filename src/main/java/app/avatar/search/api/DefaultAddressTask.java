/*
 * Single-shot use case that yields either a list holding one fixed default address or an empty
 * list. Which one depends on how far distanceCalculator reports that address to be from a null
 * origin. The constructor fills the public defaultAddress with a formatted name and coordinates.
 * buildUseCase defers the distance check to subscription through Single.fromCallable.
 */
package app.avatar.search.api;

import androidx.annotation.NonNull;

import app.data.util.AvatarUtil;
import core.usecase.SingleUseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Address;

import rx.Single;
import rx.SingleSubscriber;

public class DefaultAddressTask extends SingleUseCase<List<Address>> {
    public Address defaultAddress;
    public final AvatarUtil distanceCalculator;

    public DefaultAddressTask(@NonNull ThreadPoolExecutor executor, @NonNull AvatarUtil distanceCalculator2) {
        super(executor);
        // Built here so the field is non-null right after construction; being public, it can be
        // replaced before the use case runs.
        this.defaultAddress = new Address();
        this.distanceCalculator = distanceCalculator2;
        this.defaultAddress.formattedAddress = "Bangalore";
        Address address = this.defaultAddress;
        address.latitude = Double.valueOf(12.976997d);
        address.longitude = Double.valueOf(77.599812d);
    }

    @Override
    public Single<List<Address>> buildUseCase() {
        return Single.fromCallable(() -> {
            ArrayList<Address> addresses = new ArrayList<>();
            // Only a distance above 30000 adds the address; a distance of exactly 30000 or less
            // returns an empty list.
            if (this.distanceCalculator.distance(null, this.defaultAddress) > 30000) {
                addresses.add(this.defaultAddress);
            }
            return addresses;
        });
    }

    @Override
    public void execute(SingleSubscriber<List<Address>> userSubscriber) {
        // This overload takes no location, so it always fails and callers have to use a
        // location-taking entry point.
        throw new RuntimeException("Should call execute with Location param!!");
    }
}
