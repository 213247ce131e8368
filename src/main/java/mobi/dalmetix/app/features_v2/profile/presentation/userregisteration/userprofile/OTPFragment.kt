/*
 * Shows the one-time-code screen. It displays the phone number from the fragment arguments, runs a
 * two-minute countdown on a Handler, and attaches an OtpTextWatcher built with this fragment to
 * the code field. The injected presenter drives the screen through OTPView callbacks such as
 * resetTimer, showError and notifyVerified. The countdown's timeout and the back handling cast the
 * presenter to OTPFragmentPresenterImpl to reach its error path, SMS listener and use cases.
 * CountdownRunnable and resetTimer share remainingMillis and remainingMinutes. The hosting
 * activity must implement OTPFragmentListener.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife

import android.widget.EditText

import mobi.dalmetix.app.R
import app.analytics.AnalyticsTracker
import app.ui.permission.PresenterFragment
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.modules.account.ui.signup.otp.OTPView
import app.ui.signup.otp.OtpTextWatcher

import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class OTPFragment : PresenterFragment(), OTPView {

    @Inject
    lateinit var presenter: OTPContract.Presenter

    @BindView(R.id.text_view_phone_number)
    lateinit var phoneNumberTextView: TextView

    @BindView(R.id.progress_view)
    lateinit var circularTimerProgressBar: ProgressBar

    /**
     * Set in onAttach by casting the host activity, so a host that does not implement
     * OTPFragmentListener throws ClassCastException there.
     */
    lateinit var listener: OTPFragmentListener

    @Inject
    lateinit var analytics : AnalyticsTracker

    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment. Every tick
     * is posted to it and cancelled with removeCallbacks.
     */
    private val handler = Handler()
    private val countdownRunnable = CountdownRunnable()
    /**
     * Countdown state in milliseconds. With integer division, 120000 gives 2 minutes and a
     * progress value of 120.
     */
    private var remainingMillis = 120000
    private var remainingMinutes = remainingMillis / 60000


    /**
     * Each run takes one second off, redraws the minutes, seconds and ring, then reposts itself a
     * second later or, once at zero, reports a timeout.
     */
    inner class CountdownRunnable : Runnable {
        override fun run() {

            // Worked tick: 120000 becomes 119000, so minutes = 1, progress = 119 and seconds = 119
            // - 60 = 59.
            remainingMillis -= 1000
            remainingMinutes = remainingMillis / 60000
            requireView().findViewById<TextView>(R.id.text_view_time_holder_minutes).text =
                activity!!.resources.getString(R.string.otp_time_holder_minutes, remainingMinutes)
            circularTimerProgressBar.progress = remainingMillis / 1000
            // Seconds above 9 are shown as they are, and 0 to 9 get a leading zero. For example,
            // 65000 ms shows minutes 1 and seconds "05".
            if (remainingMillis / 1000 - remainingMinutes * 60 > 9)
                requireView().findViewById<TextView>(R.id.text_view_time_holder_seconds).text =
                    (remainingMillis / 1000 - remainingMinutes * 60).toString()
            else {
                val s = requireView().findViewById<TextView>(R.id.text_view_time_holder_seconds)
                s.text = "0" + (remainingMillis / 1000 - remainingMinutes * 60)
            }
            // At zero, the resend message is shown and handleError with OTP_VERIFICATION_TIMEOUT
            // shows the error and resend link and disposes the code request. The cast throws
            // ClassCastException if the injected presenter is any other Presenter type.
            if (remainingMillis <= 0) {
                handler.removeCallbacks(countdownRunnable)
                val impl = presenter as OTPFragmentPresenterImpl
                impl.view.showResendMessage()
                impl.handleError(ErrorCode.OTP_VERIFICATION_TIMEOUT)

            } else {
                handler.postDelayed(this, 1000)

            }
        }
    }


    /**
     * Injection runs before super.onCreate, so presenter and analytics are set before
     * onViewCreated uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_otp_verification, container, false)
    }

    /**
     * ButterKnife.bind comes before attachView because presenter callbacks such as resetTimer
     * touch circularTimerProgressBar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)

        requireView().findViewById<EditText>(R.id.edit_text_otp).addTextChangedListener(OtpTextWatcher(this))
        presenter.attachView(this)
        phoneNumberTextView.text = getPhoneNumber()
        analytics.trackOtpScreenView()
    }


    override fun onAttach(context: Context) {
        listener = activity as OTPFragmentListener
        super.onAttach(context)
    }

    /**
     * Both getters need an arguments bundle holding non-null strings under these keys. Otherwise
     * the !! throws NullPointerException.
     */
    override fun getPhoneNumber(): String {
        return arguments!!.getString("phone_number")!!
    }

    override fun getNumberType(): String {
        return arguments!!.getString("number_type")!!
    }

    /**
     * The view check drops an error that arrives after the view is destroyed, instead of letting
     * requireView throw.
     */
    override fun showError(error: ErrorCode) {
        if (view != null) {
            requireView().findViewById<TextView>(R.id.text_view_error_message).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.text_view_error_message).text = getString(error.messageResId)
        }
    }

    override fun showSuccess(success: SuccessCode) {
        //Show Success Toast message here
        Toast.makeText(activity, success.messageResId, Toast.LENGTH_LONG).show()
    }


    override fun notifyVerified() {
        listener.onOtpVerified()
    }

    /**
     * Restarts from 120000 ms. It draws minutes 2, seconds "00" (120 - 120 = 0 takes the zero-pad
     * branch) and a full ring of 120, then schedules the first tick one second later.
     */
    override fun resetTimer() {
        remainingMillis = 120000
        remainingMinutes = remainingMillis / 60000
        circularTimerProgressBar.progress = 120
        requireView().findViewById<TextView>(R.id.text_view_time_holder_minutes).text =
            getString(R.string.otp_time_holder_minutes, remainingMinutes)
        if (remainingMillis / 1000 - remainingMinutes * 60 > 9)
            requireView().findViewById<TextView>(R.id.text_view_time_holder_seconds).text =
                (remainingMillis / 1000 - remainingMinutes * 60).toString()
        else {
            val s = requireView().findViewById<TextView>(R.id.text_view_time_holder_seconds)
            s.text = "0" + (remainingMillis / 1000 - remainingMinutes * 60)
        }
        handler.postDelayed(countdownRunnable, 1000)
    }

    override fun clearOtpInput() {
        requireView().findViewById<EditText>(R.id.edit_text_otp).setText("")
    }

    /**
     * Null-safe, so a code from an SMS that arrives after the view is gone is ignored. setText
     * also fires the field's text watcher.
     */
    override fun setOtp(otp: String) {
        val viewById = view?.findViewById<EditText>(R.id.edit_text_otp)
        viewById?.setText(otp)
    }

    /**
     * Shows the link only when the view and this TextView both exist, so a late handleError does
     * not throw.
     */
    override fun showResendOtp() {

        if (view?.findViewById<TextView>(R.id.text_view_resend_otp) != null) {
            val textView = requireView().findViewById<TextView>(R.id.text_view_resend_otp)
            textView.visibility = View.VISIBLE
        }
    }

    override fun hideResendOtp() {
        requireView().findViewById<TextView>(R.id.text_view_resend_otp).visibility = View.INVISIBLE
    }

    override fun showResendMessage() {
        requireView().findViewById<TextView>(R.id.text_view_resend_otp_message).visibility = View.VISIBLE
    }

    override fun hideResendMessage() {
        requireView().findViewById<TextView>(R.id.text_view_resend_otp_message).visibility = View.INVISIBLE
    }

    override fun hideErrorMessage() {
        requireView().findViewById<TextView>(R.id.text_view_error_message).visibility = View.INVISIBLE
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    /**
     * Cancels only the pending tick. The labels keep their last values until resetTimer redraws
     * them.
     */
    override fun stopCountdown() {
        handler.removeCallbacks(countdownRunnable)
    }

    /**
     * Back-navigation teardown. It stops the countdown, removes the presenter from SMS events and
     * disposes both use cases through the concrete presenter type.
     */
    fun cancelTimerAndUnsubscribe() {
        handler.removeCallbacks(countdownRunnable)
        val impl = presenter as OTPFragmentPresenterImpl
        impl.smsReceiver.unregister(impl)
        impl.getOtpUseCase.dispose()
        impl.verifyOtpUseCase.dispose()
        impl.smsReceiver.unregister(impl)
    }

    /**
     * Removes any pending tick so the runnable, which calls requireView, cannot run after
     * destruction.
     */
    override fun onDestroy() {
        handler.removeCallbacks(countdownRunnable)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Always tears down the timer and subscriptions, then reports the back press as handled.
     */
    override fun isBackHandled(): Boolean {
        cancelTimerAndUnsubscribe()
        return true
    }

    /**
     * Implemented by the host activity. onOtpVerified is reached through notifyVerified, and this
     * class never calls onResendRequested.
     */
    interface OTPFragmentListener {
        fun onOtpVerified()

        fun onResendRequested()

    }
}
