package app.info.window;

import java.util.List;

import app.status.codes.ErrorCode;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.CynoDex;

/**
 * Screen contract for a visiting card. showMedia matches CynoDexMediaView.showMedia exactly,
 * so one class can implement both interfaces with a single method.
 */
public interface CynoDexView {
    void dismiss();

    void hideGallery();

    void hideKeyboard();

    void hideSubtitle();

    void reloadCard();

    void selectTab(int position);

    void setTabPosition(int position);

    void shareCard(CynoDex cynoDex);

    void showCard(CynoDex cynoDex);

    void showCardDetails(CynoDex cynoDex);

    void showCount(int count);

    void showDeleteDialog();

    void showDescription(String description);

    void showEmptyState();

    void showError(ErrorCode errorCode);

    void showHeader(String header);

    void showMedia(Media media);

    void showPhotoPicker();

    void showProgress();

    void showRating(double rating);

    void showSubtitle(String subtitle);

    void showTags(List<String> tags);

    void showWebsite(String website);
}
