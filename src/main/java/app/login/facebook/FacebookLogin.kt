/*
 * Wraps two Facebook SDK flows as LiveData objects that start their work as soon as they are
 * constructed. LoginLiveData registers a callback on the shared callbackManager, starts a
 * read-permission login for email and public_profile, posts a successful LoginResult as its value,
 * and unregisters the callback on success, cancel or error. ProfileLiveData sends a Graph "me"
 * request for name and email with the current access token and turns the reply into a Profile,
 * adding the SDK's current profile id and a 512 by 512 picture URL when a current profile exists.
 */
package app.login.facebook

import android.util.Log

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.LiveData
import app.log.Logger
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.internal.ImageRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Profile

class FacebookLogin {
    /**
     * One manager per FacebookLogin, shared by every LoginLiveData built from it because those are
     * inner classes.
     */
    val callbackManager = CallbackManager.Factory.create()

    companion object

    internal inner class ProfileLiveData : LiveData<Profile?>() {
        private val callback = GraphRequest.GraphJSONObjectCallback { obj, response ->
            Logger.log("LoginActivity Response ${response.toString()}", Log.INFO)
            // A null JSON object leaves the value unset, so observers get nothing.
            obj?.let {
                // getString throws when a field is missing, for example email, and the catch then
                // posts null.
                try {
                    val profile = Profile("")
                    profile.social = Profile.SocialProfile("facebook")
                    profile.social!!.name = it.getString("name")
                    profile.email = it.getString("email")

                    val fbProfile = com.facebook.Profile.getCurrentProfile()
                    Logger.log("FbProfile ${fbProfile?.name}", Log.INFO)
                    // Here it is the SDK profile, not the JSON object; without a current profile
                    // the id and picture stay unset.
                    fbProfile?.let {
                        profile.social!!.id = it.id
                        // The token is passed only while it is active.
                        val token = if (AccessToken.isCurrentAccessTokenActive()){
                            AccessToken.getCurrentAccessToken()!!.token
                        }else{
                            ""
                        }
                        val pictureUrl = ImageRequest.getProfilePictureUri(it.id, 512, 512, token).toString()
                        profile.social!!.picture = Media("", "image", pictureUrl)
                    }
                    Logger.log("Facebook Pic URI ${profile.social!!.picture}", Log.INFO)
                    value = profile
                } catch (e: Exception) {
                    e.printStackTrace()
                    value = null
                }
            }
        }

        // The profile is requested as soon as the live data is created
        init {
            // Property initializers run in order before this block, so callback is already
            // assigned when the request starts.
            setProfileQuery()
        }


        private fun setProfileQuery() {
            val parameters = Bundle()
            parameters.putString("fields", "name,email")
            // Uses whichever access token is current at construction time.
            GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), callback).apply {
                setParameters(parameters)
                executeAsync()
            }
        }


        /**
         * The request is not tied to observers, so these hooks do nothing.
         */
        override fun onActive() {

        }

        override fun onInactive() {

        }
    }

    internal inner class LoginLiveData(private val activity: Activity) : LiveData<LoginResult>() {

        /**
         * Cancel and error leave the value unset; every path unregisters so the callback does not
         * stay attached to the LoginManager singleton.
         */
        private val callback = object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                Logger.log("Login Cancel", Log.INFO)
                LoginManager.getInstance().unregisterCallback(callbackManager)
            }

            override fun onError(error: FacebookException) {
                error.printStackTrace()
                LoginManager.getInstance().unregisterCallback(callbackManager)
            }

            override fun onSuccess(result: LoginResult) {
                Logger.log("LoginResult ${result.accessToken}", Log.INFO)
                value = result
                LoginManager.getInstance().unregisterCallback(callbackManager)
            }
        }

        // The login starts as soon as the live data is created
        init {
            // The callback is registered before the login starts so the result reaches it; like
            // above, it is declared before this block and is initialized first.
            LoginManager.getInstance().registerCallback(callbackManager, callback)
            LoginManager.getInstance().logInWithReadPermissions(
                    activity,
                    listOf("email",
                            "public_profile")
            )
        }

        override fun onActive() {
        }

        override fun onInactive() {
        }
    }
}
