package app.crop.builder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Stand-in for CropImage.ActivityBuilder of Android-Image-Cropper 2.8.0 (not served): builds the
 * intent that lets the user choose the image. Without the library's crop screen the chosen image
 * comes back uncropped; the options are handed on as extras.
 */
public class CropImageActivityBuilder {
    public final Uri source;
    public final Options options = new Options();

    public CropImageActivityBuilder(Uri source) {
        this.source = source;
    }

    public Intent getIntent(Context context) {
        Intent intent;
        if (source != null) {
            intent = new Intent(Intent.ACTION_EDIT).setDataAndType(source, "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        }
        intent.putExtra("crop_fix_aspect_ratio", options.p);
        intent.putExtra("crop_quality", options.L);
        if (options.Y != null) {
            intent.putExtra("crop_output_uri", options.Y);
        }
        return intent;
    }

    /** CropImageOptions: h = guidelines, p = fixAspectRatio, L = outputCompressQuality, Y = output uri. */
    public static class Options {
        public CropImageView.Guidelines h = CropImageView.Guidelines.ON_TOUCH;
        public boolean p;
        public int L = 90;
        public String Y;

        /** validate(): the quality must lie in 0..100. */
        public void a() {
            if (L < 0 || L > 100) {
                throw new IllegalArgumentException("Cannot set output compress quality to value not between 0 and 100");
            }
        }
    }
}
