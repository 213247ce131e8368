/*
 * Binds the event creation screen's views to fields of the target activity as soon as the binding
 * is constructed, and attaches debounced click handlers to some of them. The send handler hides
 * the keyboard and runs the activity's validator. Only if validation passes does it build an Event
 * from the form fields and hand it, with the activity's selected media, to the presenter. Each
 * required lookup throws if its id is absent from the source view, so source must be the inflated
 * creation layout. unbind does nothing, so the target keeps its view references.
 */
package mobi.dalmetix.app.features.event.presentation.creation;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import app.links.DateParser;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Media;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateEventActivity_ViewBinding implements Unbinder {
  @UiThread
  public CreateEventActivity_ViewBinding(final CreateEventActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One local is reused for every view that needs both a field and a click listener, so each
    // listener below is attached to the view found just before it.
    View view;
    view = Utils.findRequiredView(source, R.id.image_view_pic_upload, "field 'eventPicImageView' and method 'onEventPictureClick'");
    target.eventPicImageView = Utils.castView(view, R.id.image_view_pic_upload, "field 'eventPicImageView'", ImageView.class);
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap runs doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.presenter.onBackPressed();
      }
    });
    target.eventNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_edit_text_event_name, "field 'eventNameTextInputLayout'", TextInputLayout.class);
    target.eventDescTextInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_edit_text_event_description, "field 'eventDescTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.text_input_edit_text_event_location, "field 'eventLocationTextInputLayout' and method 'onEventLocationEditTextClick'");
    target.eventLocationTextInputLayout = Utils.castView(view, R.id.text_input_edit_text_event_location, "field 'eventLocationTextInputLayout'", TextInputEditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.presenter.onPickImage();
      }
    });
    target.eventLocationTextView = Utils.findRequiredViewAsType(source, R.id.text_view_event_location, "field 'eventLocationTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_input_edit_text_start_date, "field 'startDate' and method 'onStartDateViewClick'");
    target.startDate = Utils.castView(view, R.id.text_input_edit_text_start_date, "field 'startDate'", TextInputEditText.class);
    // The start and end date fields hand the click to the activity's own methods, passing the
    // clicked view along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onStartDateViewClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_input_edit_text_end_date, "field 'endDate' and method 'onEndTimeClick'");
    target.endDate = Utils.castView(view, R.id.text_input_edit_text_end_date, "field 'endDate'", TextInputEditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEndTimeClick(view);
      }
    });
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.text_view_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.text_view_end_date, "field 'tvEndDate'", TextView.class);
    target.linkOneTitleTextInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_edit_text_link_one_title, "field 'linkOneTitleTextInputLayout'", TextInputLayout.class);
    target.firstUrlTextInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_edit_text_first_url, "field 'firstUrlTextInputLayout'", TextInputLayout.class);
    target.linkTwoTitleTextInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_edit_text_link_two_title, "field 'linkTwoTitleTextInputLayout'", TextInputLayout.class);
    target.secondUrlTextInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_edit_text_second_url, "field 'secondUrlTextInputLayout'", TextInputLayout.class);
    target.hashTagTextInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_edit_text_event_hash_tag, "field 'hashTagTextInputLayout'", TextInputLayout.class);
    // The location icon gets no field, only a listener, and its click calls the same presenter
    // method as the location field above.
    view = Utils.findRequiredView(source, R.id.image_view_location_icon, "method 'onLocationIconClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.presenter.onPickImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_send, "method 'onSaveClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        CreateEventActivity activity = target;
        // Hide the keyboard before validating the form
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
          ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
              .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        // When validate() returns false, nothing is built or saved and the form keeps its
        // contents.
        if (activity.validator.validate()) {
          Event event = new Event();
          event.name = activity.eventNameTextInputLayout.getEditText().getText().toString();
          // The description field's text is stored in the event's organizer field.
          event.organizer = activity.eventDescTextInputLayout.getEditText().getText().toString();
          // The chosen Address is carried as the location field's tag, not its text. The
          // contact-info address line is copied from its formattedAddress.
          Address address = (Address) activity.eventLocationTextInputLayout.getTag();
          event.location = address;
          String fullAddress = address.formattedAddress;
          // The check covers an Event constructor that already creates contactInfo as well as one
          // that leaves it null.
          if (event.contactInfo == null) {
            event.contactInfo = new ContactInfo();
          }
          event.contactInfo.setAddress1(fullAddress);
          // The event model keeps its start and end dates in status and website (the mappers and
          // the presenter read them there), as the backend's timestamps of the picked days.
          event.status = DateParser.toTimestamp(activity.startDate.getEditableText().toString(), "12:00 AM");
          event.website = DateParser.toTimestamp(activity.endDate.getEditableText().toString(), "12:00 AM");
          // Exactly two Url entries are always added, even when their title and link fields are
          // empty. Url is an inner class, so each one is created through the event instance.
          ArrayList<Event.Url> urls = new ArrayList<>();
          Event.Url firstUrl = event.new Url();
          firstUrl.label = activity.linkOneTitleTextInputLayout.getEditText().getText().toString();
          firstUrl.link = activity.firstUrlTextInputLayout.getEditText().getText().toString();
          urls.add(firstUrl);
          Event.Url secondUrl = event.new Url();
          secondUrl.label = activity.linkTwoTitleTextInputLayout.getEditText().getText().toString();
          secondUrl.link = activity.secondUrlTextInputLayout.getEditText().getText().toString();
          urls.add(secondUrl);
          event.urls = urls;
          String hashTags = activity.hashTagTextInputLayout.getEditText().getText().toString();
          // The hashtag text is split on commas only: "a,b" gives [a, b], "a, b" gives [a, " b"],
          // and empty text gives one empty string. The result is copied into an ArrayList because
          // Arrays.asList is fixed-size.
          event.categories = new ArrayList<>(Arrays.asList(hashTags.split(",")));
          Media media = activity.selectedMedia;
          activity.presenter.saveEvent(event, media);
        }
      }
    });
  }

  @Override
  public void unbind() {
    // Bound views are not released here.
  }
}
