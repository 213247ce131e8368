package mobi.dalmetix.app.features_v2.profile.presentation.events.creation;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.createevent.ui.MediaListObserver;
import app.event.EventRepository;
import app.links.DateParser;
import app.media.service.MediaService;
import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import mobi.dalmetix.app.core.base.BasePresenter;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.Phone;
import reactive.ResultCallback;

/**
 * Presenter of the v2 create-event form. The picture kinds follow the permission callbacks:
 * pictureType 0 is the event picture, 1 the event layout, 2 a photo. submitEvent saves the event
 * with its picture and layout through the event repository, as the v1 form's presenter does; the
 * photos are then attached to the saved event through the media service.
 */
public class CreateEventPresenterImpl extends BasePresenter<CreateEventActivity> implements EventRepository.EventSaveListener {

    public final EventRepository eventRepository;
    public final MediaService mediaRepository;
    public int pictureType;
    // 0 while the start time is picked, 1 while the end time is picked
    public int timePickerMode;
    // 0 while the start date is picked, 1 while the end date is picked
    public int datePickerMode;
    public final MutableLiveData<ArrayList<Media>> photos = new MutableLiveData<>(new ArrayList<>());

    public CreateEventPresenterImpl(@NonNull EventRepository eventRepository, @NonNull MediaService mediaRepository) {
        this.eventRepository = eventRepository;
        this.mediaRepository = mediaRepository;
    }

    @Override
    public void onCreated() {
        photos.observe(lifecycleOwner, new MediaListObserver<Object>(this));
    }

    @Override
    public void onDestroyed() {
    }

    public void onStartDateClick(String date) {
        datePickerMode = 0;
        view.openDatePicker(date, 0);
    }

    public void onEndDateClick(String date) {
        datePickerMode = 1;
        view.openDatePicker(date, 1);
    }

    /** The cropped file becomes the picture of the kind picked last, or one more photo. */
    public void onImageCropped(String resultUri) {
        Media media = mediaRepository.createMedia("", "image/*", resultUri);
        if (pictureType == 2) {
            ArrayList<Media> list = photos.getValue();
            list.add(media);
            photos.setValue(list);
        } else {
            view.showPicture(pictureType, media);
        }
    }

    /**
     * Builds the event from the form and saves it with its picture (the cover) and its layout
     * picture. Dates and times come as the form shows them; the backend gets timestamps. privacy 1
     * (the Save button) sends the event hidden, 0 (Finish) visible.
     */
    public void submitEvent(String name, String category, String countryCode, String phoneNumber, Address address,
                            String description, String startDate, String endDate, String startTime, String endTime,
                            Media picMedia, Media layoutMedia, boolean isPrivate, ContactInfo contactInfo,
                            String timingInfo, int privacy) {
        Event event = new Event();
        event.name = name;
        event.category = category;
        // EventToRetrofitMapper sends these fields as description, start_date, end_date, the timing info,
        // private and hidden.
        event.organizer = description;
        event.status = DateParser.toTimestamp(startDate, startTime);
        event.website = DateParser.toTimestamp(endDate, endTime);
        event.privacy = timingInfo;
        event.cancelled = isPrivate;
        event.published = privacy == 1;
        event.location = address;
        event.contactInfo = contactInfo;
        if (phoneNumber.length() > 0) {
            event.phones = new ArrayList<>();
            event.phones.add(new Phone("primary", countryCode, Long.parseLong(phoneNumber)));
        }
        if (layoutMedia != null) {
            // The use case writes the uploaded layout's key into the layout, placed at the event.
            event.layout = event.new EventLayout();
            event.layout.origin = address;
        }
        view.showLoading();
        eventRepository.saveEventWithCover(event, picMedia, layoutMedia, this);
    }

    @Override
    public void onSaveFailure(Event event, Throwable error) {
        // A null error is the success path: the photos go to the saved event, then the screen closes.
        if (error == null) {
            attachPhotos(event.id, new ArrayList<>(photos.getValue()));
        } else {
            view.hideLoading();
            error.printStackTrace();
            view.showError(ErrorCode.EVENT_CREATE_FAILED);
        }
    }

    /**
     * Attaches the photos one after another (the media service's attach task holds one at a time),
     * as album pictures (visibility 1), not as the event's picture; then confirms and closes. The
     * event is saved by then, so a failed photo is reported and the screen closes all the same.
     */
    public void attachPhotos(String eventId, List<Media> left) {
        if (left.isEmpty()) {
            view.hideLoading();
            view.showMessage(SuccessCode.EVENT_CREATE_SUCCESS);
            view.finish();
            return;
        }
        mediaRepository.attachEntityMediaAsync(Entity.EVENT, eventId, left.remove(0), 1, new ResultCallback<Media>() {
            @Override
            public void onSuccess(Media attached) {
                attachPhotos(eventId, left);
            }

            @Override
            public void onError(Throwable error) {
                error.printStackTrace();
                view.hideLoading();
                view.showError(ErrorCode.MEDIA_UPLOAD_FAILED);
                view.finish();
            }
        });
    }
}
