/*
 * Wires the create-event screen's layout to its activity with ButterKnife. The constructor looks
 * up each required view in the given root, stores it in a field of the activity, and attaches
 * debounced click listeners. Those listeners send work to the presenter: opening pickers, asking
 * for storage permission before picking images, and submitting the event. The finish and save
 * listeners share one check of the dates and times, then call submitEvent with the same arguments
 * apart from the last flag. The presenter is cast to CreateEventPresenterImpl in several
 * listeners, so it must be that type when those views are clicked.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.events.creation;

import android.Manifest;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import app.ViewIds;
import app.createevent.ui.CreateEventOnePermissionCallback;
import app.createevent.ui.CreateEventTwoPermissionCallback;
import app.createevent.ui.CreateEventZeroPermissionCallback;
import app.links.DateParser;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import mobi.dalmetix.app.R;

import net.rimoto.intlphoneinput.IntlPhoneInput;

/**
 * Keeps no state of its own; all work is done once, in the constructor, against the target and
 * source passed in.
 */
public final class CreateEventActivity_ViewBinding implements Unbinder {
/**
 * Must run on the UI thread because it touches views. Any layout id looked up here must exist in
 * source, or ButterKnife throws IllegalStateException naming the field or method from the
 * description string. The presenter is read when a click happens, not here, so it can be assigned
 * after binding as long as that happens before the first click.
 */
@UiThread
public CreateEventActivity_ViewBinding(CreateEventActivity target,
        View source) {
    // Fields that only need a reference, with no click handler, are bound with
    // findRequiredViewAsType, which checks the id and the type in one step.
    target.eventCategory = Utils.findRequiredViewAsType(source, R.id.auto_complete_edit_text_view_category, "field 'eventCategory'", AutoCompleteTextView.class);
    View view;
    // For views that need both a field and a listener, the view is looked up once as a plain View.
    // It is then cast for the field, and the same object receives the listener.
    view = Utils.findRequiredView(source, R.id.text_input_event_location,
            "field 'eventLocation' and method 'onLocationSelectClick'");
    target.eventLocation = Utils.castView(view, R.id.text_input_event_location,
            "field 'eventLocation'", TextInputEditText.class);
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the next
    // frame, so a double tap does not open two pickers or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            ((CreateEventPresenterImpl) target.presenter).view.openLocationPicker();
        }
    });
    target.createEventScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_create_event, "field 'createEventScrollView'", ScrollView.class);
    // Tapping the event picture asks for WRITE_EXTERNAL_STORAGE. What happens after permission is
    // handled by the Zero callback, which receives the presenter.
    view = Utils.findRequiredView(source, R.id.image_view_event_pic,
            "field 'eventPicView' and method 'onEventPicClick'");
    target.eventPicView = Utils.castView(view, R.id.image_view_event_pic,
            "field 'eventPicView'", CircleImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            ((CreateEventPresenterImpl) target.presenter).requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    new CreateEventZeroPermissionCallback((CreateEventPresenterImpl) target.presenter));
        }
    });
    view = Utils.findRequiredView(source, R.id.text_input_edit_text_start_date,
            "field 'tvStartDate' and method 'onStartDateViewClick'");
    target.tvStartDate = Utils.castView(view, R.id.text_input_edit_text_start_date,
            "field 'tvStartDate'", TextInputEditText.class);
    // The date field and the calendar icon next to it call the same presenter method with the
    // field's current text, which may be empty.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            // getText can return null, so the presenter is called only when there is text to pass.
            // String.valueOf then turns the Editable into a String.
            if (target.tvStartDate.getText() != null) {
                target.presenter.onStartDateClick(String.valueOf(target.tvStartDate.getText()));
            }
        }
    });
    target.eventPhone = Utils.findRequiredViewAsType(source, R.id.phone_input_layout_primary_number, "field 'eventPhone'", IntlPhoneInput.class);
    view = Utils.findRequiredView(source, R.id.text_input_edit_text_end_date,
            "field 'tvEndDate' and method 'onEndDateViewClick'");
    target.tvEndDate = Utils.castView(view, R.id.text_input_edit_text_end_date,
            "field 'tvEndDate'", TextInputEditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            if (target.tvEndDate.getText() != null) {
                target.presenter.onEndDateClick(String.valueOf(target.tvEndDate.getText()));
            }
        }
    });
    // The two time fields share one picker. Before the picker opens, each listener records which
    // field it came from, both on the activity and as the presenter's mode.
    view = Utils.findRequiredView(source, R.id.text_input_start_time,
            "field 'startTimeTextView' and method 'onStartTimeClick'");
    target.startTimeTextView = Utils.castView(view, R.id.text_input_start_time,
            "field 'startTimeTextView'", TextInputEditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            // This must be set before showTimePicker, so the chosen time can be matched to the
            // field that opened the picker.
            target.currentTimeTextView = target.startTimeTextView;
            CreateEventPresenterImpl presenter = (CreateEventPresenterImpl) target.presenter;
            // 0 marks the start time as the one being picked
            presenter.timePickerMode = 0;
            // The field's current text is passed as the starting value. An empty field gives the
            // string "".
            presenter.view.showTimePicker(String.valueOf(target.startTimeTextView.getText()));
        }
    });
    view = Utils.findRequiredView(source, R.id.text_input_end_time,
            "field 'endTimeTextView' and method 'onEndTimeClick'");
    target.endTimeTextView = Utils.castView(view, R.id.text_input_end_time,
            "field 'endTimeTextView'", TextInputEditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.currentTimeTextView = target.endTimeTextView;
            CreateEventPresenterImpl presenter = (CreateEventPresenterImpl) target.presenter;
            // 1 marks the end time as the one being picked
            presenter.timePickerMode = 1;
            presenter.view.showTimePicker(String.valueOf(target.endTimeTextView.getText()));
        }
    });
    // The layout image and the layout text label both ask for storage permission with the One
    // callback, so tapping either one starts the same flow.
    view = Utils.findRequiredView(source, R.id.image_view_add_event_layout,
            "field 'eventLayoutView' and method 'onEventLayoutImageClick'");
    target.eventLayoutView = Utils.castView(view, R.id.image_view_add_event_layout,
            "field 'eventLayoutView'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            ((CreateEventPresenterImpl) target.presenter).requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    new CreateEventOnePermissionCallback((CreateEventPresenterImpl) target.presenter));
        }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_circular_loading_create_event, "field 'progressBar'", ProgressBar.class);
    target.avatarDescription = Utils.findRequiredViewAsType(source, R.id.auto_complete_description, "field 'avatarDescription'", AppCompatMultiAutoCompleteTextView.class);
    // The back arrow has no field; it only hands off to the activity's own onBackPressed.
    view = Utils.findRequiredView(source, R.id.image_view_back_button,
            "method 'onBackButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onBackPressed();
        }
    });
    view = Utils.findRequiredView(source, R.id.text_view_advanced_settings,
            "method 'onAdvancedSettingsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            // launchMode is a boxed value, so it is checked for null before comparing with 0 to
            // avoid an unboxing NullPointerException. The text link opens advanced settings only
            // in mode 0, while the arrow image below opens them in every mode.
            if (target.launchMode != null && target.launchMode == 0) {
                ((CreateEventPresenterImpl) target.presenter).view.openAdvancedSettings();
            }
        }
    });
    view = Utils.findRequiredView(source, R.id.image_view_advanced_settings,
            "method 'onAdvancedSettingsArrowClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            ((CreateEventPresenterImpl) target.presenter).view.openAdvancedSettings();
        }
    });
    view = Utils.findRequiredView(source, R.id.text_view_add_event_layout,
            "method 'onEventLayoutTextClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            ((CreateEventPresenterImpl) target.presenter).requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    new CreateEventOnePermissionCallback((CreateEventPresenterImpl) target.presenter));
        }
    });
    view = Utils.findRequiredView(source, R.id.image_view_start_date_calendar,
            "method 'onStartDateCalendarClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            if (target.tvStartDate.getText() != null) {
                target.presenter.onStartDateClick(String.valueOf(target.tvStartDate.getText()));
            }
        }
    });
    view = Utils.findRequiredView(source, R.id.image_view_end_date_calendar,
            "method 'onEndDateCalendarClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            if (target.tvEndDate.getText() != null) {
                target.presenter.onEndDateClick(String.valueOf(target.tvEndDate.getText()));
            }
        }
    });
    // Adding photos uses the Two permission callback, kept apart from the event picture (Zero) and
    // layout image (One) flows.
    view = Utils.findRequiredView(source, R.id.layout_add_photos,
            "method 'onAddImageClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            ((CreateEventPresenterImpl) target.presenter).requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    new CreateEventTwoPermissionCallback((CreateEventPresenterImpl) target.presenter));
        }
    });
    // Finish submits with flag 0 and needs an event picture. Save, below, runs the same date and
    // time checks, submits with flag 1, and has no picture check.
    view = Utils.findRequiredView(source, R.id.text_view_finish,
            "method 'onFinishClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            // Dates are first compared as raw strings. Matching text means a single-day event, so
            // the times must be ordered. Any other text means the dates themselves must be
            // ordered.
            if (String.valueOf(target.tvStartDate.getText()).equals(String.valueOf(target.tvEndDate.getText()))) {
                // Each time string is parsed to a Date and compared in milliseconds, and the check
                // needs strictly less. For example, if both time fields hold the same text, the
                // two values are equal, and the availability error is shown.
                if (DateParser.parseDateTime(String.valueOf(target.startTimeTextView.getText())).getTime() < DateParser.parseDateTime(String.valueOf(target.endTimeTextView.getText())).getTime()) {
                    // On both date paths an event picture is required; without one the form
                    // scrolls and a short toast asks for an image.
                    if (target.picMedia != null) {
                        // The validation manager's own checks run only after the date, time and
                        // picture checks pass. If it returns false, nothing is submitted, and any
                        // error display is left to the manager.
                        if (target.validationManager.validate()) {
                            // The values come from both bound fields and cached-view lookups
                            // through ViewIds. The phone input is read twice, once for the country
                            // code and once for the number. The private-event switch's checked
                            // state goes in as a boolean.
                            target.presenter.submitEvent(target.getTrimmedText((TextInputEditText) target.findCachedViewById(ViewIds.text_input_event_name)),
                                    target.getTrimmedText(target.eventCategory),
                                    target.formatCountryCode((IntlPhoneInput)
                                            target.findCachedViewById(ViewIds.phone_input_layout_primary_number)),
                                    target.getPhoneNumberValue((IntlPhoneInput)
                                            target.findCachedViewById(ViewIds.phone_input_layout_primary_number)),
                                    target.getAddressTag(target.eventLocation),
                                    target.getTrimmedText(((TextInputLayout) target.findCachedViewById(ViewIds.text_input_event_description)).getEditText()),
                                    String.valueOf(target.tvStartDate.getText()),
                                    String.valueOf(target.tvEndDate.getText()),
                                    String.valueOf(target.startTimeTextView.getText()),
                                    String.valueOf(target.endTimeTextView.getText()),
                                    target.picMedia,
                                    target.layoutMedia,
                                    ((Switch) target.findCachedViewById(ViewIds.switch_private_event)).isChecked(),
                                    target.buildContactInfo(), target.getTrimmedText((TextInputEditText) target.findCachedViewById(ViewIds.text_input_timing_info)),
                                    0);
                        }
                    } else {
                        // The form is scrolled before the toast is shown, so the category area is
                        // in view when the message appears.
                        target.scrollToEventCategory();
                        Toast.makeText(target, target.getString(R.string.choose_event_image),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A same-day event whose start time is not before its end time ends here, with
                    // a long toast.
                    target.scrollToEventCategory();
                    Toast.makeText(target, target.getString(R.string.err_validate_event_availability),
                            Toast.LENGTH_LONG).show();
                }
            } else {
                // With different date strings, both are parsed and compared. Two strings that
                // differ but parse to the same day give compareTo 0, so they fail this check, as
                // does an end date earlier than the start date.
                if (DateParser.parseDate(String.valueOf(target.tvStartDate.getText())).compareTo(DateParser.parseDate(String.valueOf(target.tvEndDate.getText()))) < 0) {
                    // This branch tests for a missing picture before validating. The same-day
                    // branch validates inside the picture check instead, but both reach
                    // submitEvent only when a picture is set and validation passes.
                    if (target.picMedia == null) {
                        target.scrollToEventCategory();
                        Toast.makeText(target, target.getString(R.string.choose_event_image),
                                Toast.LENGTH_SHORT).show();
                    } else if (target.validationManager.validate()) {
                        target.presenter.submitEvent(target.getTrimmedText((TextInputEditText) target.findCachedViewById(ViewIds.text_input_event_name)),
                                target.getTrimmedText(target.eventCategory),
                                target.formatCountryCode((IntlPhoneInput)
                                        target.findCachedViewById(ViewIds.phone_input_layout_primary_number)),
                                target.getPhoneNumberValue((IntlPhoneInput)
                                        target.findCachedViewById(ViewIds.phone_input_layout_primary_number)),
                                target.getAddressTag(target.eventLocation),
                                target.getTrimmedText(((TextInputLayout) target.findCachedViewById(ViewIds.text_input_event_description)).getEditText()),
                                String.valueOf(target.tvStartDate.getText()),
                                String.valueOf(target.tvEndDate.getText()),
                                String.valueOf(target.startTimeTextView.getText()),
                                String.valueOf(target.endTimeTextView.getText()),
                                target.picMedia,
                                target.layoutMedia,
                                ((Switch) target.findCachedViewById(ViewIds.switch_private_event)).isChecked(),
                                target.buildContactInfo(), target.getTrimmedText((TextInputEditText) target.findCachedViewById(ViewIds.text_input_timing_info)),
                                0);
                    }
                } else {
                    // Unlike the same-day error above, this path only shows the toast and leaves
                    // the scroll position as it is.
                    Toast.makeText(target, target.getString(R.string.err_validate_event_availability),
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    });

    view = Utils.findRequiredView(source, R.id.button_save,
            "method 'onSaveClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
            // Same date test as Finish: identical strings mean a single-day event, whose start
            // time must come strictly before its end time.
            if (String.valueOf(target.tvStartDate.getText()).equals(String.valueOf(target.tvEndDate.getText()))) {
                if (DateParser.parseDateTime(String.valueOf(target.startTimeTextView.getText())).getTime() < DateParser.parseDateTime(String.valueOf(target.endTimeTextView.getText())).getTime()) {
                    // No picture check is made here, so picMedia and layoutMedia are passed as
                    // they are, even when null.
                    if (target.validationManager.validate()) {
                        // The arguments match the Finish call in order and source; only the final
                        // 1 is different.
                        target.presenter.submitEvent(target.getTrimmedText((TextInputEditText) target.findCachedViewById(ViewIds.text_input_event_name)),
                                target.getTrimmedText(target.eventCategory),
                                target.formatCountryCode((IntlPhoneInput)
                                        target.findCachedViewById(ViewIds.phone_input_layout_primary_number)),
                                target.getPhoneNumberValue((IntlPhoneInput)
                                        target.findCachedViewById(ViewIds.phone_input_layout_primary_number)),
                                target.getAddressTag(target.eventLocation),
                                target.getTrimmedText(((TextInputLayout) target.findCachedViewById(ViewIds.text_input_event_description)).getEditText()),
                                String.valueOf(target.tvStartDate.getText()),
                                String.valueOf(target.tvEndDate.getText()),
                                String.valueOf(target.startTimeTextView.getText()),
                                String.valueOf(target.endTimeTextView.getText()),
                                target.picMedia,
                                target.layoutMedia,
                                ((Switch) target.findCachedViewById(ViewIds.switch_private_event)).isChecked(),
                                target.buildContactInfo(), target.getTrimmedText((TextInputEditText) target.findCachedViewById(ViewIds.text_input_timing_info)),
                                1);
                    }
                } else {
                    // On Save, both availability errors show just the long toast, without
                    // scrolling.
                    Toast.makeText(target, target.getString(R.string.err_validate_event_availability),
                            Toast.LENGTH_LONG).show();
                }
            } else {
                // For different date strings, the start must parse to an earlier day than the end,
                // or the availability error is shown.
                if (DateParser.parseDate(String.valueOf(target.tvStartDate.getText())).compareTo(DateParser.parseDate(String.valueOf(target.tvEndDate.getText()))) < 0) {
                    if (target.validationManager.validate()) {
                        target.presenter.submitEvent(target.getTrimmedText((TextInputEditText) target.findCachedViewById(ViewIds.text_input_event_name)),
                                target.getTrimmedText(target.eventCategory),
                                target.formatCountryCode((IntlPhoneInput)
                                        target.findCachedViewById(ViewIds.phone_input_layout_primary_number)),
                                target.getPhoneNumberValue((IntlPhoneInput)
                                        target.findCachedViewById(ViewIds.phone_input_layout_primary_number)),
                                target.getAddressTag(target.eventLocation),
                                target.getTrimmedText(((TextInputLayout) target.findCachedViewById(ViewIds.text_input_event_description)).getEditText()),
                                String.valueOf(target.tvStartDate.getText()),
                                String.valueOf(target.tvEndDate.getText()),
                                String.valueOf(target.startTimeTextView.getText()),
                                String.valueOf(target.endTimeTextView.getText()),
                                target.picMedia,
                                target.layoutMedia,
                                ((Switch) target.findCachedViewById(ViewIds.switch_private_event)).isChecked(),
                                target.buildContactInfo(), target.getTrimmedText((TextInputEditText) target.findCachedViewById(ViewIds.text_input_timing_info)),
                                1);
                    }
                } else {
                    Toast.makeText(target, target.getString(R.string.err_validate_event_availability),
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    });
}

/**
 * Has nothing to clear because the listeners were attached to the target's views, and this object
 * does not hold them.
 */
@Override
public void unbind() {
    // No reference to the target is kept, so there is nothing to release.
}

}
