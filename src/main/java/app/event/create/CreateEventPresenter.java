/*
 * Declares what a create-or-edit event screen calls on its presenter: attach the view with an
 * optional existing event, save it, and report address picks, image picks, crop results, image
 * results and back presses.
 */
package app.event.create;

import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Media;

public interface CreateEventPresenter {

    void attachView(CreateEventView view, Event event);

    void saveEvent(Event event, Media media);

    void onAddressSelected(Address address);

    void onPickPrimaryImage(String imagePath);

    void onPickSecondaryImage(String imagePath);

    void onImageCropped(String resultUri);

    void onBackPressed();

    void onPickImage();

    void onImageResult(String imagePath);
}
