/*
 * Contract the create-cause screen implements for its presenter. It covers form fields, picked
 * image and video results, loading, success and error feedback, permission prompts, the OTP screen
 * and navigation. getCauseTitle is its one method that reads a value back from the screen.
 */
package app.causes.create;

import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.Media;

public interface CreateCauseView {
    void setTitle(String title);

    void showBottomSheet(int launchMode);

    void showMessageResId(int resId);

    /**
     * Invoked by CreateCausePermissionListener once a permission result comes back granted.
     */
    void requestStoragePermission();

    void showValidationError();

    void showPickedImage(ErrorCode status);

    void showPickedVideo(SuccessCode status);

    void setDescription(String description);

    void showMedia(Media videoMedia);

    void setAddress(Address address);

    void showMessage(String noInternet);

    void showLoading();

    void hideLoading();

    void showSuccess();

    void hideKeyboard();

    void close();

    void showPermissionRationale(String type);

    void pickImage();

    void showNoInternet();

    void showUnsavedChangesDialog();

    void navigateBack();

    void showCause(Cause cause);

    void setCategories(String categories);

    void openOtpScreen(String otpMedium);

    String getCauseTitle();
}
