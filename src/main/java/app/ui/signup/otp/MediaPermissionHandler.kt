/*
 * Handles the storage permission result while creating the user's profile. If permission is
 * granted, it makes sure an "iah" folder exists under external storage on the IO dispatcher. It
 * then switches to the main thread to show progress and asks the presenter's profile manager to
 * create the pending profile with the given media, reporting back through ProfileSaveCallback. If
 * permission is denied, it logs an error and asks the view to show the storage permission dialog.
 */
package app.ui.signup.otp

import android.os.Environment
import android.util.Log
import app.log.Logger
import app.ui.permission.PermissionCallback
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.UserProfileParentPresenterImpl

class MediaPermissionHandler (private val presenter: UserProfileParentPresenterImpl ,
                              private val media: Media?
) : PermissionCallback {

    override fun onPermissionResult(permission: String, isGranted: Boolean) {
        if (isGranted) {
            // The folder check runs off the main thread in GlobalScope, so it is not tied to any
            // screen lifecycle and keeps running if the view goes away.
            GlobalScope.launch(Dispatchers.IO) {
                val path = Environment.getExternalStorageDirectory()
                    .absolutePath + "/iah"
                val folder = File(path)
                if (!folder.exists()) {
                    // The mkdirs result is only logged; if it returns false, the profile save
                    // below still goes ahead.
                    Log.e("Logger", "Created Folder $folder " + folder.mkdirs())
                } else {
                    Log.e("Logger", "Folder Already exists $folder")
                }

                // the profile is saved from the main thread
                withContext(Dispatchers.Main) {
                    presenter.view.showProgress()
                    // pendingProfile must already be set when the permission result arrives,
                    // otherwise the unwrap throws on the main thread.
                    presenter.profileManager.createMyProfile(
                        presenter.pendingProfile!!,
                        media,
                        ProfileSaveCallback(presenter)
                    )
                }
            }
        } else {
            Logger.log("Storage Permission not granted!!", Log.ERROR)
            presenter.view.showStoragePermissionDialog()
        }
    }
}
