package app.mobile.client.features.domain.usecase;

import app.avatar.usecase.AvatarTagRepository;
import app.geocoding.Geocoder;

/**
 * The tag suggestions of the avatar forms: the device's last location (locationRepository) and the
 * tags suggested for a typed prefix around it (suggestionsRepository).
 */
public final class SuggestionsUseCase {
    public final Geocoder locationRepository;
    public final AvatarTagRepository suggestionsRepository;

    public SuggestionsUseCase(Geocoder locationRepository, AvatarTagRepository suggestionsRepository) {
        this.locationRepository = locationRepository;
        this.suggestionsRepository = suggestionsRepository;
    }
}
