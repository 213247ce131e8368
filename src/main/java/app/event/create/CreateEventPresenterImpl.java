/*
 * Presenter for the event create and edit screen: attachView picks the mode by whether an existing
 * event is given and fills the view from it, and saveEvent later creates or updates to match, with
 * this object as the repository callback. Image picking is a two-step exchange: a pick call
 * records which slot is pending and opens the picker, and onImageResult sends the returned path to
 * the cover or logo slot, then clears it. Repository results come back through onSaveFailure and
 * onUpdateFailure, where a null error counts as success. attachView must run first, because the
 * rest use the view and event it stores.
 */
package app.event.create;

import androidx.annotation.NonNull;

import app.event.EventRepository;
import app.links.DateParser;
import app.media.service.MediaService;
import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Media;

/**
 * Serves as its own save and update listener, so repository results come back to the same instance
 * that holds the view.
 */
public class CreateEventPresenterImpl implements CreateEventPresenter, EventRepository.EventSaveListener, EventRepository.EventUpdateListener {

    public final EventRepository eventRepository;
    public final MediaService mediaRepository;
    public       CreateEventView view;
    /**
     * Event passed to attachView; null means the screen creates a new event, otherwise saveEvent
     * updates this one.
     */
    public       Event           event;
    // 0 while a cover path is picked, 1 while a logo path is picked, -1 otherwise
    public int pendingImageField = -1;

    public CreateEventPresenterImpl(@NonNull MediaService mediaRepository, @NonNull EventRepository eventRepository) {
        this.mediaRepository = mediaRepository;
        this.eventRepository = eventRepository;
    }

    @Override
    public void attachView(CreateEventView view, Event event) {
        this.view = view;
        this.event = event;

        // A null event leaves the view empty for a new event. A non-null one must have contactInfo
        // and location set, or the address lines below throw NullPointerException.
        if (event != null) {
            if (event.coverUrl != null && event.coverUrl.length() > 0) {
                // The cover is already uploaded, so the media is built with no local uri and only
                // its httpUri set to the stored cover url.
                Media media = mediaRepository.createMedia("", "image/*", null);
                media.httpUri = event.coverUrl;
                view.showMedia(media);
            }

            view.showTitle(event.name);
            view.showDescription(event.organizer);

            Address address = new Address();
            address.formattedAddress = event.contactInfo.getAddress1();
            address.longitude = event.location.longitude;
            address.latitude = event.location.latitude;
            view.showAddress(address);

            view.showCoverPath(DateParser.formatDay(event.status));
            view.showLogoPath(DateParser.formatDay(event.website));
            // Only the first two urls are shown; a list of three shows entries 0 and 1 and drops
            // the third.
            if (event.urls != null) {
                if (event.urls.size() > 0) view.showFirstUrl(event.urls.get(0).link, event.urls.get(0).label);
                if (event.urls.size() > 1) view.showSecondUrl(event.urls.get(1).link, event.urls.get(1).label);
            }

            view.showKeywords(event.categories);
        }

    }

    @Override
    public void onAddressSelected(Address address) {
        // An address without formattedAddress is ignored, so the address already on screen stays.
        if (address.formattedAddress != null) {
            view.showAddress(address);
        }
    }

    @Override
    public void onPickPrimaryImage(String imagePath) {
        // Records the slot before opening the picker so onImageResult sends the path to the cover;
        // onPickSecondaryImage does the same with 1 for the logo.
        pendingImageField = 0;
        view.openPicker(imagePath, 0);
    }

    @Override
    public void onPickSecondaryImage(String imagePath) {
        pendingImageField = 1;
        view.openPicker(imagePath, 1);
    }

    @Override
    public void onImageCropped(String resultUri) {
        Media media = mediaRepository.createMedia("", "image/*", resultUri);
        view.showMedia(media);
    }

    @Override
    public void onBackPressed() {
        // Only hides the progress that onPickImage showed; it does not close the screen.
        view.hideProgress();
    }

    @Override
    public void saveEvent(Event event, Media media) {
        // The mode comes from the attached event, not from the argument: with none attached the
        // event is saved as new; otherwise the attached event's type is copied onto the argument
        // and also passed as updateEvent's first argument.
        if (this.event == null)
            eventRepository.saveEvent(event, media, this);
        else {
            event.type = this.event.type;
            eventRepository.updateEvent(event.type, event, media, this);
        }
    }

    @Override
    public void onPickImage() {
        view.showProgress();
    }

    @Override
    public void onImageResult(String imagePath) {
        // After onPickSecondaryImage the field is 1 and the path goes to showLogoPath; at -1, for
        // example a second result with no new pick, the path is dropped.
        if (pendingImageField == 0) {
            view.showCoverPath(imagePath);
        } else if (pendingImageField == 1) {
            view.showLogoPath(imagePath);
        }
        // Reset after every result so a later result without a new pick cannot reach a stale slot.
        pendingImageField = -1;
    }


    @Override
    public void onSaveFailure(Event event, Throwable error) {
        // A null error counts as a completed save: show the success code and close the screen;
        // otherwise log the trace and show the failure code.
        if (error == null) {
            view.showSuccess(SuccessCode.EVENT_CREATE_SUCCESS);
            view.close();
        } else {
            error.printStackTrace();
            view.showError(ErrorCode.EVENT_CREATE_FAILED);
        }
    }

    @Override
    public void onUpdateFailure(Event event, Throwable error) {
        // Same handling as onSaveFailure for updates, showing the same create success and failure
        // codes.
        if (error == null) {
            view.showSuccess(SuccessCode.EVENT_CREATE_SUCCESS);
            view.close();
        } else {
            error.printStackTrace();
            view.showError(ErrorCode.EVENT_CREATE_FAILED);
        }
    }

}
