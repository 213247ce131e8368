/*
 * Drives the filter screen through Robolectric. open builds the activity from an Intent that
 * carries the starting Filter under "FILTER"; the tests then click group rows and fill fields;
 * resultAfter presses a button and returns the result Intent, from which the Filter is read back
 * under the same key. Both tests start from a filter with distance 7. That lets the done test
 * check that an untouched value comes back unchanged, and the reset test check that it falls back
 * to a new Filter's default.
 */
package mobi.dalmetix.app.features.search.presentation.filter.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.android.iah.model.Filter;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.CynoDex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import tools.app.util.cards.VisitingCardFilter;

/** The filter screen gives the caller the chosen filter on "done" and an empty one on "reset". */
@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    /**
     * setup() runs create, start and resume, so the screen's views exist and are attached before a
     * test touches them.
     */
    FilterActivity open(Filter filter) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class).putExtra("FILTER", filter);
        return Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
    }

    static Intent resultAfter(FilterActivity screen, int button) throws Exception {
        butterknife.internal.Debounce.reset();
        screen.findViewById(button).performClick();
        // Runs 200 ms of posted main-looper work, so the click's handling up to finish() is over
        // before the screen's state is asserted.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent();
    }

    /**
     * The five filter groups are listed; the keyword group opens to a field, and what is typed there goes back on "done";
     * the photo group opens with no choice made, and "With photos" goes back as a filter that leaves out a card without one.
     */
    @Test
    public void aKeywordTypedInItsGroupIsReturnedOnDone() throws Exception {
        // No step of the test changes the distance, so it shows whether the screen carries values
        // it was given through to "done".
        Filter filter = new Filter();
        filter.setDistance(7);
        FilterActivity screen = open(filter);
        RecyclerView groups = screen.findViewById(R.id.recycler_view_filter);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // One child per group row; with all five on screen, the child count equals the number of
        // groups.
        assertEquals(5, groups.getChildCount());
        // The row at position 4 is the keyword group; the 500 ms idle lets it open so that the
        // eTKeyword field can be found.
        groups.getChildAt(4).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ((EditText) screen.findViewById(R.id.eTKeyword)).setText("Crumbs, Loaf");
        groups.getChildAt(3).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        RadioButton withPhotos = screen.findViewById(R.id.rbPhotos);
        assertFalse(withPhotos.isChecked() || ((RadioButton) screen.findViewById(R.id.rbGeoPhotos)).isChecked());
        withPhotos.performClick();
        Filter chosen = resultAfter(screen, R.id.button_done).getParcelableExtra("FILTER");
        // The typed "Crumbs, Loaf" comes back as ["crumbs", "loaf"]: split at the comma, trimmed
        // and lower-cased.
        assertEquals(Arrays.asList("crumbs", "loaf"), chosen.getKeywords());
        assertEquals(Integer.valueOf(7), chosen.getDistance());
        CynoDex crumbs = new CynoDex("c1");
        crumbs.setName("Crumbs");
        // The card has a name but no photo, so a filter that asks for "With photos" must not match
        // it.
        assertFalse(VisitingCardFilter.matches(crumbs, chosen));
    }

    @Test
    public void resetReturnsAnEmptyFilter() throws Exception {
        Filter filter = new Filter();
        filter.setDistance(7);
        // The incoming distance of 7 is dropped: reset answers with whatever a freshly built
        // Filter holds.
        Filter reset = resultAfter(open(filter), R.id.button_reset).getParcelableExtra("FILTER");
        assertEquals(new Filter().getDistance(), reset.getDistance());
    }
}
