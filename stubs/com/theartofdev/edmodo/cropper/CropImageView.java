package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android-Image-Cropper 2.8.0, not served):
 * the image view of the cropper with its guideline modes and the crop result it hands back.
 */
public class CropImageView extends ImageView {
    /**
     * An ImageView with no crop overlay or cropping; the library's CropImageView is a FrameLayout
     * holding both.
     */
    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    public static class CropResult {
        private final Uri originalUri;
        private final Uri uri;
        private final Exception error;
        private final Rect cropRect;
        private final int rotation;
        private final int sampleSize;

        /**
         * Has no bitmaps or crop points, unlike the library's result.
         */
        public CropResult(Uri originalUri, Uri uri, Exception error, Rect cropRect, int rotation, int sampleSize) {
            this.originalUri = originalUri;
            this.uri = uri;
            this.error = error;
            this.cropRect = cropRect;
            this.rotation = rotation;
            this.sampleSize = sampleSize;
        }

        public Uri getOriginalUri() { return originalUri; }

        public Uri getUri() { return uri; }

        public Exception getError() { return error; }

        public boolean isSuccessful() { return error == null; }

        public Rect getCropRect() { return cropRect; }

        public int getRotation() { return rotation; }

        public int getSampleSize() { return sampleSize; }
    }
}
