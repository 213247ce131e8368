package app.mobile.client.features.domain.usecase;

import app.avatar.usecase.AvatarTagRepository;
import app.geocoding.Geocoder2;

/**
 * The tag suggestions of the avatar forms: the device's last location (locationRepository) and the
 * tags suggested for a typed prefix around it (suggestionsRepository).
 */
public final class SuggestionsUseCase {
    public final Geocoder2 locationRepository;
    public final AvatarTagRepository suggestionsRepository;

    public SuggestionsUseCase(Geocoder2 locationRepository, AvatarTagRepository suggestionsRepository) {
        this.locationRepository = locationRepository;
        this.suggestionsRepository = suggestionsRepository;
    }
}
