/*
 * Shows the one-time code entry screen, which is started for a result with the phone number and
 * number type as extras. onCreate binds views, sets up the toolbar, hooks the pin field to the
 * presenter's verifyOTP and then attaches the presenter. A 120-second countdown runs on a Handler
 * through CountdownTask, ticking once a second to update the minutes text, seconds text and
 * progress bar. At zero it hands a timeout to the presenter's handleError. stopTimer, close and
 * onDestroy each remove the pending tick from the handler.
 */
package mobi.dalmetix.app.features_v2.otp.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.ui.signup.otp.OtpTextWatcher
import app.main.shared.features.otp.presentation.OtpView
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import butterknife.BindView
import butterknife.ButterKnife
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.core.base.PermissionsBaseActivity

class OTPScreenActivity: PermissionsBaseActivity(), OtpView{

    @Inject
    lateinit var presenter: OTPScreenContract.Presenter


    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    val handler = Handler()
    @BindView(R.id.circular_progress_bar_timer)
    lateinit var circularTimerProgressBar: ProgressBar

    private val countdownTask = CountdownTask()
    /**
     * Countdown length in milliseconds. remainingMinutes starts at 2 from it.
     */
    private var remainingMillis = 120 * 1000
    private var remainingMinutes = remainingMillis / 60 / 1000

    companion object {
        /**
         * Both starters put the same two extras that getPhoneNumber and getNumberType read. This
         * one delivers the result to the activity; startFromFragment delivers it to the fragment.
         */
        fun start(activity: Activity, phoneNumber: String, numberType: String, requestCode: Int) {
            val starter = Intent(activity, OTPScreenActivity::class.java)
            starter.putExtra("phone_number", phoneNumber)
            starter.putExtra("number_type", numberType)
            activity.startActivityForResult(starter, requestCode)
        }

        fun startFromFragment(activity: Activity, fragment: Fragment, phoneNumber: String, numberType: String, requestCode: Int) {
            val starter = Intent(activity, OTPScreenActivity::class.java)
            starter.putExtra("phone_number", phoneNumber)
            starter.putExtra("number_type", numberType)
            fragment.startActivityForResult(starter, requestCode)
        }
    }

    fun getOtpPresenter(): OTPScreenContract.Presenter {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otpscreen)
        ButterKnife.bind(this)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Toolbar navigation closes the screen through the presenter's view, the same path that
        // onBackPressed uses.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                (getOtpPresenter() as OTPScreenPresenterImpl).view.close()
            }

        })
        // Throws if no action bar was set, so it must follow setSupportActionBar.
        supportActionBar!!.setDisplayShowTitleEnabled(false)


        // Every text change goes to OtpTextWatcher, which passes a code to verifyOTP. The
        // presenter is cast to its concrete class to reach that method.
        findViewById<EditText>(R.id.pin_view_otp).addTextChangedListener(OtpTextWatcher { (presenter as OTPScreenPresenterImpl).verifyOTP(it) })


        // Attached last, after binding and listeners, so the views the presenter reaches through
        // startTimer are already bound.
        presenter.attachView(this)
    }


    override fun  hideResendOtp() {
        findViewById<TextView>(R.id.text_view_resend_otp).visibility = View.INVISIBLE
    }

    override fun showResendOtp() {
        findViewById<TextView>(R.id.text_view_resend_otp).visibility = View.VISIBLE
    }

    override fun showOtp(otp: String) {

        findViewById<EditText>(R.id.pin_view_otp).setText(otp)
    }


    override fun onViewReady() {
    }

    override fun getPhoneNumber(): String {
        // Throws if the extra is missing. start and startFromFragment both set it.
        return intent.getStringExtra("phone_number")!!
    }
    override fun getNumberType(): String {
        return intent.getStringExtra("number_type")!!
    }

    /**
     * The error text stays visible until hideError, which requestOtp calls on each new request.
     */
    override fun showError(error: ErrorCode) {
        findViewById<TextView>(R.id.text_view_error_message).visibility = View.VISIBLE
        findViewById<TextView>(R.id.text_view_error_message).text = getString(error.messageResId)

    }

    override fun showSuccess(success: SuccessCode) {
    Toast.makeText(this, success.messageResId, Toast.LENGTH_LONG).show()

    }

    override fun setResultOk() {
        setResult(Activity.RESULT_OK)
    }

    override fun stopTimer() {
        handler.removeCallbacks(countdownTask)
    }
    override fun hideError() {

        findViewById<TextView>(R.id.text_view_error_message).visibility = View.INVISIBLE
    }

    /**
     * Resets to the full 120 seconds on each request, so a resend restarts the countdown. Seconds
     * are the remainder after whole minutes, padded to two digits below 10: 120000 ms gives 2
     * minutes and 0 seconds, shown as 00.
     */
    override fun startTimer() {
        remainingMillis = 120 * 1000
        remainingMinutes = remainingMillis / 60 / 1000
        circularTimerProgressBar.progress = 120
        findViewById<TextView>(R.id.text_view_time_holder_minutes).text = getString(R.string.otp_time_holder_minutes, remainingMinutes)
        if (remainingMillis / 1000 - (remainingMinutes * 60) > 9) {
            findViewById<TextView>(R.id.text_view_time_holder_seconds).text = (remainingMillis / 1000 - (remainingMinutes * 60)).toString()
        } else {
            findViewById<TextView>(R.id.text_view_time_holder_seconds).text = "0" + (remainingMillis / 1000 - (remainingMinutes * 60)).toString()
        }
        // The first tick comes after one second, and CountdownTask reposts itself until zero.
        handler.postDelayed(countdownTask, 1000)
    }

    override fun close() {
        handler.removeCallbacks(countdownTask)
        finish()
    }

    /**
     * Back goes through the presenter's view instead of the default behaviour and ends at close(),
     * which also stops the countdown.
     */
    override fun onBackPressed() {
        (presenter as OTPScreenPresenterImpl).view.close()
    }

    override fun onDestroy() {
        handler.removeCallbacks(countdownTask)
        super.onDestroy()
    }

    inner class CountdownTask : Runnable {
        override fun run() {
            // Each tick removes one second. For example, from 120000 the first tick gives 119000,
            // which is 1 minute and 119 - 60 = 59 seconds, with progress 119.
            remainingMillis -= 1000
            remainingMinutes = remainingMillis / 60 / 1000
            findViewById<TextView>(R.id.text_view_time_holder_minutes).text = resources.getString(R.string.otp_time_holder_minutes, remainingMinutes)
            circularTimerProgressBar.progress = remainingMillis / 1000

            if (remainingMillis / 1000 - (remainingMinutes * 60) > 9) {
                findViewById<TextView>(R.id.text_view_time_holder_seconds).text = (remainingMillis / 1000 - (remainingMinutes * 60)).toString()
            } else {
                findViewById<TextView>(R.id.text_view_time_holder_seconds).text = "0" + (remainingMillis / 1000 - (remainingMinutes * 60)).toString()
            }

            // At zero no further tick is posted, and the presenter shows the timeout error and the
            // resend option.
            if (remainingMillis <= 0) {
                handler.removeCallbacks(countdownTask)
                (getOtpPresenter() as OTPScreenPresenterImpl).handleError(ErrorCode.OTP_VERIFICATION_TIMEOUT)

            } else {
                handler.postDelayed(countdownTask, 1000)
            }
        }
    }
}
