/*
 * Connects a TextInputDialogFragment to its layout by assigning its heading and message views and
 * wiring cancel and submit clicks. Cancel calls configureSoftInput then dismiss. Submit, when the
 * text is non-empty, passes the "dialog_type" argument and the text to the listener, then closes
 * the same way.
 */
package mobi.dalmetix.app.features_v2.custom;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;

public final class TextInputDialogFragment_ViewBinding implements Unbinder {
  @UiThread
  public TextInputDialogFragment_ViewBinding(
      final TextInputDialogFragment target,
      View view) {
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails when the dialog is created; the string only names the field in that error.
    target.headingTextView = Utils.findRequiredViewAsType(
        view, R.id.text_view_heading_dialog_fragment, "field 'headingTextView'",
        TextView.class);
    target.messageEditText = Utils.findRequiredViewAsType(
        view, R.id.edit_text_message_dialog_fragment, "field 'messageEditText"
        + '\'', EditText.class);
    View view2 =
        Utils.findRequiredView(view, R.id.text_view_cancel_dialog_fragment, "method 'onCancelClick'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view3) {
        target.configureSoftInput();
        target.dismiss();
      }
    });
    View view3 =
        Utils.findRequiredView(view, R.id.text_view_submit_dialog_fragment, "method 'onSubmitClick'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view4) {
        EditText messageEditText = target.messageEditText;
        // An unset field throws UninitializedPropertyAccessException rather than a plain
        // NullPointerException.
        if (messageEditText == null) {
          Intrinsics.throwUninitializedPropertyAccessException("messageEditText");
          throw null;
        }
        // Blank input is ignored and the dialog stays open
        if (!StringsKt.equals(messageEditText.getText().toString(), "", true)) {
          TextInputDialogFragment.Listener listener = target.getListener();
          // A missing listener or arguments bundle throws instead of silently dropping the text.
          if (listener == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          Bundle arguments = target.getArguments();
          if (arguments == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          // getInt returns 0 when "dialog_type" is absent, so the listener would then receive type
          // 0.
          int dialogType = arguments.getInt("dialog_type");
          EditText editText = target.messageEditText;
          if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageEditText");
            throw null;
          }
          listener.onTextSubmitted(dialogType, editText.getText().toString());
          target.configureSoftInput();
          target.dismiss();
        }
      }
    });
  }

  /**
   * Nothing is cleared here, so the assigned fields and click listeners stay in place after
   * unbinding.
   */
  @UiThread
  public void unbind() {
  }

}
