/*
 * Contract for launching an image crop screen from an activity or fragment with different option
 * sets, and for turning the returned activity result into a file path through onCropResult.
 */
package app.image.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public interface ImageCropper {

	void startCropAsSquare(@NonNull Activity activity);

	void startCropFromUri(@NonNull Activity activity, @NonNull Uri source_uri);

	String onCropResult(int requestCode, int resultCode, Intent data);

	void startCrop(@NonNull Activity context);

	void startCropForFragment(@NonNull Context context, @NonNull Fragment fragment);

	void startCropToFile(@NonNull Activity context, String target_uri);

	void startCropWithOption(@NonNull Activity context, Boolean mAutoZoomEnabled);
}
