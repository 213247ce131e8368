/*
 * Lets the user compose a notification for one event. The screen shows the event's name and tags,
 * offers a category drop-down and a comma-separated hashtag field with suggestions, and checks
 * that a message was typed. start() packs the event id, name and tag list into the intent, and
 * onCreate reads them back, wires the adapters and passes the event data to the presenter through
 * attachView. The presenter reports back through showTitle, showTags, showSuccess, showError and
 * close, while the send button wired in the binding class builds the notification and hands it to
 * the same presenter.
 */
package mobi.dalmetix.app.features.event.presentation.eventnotification;

import android.util.Log;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import app.injection.component.AppComponent;
import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import app.avatar.search.AvatarSearchService;
import app.validation.form.FormValidator;
import app.event.notification.EventNotificationBackListener;
import app.event.notification.EventNotificationPresenter;
import app.event.notification.EventNotificationView;
import app.search.category.CategorySelector;
import app.search.suggest.LocationSuggestionAdapter;
import app.search.suggest.StringSearch;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.core.base.BaseActivity;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.features.settings.presentation.avatarsettings.creation.categoryautocomplete.AvatarCategoryAutoCompleteAdapter;
import app.util.AppUtils;

public class EventNotificationActivity extends BaseActivity implements EventNotificationView,
        AvatarCategoryAutoCompleteAdapter.CategorySelectedListener {

    @BindView(R.id.text_view_event_name) public TextView eventNameTextView;
    @BindView(R.id.text_view_event_tags) public TextView eventTagsTextView;
    @BindView(R.id.text_input_layout_notification_message) public TextInputLayout notificationMessage;
    @BindView(R.id.auto_complete_edit_text_view_category) public AutoCompleteTextView notificationCategory;
    @BindView(R.id.auto_complete_description) public AppCompatMultiAutoCompleteTextView notificationHashTags;

    /**
     * These are filled in during onCreate from the application component. The send handler in the
     * binding class reads formValidator, presenter, eventName and eventTags straight from these
     * public fields at click time, and eventTags stays null when the intent carried no tag list.
     */
    public FormValidator formValidator;
    public EventNotificationPresenter presenter;
    public String eventName;
    public List<String> eventTags;

    public AvatarCategoryAutoCompleteAdapter categoryAdapter;
    public CategorySelector categoryStore;
    public StringSearch hashTagRepository;
    public AvatarSearchService hashTagSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_notification);
        ButterKnife.bind(this);

        // Every collaborator comes from the application-wide component, so onCreate must finish
        // before any view callback or the send handler runs.
        AppComponent appComponent = (AppComponent) ((IamHereApplication) getApplication()).appComponent;
        appComponent.getAvatarConfig();
        appComponent.preferenceHelperProvider.get();

        presenter = appComponent.eventListRepository.get();
        categoryStore = appComponent.tagRepository.get();
        formValidator = appComponent.formValidatorProvider.get();
        hashTagRepository = appComponent.tagHelper.get();
        hashTagSource = appComponent.eventSettingsStore.get();

        categoryAdapter = new AvatarCategoryAutoCompleteAdapter(this, categoryStore, this);
        notificationCategory.setAdapter(categoryAdapter);
        // A threshold of 0 lets the category list filter and appear with nothing typed, so the
        // touch listener below can open it on the first touch.
        notificationCategory.setThreshold(0);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("New Notification");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new EventNotificationBackListener(this));

        String eventId = getIntent().getStringExtra("event_id");
        eventName = getIntent().getStringExtra("event_name");
        eventTags = getIntent().getStringArrayListExtra("event_tags");
        // The extra may be missing or empty, so the guard prevents a null or index error; only the
        // first tag is logged.
        if (eventTags != null && eventTags.size() > 0) {
            AppUtils.appendAndLog(AppUtils.newBuilder("event_tags "), eventTags.get(0), Log.ERROR);
        }

        // attachView runs after the extras are read and both adapters are set, so the presenter
        // receives the event id, name and tags together.
        presenter.attachView(this, eventId, eventName, eventTags);

        notificationCategory.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                notificationCategory.showDropDown();
                // Returning false leaves the touch unconsumed, so the field still takes focus and
                // places its cursor as usual.
                return false;
            }
        });

        LocationSuggestionAdapter hashTagAdapter = new LocationSuggestionAdapter(this, hashTagSource,
                hashTagRepository);
        notificationHashTags.setAdapter(hashTagAdapter);
        // Suggestions appear once two characters of the current token are typed. CommaTokenizer
        // treats each comma-separated piece as its own token and appends a comma and space after a
        // picked suggestion, which matches the separator the send handler later splits on.
        notificationHashTags.setThreshold(2);
        notificationHashTags.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());

        // the message must contain at least one non-whitespace character
        formValidator.addValidation(this, R.id.text_input_layout_notification_message, "(?m)^\\s*\\S+[\\s\\S]*$",
                R.string.err_validate_empty_message);
    }

    @Override public void close() {
        finish();
    }

    @Override public void showSuccess(SuccessCode code) {
        Toast.makeText(this, code.messageResId, Toast.LENGTH_LONG).show();
    }

    @Override public void showError(ErrorCode code) {
        Toast.makeText(this, code.messageResId, Toast.LENGTH_LONG).show();
    }

    @Override public void onCategorySelected(Category category) {
        notificationCategory.setText(category.name);
        notificationCategory.dismissDropDown();
        // Moving the cursor to the end of the chosen name means further typing appends to it
        // rather than inserting at the start.
        notificationCategory.setSelection(category.name.length());
    }

    @Override public void showTitle(String title) {
        eventNameTextView.setText(title);
    }

    @Override public void showTags(List<String> ids) {
        String eventTags = "Sending to Avatars with ";
        // An event without tags passes a null list (start() allows it).
        if (ids != null) for (String hashTag : ids) {
            eventTags = AppUtils.concat(eventTags, hashTag, ",");
        }
        // If the text ends with a comma and space after the last tag, that ending is removed, so a
        // text ending in "b, " ends in "b".
        eventTagsTextView.setText(eventTags.replaceAll(", $", ""));
    }

    public static void start(@NonNull Context context, @NonNull String eventId, @NonNull String eventName,
            ArrayList<String> eventTags) {
        // These extra keys must match the ones read in onCreate. eventTags may be null, and both
        // onCreate and showTags accept that.
        Intent starter = AppUtils.buildIntent(context, EventNotificationActivity.class, "event_id", eventId);
        starter.putExtra("event_name", eventName);
        starter.putStringArrayListExtra("event_tags", eventTags);
        context.startActivity(starter);
    }
}
