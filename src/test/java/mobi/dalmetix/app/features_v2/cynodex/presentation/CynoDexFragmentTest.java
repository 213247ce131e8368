package mobi.dalmetix.app.features_v2.cynodex.presentation;

import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.tap;
import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.waitFor;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.backend.BackendRule;
import app.mapper.cynodex.AvatarToCynoDexMapper;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.CynoDex;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The card popup of a map marker, handed its card the way CynoDexMarkerManager.showCynoDexInfo does (a sticky
 * launch event, then the fragment): it shows the served card and a tap on it asks to open the card.
 */
@RunWith(RobolectricTestRunner.class)
public class CynoDexFragmentTest {
    @ClassRule
    public static final BackendRule backend = new BackendRule();

    @Test
    public void showsTheServedCardAndOpensIt() throws Exception {
        backend.server().call("POST", "/v1/users/u-1/avatar",
                "{\"name\":\"Ada Bakes\",\"avatar_type\":\"business\",\"category\":\"Bakery\"}");
        // the user's cards as the avatar sync job fetches them
        mobi.dalmetix.app.domain.models.Avatar served = ((app.injection.component.AppComponent) ((mobi.dalmetix.app.IamHereApplication)
                RuntimeEnvironment.getApplication()).appComponent).getAvatarRepository().avatarRepository.getAvatarsByUserId("u-1").get(0);
        CynoDex card = new AvatarToCynoDexMapper().map(served);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CynoDexFragment popup = new CynoDexFragment();
        List<CynoDex> opened = new ArrayList<>();
        popup.setListener(new CynoDexFragment.CynoDexListener() {
            @Override
            public void onOpenCynoDex(CynoDex c) {
                opened.add(c);
            }

            @Override
            public void onShareCynoDex(CynoDex c) {
            }
        });
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new CynoDexFragment.CynoDexLaunchEvent(card, "#EE5253"));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, popup).commitNow();
        waitFor(() -> "Ada Bakes".contentEquals(((TextView) popup.requireView().findViewById(R.id.text_view_name)).getText()));
        assertEquals("Bakery", ((TextView) popup.requireView().findViewById(R.id.text_view_category)).getText().toString());

        tap(popup.requireView().findViewById(R.id.relative_visiting_card));
        assertEquals(card.getCynoDexId(), opened.get(0).getCynoDexId());
    }
}
