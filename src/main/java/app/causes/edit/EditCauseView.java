/*
 * Contract the edit-cause screen implements for its presenter. It covers filling in the title,
 * description, category, address, phone and image URL, and showing media, picked images and
 * videos. It also covers loading, success and error feedback, permission requests and navigation.
 * getCauseId, getMedia and getCategoryName read values back from the screen.
 */
package app.causes.edit;

import java.util.ArrayList;

import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.Media;

public interface EditCauseView {
    void navigateBackFromEdit();

    void pickEditImage();

    void setEditCauseTitle(String causeName);

    void setPickedVideo(SuccessCode status);

    void showEditLoading();

    void showEditMedia(Media videoMedia);

    void showEditMessage(String causeEditFailed);

    void hideEditKeyboard();

    void close();

    void setDescriptionText(String editedCause);

    void showErrorMessage(String completeAllFields);

    void showEditSuccess();

    void showEditMessageResId(int resId);

    void showCause(Cause cause);

    void setCategory(String category);

    void showMediaList(ArrayList<Media> mediaArrayList);

    void setImageUrl(String avatarImageUrl);

    void requestPermissions(int requestCode, String[] permissions);

    void showEditPickedVideo(SuccessCode success);

    void showEditPickedImage(ErrorCode status);

    void setPickedImage(ErrorCode status);

    void setPhoneNumber(String phoneNumber);

    void setEditAddress(Address address);

    /**
     * Called by both edit permission listeners after they set the presenter's imageType, which
     * tells the album and profile picture flows apart.
     */
    void requestEditStoragePermission();

    String getCauseId();

    void showCauseMedia(Cause cause);

    Media getMedia();

    void showCauseDetails(Cause cause);


    String getCategoryName();
}
