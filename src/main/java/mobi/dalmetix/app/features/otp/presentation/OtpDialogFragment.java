/*
 * Runs a one-time-password dialog with three panels: confirmation, code entry and success. The
 * presenter and tracker come from the application's component in onCreateView, and the fragment
 * then attaches itself as the presenter's view, so the presenter drives panel changes by calling
 * back into methods such as showVerificationFailed. The phone number travels in the arguments
 * bundle and is read back by the click handlers. The chosen contact type goes to the host activity
 * through ContactTypeListener. CountdownRunnable and the fragment share the handler and
 * remainingMillis.
 */
package mobi.dalmetix.app.features.otp.presentation;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import app.analytics.AnalyticsTracker;
import app.injection.component.AppComponent;
import app.otp.presenter.OtpView;
import app.otp.presenter.OtpViewBase;

import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;

public class OtpDialogFragment extends DialogFragment implements OtpViewBase {

  /**
   * Receives "mobile" or "landline" from onChannelSelected, or "" when the checked button is
   * neither of the first two children.
   */
  public interface ContactTypeListener {
    void onContactTypeChosen(String mobile);
  }

  /**
   * Set in onCreateView, so it is null until the view has been created; onCancel relies on it
   * being set.
   */
  public OtpView presenter;
  public ContactTypeListener listener;
  public AnalyticsTracker tracker;
  /**
   * Taken in onAttach, before any view work, so updateDialogWidth and showVerificationFailed can
   * use it.
   */
  public Resources resources;
  /**
   * The no-argument Handler binds to the Looper of the thread that constructs the fragment; the
   * countdown ticks are posted there.
   */
  public Handler handler = new Handler();
  /**
   * One shared instance is both posted and removed, so removeCallbacks(countdown) matches the
   * pending tick.
   */
  public CountdownRunnable countdown = new CountdownRunnable();
  /**
   * Starts at 30000 ms, which is thirty 1000 ms ticks; only CountdownRunnable changes it in this
   * class.
   */
  public int remainingMillis = 30000;

  @BindView(R.id.layout_otp_confirmation) public View otpConfirmationView;
  @BindView(R.id.text_view_content) public TextView otpconfirmationBodyTextView;
  @BindView(R.id.layout_otp_enterotp) public View otpEnterView;
  @BindView(R.id.layout_otp_otpsuccess) public View otpSuccessView;
  @BindView(R.id.text_view_enterotp_title) public TextView enterOtpTitleTextView;
  @BindView(R.id.progressBarCircle) public ProgressBar circularTimerProgressBar;
  @BindView(R.id.radio_group_otp) public RadioGroup otpRadioGroup;
  @BindView(R.id.text_view_time_holder) public TextView timeHolderTextView;
  @BindView(R.id.text_view_enterotp_otpinfomessage_content) public TextView otpInfoMessageTextView;
  @BindView(R.id.text_input_layout_otp_container) public TextInputLayout otpContainerTextView;
  @BindView(R.id.text_view_enterotp_resendotp) public TextView otpResendTextView;
  @BindView(R.id.text_view_enterotp_verify) public TextView otpVerifyTextView;
  @BindView(R.id.failureOtpImg) public ImageView failureOtpImageView;

  /**
   * The phone is stored under "phone", the same key the click handlers read with
   * getArguments().getString("phone").
   */
  public static OtpDialogFragment newInstance(String phone) {
    OtpDialogFragment dialogFrag = new OtpDialogFragment();

    Bundle args = new Bundle();

    args.putString("phone", phone);
    dialogFrag.setArguments(args);

    return dialogFrag;
  }

  public void dismissDialog(boolean animated) {
    super.dismiss();
  }

  /**
   * The listener is set only when the host activity implements ContactTypeListener; otherwise it
   * stays null.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);

    resources = getResources();

    if (getActivity() instanceof ContactTypeListener) {
      listener = (ContactTypeListener) getActivity();
    }
  }

  /**
   * Reached when the dialog is cancelled, because onCreateDialog registers this fragment as the
   * cancel listener; outside touches cannot cancel it.
   */
  @Override public void onCancel(DialogInterface dialog) {
    presenter.hideLoadingAfterError();
  }

  /**
   * Builds a title-less dialog that only back or an explicit dismiss can close, and routes
   * cancellation to onCancel.
   */
  @Override @NonNull public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setOnCancelListener(this);

    return dialog;
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    if (getDialog() != null && getDialog().getWindow() != null) {
      // ColorDrawable(0) is a fully transparent colour, so only the inflated layout's own
      // background is drawn.
      getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
      getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }
    View view = inflater.inflate(R.layout.fragment_otp, container, false);

    // Must run before the watcher below, since otpContainerTextView is one of the bound fields.
    ButterKnife.bind(this, view);

    AppComponent component = (AppComponent) ((IamHereApplication) getActivity().getApplication()).component;
    presenter = component.otpSend.get();
    tracker = component.analytics.get();

    // Attached after binding, so presenter callbacks find the views already in place.
    presenter.attachView(this);

    // The verify action is only available once a full six-digit code has been typed
    otpContainerTextView.getEditText().addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      // The button is enabled only at exactly six characters: five leaves it disabled, six enables
      // it, and a seventh disables it again.
      @Override public void afterTextChanged(Editable s) {
        if (s.length() == 6)
          otpVerifyTextView.setEnabled(true);
        else
          otpVerifyTextView.setEnabled(false);
      }
    });

    return view;
  }

  @Override public void onResume() {
    super.onResume();
    tracker.trackScreen("otp_dialog");
  }

  @Override public void onStart() {
    super.onStart();
  }

  /**
   * Moves to the entry panel in its failure state: the timer is hidden, resend and verify stay
   * visible, and the info text turns red.
   */
  public void showVerificationFailed() {
    otpConfirmationView.setVisibility(View.GONE);
    otpSuccessView.setVisibility(View.GONE);
    otpEnterView.setVisibility(View.VISIBLE);

    // Resizes the window as soon as the entry panel becomes visible.
    updateDialogWidth();

    enterOtpTitleTextView.setVisibility(View.VISIBLE);
    failureOtpImageView.setVisibility(View.VISIBLE);
    otpInfoMessageTextView.setVisibility(View.VISIBLE);
    otpContainerTextView.setVisibility(View.VISIBLE);
    otpVerifyTextView.setVisibility(View.VISIBLE);
    otpResendTextView.setVisibility(View.VISIBLE);
    circularTimerProgressBar.setVisibility(View.GONE);
    timeHolderTextView.setVisibility(View.GONE);

    enterOtpTitleTextView.setText(R.string.otp_verification_failed_title);
    otpInfoMessageTextView.setText(R.string.otp_verification_failed_body);
    otpInfoMessageTextView.setTextColor(resources.getColor(R.color.text_red));
  }

  /**
   * Does nothing while no button is checked, because getCheckedRadioButtonId returns -1. The type
   * is chosen by the button's position in the group, not by its id. The listener is notified
   * before the dialog closes.
   */
  public void onChannelSelected() {
    if (otpRadioGroup.getCheckedRadioButtonId() != -1) {
      String contactType = "";

      int selectedId = this.otpRadioGroup.getCheckedRadioButtonId();
      View radioButton = this.otpRadioGroup.findViewById(selectedId);
      int idx = this.otpRadioGroup.indexOfChild(radioButton);

      // First option is mobile, second is landline
      if (idx == 0)
        contactType = "mobile";
      else if (idx == 1)
        contactType = "landline";

      listener.onContactTypeChosen(contactType);
      super.dismiss();
    }
  }

  /**
   * Sets the window to the width from R.dimen.otp_confirmation_dialog_width with a content-wrapped
   * height. It is a no-op when no dialog exists.
   */
  public final void updateDialogWidth() {
    Dialog dialog = getDialog();
    if (dialog != null) {
      int width = resources.getDimensionPixelSize(R.dimen.otp_confirmation_dialog_width);

      dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  /** Counts the OTP timer down once per second and reports the timeout when it runs out. */
  public class CountdownRunnable implements Runnable {
    /**
     * Each run removes one second before drawing. From 30000 the first run shows 29; the thirtieth
     * run reaches 0, clears any pending tick and calls presenter.showTimeout instead of posting
     * itself again.
     */
    @Override public void run() {
      remainingMillis = remainingMillis - 1000;
      circularTimerProgressBar.setProgress(remainingMillis / 1000);
      timeHolderTextView.setText(String.valueOf(remainingMillis / 1000));

      if (remainingMillis <= 0) {
        handler.removeCallbacks(countdown);
        presenter.showTimeout();
      } else {
        handler.postDelayed(countdown, 1000);
      }
    }
  }
}
