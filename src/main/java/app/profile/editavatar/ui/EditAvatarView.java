/*
 * Contract the edit-avatar presenter uses to drive its screen. It reads back the entered name,
 * image URL, avatar type and selected media, and fills the form from an Avatar or from individual
 * fields. It opens the camera or gallery and reports results through saveAvatar,
 * showPermissionDenied and the loading, error and message calls.
 */
package app.profile.editavatar.ui;

import java.util.ArrayList;

import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Media;

public interface EditAvatarView {

	void showLoading ();
	
	void hideLoading ();
	
	void showError (ErrorCode result);

	void showMessage(SuccessCode successCode);

    void finishView();

	void showKeyboard();

	String getName();

    void selectMedia(Media media);

    void showAvatar(Avatar currentAvatar);

    String getImageUrl();



    void setAvatarImage(String image, AvatarType type);

    void setName(String name);

    void setImage(String image);

    void setAvatar(Avatar avatar);

    void setTags(String[] tags);

    AvatarType getAvatarType();

    void saveAvatar(Avatar avatar);

    void setMedia(ArrayList<Media> mediaList);

    void showPermissionDenied();

    void setAddress(Address address);

    /**
     * The permission callbacks call this only after setting the presenter's imageType to a profile
     * or album picture.
     */
    void showCamera();

    void showGallery();

	void close();
   	
   	void hideKeyboard();

    Media getSelectedMedia();

}
