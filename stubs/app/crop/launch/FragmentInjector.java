package app.crop.launch;

import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageView;

import app.crop.builder.CropImageActivityBuilder;

/**
 * Stand-in for CropImage of Android-Image-Cropper 2.8.0 (not served): activity() starts a builder,
 * getActivityResult reads the image the launched screen handed back.
 */
public final class FragmentInjector {
    private FragmentInjector() {
    }

    public static CropImageActivityBuilder activity() {
        return new CropImageActivityBuilder(null);
    }

    public static CropImageActivityBuilder activity(Uri source) {
        return new CropImageActivityBuilder(source);
    }

    /** Null when there is no result; an intent without data gives a result with an error. */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        Uri uri = data.getData();
        if (uri == null && data.getStringExtra("crop_output_uri") != null) {
            uri = Uri.parse(data.getStringExtra("crop_output_uri"));
        }
        Exception error = uri == null ? new IllegalStateException("No image returned") : null;
        return new CropImageView.CropResult(uri, uri, error, null, 0, 1);
    }
}
