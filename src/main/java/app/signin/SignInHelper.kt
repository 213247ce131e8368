package app.signin

import app.log.AppLog
import android.util.Log

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Profile

class SignInHelper {

    var signInLiveData: SignInIntentLiveData? = null

    inner class SignInIntentLiveData(private val activity: Activity) : MutableLiveData<Profile>() {
        private var launched = false

        override fun onActive() {
            // onActive runs each time the first observer attaches, so the sign-in flow is started
            // only on the first activation. The account comes back through the activity's onActivityResult
            // under 9001, and nothing here sets this LiveData's value.
            if (launched) return
            launched = true
            createSignInClient(activity)
                    .also { client ->
                        // 9001 is the request code of the sign-in result
                        activity.startActivityForResult(client.signInIntent, 9001)
                    }
        }

        override fun onInactive() {
        }
    }

    inner class ProfileLiveData(private val activity: Activity) : LiveData<Profile?>() {

        override fun onActive() {
            // Re-read on every activation. The value is null when no account is signed in, because
            // toProfile maps a null account to null.
            value = toProfile(GoogleSignIn.getLastSignedInAccount(activity))
        }

        override fun onInactive() {
        }
    }

    fun toProfile(account: GoogleSignInAccount?) = account?.let {
        Profile(it.displayName).apply {
            social = Profile.SocialProfile("google").apply {
                name = it.displayName
                // id holds the account id. The email address goes to email below.
                id = it.id
                // An account without a photo has no picture.
                picture = it.photoUrl?.let { url -> Media("", "image", url.toString()) }
                AppLog.log("Google Pic URI " + it.photoUrl, Log.ERROR)
            }
            email = it.email
        }
    }

    fun createSignInClient(activity: Activity): GoogleSignInClient {
        // requestEmail is needed for account.email to be filled in toProfile.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()
        return GoogleSignIn.getClient(activity, gso)
    }
}
