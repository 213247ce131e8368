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
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Phone;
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

    /** The create screen as a community's "add cause" opens it: its cause reaches the backend and its page opens. */
    @Test
    public void createScreenSendsTheCauseAndOpensIt() throws Exception {
        // the Room database is a process singleton: causes an earlier test stored must not reach this screen
        mobi.dalmetix.app.libraries.diskdao.room.AppDatabase.instance = null;
        ApiBackend backend = ApiBackend.start(0).useForApp();
        try {
            RuntimeEnvironment.getApplication().getSharedPreferences("mobi.dalmetix.app.prefs", 0).edit()
                    .putString("applozic_user_id", "user-1").commit();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateCauseActivity.class)
                    .putExtra("community_id", "community-1").putExtra("categories", new String[]{"Food"});
            CreateCauseActivity screen = Robolectric.buildActivity(CreateCauseActivity.class, intent).setup().get();
            Cause cause = new Cause(null, null, "Food", Arrays.asList("Soup"), Arrays.asList("Kitchen"), "Soup Kitchen",
                    "Hot meals", "Soup Kitchen Inc", null, Arrays.asList(new Phone("primary", "+1", 5551234L)), new ContactInfo(), new Location(-71.0, 42.0),
                    null, null, null, null, null, false, null, null, null, null);
            ((CreateCausePresenterImpl) screen.getPresenter()).createCause(cause);

            for (int i = 0; i < 1000 && (backend.stored("causes").isEmpty() || !screen.isFinishing()); i++) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(10);
            }
            assertEquals("Soup Kitchen", backend.stored("causes").get(0).get("name").asText());
            assertEquals("user-1", backend.stored("causes").get(0).get("user_id").asText());
            Intent next = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
            assertEquals(CauseDetailsActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            backend.stop();
        }
    }
}
