/*
 * Attaches debounced click handlers to four required views of the story camera screen: flip
 * camera, flash, capture and back arrow. Each handler reads the activity's presenter at click
 * time, casts it to CreateStoryPresenterImpl and calls methods on that presenter's view, so the
 * presenter must be assigned before the first tap. The flip handler is the only one with its own
 * logic: it tears down the preview, swaps the stored camera id and reopens the camera with the new
 * id. An unset presenter makes any of these handlers throw the Kotlin uninitialized-property
 * exception.
 */
package mobi.dalmetix.app.features_v2.stories.presentation;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

@SuppressWarnings("ConstantConditions")
public final class CreateStoryActivity_ViewBinding implements Unbinder {

    @UiThread
    public CreateStoryActivity_ViewBinding(final CreateStoryActivity activity, View view) {
        Utils.findRequiredView(view, R.id.image_view_flip_camera, "method 'onCameraFlipClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        CreateStoryContract.Presenter presenter = activity.presenter;
                        if (presenter != null) {
                            CreateStoryPresenterImpl presenterImpl = (CreateStoryPresenterImpl) presenter;
                            // The preview is stopped and released before the id changes, so the
                            // old camera is freed before openCamera asks for the other one.
                            presenterImpl.view.stopCameraPreview();
                            presenterImpl.view.releaseCameraPreview();
                            // switch between the two camera facings
                            int cameraFacing = presenterImpl.getCameraId();
                            // Ids 0 and 1 swap with each other: 0 becomes 1 and 1 becomes 0. Any
                            // other value is left unchanged, and the camera is reopened with that
                            // same id.
                            if (cameraFacing == 0) {
                                presenterImpl.setCameraId(1);
                            } else if (cameraFacing == 1) {
                                presenterImpl.setCameraId(0);
                            }
                            // The id is read back from the presenter rather than kept in a local
                            // variable, so openCamera receives whatever setCameraId stored.
                            presenterImpl.view.openCamera(presenterImpl.getCameraId());
                        } else {
                            // Always throws; the throw null that follows is unreachable and only
                            // closes the branch for Java's flow rules.
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                    }
                });

        Utils.findRequiredView(view, R.id.image_view_flash, "method 'onFlashClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        CreateStoryContract.Presenter presenter = activity.presenter;
                        if (presenter != null) {
                            ((CreateStoryPresenterImpl) presenter).view.toggleFlash();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                    }
                });

        Utils.findRequiredView(view, R.id.button_capture, "method 'onButtonCaptureClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // The flash, capture and back handlers delegate entirely to the
                        // presenter's view and never touch the camera id.
                        CreateStoryContract.Presenter presenter = activity.presenter;
                        if (presenter != null) {
                            ((CreateStoryPresenterImpl) presenter).view.capturePhoto();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                    }
                });

        Utils.findRequiredView(view, R.id.image_view_back_arrow, "method 'onBackArrowClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        CreateStoryContract.Presenter presenter = activity.presenter;
                        if (presenter != null) {
                            ((CreateStoryPresenterImpl) presenter).view.close();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                    }
                });
    }

    @Override
    public void unbind() {
    }
}
