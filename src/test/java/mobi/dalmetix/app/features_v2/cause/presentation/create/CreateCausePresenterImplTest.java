package mobi.dalmetix.app.features_v2.cause.presentation.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.backend.ApiBackend;
import app.backend.Wait;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest;
import mobi.dalmetix.app.features_v2.causedetails.presentation.CauseDetailsActivity;

import app.cause.repository.CauseRepository;
import app.causes.create.CreateCauseView;
import app.community.CommunityService;
import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import app.user.repository.UserRepository;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Cause;

/** Creating a cause: the picked categories make its title and tags, and the created cause opens. */
@RunWith(RobolectricTestRunner.class)
public class CreateCausePresenterImplTest {
    private final List<String> shown = new ArrayList<>();
    private final List<Object> sent = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type, boolean answerCreate) {
        return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            if (type == CreateCauseView.class) {
                shown.add(method.getName() + (args == null ? "" : Arrays.asList(args)));
            } else if (answerCreate && method.getName().equals("createCause")) {
                sent.add(args[0]);
                Cause created = (Cause) args[0];
                created.setId("cause-1");
                ((g0.a0_2<Cause>) args[2]).onSuccess(created);
            }
            return null;
        });
    }

    private CreateCausePresenterImpl presenter() {
        CreateCausePresenterImpl presenter = new CreateCausePresenterImpl(fake(CauseRepository.class, true),
                fake(UserRepository.class, false), fake(CommunityService.class, false));
        presenter.view = fake(CreateCauseView.class, false);
        return presenter;
    }

    @Test
    public void pickedCategoriesMakeTitleAndTags() {
        CreateCausePresenterImpl presenter = presenter();
        presenter.onCategoriesSelected(Collections.singletonList(new Category("Food")),
                Arrays.asList(new Category("Soup"), new Category("Bread")));
        assertEquals("Food", presenter.getCauseTitle());
        assertEquals(Arrays.asList("setCategories[Food,Soup,Bread]", "showLoading"), shown);
    }

    @Test
    public void noPrimaryCategoryIsAnError() {
        CreateCausePresenterImpl presenter = presenter();
        presenter.onCategoriesSelected(Collections.emptyList(), Collections.singletonList(new Category("Soup")));
        assertEquals(Collections.singletonList("showPickedImage[" + ErrorCode.AVATAR_PRIMARY_CATEGORY_SELECT + "]"), shown);
    }

    @Test
    public void createdCauseOpens() {
        CreateCausePresenterImpl presenter = presenter();
        Cause cause = new Cause();
        presenter.createCause(cause);
        assertSame(cause, sent.get(0));
        assertTrue(shown.contains("showPickedVideo[" + SuccessCode.CAUSE_CREATE_SUCCESS + "]"));
        assertTrue(shown.contains("showCause[" + cause + "]"));
        assertEquals("close", shown.get(shown.size() - 1));
    }

    /** Fills the create form the way a user does: typed fields, the two category sheets' picks and the address picker's. */
    static void fill(CreateCauseActivity screen) throws Exception {
        ((android.widget.EditText) screen.findViewById(R.id.text_input_avatar_name)).setText("Soup Kitchen");
        EventDetailsActivityTest.tap(screen.findViewById(R.id.text_input_avatar_category));
        screen.onCategoriesSelected(Collections.singletonList(new Category("Food")), Collections.singletonList(new Category("Soup")));
        EventDetailsActivityTest.tap(screen.findViewById(R.id.text_input_avatar_type));
        screen.onCategoriesSelected(Collections.singletonList(new Category("Kitchen")), Collections.emptyList());
        ((android.widget.EditText) screen.findViewById(R.id.text_input_organization_name)).setText("Soup Kitchen Inc");
        Address address = new Address();
        address.formattedAddress = "1 River Walk";
        address.latitude = 51.5;
        address.longitude = -0.1;
        screen.onAddressSelected(address);
    }

    /** The form, sent with the user's own number, stores the cause at the backend and opens its page. */
    static void sendsTheCause(java.util.function.Consumer<android.app.Activity> opener) throws Exception {
        ApiBackend backend = ApiBackend.start(0).useForApp();
        try {
            EventDetailsActivityTest.signIn();
            RuntimeEnvironment.getApplication().getSharedPreferences("mobi.dalmetix.app.prefs", 0).edit()
                    .putString("applozic_user_id", "u-1").commit();
            android.app.Activity origin = Robolectric.buildActivity(android.app.Activity.class).setup().get();
            opener.accept(origin);
            CreateCauseActivity screen = Robolectric.buildActivity(CreateCauseActivity.class,
                    org.robolectric.Shadows.shadowOf(origin).getNextStartedActivity()).setup().get();
            fill(screen);
            EventDetailsActivityTest.tap(screen.findViewById(R.id.button_finish));
            Wait.until("the cause stored and its page opened", () -> !backend.stored("causes").isEmpty() && screen.isFinishing());
            assertEquals("Food", backend.stored("causes").get(0).get("category").asText());
            assertEquals("u-1", backend.stored("causes").get(0).get("user_id").asText());
            Intent next = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
            assertEquals(CauseDetailsActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            backend.stop();
        }
    }

    /** The v2 home's "create cause" opens the form without a community. */
    @Test
    public void causeIsCreatedFromTheHome() throws Exception {
        mobi.dalmetix.app.libraries.diskdao.room.AppDatabase.instance = null;
        sendsTheCause(CreateCauseActivity::start);
    }

    /** A community's "add cause" (the join type dialog) opens the form with the community and its cause categories. */
    @Test
    public void causeIsCreatedInACommunity() throws Exception {
        mobi.dalmetix.app.libraries.diskdao.room.AppDatabase.instance = null;
        sendsTheCause(origin -> origin.startActivity(new Intent(origin, CreateCauseActivity.class)
                .putExtra("community_id", "community-1").putExtra("categories", new String[]{"Food"})));
    }
}
