/*
 * Contract between the avatar creation screen and its presenter. The presenter reads form input
 * through the getters and drives the screen through the show, hide and set calls, including step
 * and progress values. The callbacks below reach it through the presenter's view field, for
 * example to open the gallery or to show the user's name and phone.
 */
package d.a.a.i.avatar.presenter;

import java.util.List;

import app.status.codes.ErrorCode;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.Media;

public interface AvatarCreationView {

    void showEmpty();

    String getAvatarName();

    String getSearchText();

    void showSuggestions(List<AvatarSearchSuggestion> suggestions);

    void showUserName(String firstName);

    void showLoading();

    void hideProgress();

    void hideLoading();

    void showDialog(ErrorCode errorCode);

    void showMessage(String message);

    void showDescription(String description);

    void showName(String name);

    void setPhone(String phone);

    Community getCommunity();

    void openGallery();

    void showMedia(Media media);

    void showAddress(Address address);

    void setStep(int step);

    void finishScreen();

    void setProgress(int progress);

    void showLocation(String latitude, String longitude);

    void removeMedia(Media media);
}
