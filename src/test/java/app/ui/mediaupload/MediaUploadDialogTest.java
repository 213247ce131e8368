/*
 * Runs EditCauseActivity under Robolectric against a local ApiBackend and checks its
 * MediaUploadDialog. A cause is first created through the app's cause repository, so the screen
 * has a real cause id to open, and the test waits for that callback before building the activity.
 * Choosing the album must start the picker for result with request code 100 and a limit of one
 * item, then dismiss the dialog. Choosing the camera must start an image capture with code 101 and
 * pass cameraCaptureUri as the output. After recreate, the new activity's picker must still hold
 * that uri.
 */
package app.ui.mediaupload;

import static mobi.dalmetix.app.features_v2.cause.presentation.edit.EditCausePresenterImplTest.served;
import static mobi.dalmetix.app.features_v2.cause.presentation.edit.EditCausePresenterImplTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;

import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.List;

import app.backend.ApiBackend;
import app.injection.component.AppComponent;
import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.features_v2.cause.presentation.edit.EditCauseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The media dialog of the cause edit screen: the album opens the picker for one image; a camera capture's file survives the screen's recreation. */
@RunWith(RobolectricTestRunner.class)
public class MediaUploadDialogTest {

    @Test
    public void albumOpensThePickerAndCameraCaptureSurvivesRecreation() throws Exception {
        // Port 0 lets the system pick a free port, and useForApp points the app's clients at it.
        // The finally block stops the backend even when an assertion fails.
        ApiBackend backend = ApiBackend.start(0).useForApp();
        try {
            IamHereApplication app = (IamHereApplication) RuntimeEnvironment.getApplication();
            // Filled from the repository callback; until polls this list, so the cause id exists
            // before the intent is built from it.
            List<Cause> created = new ArrayList<>();
            ((AppComponent) app.appComponent).causeRepositoryProvider.get().createCause(served(null, "Soup Kitchen"), null,
                    new rx.SingleSubscriber<Cause>() {
                        @Override public void onSuccess(Cause value) { created.add(value); }
                        // Rethrowing as an AssertionError makes a failed create surface as its own
                        // error, rather than only as an empty list.
                        @Override public void onError(Throwable error) { throw new AssertionError(error); }
                    });
            until(() -> !created.isEmpty());
            Intent intent = new Intent(app, EditCauseActivity.class).putExtra("cause_id", created.get(0).causeId)
                    .putExtra("community_id", "community-1");
            ActivityController<EditCauseActivity> controller = Robolectric.buildActivity(EditCauseActivity.class, intent).setup();
            EditCauseActivity screen = controller.get();

            MediaUploadDialog picker = screen.imagePicker;
            // The dialog is shown directly rather than through the screen's own trigger, so the
            // test starts from an open dialog.
            picker.dialog.show();
            picker.dialogView.findViewById(R.id.layout_view_album).performClick();
            ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(MatisseActivity.class.getName(), album.intent.getComponent().getClassName());
            assertEquals(100, album.requestCode);
            // SelectionSpec is a singleton that the picker reads, so the limit set by the album
            // click is visible here.
            assertEquals(1, com.zhihu.matisse.internal.entity.SelectionSpec.getInstance().maxSelectable);
            // Choosing an option closes the dialog, which is why it is shown again before the
            // camera option.
            assertFalse(picker.dialog.isShowing());

            picker.dialog.show();
            picker.dialogView.findViewById(R.id.layout_view_camera).performClick();
            ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
            assertEquals(101, camera.requestCode);
            assertNotNull(picker.cameraCaptureUri);
            // The capture intent carries the same uri the dialog keeps, so the result handler can
            // find the file the camera wrote.
            assertEquals(picker.cameraCaptureUri, camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

            controller.recreate();
            // controller.get() now returns the recreated activity, so an equal uri shows the value
            // was carried over to its picker.
            assertEquals(picker.cameraCaptureUri, controller.get().imagePicker.cameraCaptureUri);
        } finally {
            backend.stop();
        }
    }
}
