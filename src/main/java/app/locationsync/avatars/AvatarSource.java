/*
 * Supplies a list of avatars synchronously, as AvatarSyncTask calls it.
 */
package app.locationsync.avatars;

import java.util.List;

import mobi.dalmetix.app.domain.models.Avatar;

public interface AvatarSource {
    List<Avatar> fetchAvatars();
}
