/*
 * Returns the list of avatars held for the user with the given id.
 */
package app.domain.repository;

import java.util.List;

import mobi.dalmetix.app.domain.models.Avatar;

public interface AvatarRepository {

    List<Avatar> getAvatarsByUserId(String userId);
}
