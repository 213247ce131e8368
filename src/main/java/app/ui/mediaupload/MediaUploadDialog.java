/*
 * Shows a dialog that offers to pick images from the album or take a photo, then starts the
 * matching activity for a result on the host Activity. The album choice rewrites the Matisse
 * library's shared SelectionSpec and opens its picker under request code 100, allowing JPEG and
 * PNG only. The camera choice creates an empty, time-named file in the public Pictures folder and
 * asks the camera to write there under request code 101, keeping the file's Uri in
 * cameraCaptureUri. saveState and restoreState carry that Uri across recreation, and the results
 * arrive in the host's onActivityResult.
 */
package app.ui.mediaupload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import d.a.a.f.imageloader.GlideImageLoader;
import app.log.Logger;

import mobi.dalmetix.app.R;

public class MediaUploadDialog implements View.OnClickListener {


    /**
     * Must be an Activity, because both choices cast it to start activities for a result.
     */
    public Context context;
    public AlertDialog dialog = null;
    public View dialogView = null;


    public Uri cameraCaptureUri = null;
    /**
     * Set by the caller before a click: true allows up to 5 images, false allows only 1.
     */
    public boolean multiSelect = false;

    /**
     * Builds the dialog without showing it, so the caller must show dialog itself; both option
     * views send their clicks to this object.
     */
    public MediaUploadDialog(final Context context) {
        this.dialog = null;
        this.dialogView = null;
        this.context = context;
        final AlertDialog.Builder dlgAlert = new AlertDialog.Builder(context);
        final LayoutInflater inflater = LayoutInflater.from(context);
        dlgAlert.setCancelable(true);

        // Inflated with no parent, because setView attaches it to the dialog afterwards.
        dialogView = inflater.inflate(R.layout.dialog_upload_media, null);


        dialogView.findViewById(R.id.layout_view_album).setOnClickListener(this);
        dialogView.findViewById(R.id.layout_view_camera).setOnClickListener(this);

        this.dialog = dlgAlert.create();
        this.dialog.setView(this.dialogView);
    }


    /**
     * Expects a non-null bundle; when nothing was saved, the Uri becomes null.
     */
    public void restoreState(Bundle savedInstanceState) {
        Logger.log("onRestoreInstanceState", Log.ERROR);
        cameraCaptureUri = savedInstanceState.getParcelable("camera_capture_uri");
    }

    /**
     * Nothing is written for a null Uri, so a later restore yields null.
     */
    public void saveState(Bundle outState) {
        Logger.log("onSaveInstanceState", Log.ERROR);

        if (cameraCaptureUri != null)
            outState.putParcelable("camera_capture_uri", cameraCaptureUri);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_view_album:
                // Either value passes the at-least-one check below, so that exception is not
                // thrown here.
                int maxMediaSelections = multiSelect ? 5 : 1;
                int REQUEST_CODE_CHOOSE = 100;
                Set<MimeType> mMimeType = new HashSet<MimeType>();
                mMimeType.add(MimeType.JPEG);
                mMimeType.add(MimeType.PNG);

                WeakReference<Activity> activityReference = new WeakReference<>((Activity) context);
                // Holds null, so the Activity branch below always starts the picker.
                WeakReference<Fragment> fragmentReference = new WeakReference<>(null);

                // Reset the shared picker selection spec to its defaults
                SelectionSpec selectionSpec = SelectionSpec.getInstance();
                selectionSpec.mimeTypeSet = null;
                selectionSpec.mediaTypeExclusive = true;
                selectionSpec.showSingleMediaType = false;
                selectionSpec.themeId = com.zhihu.matisse.R.style.Matisse_Zhihu;
                selectionSpec.orientation = 0;
                selectionSpec.countable = false;
                selectionSpec.maxSelectable = 1;
                selectionSpec.maxImageSelectable = 0;
                selectionSpec.maxVideoSelectable = 0;
                selectionSpec.filters = null;
                selectionSpec.capture = false;
                selectionSpec.captureStrategy = null;
                selectionSpec.spanCount = 3;
                selectionSpec.gridExpectedSize = 0;
                selectionSpec.thumbnailScale = 0.5F;
                selectionSpec.imageEngine = new GlideEngine();
                selectionSpec.hasInited = true;
                selectionSpec.originalable = false;
                selectionSpec.autoHideToobar = false;
                selectionSpec.originalMaxSize = Integer.MAX_VALUE;

                // Apply the picker configuration
                selectionSpec.mimeTypeSet = mMimeType;
                selectionSpec.mediaTypeExclusive = true;
                // The later assignment to 1 is the value left in the spec.
                selectionSpec.orientation = -1;
                selectionSpec.themeId = R.style.Matisse;
                selectionSpec.countable = false;
                if (maxMediaSelections < 1) {
                    throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
                }
                // maxImageSelectable and maxVideoSelectable were set to 0 just above, so this check passes here.
                if (selectionSpec.maxImageSelectable > 0 || selectionSpec.maxVideoSelectable > 0) {
                    throw new IllegalStateException("already set maxImageSelectable and maxVideoSelectable");
                }
                // With multiSelect true this is 5; otherwise it is 1.
                selectionSpec.maxSelectable = maxMediaSelections;
                selectionSpec.orientation = 1;
                selectionSpec.thumbnailScale = 0.85f;
                // Replaces the GlideEngine set during the reset.
                selectionSpec.imageEngine = new GlideImageLoader();

                Activity activity = activityReference.get();
                if (activity != null) {
                    Intent intent = new Intent(activity, MatisseActivity.class);
                    Fragment fragment = fragmentReference.get();
                    if (fragment != null) {
                        fragment.startActivityForResult(intent, REQUEST_CODE_CHOOSE);
                    } else {
                        activity.startActivityForResult(intent, REQUEST_CODE_CHOOSE);
                    }
                }
                break;
            case R.id.layout_view_camera:
                // The current time in milliseconds names the file, e.g. 12345.jpg, so captures
                // taken at different moments get distinct names.
                final Calendar cal = Calendar.getInstance();

                File outfile = new File(
                        Environment.getExternalStoragePublicDirectory
                                (Environment.DIRECTORY_PICTURES),
                        cal.getTimeInMillis() + ".jpg");
                // Either way the file ends up new and empty; creation errors are only printed, and
                // the exists check below catches a file that was not made.
                if (!outfile.exists()) {
                    try {
                        outfile.createNewFile();
                    } catch (final IOException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    //File exists. delete and create a new one
                    outfile.delete();
                    try {
                        outfile.createNewFile();
                    } catch (final IOException e1) {
                        e1.printStackTrace();
                    }
                }
                if (outfile.exists()) {
                    //File created
                    cameraCaptureUri = Uri.fromFile(outfile);


                    // Tells the camera app to write the full image to the file's Uri.
                    Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    i.putExtra(MediaStore.EXTRA_OUTPUT, cameraCaptureUri);

                    // The host matches this code in onActivityResult and finds the photo at
                    // cameraCaptureUri.
                    int REQUEST_CODE_CAPTURE = 101;
                    ((Activity) context).startActivityForResult(i, REQUEST_CODE_CAPTURE);
                } else {
                    Logger.log("Failed to create file for camera capture", Log.ERROR);
                }

                break;
        }
        // Runs for both options, so the dialog closes even when no activity was started.
        this.dialog.dismiss();
    }

}
