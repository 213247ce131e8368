package mobi.dalmetix.app.features_v2.cause.presentation.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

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
}
