package mobi.dalmetix.app.features.contacts.presentation;

import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.call;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.lang.reflect.Method;

import app.backend.BackendRule;
import app.jobs.JobFactory;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** After Allow, the contacts job finds which of the phone's contacts are on the app; the contacts screen lists them and invites the rest. */
@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {

    /** The phone's address book, newest change first: a number of no user of the app, then one of a user. */
    public static class PhoneBook extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"020 7946 0000", 500L});
            cursor.addRow(new Object[]{"+91 98765 43210", 400L});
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
    public void afterAllowTheContactsOnTheAppAreListedWithTheirDialogAndInvitesAreShared() throws Exception {
        IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
        call("POST", "/v1/users", "{\"name\":\"Asha\",\"phone\":{\"country_code\":\"+91\",\"number\":9876543210}}");
        ContactsActivity activity = Robolectric.buildActivity(ContactsActivity.class).setup().get();

        // the contacts permission dialog: Allow, and the phone grants reading contacts
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the contacts sync it scheduled runs
        waitFor(() -> !JobManager.instance().getAllJobRequestsForTag("LOAD_CONTACTS_NOW").isEmpty());
        JobRequest request = JobManager.instance().getAllJobRequestsForTag("LOAD_CONTACTS_NOW").iterator().next();
        Job job = new JobFactory(app).create("LOAD_CONTACTS_NOW");
        invoke(job, "setRequest", new Class<?>[]{JobRequest.class, Bundle.class}, request, Bundle.EMPTY);
        invoke(job, "setContext", new Class<?>[]{Context.class}, app);
        assertEquals(Job.Result.SUCCESS, invoke(job, "runJob", new Class<?>[0]));

        // the list shows them by itself
        RecyclerView list = activity.findViewById(R.id.recycler_view_contacts);
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            return list.getChildCount() == 1;
        });
        assertEquals("Asha", ((TextView) list.getChildAt(0).findViewById(R.id.text_view_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.image_view_avatar_pic).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("contact_info_dialog").isAdded());

        assertTrue(shadowOf(activity).clickMenuItem(R.id.invite_contact));
        Intent invite = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, invite.getAction());
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).endsWith(app.getString(R.string.iamhere_app_url)));
    }

    static Object invoke(Job job, String name, Class<?>[] types, Object... args) throws Exception {
        Method method = Job.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(job, args);
    }
}
