package mobi.dalmetix.app.features_v2.profile.presentation.events.creation;

import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import app.image.crop.ImageCropper;
import app.image.MediaImageLoader;
import app.links.DateParser;
import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import app.validation.form.FormValidator;
import mobi.dalmetix.app.features.addresspicker.picker.AddressPickerDialog;
import de.hdodenhof.circleimageview.CircleImageView;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.core.base.BasePresenter;
import mobi.dalmetix.app.core.base.PermissionsBaseActivity;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Media;
import net.rimoto.intlphoneinput.IntlPhoneInput;

/**
 * The v2 create-event form: name, category, description, location (AddressPickerDialog), dates,
 * times, phone, event picture, layout picture, photos and the advanced settings (private, timing
 * info). CreateEventActivity_ViewBinding binds its views and clicks; the presenter saves the event.
 * The v2 home and the take-me-in map open it through start().
 */
public class CreateEventActivity extends PermissionsBaseActivity implements AddressPickerDialog.OnAddressSelectedListener,
        DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    public AutoCompleteTextView eventCategory;
    public TextInputEditText eventLocation;
    public ScrollView createEventScrollView;
    public CircleImageView eventPicView;
    public TextInputEditText tvStartDate;
    public TextInputEditText tvEndDate;
    public IntlPhoneInput eventPhone;
    public TextInputEditText startTimeTextView;
    public TextInputEditText endTimeTextView;
    // the time field the open time picker writes to
    public TextInputEditText currentTimeTextView;
    public ImageView eventLayoutView;
    public ProgressBar progressBar;
    public AppCompatMultiAutoCompleteTextView avatarDescription;

    public CreateEventPresenterImpl presenter;
    public FormValidator validationManager;
    public ImageCropper imageCropper;
    public Integer launchMode;
    public Media picMedia;
    public Media layoutMedia;
    public final HashMap<Integer, View> viewCache = new HashMap<>();

    /** Opens the form for a new event (eventId null); launchMode 0 lets the advanced settings' text open them. */
    public static void start(Context context, String eventId, int launchMode) {
        Intent intent = new Intent(context, CreateEventActivity.class);
        intent.putExtra("event_id", eventId);
        intent.putExtra("launch_mode", launchMode);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_event);
        ButterKnife.bind(this);
        launchMode = getIntent().getIntExtra("launch_mode", 0);

        // The same rules as the other create forms: no '#' in the name, and no blank required field.
        String notBlank = "(?m)^\\s*\\S+[\\s\\S]*$";
        validationManager.addValidation(this, R.id.text_input_event_name, "[^#]+", R.string.err_hash_character_validation);
        validationManager.addValidation(this, R.id.text_input_event_name, notBlank, R.string.err_validate_avatar_name);
        validationManager.addValidation(this, R.id.auto_complete_edit_text_view_category, notBlank, R.string.err_validate_avatar_category);
        validationManager.addValidation(this, R.id.text_input_edit_text_start_date, notBlank, R.string.err_validate_empty_date);
        validationManager.addValidation(this, R.id.text_input_edit_text_end_date, notBlank, R.string.err_validate_empty_date);
        validationManager.addEditTextRule(eventLocation, R.string.err_validate_avatar_location);
        presenter.attachView(this);
    }

    public static void onBackClicked(CreateEventActivity activity) {
        activity.onBackPressed();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    public View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /** The text without the blanks and control characters at either end; "" for no field. */
    public String getTrimmedText(EditText text) {
        return text == null ? "" : text.getText().toString().trim();
    }

    /** "+" and the country code of the entered number; "" when no number parses. */
    public String formatCountryCode(IntlPhoneInput input) {
        return input.getPhoneNumber() == null ? "" : "+" + input.getPhoneNumber().getCountryCode();
    }

    /** The national digits of the entered number; "" when no number parses. */
    public String getPhoneNumberValue(IntlPhoneInput input) {
        return input.getPhoneNumber() == null ? "" : String.valueOf(input.getPhoneNumber().getNationalNumber());
    }

    /** The address picked for the field (its tag), or null before one is picked. */
    public Address getAddressTag(TextInputEditText field) {
        return (Address) field.getTag();
    }

    /** The event's contact address is the picked location's. */
    public ContactInfo buildContactInfo() {
        ContactInfo contactInfo = new ContactInfo();
        Address address = getAddressTag(eventLocation);
        contactInfo.setAddress1(address == null ? null : address.formattedAddress);
        return contactInfo;
    }

    public void scrollToEventCategory() {
        ObjectAnimator.ofInt(createEventScrollView, "scrollY", eventCategory.getTop()).setDuration(700).start();
    }

    public void openLocationPicker() {
        AddressPickerDialog dialogFragment = new AddressPickerDialog();
        Bundle args = new Bundle();
        args.putBoolean("enable_live_location", true);
        args.putBoolean("enable_saved_locations", true);
        dialogFragment.setArguments(args);
        dialogFragment.listener = this;
        dialogFragment.show(getSupportFragmentManager(), "select_location_dialog");
    }

    @Override
    public void onAddressSelected(Address address) {
        eventLocation.setText(address.formattedAddress);
        eventLocation.setError(null);
        eventLocation.setTag(address);
    }

    /** Flag 0 (start) opens no earlier than today; flag 1 (end) no earlier than the start day. */
    public void openDatePicker(String date, int flag) {
        Calendar c = Calendar.getInstance();
        if (DateParser.parseDate(date).getTime() != 0) {
            c.setTime(DateParser.parseDate(date));
        }
        DatePickerDialog dialog = new DatePickerDialog(this, R.style.DatePickerDialogTheme, this,
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        long start = DateParser.parseDate(String.valueOf(tvStartDate.getText())).getTime();
        dialog.getDatePicker().setMinDate(flag == 1 && start != 0 ? start : System.currentTimeMillis() - 1000);
        dialog.show();
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int day) {
        String date = String.format(Locale.ENGLISH, "%02d/%02d/%d", day, month + 1, year);
        (presenter.datePickerMode == 0 ? tvStartDate : tvEndDate).setText(date);
    }

    /** Opens at the time the field shows ("07:30 PM"), or at now when it shows none. */
    public void showTimePicker(String time) {
        Calendar c = Calendar.getInstance();
        if (DateParser.parseDateTime(time).getTime() != 0) {
            c.setTime(DateParser.parseDateTime(time));
        }
        new TimePickerDialog(this, R.style.DatePickerDialogTheme, this,
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false).show();
    }

    @Override
    public void onTimeSet(TimePicker picker, int hour, int minute) {
        currentTimeTextView.setText(String.format(Locale.ENGLISH, "%02d:%02d %s", hour % 12 == 0 ? 12 : hour % 12, minute,
                hour < 12 ? "AM" : "PM"));
    }

    /** Shows or hides the advanced settings; the arrow turns to 180 while they show. */
    public void openAdvancedSettings() {
        View settings = findCachedViewById(R.id.relative_layout_event_advanced_settings);
        boolean show = settings.getVisibility() == View.GONE;
        settings.setVisibility(show ? View.VISIBLE : View.GONE);
        findCachedViewById(R.id.image_view_advanced_settings).setRotation(show ? 180f : 0f);
    }

    /** After the storage permission: crops a square picture of the kind the presenter holds. */
    public void setPrivacy(int pictureType) {
        imageCropper.startCropAsSquare(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            try {
                String result = imageCropper.onCropResult(requestCode, resultCode, data);
                if (result != null) {
                    presenter.onImageCropped(result);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                showError(ErrorCode.DEFAULT);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** pictureType 0 is the event picture, 1 the event layout. */
    public void showPicture(int pictureType, Media media) {
        if (pictureType == 0) {
            picMedia = media;
        } else {
            layoutMedia = media;
        }
        new MediaImageLoader(media).loadAttachment(getApplicationContext(), pictureType == 0 ? eventPicView : eventLayoutView,
                R.drawable.event_upload_pic);
    }

    /** Shows each photo not shown yet in the photos area. */
    public void setMedia(ArrayList<Media> mediaList) {
        LinearLayout photos = (LinearLayout) findCachedViewById(R.id.layout_add_photos);
        for (int i = photos.getChildCount(); i < mediaList.size(); i++) {
            ImageView photo = new ImageView(this);
            photos.addView(photo, new LinearLayout.LayoutParams(200, 200));
            new MediaImageLoader(mediaList.get(i)).loadAttachment(getApplicationContext(), photo, R.drawable.event_upload_pic);
        }
    }

    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    public void showMessage(SuccessCode successCode) {
        Toast.makeText(this, successCode.messageResId, Toast.LENGTH_LONG).show();
    }

    public void showError(ErrorCode error) {
        Toast.makeText(this, error.messageResId, Toast.LENGTH_LONG).show();
    }
}
