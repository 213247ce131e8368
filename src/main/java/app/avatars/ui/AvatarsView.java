/*
 * Declares what an avatar view must do: show a list, take a selection, close.
 */
package app.avatars.ui;

import java.util.List;

import mobi.dalmetix.app.domain.models.Avatar;

public interface AvatarsView {

    void showAvatars(List<Avatar> avatars);

    void onAvatarSelected(Avatar avatar);

    void dismiss();
}
