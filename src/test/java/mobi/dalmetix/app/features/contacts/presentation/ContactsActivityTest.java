package mobi.dalmetix.app.features.contacts.presentation;

import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.call;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.signIn;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.tap;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.waitFor;
import static mobi.dalmetix.app.features_v2.profile.presentation.usercreation.UserProfileEditActivityTest.pixel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.DialogInterface;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.applozic.mobicomkit.channel.service.ChannelService;
import com.applozic.mobicomkit.uiwidgets.conversation.activity.ConversationActivity;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.lang.reflect.Method;

import app.backend.BackendRule;
import app.chat.ChatManager;
import app.favorites.repository.FavoriteRepository;
import app.injection.component.AppComponent;
import app.jobs.JobFactory;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * After Allow, the contacts job finds which of the phone's contacts are on the app; the contacts screen lists them,
 * opens a chat with each and invites the rest. Its favourites tab lists the bookmarked cards and opens a chat with each.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {

    /** The phone's address book, newest change first: a number of no user of the app, then two of users. */
    public static class PhoneBook extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"020 7946 0000", 500L});
            cursor.addRow(new Object[]{"+91 98765 43210", 400L});
            cursor.addRow(new Object[]{"+91 91234 56780", 300L});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Rule
    public final BackendRule backend = EventDetailsActivityTest.backend;

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(PhoneBook.class, "com.android.contacts");
    }

    @Test
    public void afterAllowTheContactsOnTheAppAreListedEachOpensItsChatAndInvitesAreShared() throws Exception {
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        String asha = call("POST", "/v1/users", "{\"name\":\"Asha\",\"profile_avatar\":\"a-asha\",\"phone\":{\"country_code\":\"+91\",\"number\":9876543210}}").path("_id").asText();
        String ravi = call("POST", "/v1/users", "{\"name\":\"Ravi\",\"profile_avatar\":\"a-ravi\",\"phone\":{\"country_code\":\"+91\",\"number\":9123456780}}").path("_id").asText();
        signIn(); // Ada, card a-1
        ChatManager.instance = null; // a process singleton: it must read this test's user store
        ContactsActivity activity = Robolectric.buildActivity(ContactsActivity.class).setup().get();

        // the contacts permission dialog: Allow, and the phone grants reading contacts
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the contacts sync it scheduled runs
        runScheduled("LOAD_CONTACTS_NOW");

        // the list shows them by itself
        RecyclerView list = twoRows(activity);
        // a tap on each row opens the conversation with that contact: the channel pairs Ada's card with the contact's
        tap(row(list, "Asha"));
        opensChat(app, asha, "a-1_a-asha");
        tap(row(list, "Ravi"));
        opensChat(app, ravi, "a-1_a-ravi");

        // the picture opens the contact's dialog: its message icon opens the same conversation, its call icon dials the number
        tap(row(list, "Ravi").findViewById(R.id.image_view_avatar_pic));
        tap(icon(activity, R.id.image_view_msg));
        opensChat(app, ravi, "a-1_a-ravi");
        tap(row(list, "Asha").findViewById(R.id.image_view_avatar_pic));
        tap(icon(activity, R.id.image_view_call));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+919876543210", dial.getDataString());

        assertTrue(shadowOf(activity).clickMenuItem(R.id.invite_contact));
        Intent invite = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, invite.getAction());
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).endsWith(app.getString(R.string.iamhere_app_url)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tab icons' colours
    public void aTapOnABookmarkedCardOfTheFavouritesTabOpensItsChat() throws Exception {
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        signIn(); // Ada, card a-1
        ChatManager.instance = null; // a process singleton: it must read this test's user store
        // two cards bookmarked as their pages do it
        FavoriteRepository favorites = ((AppComponent) app.appComponent).favoriteEventSource.get();
        favorites.fetchAvatarFavorites(card("a-rosa", "u-2", "Rosa Bakery"), null);
        favorites.fetchAvatarFavorites(card("a-books", "u-3", "Corner Books"), null);
        ContactsActivity activity = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // the contacts permission dialog: Cancel, then the favourites tab, whose icon turns to the colour of the shown tab's
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        int shownTab = pixel(activity.findViewById(R.id.ivContacts));
        tap(activity.findViewById(R.id.rlAvatars));
        RecyclerView list = twoRows(activity);
        assertEquals(shownTab, pixel(activity.findViewById(R.id.ivAvatars)));
        assertNotEquals(shownTab, pixel(activity.findViewById(R.id.ivContacts)));
        // a row opens the conversation with the card: the channel pairs Ada's card with it, its owner receives
        tap(row(list, "Rosa Bakery"));
        opensChat(app, "u-2", "a-1_a-rosa");
        // the picture's dialog: the message icon does the same, the info icon opens the owner's profile
        tap(row(list, "Corner Books").findViewById(R.id.image_view_avatar_pic));
        tap(icon(activity, R.id.image_view_msg));
        opensChat(app, "u-3", "a-1_a-books");
        tap(row(list, "Corner Books").findViewById(R.id.image_view_avatar_pic));
        tap(icon(activity, R.id.image_view_info));
        assertEquals("u-3", shadowOf(app).getNextStartedActivity().getStringExtra("user_id"));
    }

    /** A business card of the given owner, as its page holds it. */
    static Avatar card(String id, String owner, String name) {
        Avatar card = new Avatar(true, true);
        card.avatarId = id;
        card.setUserId(owner);
        card.setName(name);
        card.avatarType = AvatarType.AVATAR_TYPE_BUSINESS;
        return card;
    }

    /** The screen's list, once it has laid out two rows. */
    static RecyclerView twoRows(ContactsActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recycler_view_contacts);
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            return list.getChildCount() == 2;
        });
        return list;
    }

    static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.text_view_name)).getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    /** An icon of the contact's dialog, laid out where the user taps it. */
    static View icon(ContactsActivity activity, int id) {
        ShadowLooper.idleMainLooper();
        View icon = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("contact_info_dialog")).getDialog().findViewById(id);
        assertTrue(icon.isShown() && icon.getHeight() > 0);
        return icon;
    }

    /** The conversation that opens: its channel is the given pair of cards, and the contact is its receiver. */
    static void opensChat(Application app, String userId, String clientGroupId) throws InterruptedException {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(clientGroupId, chat.getStringExtra("clientGroupId"));
        assertEquals(userId, ChannelService.findByClientGroupId(clientGroupId).metadata.get("receiver"));
    }

    /** Runs the job the app scheduled under this tag, as android-job runs it. */
    public static void runScheduled(String tag) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> !JobManager.instance().getAllJobRequestsForTag(tag).isEmpty());
        JobRequest request = JobManager.instance().getAllJobRequestsForTag(tag).iterator().next();
        Job job = new JobFactory(app).create(tag);
        invoke(job, "setRequest", new Class<?>[]{JobRequest.class, Bundle.class}, request, Bundle.EMPTY);
        invoke(job, "setContext", new Class<?>[]{Context.class}, app);
        assertEquals(Job.Result.SUCCESS, invoke(job, "runJob", new Class<?>[0]));
    }

    static Object invoke(Job job, String name, Class<?>[] types, Object... args) throws Exception {
        Method method = Job.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(job, args);
    }
}
