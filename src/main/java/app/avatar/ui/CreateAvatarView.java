/*
 * Contract that the avatar-creation screen offers its presenter. The getters read the form's
 * current state (tab, selected items, title, name, id). The other methods show data, messages,
 * toasts or loading states, update or clear the form, or close the screen.
 */
package app.avatar.ui;

import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;

import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.Tab;

public interface CreateAvatarView {
    Tab getCurrentTab();

    String[] getSelectedItems();

    void clearForm();

    String getAvatarTitle();

    void showError();

    void showAvatarType(String avatarId, AvatarType avatarType);

    void showAddress(Address address);

    void showAvatar(Avatar avatar);

    void showPhotos(String[] photos);

    void hideLoading();

    void showErrorToast(ErrorCode errorCode);

    void showSuccessToast(SuccessCode successCode);

    void showMessage(String message);

    void showMedia(Media media);

    String getAvatarId();

    void close();

    void showTitle(String title);

    void showSubtitle(String subtitle);

    void updateAvatar(Avatar avatar);

    void showHint(String message);

    void showProgress();

    void showWarning(String message);

    void showSuccess(String message);

    /**
     * SubmitClickListener calls this through the presenter's view field, so a button click comes
     * back to the view here.
     */
    void onSubmitClicked();

    void showEmpty();

    void showRetry();

    String getAvatarName();

    void enableFinishButton();
}
