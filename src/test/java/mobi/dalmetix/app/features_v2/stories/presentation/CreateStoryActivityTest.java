package mobi.dalmetix.app.features_v2.stories.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mobi.dalmetix.app.R;

/** The in-app camera of a story: it opens the front camera, flips to the back one, and the back arrow closes it. */
@RunWith(RobolectricTestRunner.class)
public class CreateStoryActivityTest {

    @Test
    public void theCameraOpensFlipsAndCloses() {
        butterknife.internal.Debounce.reset();
        CreateStoryActivity activity = Robolectric.buildActivity(CreateStoryActivity.class).setup().get();
        CreateStoryPresenterImpl presenter = (CreateStoryPresenterImpl) activity.presenter;
        assertEquals(1, presenter.getCameraId());
        activity.findViewById(R.id.image_view_flip_camera).performClick();
        assertEquals(0, presenter.getCameraId());
        shadowOf(Looper.getMainLooper()).idle(); // clicks are debounced until the next frame
        activity.findViewById(R.id.image_view_back_arrow).performClick();
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // re-arms the click debounce for the next test
    }
}
