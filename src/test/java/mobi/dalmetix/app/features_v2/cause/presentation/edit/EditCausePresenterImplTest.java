package mobi.dalmetix.app.features_v2.cause.presentation.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.backend.ApiBackend;
import app.injection.component.AppComponent;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;

import app.analytics.AnalyticsTracker;
import app.cause.repository.CauseRepository;
import app.causes.edit.EditCauseView;
import app.status.codes.ErrorCode;
import app.community.CommunityService;
import app.media.service.MediaService;
import app.user.repository.UserRepository;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Phone;

/** Editing a cause: the loaded cause fills the form; a failed save shows the network error. */
@RunWith(RobolectricTestRunner.class)
public class EditCausePresenterImplTest {
    private final List<String> shown = new ArrayList<>();

    private EditCausePresenterImpl presenter() {
        EditCausePresenterImpl presenter = new EditCausePresenterImpl(unused(CauseRepository.class),
                unused(UserRepository.class), unused(MediaService.class), unused(CommunityService.class), unused(AnalyticsTracker.class));
        presenter.view = (EditCauseView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{EditCauseView.class},
                (proxy, method, args) -> {
                    Object arg = args == null ? "" : args[0];
                    shown.add(method.getName() + ":" + (arg instanceof Address ? ((Address) arg).formattedAddress : arg));
                    return null;
                });
        return presenter;
    }

    private <T> T unused(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            throw new AssertionError("not expected: " + method.getName());
        }));
    }

    private static Cause cause(List<Phone> phones) {
        ContactInfo contact = new ContactInfo();
        contact.address1 = "12 Main St";
        contact.city = "Springfield";
        contact.zip = "12345";
        return new Cause("c1", "u1", "Food", Arrays.asList("Soup", "Bread"), Arrays.asList("Kitchen", "Live Truck"),
                "Soup Kitchen", "Hot meals", "Soup Kitchen Inc", null, phones, contact, new Location(-71.0, 42.0),
                null, null, null, null, null, false, null, null, null, null);
    }

    @Test
    public void loadedCauseFillsTheForm() {
        EditCausePresenterImpl presenter = presenter();
        Cause cause = cause(new ArrayList<>(Collections.singletonList(new Phone("primary", "+1", 5551234L))));
        presenter.new CauseLoadCallback().onSuccess(cause);
        assertEquals("Food", presenter.getCauseTitle());
        assertTrue(shown.contains("showErrorMessage:Food,Soup,Bread"));
        assertTrue(shown.contains("setDescriptionText:Kitchen,Live Truck"));
        assertTrue(shown.contains("setEditAddress:12 Main St, Springfield 12345"));
        assertTrue(shown.contains("setImageUrl:Soup Kitchen"));
        assertTrue(shown.contains("setPhoneNumber:Soup Kitchen Inc"));
        assertTrue(shown.contains("setEditCauseTitle:5551234"));
        assertTrue(shown.contains("setCategory:Hot meals"));
    }

    @Test
    public void failedSaveShowsNetworkError() {
        EditCausePresenterImpl presenter = presenter();
        presenter.new UpdateCallback().onError(new java.io.IOException("offline"));
        assertEquals(Collections.singletonList("showEditPickedImage:" + ErrorCode.UNKNOWN_NETWORK_ERROR), shown);
    }

    /** A cause as the form sends it: a primary phone, contact details and its opening days. */
    public static Cause served(String id, String name) {
        mobi.dalmetix.app.domain.models.Availability allDays = new mobi.dalmetix.app.domain.models.Availability();
        allDays.day = "All";
        allDays.openTime = "09:00";
        allDays.closeTime = "17:00";
        allDays.enabled = true;
        ContactInfo contact = new ContactInfo();
        contact.address1 = "12 Main St";
        return new Cause(id, "user-1", "Food", Arrays.asList("Soup"), Arrays.asList("Kitchen"), name, "Hot meals", "Soup Kitchen Inc",
                null, new ArrayList<>(Collections.singletonList(new Phone("primary", "+1", 5551234L))), contact,
                new Location(-71.0, 42.0), Collections.singletonList(allDays), null, null, null, null, false, null, null, null, null);
    }

    public static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The edit screen as the cause page opens it: the served cause fills the form, and its save reaches the backend. */
    @Test
    public void editScreenShowsTheServedCauseAndSavesIt() throws Exception {
        ApiBackend backend = ApiBackend.start(0).useForApp();
        try {
            IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
            app.getSharedPreferences("mobi.dalmetix.app.prefs", 0).edit().putString("applozic_user_id", "user-1").commit();
            List<Cause> created = new ArrayList<>();
            ((AppComponent) app.appComponent).causeRepositoryProvider.get().createCause(served(null, "Soup Kitchen"), null,
                    new g0.a0_2<Cause>() {
                        @Override public void a(Cause value) { created.add(value); }
                        @Override public void a(Throwable error) { throw new AssertionError(error); }
                    });
            until(() -> !created.isEmpty());
            String id = created.get(0).causeId;

            Intent intent = new Intent(app, EditCauseActivity.class).putExtra("cause_id", id).putExtra("community_id", "community-1");
            EditCauseActivity screen = Robolectric.buildActivity(EditCauseActivity.class, intent).setup().get();
            until(() -> "Soup Kitchen".equals(((EditText) screen.findViewById(R.id.text_input_avatar_name)).getText().toString()));

            EditCausePresenterImpl presenter = (EditCausePresenterImpl) screen.getPresenter();
            Cause changed = served(id, "Soup Kitchen East");
            presenter.getCauseManager().updateCause(presenter.getCauseId(), changed, null, presenter.new UpdateCallback());
            until(() -> "Soup Kitchen East".equals(backend.stored("causes").get(0).get("name").asText()) && screen.isFinishing());
        } finally {
            backend.stop();
        }
    }
}
