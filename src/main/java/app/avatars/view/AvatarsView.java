/*
 * Contract for a screen that displays one user and a list of avatars.
 */
package app.avatars.view;

import java.util.List;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.User;

public interface AvatarsView {
   void showUser(User user);
   void showAvatars(List<? extends Avatar> avatars);

}
