package mobi.dalmetix.app.features_v2.causedetails.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.backend.ApiBackend;
import app.injection.component.AppComponent;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.features_v2.cause.presentation.edit.EditCausePresenterImplTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cause page, opened for a cause the backend serves, as a community's card list opens it. */
@RunWith(RobolectricTestRunner.class)
public class CauseDetailsActivityTest {

    @Test
    public void pageShowsTheServedCause() throws Exception {
        ApiBackend backend = ApiBackend.start(0).useForApp();
        try {
            IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
            app.getSharedPreferences("mobi.dalmetix.app.prefs", 0).edit().putString("applozic_user_id", "user-2").commit();
            mobi.dalmetix.app.domain.models.User user = new mobi.dalmetix.app.domain.models.User();
            user.userId = "user-2";
            user.language = "en";
            ((AppComponent) app.appComponent).userDiskDaoProvider.get().insert(user);
            List<Cause> created = new ArrayList<>();
            ((AppComponent) app.appComponent).causeRepositoryProvider.get().createCause(
                    EditCausePresenterImplTest.served(null, "Soup Kitchen"), null, new g0.a0_2<Cause>() {
                        @Override public void a(Cause value) { created.add(value); }
                        @Override public void a(Throwable error) { throw new AssertionError(error); }
                    });
            EditCausePresenterImplTest.until(() -> !created.isEmpty());

            Intent intent = new Intent(app, CauseDetailsActivity.class).putExtra("CAUSE_ID", created.get(0).causeId)
                    .putExtra("COMMUNITY_ID", "community-1").putExtra("DISTANCE", -1);
            CauseDetailsActivity page = Robolectric.buildActivity(CauseDetailsActivity.class, intent).setup().get();
            CausePresenterImpl presenter = (CausePresenterImpl) page.presenter;
            EditCausePresenterImplTest.until(() -> presenter.cause != null);
            assertEquals("Soup Kitchen", presenter.cause.name);
            assertTrue(backend.stored("causes").size() == 1);

            // the cause's events: the picker lists them, and the picked one opens its page
            mobi.dalmetix.app.domain.models.Event event = new mobi.dalmetix.app.domain.models.Event();
            event.id = "event-1";
            event.name = "Market day";
            page.showEvents(java.util.Collections.singletonList(event));
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            mobi.dalmetix.app.features.event.presentation.SelectEventDialogFragment picker =
                    (mobi.dalmetix.app.features.event.presentation.SelectEventDialogFragment)
                            page.getSupportFragmentManager().findFragmentByTag("select_event_dialog");
            androidx.recyclerview.widget.RecyclerView list = picker.eventRecyclerView;
            list.measure(0, 0);
            list.layout(0, 0, 720, 1280);
            android.view.View row = list.getLayoutManager().findViewByPosition(0);
            assertEquals("Market day", ((android.widget.TextView) row.findViewById(mobi.dalmetix.app.R.id.text_view_event_name)).getText().toString());
            row.performClick();
            Intent opened = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
            assertEquals(mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity.class.getName(),
                    opened.getComponent().getClassName());
        } finally {
            backend.stop();
        }
    }
}
