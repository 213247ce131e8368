package mobi.dalmetix.app.features_v2.stories.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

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

    /** Sent to the background, the screen lets its camera go; back in front, it opens the same (front) camera again. */
    @Test
    public void thePausedScreenReleasesTheCameraAndReopensItOnResume() {
        ActivityController<CreateStoryActivity> screen = Robolectric.buildActivity(CreateStoryActivity.class).setup();
        FrameLayout preview = screen.get().findViewById(R.id.camera_preview);
        assertEquals(1, preview.getChildCount());
        screen.pause();
        assertEquals(0, preview.getChildCount());
        screen.resume();
        assertEquals(1, preview.getChildCount());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    }
}
