/*
 * Stores a business card tagged "#bakery" on the test backend, then opens the create-card form
 * through its startForResult entry from a bare host activity. The form is built from the intent
 * the host recorded as started, so it receives the same extras a real launch would. Its tag
 * presenter is then asked for the suggestions of "#ba".
 */
package app.suggestions.prefix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.Collections;

import app.backend.BackendRule;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivityTest;
import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.CreateAvatarActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tag field of the create-card form suggests the tags the backend knows for a typed "#" prefix. */
@RunWith(RobolectricTestRunner.class)
public class LocationPrefixSuggesterTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void theCardFormSuggestsTheServedTagsOfAPrefix() throws Exception {
        AvatarDetailsActivityTest.Server server = backend.server();
        // The stored card gives the backend one known tag to return for the prefix.
        server.call("POST", "/v1/users/u-1/avatar", "{\"name\":\"Crumbs\",\"category\":\"Food\",\"keyword\":\"#bakery\"}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CreateAvatarActivity.Companion.startForResult(host, Tab.BUSINESS, null, new String[]{"Food"}, 5);
        CreateAvatarActivity form = Robolectric.buildActivity(CreateAvatarActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        // suggest returns its list directly, so the assertion needs no wait.
        assertEquals(Collections.singletonList("#bakery"), form.avatarTagAutoCompletePresenter.suggest("#ba"));
    }
}
