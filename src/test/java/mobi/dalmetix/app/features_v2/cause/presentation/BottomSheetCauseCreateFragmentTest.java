/*
 * Tests the create-cause screen's chip sheet. Tapping a form field opens
 * BottomSheetCauseCreateFragment under the tag bottom_sheet, and the sheet's adapter exposes a
 * categoriesFragment holding a RecyclerView of chips. Tapping chips and then OK writes the picks
 * into the field. The category sheet's chips come from the categories extra. The type sheet's
 * chips come from the backend, so that test starts an ApiBackend and stops it in finally.
 */
package mobi.dalmetix.app.features_v2.cause.presentation;

import static mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.categories.view.CauseBottomChipFragment;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features_v2.cause.presentation.create.CreateCauseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The create-cause screen's category field opens the chip sheet with the community's cause categories; the picked chip fills the field. */
@RunWith(RobolectricTestRunner.class)
public class BottomSheetCauseCreateFragmentTest {

    @Test
    public void pickedCategoryChipFillsTheCreateScreen() throws Exception {
        // The extras give the screen its community and exactly two categories, which become the
        // two chips checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateCauseActivity.class)
                .putExtra("community_id", "community-1").putExtra("categories", new String[]{"Food", "Shelter"});
        CreateCauseActivity screen = Robolectric.buildActivity(CreateCauseActivity.class, intent).setup().get();
        tap(screen.findViewById(R.id.text_input_avatar_category));
        // Idling the main looper runs the pending fragment transaction that adds the sheet, so the
        // tag lookup finds it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        BottomSheetCauseCreateFragment sheet = (BottomSheetCauseCreateFragment) screen.getSupportFragmentManager().findFragmentByTag("bottom_sheet");
        assertEquals(screen.getString(R.string.choose_categories),
                ((TextView) sheet.requireView().findViewById(R.id.text_view_fragment_header)).getText().toString());
        CauseBottomChipFragment categories = sheet.adapter.categoriesFragment;
        RecyclerView chips = categories.requireView().findViewById(R.id.recycler_view_cause_type);
        // The chips are laid out by hand at 720 by 1280 so findViewHolderForAdapterPosition
        // returns bound holders.
        chips.measure(0, 0);
        chips.layout(0, 0, 720, 1280);
        assertEquals(2, chips.getAdapter().getItemCount());
        // Position 1 is Shelter because the chips keep the order of the categories extra.
        RecyclerView.ViewHolder shelter = chips.findViewHolderForAdapterPosition(1);
        assertEquals("Shelter", ((TextView) shelter.itemView.findViewById(R.id.text_view_chip_item)).getText().toString());
        // A chip is picked by clicking its relative layout, not its text view.
        shelter.itemView.findViewById(R.id.relative_layout_cause_chip_item).performClick();

        tap(sheet.requireView().findViewById(R.id.text_view_ok));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Shelter", ((TextView) screen.findViewById(R.id.text_input_avatar_category)).getText().toString());
        // After OK the sheet is dismissed, so no fragment is left under the tag.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("bottom_sheet"));
    }

    /** The type field's sheet loads the cause types the backend knows; several may be picked, in the order tapped. */
    @Test
    public void typeSheetLoadsServedTypesAndTakesSeveral() throws Exception {
        // The backend is installed for the app before the screen opens; stop() in finally frees it
        // even when an assertion fails.
        app.backend.ApiBackend backend = app.backend.ApiBackend.start(0).useForApp();
        try {
            // A cause posted as u-1 with two sub-categories supplies the types the sheet serves:
            // Kitchen and Live Truck.
            mobi.dalmetix.app.features_v3.HomeScreens.call(backend, "u-1", "POST", "/v1/causes",
                    "{\"name\":\"Soup Run\",\"sub_categories\":[\"Kitchen\",\"Live Truck\"]}");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateCauseActivity.class)
                    .putExtra("community_id", "community-1").putExtra("categories", new String[]{"Food"});
            CreateCauseActivity screen = Robolectric.buildActivity(CreateCauseActivity.class, intent).setup().get();
            tap(screen.findViewById(R.id.text_input_avatar_type));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            BottomSheetCauseCreateFragment sheet = (BottomSheetCauseCreateFragment) screen.getSupportFragmentManager().findFragmentByTag("bottom_sheet");
            assertEquals(screen.getString(R.string.choose_types),
                    ((TextView) sheet.requireView().findViewById(R.id.text_view_fragment_header)).getText().toString());
            RecyclerView chips = sheet.adapter.categoriesFragment.requireView().findViewById(R.id.recycler_view_cause_type);
            // The types arrive asynchronously. The wait therefore needs both served items, a first
            // item of view type 1 and two laid-out children before any chip is tapped.
            app.backend.Wait.until("the served types", () -> chips.getAdapter().getItemCount() == 2
                    && ((app.categories.sheet.CauseChipAdapter) chips.getAdapter()).getItemViewType(0) == 1
                    && chips.getChildCount() == 2); // the sheet lays its chips out
            // Position 1 is tapped before position 0, and the field then reads "Live
            // Truck,Kitchen", so the picks keep tap order rather than list order.
            chips.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.relative_layout_cause_chip_item).performClick();
            chips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relative_layout_cause_chip_item).performClick();

            tap(sheet.requireView().findViewById(R.id.text_view_ok));
            assertEquals("Live Truck,Kitchen", ((TextView) screen.findViewById(R.id.text_input_avatar_type)).getText().toString());
        } finally {
            backend.stop();
        }
    }
}
