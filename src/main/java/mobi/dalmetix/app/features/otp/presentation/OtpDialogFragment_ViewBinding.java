/*
 * Fills OtpDialogFragment's view fields by looking up required views in the inflated layout, and
 * attaches a click handler to each button. Each handler forwards to the fragment's presenter, most
 * of them with the phone from the fragment's arguments. Lookups through Utils.findRequiredView
 * throw when an id is missing from the layout. DebouncingOnClickListener drops a second click
 * arriving before the first has been handled.
 */
package mobi.dalmetix.app.features.otp.presentation;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

import mobi.dalmetix.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OtpDialogFragment_ViewBinding implements Unbinder {
  @UiThread
  public OtpDialogFragment_ViewBinding(final OtpDialogFragment target, final View source) {
    target.otpConfirmationView = Utils.findRequiredView(source, R.id.layout_otp_confirmation, "field 'otpConfirmationView'");
    target.otpconfirmationBodyTextView = Utils.findRequiredViewAsType(source, R.id.text_view_content, "field 'otpconfirmationBodyTextView'", TextView.class);
    target.otpEnterView = Utils.findRequiredView(source, R.id.layout_otp_enterotp, "field 'otpEnterView'");
    target.otpSuccessView = Utils.findRequiredView(source, R.id.layout_otp_otpsuccess, "field 'otpSuccessView'");
    target.enterOtpTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_enterotp_title, "field 'enterOtpTitleTextView'", TextView.class);
    target.circularTimerProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBarCircle, "field 'circularTimerProgressBar'", ProgressBar.class);
    target.otpRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_otp, "field 'otpRadioGroup'", RadioGroup.class);
    target.timeHolderTextView = Utils.findRequiredViewAsType(source, R.id.text_view_time_holder, "field 'timeHolderTextView'", TextView.class);
    target.otpInfoMessageTextView = Utils.findRequiredViewAsType(source, R.id.text_view_enterotp_otpinfomessage_content, "field 'otpInfoMessageTextView'", TextView.class);
    target.otpContainerTextView = Utils.findRequiredViewAsType(source, R.id.text_input_layout_otp_container, "field 'otpContainerTextView'", TextInputLayout.class);
    View view;
    // One lookup both fills otpResendTextView and receives the click listener.
    view = Utils.findRequiredView(source, R.id.text_view_enterotp_resendotp, "field 'otpResendTextView' and method 'onResendOtpClick'");
    target.otpResendTextView = Utils.castView(view, R.id.text_view_enterotp_resendotp, "field 'otpResendTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Resend passes the stored phone to presenter.showOtpEntry.
        target.presenter.showOtpEntry(target.getArguments().getString("phone"));
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_enterotp_verify, "field 'otpVerifyTextView' and method 'onVerifyClick'");
    target.otpVerifyTextView = Utils.castView(view, R.id.text_view_enterotp_verify, "field 'otpVerifyTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Verify sends the typed code with the phone. The text watcher keeps this button enabled
        // only while six characters are entered.
        String phone = target.getArguments().getString("phone");
        target.presenter.verifyOtp(target.otpContainerTextView.getEditText().getText().toString(), phone);
      }
    });
    target.failureOtpImageView = Utils.findRequiredViewAsType(source, R.id.failureOtpImg, "field 'failureOtpImageView'", ImageView.class);
    // The confirmation panel's OK button has no field; its click passes the phone to
    // presenter.showError.
    view = Utils.findRequiredView(source, R.id.text_view_confirmation_ok, "method 'onOkClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.presenter.showError(target.getArguments().getString("phone"));
      }
    });
    // Cancel calls presenter.hideLoading without dismissing the dialog here.
    view = Utils.findRequiredView(source, R.id.text_view_cancel, "method 'onCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.presenter.hideLoading();
      }
    });
    // The success panel's OK button calls presenter.showLoading.
    view = Utils.findRequiredView(source, R.id.text_view_success_ok, "method 'onVerifiedOkClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.presenter.showLoading();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
