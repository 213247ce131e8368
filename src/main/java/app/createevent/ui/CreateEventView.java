/*
 * Contract the create-event presenter uses to drive its screen. It reads input back (name, tags,
 * title, all-day flag, event id) and fills the form either field by field or from an Event through
 * showEvent. It also opens the camera, gallery, date and time pickers, and reports progress
 * through showLoading, hideLoading, showError and showMessage.
 */
package app.createevent.ui;

import java.util.ArrayList;

import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Media;

public interface CreateEventView {

	void showLoading ();
	
	void hideLoading ();
	
	void showError (ErrorCode result);

	void showMessage(SuccessCode successCode);

	void finishView();

	void showKeyboard();

	String getName();

	String[] getTags();

	void selectMedia(Media media);

	void addTag(String query, int size);

	void setTags(String[] tags);

	void showEvent(Event event);

	void setName(String name);

	void setSummary(String summary);

	void setDescription(String description);

	void setLocation(String location);

	void setAddress(Address address);

	void setStartDate(String startDate);

	void setStartTime(String startTime);

	void setEndDate(String endDate);

	void setEndTime(String endTime);

	void setCategory(String category);

	void setWebsite(String website);

	void setPhone(String phone);

	void setEmail(String email);

	void setMedia(ArrayList<Media> mediaList);

	String getTitle();

	void setTitle(String title);

	void setPrivate(boolean flag);

	boolean isAllDay();

	void showCamera();

	void showGallery();

	void showDatePicker();

	void showTimePicker();

	void close();

	Integer getEventId();

	void setImage(String imageUrl);

	void setCity(String city);

	/**
	 * Receives the picture type the permission callbacks store on the presenter; they pass 0, 1 or
	 * 2 after permission is granted.
	 */
	void setPrivacy(int pictureType);

	void setCountry(String country);

    void removeMedia(Media media);

    void addMedia(Media media);
}
