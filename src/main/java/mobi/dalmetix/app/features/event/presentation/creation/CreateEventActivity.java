/*
 * Runs the screen where a user creates or edits an event, acting as the view side of a
 * CreateEventPresenter. The presenter pushes values in through the show methods, and the activity
 * reports clicks, picked dates, picked addresses and cropped images back to it. onCreate takes the
 * presenter, image cropper, image loader factory and form validator from the application's
 * AppComponent and registers field rules. It then attaches itself with any event passed in the
 * intent. showCoverPath and showLogoPath fill the start and end date fields, showProgress opens
 * the address picker, and hideProgress starts a square image crop whose result returns through
 * onActivityResult.
 */
package mobi.dalmetix.app.features.event.presentation.creation;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.injection.component.AppComponent;
import mobi.dalmetix.app.features.addresspicker.picker.AddressPickerDialog;
import app.event.create.CreateEventView;
import app.event.create.CreateEventPresenter;
import app.event.create.CreateEventBackListener;
import app.image.crop.ImageCropper;
import app.image.crop.impl.ImageCropperImpl;
import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import app.validation.form.FormValidator;
import app.image.MediaImageLoader;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.ImageMediaPlayer;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory;
import app.client.core.platform.image.di.ProvideImageLoaderFactoryFactory;
import dagger.internal.Preconditions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.core.base.BaseActivity;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Media;

/**
 * The class implements the functionality to create an event.
 *
 */

public class CreateEventActivity extends BaseActivity implements CreateEventView, AddressPickerDialog.OnAddressSelectedListener,
DatePickerDialog.OnDateSetListener{

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.text_input_layout_event_name)
    public TextInputLayout eventNameTextInputLayout;
    @BindView(R.id.text_view_start_date)
    public TextView tvStartDate;
    @BindView(R.id.text_view_end_date)
    public TextView tvEndDate;
    @BindView(R.id.edit_text_start_date)
    public TextInputEditText startDate;
    @BindView(R.id.edit_text_end_date)
    public TextInputEditText endDate;
    /**
     * Holds the location text; showAddress writes the formatted address here and keeps the Address
     * object as this view's tag.
     */
    @BindView(R.id.text_input_layout_event_location)
    public TextInputEditText eventLocationTextInputLayout;
    @BindView(R.id.text_view_event_location)
    public TextView eventLocationTextView;
    @BindView(R.id.text_input_layout_event_hash_tag)
    public TextInputLayout hashTagTextInputLayout;
    @BindView(R.id.text_input_layout_event_desc)
    public TextInputLayout eventDescTextInputLayout;
    @BindView(R.id.text_input_layout_link_one_title)
    public TextInputLayout linkOneTitleTextInputLayout;
    @BindView(R.id.text_input_layout_rel_link_one)
    public TextInputLayout firstUrlTextInputLayout;
    @BindView(R.id.text_input_layout_link_two_title)
    public TextInputLayout linkTwoTitleTextInputLayout;
    @BindView(R.id.text_input_layout_rel_link_two)
    public TextInputLayout secondUrlTextInputLayout;
    @BindView(R.id.image_view_event_pic)
    public ImageView eventPicImageView;

    public ImageCropper imagePicker;
    public CreateEventPresenter presenter;
    public MediaPlayerFactory mediaLoaderFactory;
    /**
     * Set by showMedia to the media last loaded into the event picture.
     */
    public Media selectedMedia;
    public FormValidator validator;

    public CreateEventActivity() {
        Calendar.getInstance();
    }

    /**
     * Opens the screen for a new event (eventId null) or an existing one, passing the community
     * id, the offered categories and the launch mode as extras. An existing event is looked up
     * first and handed on as "event", the extra onCreate edits; if the lookup fails, the screen
     * does not open and a network error is shown. With a request code and an
     * Activity as context, the caller receives the result.
     */
    public static void start(Context context, String eventId, String communityId, String[] categories,
                             int launchMode, Integer requestCode) {
        Intent intent = new Intent(context, CreateEventActivity.class);
        intent.putExtra("community_id", communityId);
        intent.putExtra("categories", categories);
        intent.putExtra("launch_mode", launchMode);
        if (eventId != null) {
            ((AppComponent) ((IamHereApplication) context.getApplicationContext()).appComponent).eventRepositoryProvider.get()
                    .fetchEvent(eventId, (event, error) -> {
                        if (error != null) {
                            Toast.makeText(context, ErrorCode.UNKNOWN_NETWORK_ERROR.messageResId, Toast.LENGTH_LONG).show();
                        } else {
                            open(context, intent.putExtra("event", event), requestCode);
                        }
                    });
        } else {
            open(context, intent, requestCode);
        }
    }

    /**
     * Uses startActivityForResult only when a request code is given and the context is an
     * Activity; otherwise the screen starts with no result returned to the caller.
     */
    static void open(Context context, Intent intent, Integer requestCode) {
        if (requestCode != null && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_creation);
        // Views must be bound before the toolbar and validator steps below use them.
        ButterKnife.bind(this);

        // The application must be an IamHereApplication holding an AppComponent, or these
        // casts throw.
        AppComponent appComponent = (AppComponent) ((IamHereApplication) getApplication()).appComponent;
        appComponent.context();
        appComponent.preferenceHelperProvider.get();
        // The cropper is built from the component's file utility and becomes imagePicker, which
        // hideProgress and onActivityResult use.
        ImageCropperImpl imageCropper = new ImageCropperImpl(appComponent.fileUtilProvider.get());
        Preconditions.checkNotNull(imageCropper, "Cannot return null from a non-@Nullable @Provides method");
        imagePicker = imageCropper;
        presenter = appComponent.createEventPresenterProvider.get();
        appComponent.getAvatarConfig();

        // Image loaders for showMedia come from this factory, built from the component's image
        // loader module.
        mediaLoaderFactory = ProvideImageLoaderFactoryFactory.provideImageLoaderFactory(
                appComponent.imageLoaderModule);
        validator = appComponent.formValidatorProvider.get();


        // The toolbar serves as the action bar with an up arrow, and a CreateEventBackListener
        // holding this activity handles its navigation click.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new CreateEventBackListener(this));

        // Rules are registered per field id as pattern and message pairs. The event name gets two
        // rules, the pattern [^#]+ and the pattern shared by the hash tag, location and date
        // fields, so a name is checked against both.
        validator.addValidation(this,R.id.text_input_edit_text_event_hash_tag, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.err_validate_hash_tag);
        validator.addValidation(this,R.id.text_input_edit_text_event_name, "[^#]+", R.string.err_hash_character_validation);
        validator.addValidation(this,R.id.text_input_edit_text_event_name, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.err_validate_avatar_name);
        validator.addValidation(this,R.id.text_input_edit_text_event_location, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.err_validate_avatar_location);
        validator.addValidation(this,R.id.text_input_edit_text_start_date, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.err_validate_empty_date);
        validator.addValidation(this,R.id.text_input_edit_text_end_date, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.err_validate_empty_date);
        // The location field is also handed to the validator as a view with its own rule and
        // message.
        validator.addEditTextRule(eventLocationTextInputLayout, R.string.err_validate_avatar_location);

        if(!firstUrlTextInputLayout.getEditText().getText().equals("")) {
            validator.addValidation(this, R.id.text_input_edit_text_first_url,
                    "^$|(http:\\/\\/|https:\\/\\/)?(w{3}\\.)?[a-z]+\\.?[a-z]{2,3}(\\.[a-z]{2,3})",
                    R.string.err_validate_avatar_website);
        }

        if(!secondUrlTextInputLayout.getEditText().getText().equals("")) {
            // The second link field gets the same URL rule as the first.
            validator.addValidation(this, R.id.text_input_edit_text_second_url,
                    "^$|(http:\\/\\/|https:\\/\\/)?(w{3}\\.)?[a-z]+\\.?[a-z]{2,3}(\\.[a-z]{2,3})",
                    R.string.err_validate_avatar_website);
        }

        // The event extra is absent for a new event, so the presenter receives null; for an edit,
        // start puts a fetched Event here.
        Event event=(Event) getIntent().getSerializableExtra("event");
        presenter.attachView(this, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results other than RESULT_OK are dropped here and reach neither the cropper nor super.
        if(resultCode == RESULT_OK) {
            try {
                // A null result means the cropper did not handle this request, so it goes to
                // super. Exceptions are logged and shown to the user.
                String result = imagePicker.onCropResult(requestCode, resultCode, intent);
                if(result!=null) {
                    presenter.onImageCropped(result);
                } else {
                    super.onActivityResult(requestCode, resultCode, intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                showError(ErrorCode.DEFAULT);
            }
        }
    }

    @Override
    public void showTitle(String title) {
        // The title goes both to the toolbar and into the event name field.
        toolbar.setTitle(title);
        eventNameTextInputLayout.getEditText().setText(title);
    }

    @Override
    public void showCoverPath(String coverPath) {
            // Writes the given value into the start date field and reveals the label above it.
            if (startDate.getText() != null) {
                tvStartDate.setVisibility(View.VISIBLE);
                startDate.setText(coverPath);
            }
    }

    @Override
    public void showLogoPath(String logoPath) {
            // Does the same as showCoverPath for the end date field and its label.
            if (endDate.getText() != null) {
                tvEndDate.setVisibility(View.VISIBLE);
                endDate.setText(logoPath);
            }
    }

    @Override
    public void showKeywords(List<String> categories) {
        // Joins the categories with ", " and strips the trailing separator. For example, [music,
        // food] becomes "music, food, " and then "music, food"; an empty list gives empty text.
        String tags = "";
        for (String category : categories) {
            tags = tags + category + ", ";
        }
        hashTagTextInputLayout.getEditText().setText(tags.replaceAll(", $", ""));
    }

    @Override
    public void showDescription(String description) {
        eventDescTextInputLayout.getEditText().setText(description);
    }

    @Override
    public void showFirstUrl(String relation, String website) {
        linkOneTitleTextInputLayout.getEditText().setText(relation);
        firstUrlTextInputLayout.getEditText().setText(website);
    }

    @Override
    public void showSecondUrl(String relation, String website) {
        linkTwoTitleTextInputLayout.getEditText().setText(relation);
        secondUrlTextInputLayout.getEditText().setText(website);
    }

    @Override
    public void showMedia(Media media) {
        // Keeps the media, then loads it into the event picture through a player made for it,
        // passing default_contact as the drawable resource.
        selectedMedia = media;
        ImageMediaPlayer mediaPlayer = (ImageMediaPlayer) mediaLoaderFactory.create(media);
        ((MediaImageLoader) mediaPlayer).loadAttachment(getApplicationContext(), eventPicImageView,
                R.drawable.default_contact);
    }

    @Override
    public void showProgress() {
        // Opens the address picker with live and saved locations enabled and this activity as its
        // listener. A chosen address goes to the presenter through onAddressSelected and comes
        // back through showAddress.
        FragmentManager fm = getSupportFragmentManager();
        AddressPickerDialog dialogFragment = new AddressPickerDialog();
        Bundle args = new Bundle();
        args.putBoolean("enable_live_location", true);
        args.putBoolean("enable_saved_locations", true);
        dialogFragment.setArguments(args);
        dialogFragment.listener = this;
        dialogFragment.show(fm, "select_location_dialog");
    }

    @Override
    public void hideProgress() {
        // Starts a square crop from this activity; its result arrives in onActivityResult and
        // reaches the presenter through onImageCropped.
        imagePicker.startCropAsSquare(this);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showError(ErrorCode error) {
        Toast.makeText(this, error.messageResId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSuccess(SuccessCode successCode) {
        Toast.makeText(this, successCode.messageResId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAddressSelected(Address address) {
        presenter.onAddressSelected(address);
    }

    @Override
    public void showAddress(Address address) {
        // Shows the formatted text, reveals its label and stores the Address itself as the field's
        // tag.
        eventLocationTextInputLayout.setText(address.formattedAddress);
        eventLocationTextView.setVisibility(View.VISIBLE);
        eventLocationTextInputLayout.setTag(address);
    }

    @OnClick(R.id.edit_text_end_date)
    public void onEndTimeClick(View view) {
        // The current end date text, possibly empty, goes to the presenter's secondary pick; the
        // start date click below does the same with the primary one.
        if (endDate.getText() != null) {
            String text = endDate.getText().toString();
            presenter.onPickSecondaryImage(text);
        }
    }

    @OnClick(R.id.edit_text_start_date)
    public void onStartDateViewClick(View view) {
        if (startDate.getText() != null) {
            String text = startDate.getText().toString();
            presenter.onPickPrimaryImage(text);
        }
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
     // DatePicker months start at zero, hence month+1; for example, day 5 and month 0 give "5/1/"
     // followed by the year, in the day/month/year order that parseDateMillis and openPicker read
     // back.
     String date = Integer.toString(day)+"/"+Integer.toString(month+1)+"/"+ Integer.toString(year);
        presenter.onImageResult(date);
    }

    /**
     * Returns 0 for text that does not parse, empty text included, so callers treat 0 as no date
     * set.
     */
    public final long parseDateMillis(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Date date;
        long dateMillis = 0;
        try {
            date = sdf.parse(dateStr);
            dateMillis = date.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateMillis;
    }

    @Override
    public void openPicker(String date, int flag) {
        // The picker opens on today unless a date parses from the given text; a parse failure also
        // leaves it on today.
        Calendar c = Calendar.getInstance();
        if (date != null && date.length() > 0) {
            SimpleDateFormat simpledateformat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            try {
                Date date2 = simpledateformat.parse(date);
                c.setTime(date2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        int mDay = c.get(Calendar.DAY_OF_MONTH);
        int mMonth = c.get(Calendar.MONTH);
        int mYear = c.get(Calendar.YEAR);

        // This activity is the date listener, so the picked date arrives in onDateSet.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerDialogTheme,
                CreateEventActivity.this, mYear, mMonth, mDay);
        // Flag 0 limits the start date to no earlier than one second before now and, when an end
        // date is set, to no later than that end date.
        if(flag==0){
            long dateDto = 0;
            dateDto = parseDateMillis(endDate.getText().toString());
        if(dateDto==0){
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        }

        else {
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            datePickerDialog.getDatePicker().setMaxDate(dateDto);
             }
        }
        else if(flag==1){
            // Flag 1 limits the end date to no earlier than the start date when one is set,
            // otherwise to no earlier than one second before now; any other flag leaves the picker
            // unbounded.
            long dateDto = 0;
            dateDto = parseDateMillis(startDate.getText().toString());
            if(dateDto==0){
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            }
            else {
                datePickerDialog.getDatePicker().setMinDate(dateDto);
            }
        }
        datePickerDialog.show();
    }
}
