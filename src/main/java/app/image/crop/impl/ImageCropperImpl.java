/*
 * Launches the crop activity through a CropImageActivityBuilder taken from FragmentInjector,
 * turning guidelines on and setting a varying set of builder options before starting it for result
 * with request code 203. Every start method uses that one code, so onCropResult cannot tell which
 * of them launched a crop. On success onCropResult reads the crop result from the returned intent
 * and turns its uri into a file path through the injected FileUtil, which must actually be a
 * UriPathResolver.
 */
package app.image.crop.impl;

import android.util.Log;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.theartofdev.edmodo.cropper.CropImageView;

import app.crop.builder.CropImageActivityBuilder;
import app.crop.launch.FragmentInjector;
import app.image.crop.ImageCropper;
import app.log.Logger;
import app.path.UriPathResolver;
import app.util.FileUtil;

public class ImageCropperImpl implements ImageCropper {
    /**
     * Declared as FileUtil but cast to UriPathResolver in onCropResult; any other FileUtil makes
     * that cast throw ClassCastException, which is then rethrown unchecked.
     */
    public final FileUtil pathResolver;

    public ImageCropperImpl(@NonNull FileUtil pathResolver) {
        this.pathResolver = pathResolver;
    }

    @Override
    public void startCropForFragment(@NonNull Context ctx, @NonNull Fragment fragment) {
        // The result goes to the fragment's onActivityResult; ctx is used only to build the
        // intent.
        CropImageActivityBuilder builder = FragmentInjector.activity();
        builder.options.h = CropImageView.Guidelines.ON;
        builder.options.p = true;
        fragment.startActivityForResult(builder.getIntent(ctx), 203);
    }

    @Override
    public void startCropAsSquare(@NonNull Activity activity) {
        CropImageActivityBuilder builder = FragmentInjector.activity();
        builder.options.h = CropImageView.Guidelines.ON;
        builder.options.p = true;
        // Unlike startCropForFragment, this calls a() before building the intent.
        builder.options.a();
        activity.startActivityForResult(builder.getIntent(activity), 203);
    }

    @Override
    public void startCrop(@NonNull Activity activity) {
        CropImageActivityBuilder builder = FragmentInjector.activity();
        builder.options.h = CropImageView.Guidelines.ON;
        builder.options.p = false;
        builder.options.L = 100;
        builder.options.a();
        activity.startActivityForResult(builder.getIntent(activity), 203);
    }

    @Override
    public void startCropToFile(@NonNull Activity activity, String target_uri) {
        CropImageActivityBuilder builder = FragmentInjector.activity();
        // Only this method sets Y, taking target_uri as given.
        builder.options.Y = target_uri;
        builder.options.h = CropImageView.Guidelines.ON;
        builder.options.p = true;
        builder.options.L = 100;
        builder.options.a();
        activity.startActivityForResult(builder.getIntent(activity), 203);
    }

    @Override
    public void startCropWithOption(@NonNull Activity activity, Boolean mAutoZoomEnabled) {
        CropImageActivityBuilder builder = FragmentInjector.activity();
        builder.options.h = CropImageView.Guidelines.ON;
        builder.options.p = mAutoZoomEnabled;
        builder.options.L = 100;
        builder.options.a();
        activity.startActivityForResult(builder.getIntent(activity), 203);
    }

    @Override
    public void startCropFromUri(@NonNull Activity activity, @NonNull Uri source_uri) {

        // Only start method that hands the builder a source uri; the others call activity() with
        // no argument.
        CropImageActivityBuilder builder = FragmentInjector.activity(source_uri);
        builder.options.h = CropImageView.Guidelines.ON;
        builder.options.p = false;
        builder.options.L = 100;
        builder.options.a();
        activity.startActivityForResult(builder.getIntent(activity), 203);

    }

    /**
     * Returns the real path of the cropped image, or null for other requests or a cancelled crop.
     * A crop error is rethrown unchecked.
     */
    @Override
    public String onCropResult(int requestCode, int resultCode, Intent data) {
        try {
            // Results for other request codes return null without being read.
            if (requestCode == 203) {
                // Read before resultCode is checked because both the success and the 204 branch
                // need it.
                CropImageView.CropResult result = FragmentInjector.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    UriPathResolver resolver = (UriPathResolver) pathResolver;
                    String path;
                    // If resolveUri rejects the uri with IllegalArgumentException,
                    // resolveUriFallback gets the same uri.
                    try {
                        path = resolver.resolveUri(result.getUri());
                    } catch (IllegalArgumentException e) {
                        path = resolver.resolveUriFallback(result.getUri());
                    }
                    Logger.log("Real Path " + path, Log.ERROR);
                    return path;
                } else if (resultCode == 204) {
                    throw result.getError();
                }
            }
            return null;
        } catch (Throwable throwable) {
            // Catches everything above, including cast and resolver failures, and rethrows it as
            // is without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchecked, so onCropResult needs no throws clause
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is erased, so this cast does nothing at runtime and the original throwable propagates;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) throwable;
    }

}
