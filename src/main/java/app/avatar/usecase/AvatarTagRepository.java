package app.avatar.usecase;

import java.util.List;

import mobi.dalmetix.app.domain.models.Location;

/**
 * Tag suggestions for an avatar, by the typed prefix and the avatar's location.
 */
public interface AvatarTagRepository {
    List<String> getTagsByPrefix(String prefix, Location location);
}
