package app.event.create;

import java.util.List;

import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Media;

/**
 * View driven by CreateEventPresenterImpl. openPicker gets request 0 for the cover and 1 for the
 * logo, and the picked path comes back through showCoverPath or showLogoPath.
 */
public interface CreateEventView {

    void openPicker(String imagePath, int request);

    void showProgress();

    void hideProgress();

    void close();

    void showAddress(Address address);

    void showCoverPath(String imagePath);

    void showLogoPath(String imagePath);

    void showTitle(String title);

    void showDescription(String text);

    void showKeywords(List<String> keywords);

    void showFirstUrl(String url, String name);

    void showSecondUrl(String url, String name);

    void showSuccess(SuccessCode code);

    void showError(ErrorCode code);

    void showMedia(Media media);
}
