package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration

import app.profile.ProfileManager
import app.core.shared.ui.screens.signup.social.ProfileSaveCallback
import reactive.ResultCallback
import mobi.dalmetix.app.domain.models.Phone
import mobi.dalmetix.app.domain.models.Profile
import retrofit2.HttpException

class UserLogInPresenterImpl(private val profileManager: ProfileManager) : UserLogInContract.Presenter() {
    var profile: Profile? = null


    // Submits a new profile holding only the stored phone, with login type "phone"
    fun submitPhoneProfile() {
        // Progress is hidden before the request starts, not when it ends. Throws if profile or its
        // phone is null.
        view.hideProgress()
        val dialCode = Phone("primary",profile!!.phone!!.countryCode,profile!!.phone!!.number)
        val newProfile = Profile("")
        newProfile.phone = dialCode
        profileManager.login(newProfile,"phone", object : ResultCallback<Profile>() {
            override fun onSuccess(result: Profile) {
                val profile = result as Profile;
                // The profile returned by the server, not the one sent, is the one stored; its data is
                // then synced down.
                profileManager.syncProfileData(profile, ProfileSaveCallback(this@UserLogInPresenterImpl))


            }

            override fun onError(error: Throwable) {
                error.printStackTrace();
                var exceptionCode:Int? = null;
                if(error is HttpException){
                    exceptionCode = error.code();
                }

                if(exceptionCode != null && exceptionCode == 404 ) {
                    view.onLoginFailure(error)
                } else {
                    view.onLoginFailure(error)
                }
            }
        })
    }

    override fun onCreated() {

    }

    override fun onDestroyed() {

    }

}
