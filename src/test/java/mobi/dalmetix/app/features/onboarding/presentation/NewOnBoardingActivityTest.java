package mobi.dalmetix.app.features.onboarding.presentation;

import static app.backend.Wait.until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import app.backend.BackendRule;
import mobi.dalmetix.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The intro the v2 home's drawer opens: once its animation has played, the footer texts follow one another and reload shows with its art; Get started closes it with OK. */
@RunWith(RobolectricTestRunner.class)
public class NewOnBoardingActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule(); // the screen sends its metric

    @Test
    public void theFooterTextsFollowTheIntroAndGetStartedClosesIt() throws Exception {
        butterknife.internal.Debounce.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewOnBoardingActivity.class).putExtra("launchUserCreationOnSuccess", true);
        NewOnBoardingActivity intro = Robolectric.buildActivity(NewOnBoardingActivity.class, intent).setup().get();
        String[] texts = intro.getResources().getStringArray(R.array.onboarding_footer_texts);
        // the texts take turns in two views, even and odd places: the last one stays
        TextView last = intro.findViewById(texts.length % 2 == 1 ? R.id.text_view_footer_text_even : R.id.text_view_footer_text_odd);
        until("the footer texts, up to the last", () -> texts[texts.length - 1].equals(last.getText().toString()) && last.getAlpha() == 1f);
        ImageView reload = intro.findViewById(R.id.image_view_reload);
        assertTrue(reload.isShown() && reload.getWidth() > 0 && reload.getDrawable() != null); // it has art to tap

        intro.findViewById(R.id.text_view_get_started).performClick();
        assertTrue(intro.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(intro).getResultCode());
    }
}
