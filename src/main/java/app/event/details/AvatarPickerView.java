/*
 * Declares the calls an avatar picker screen receives and answers: avatars arrive grouped by
 * category name in maps, one avatar is placed by parent and child index, and the getters report
 * the current category, selected name and selection state.
 */
package app.event.details;

import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;

import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.Avatar;

/**
 * A public view representing an avatar picker
 */
public interface AvatarPickerView {

    boolean hasAvatars();

    void showAvatarAt(Avatar avatar, int parentId, int childId);

    void showErrorStatus(ErrorCode error);

    void showFavoriteStatus(SuccessCode favoriteAdded);

    void showAvatars(Map<String, List<Avatar>> avatarMap, int avatarId, int position);

    void showCategories(Map<String, ? extends List<? extends Avatar>> mapAvatarsByCategory);

    String getCategoryName();

    String getSelectedName();

    boolean isSelected();
}
