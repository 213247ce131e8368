/*
 * Shows the type dialog in a bare FragmentActivity after handing it a map from type key to avatar
 * names, then checks which type rows are visible. A type with at least one name shows; a type
 * mapped to an empty list is hidden just like one missing from the map. The map uses singular keys
 * such as "event" and "cause", while the row ids are plural.
 */
package mobi.dalmetix.app.features_v3.join.presentation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import mobi.dalmetix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Joining a community offers only the avatar types that community accepts. */
@RunWith(RobolectricTestRunner.class)
public class JoinCommunityTypeDialogFragmentTest {

    @Test
    public void onlyTheTypesTheCommunityAcceptsAreOffered() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Map<String, List<String>> avatarsByType = new HashMap<>();
        avatarsByType.put("people", Arrays.asList("Plumber"));
        avatarsByType.put("event", Arrays.asList("Fair"));
        // An empty list hides causes just as the absent business key hides business.
        avatarsByType.put("cause", Collections.<String>emptyList());
        JoinCommunityTypeDialogFragment dialog = new JoinCommunityTypeDialogFragment();
        dialog.setAvatarsByType(avatarsByType);
        dialog.show(activity.getSupportFragmentManager(), "join_type");
        // show commits the fragment asynchronously; idling the main looper runs that commit and
        // creates the dialog's view.
        shadowOf(Looper.getMainLooper()).idle();

        View view = dialog.requireView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_avatar_type_people).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_avatar_type_events).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.layout_avatar_type_business).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.layout_avatar_type_causes).getVisibility());
    }
}
