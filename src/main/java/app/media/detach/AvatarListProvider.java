/*
 * Interface that hands callers a list of avatars through a single getter.
 */
package app.media.detach;

import java.util.List;

import mobi.dalmetix.app.domain.models.Avatar;

public interface AvatarListProvider {
    List<Avatar> getAvatars();
}
