/*
 * Attaches the broadcast dialog's input field and its send and cancel clicks. Send takes the typed
 * text and, if non-empty, gives it to the listener when one is set, otherwise returns it to the
 * target fragment as a RESULT_OK intent extra under the key message, then dismisses. Cancel
 * reports RESULT_CANCELED with no data to the target fragment if there is one, and always
 * dismisses.
 */
package mobi.dalmetix.app.features_v2.custom;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;

public class BroadcastMessageDialogFragment_ViewBinding implements Unbinder {



    @UiThread
    public BroadcastMessageDialogFragment_ViewBinding(final BroadcastMessageDialogFragment target, View source) {
        View view;
        target.messageEditText = Utils.findRequiredViewAsType(source, R.id.edit_text_message, "field \'messageEditText\'", EditText.class);
        view = Utils.findRequiredView(source, R.id.text_view_send, "method 'onSendClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                    String message = target.messageEditText.getText().toString();
                    // Empty text does nothing: the dialog stays open and no result is sent. A
                    // single space is not empty, so it is sent.
                    if (!TextUtils.isEmpty(message)) {
                        if (target.listener != null)
                            target.listener.onMessageSubmit(message);
                        else if (target.getTargetFragment() != null){
                            Intent intent = new Intent();
                            intent.putExtra("message", message);

                            // The target fragment's onActivityResult is called directly, with the
                            // request code stored alongside the target fragment.
                            target.getTargetFragment().onActivityResult(target.getTargetRequestCode(), Activity.RESULT_OK, intent);
                        }
                        // Dismisses even when neither receiver exists, in which case the typed
                        // text goes nowhere.
                        target.dismiss();
                    }

            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_cancel, "method 'onCancelClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                    if (target.getTargetFragment() != null)
                        target.getTargetFragment().onActivityResult(target.getTargetRequestCode(), Activity.RESULT_CANCELED, null);
                    target.dismiss();

            }
        });
    }

    @Override
    public void unbind() {
    }
}
