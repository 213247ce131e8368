/*
 * Binds the community request dialog's heading, name and address fields and its cancel and submit
 * clicks. Submit ignores the tap while the name field is empty; otherwise it reads dialog_type
 * from the fragment arguments, passes that type, the name and the address to the listener, then
 * restores the soft input mode and dismisses. Cancel only restores the soft input mode and
 * dismisses. A null view, listener or arguments bundle throws through Kotlin's Intrinsics helpers
 * instead of being skipped.
 */
package mobi.dalmetix.app.features_v2.custom;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import mobi.dalmetix.app.R;

public final class CommunityRequestDialogFragment_ViewBinding implements Unbinder {
    @UiThread
    public CommunityRequestDialogFragment_ViewBinding(final CommunityRequestDialogFragment target, View source) {
        target.headingTextView = Utils.findRequiredViewAsType(source, R.id.text_view_heading_dialog_fragment, "field 'headingTextView'", TextView.class);
        // The field named messageEditText is bound to the community_name view, and submit sends
        // its text as the name.
        target.messageEditText = Utils.findRequiredViewAsType(source, R.id.community_name, "field 'messageEditText'", EditText.class);
        target.communityAddress = Utils.findRequiredViewAsType(source, R.id.community_address_text, "field 'communityAddress'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.text_view_cancel_dialog_fragment, "method 'onCancelClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                // Cancel runs no checks and never calls the listener.
                target.adjustSoftInputMode();
                target.dismiss();
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_submit_dialog_fragment, "method 'onSubmitClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                EditText messageEditText = target.messageEditText;
                if (messageEditText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("messageEditText");
                    // The helper above always throws, so this line is never reached; it only ends
                    // the branch for Java's flow rules.
                    throw null;
                }
                // A case-insensitive compare with the empty string is just an emptiness test: any
                // character, even a space, lets submit proceed. The address is not checked and may
                // be empty.
                if (!StringsKt.equals(messageEditText.getText().toString(), "", true)) {
                    CommunityRequestDialogFragment.CommunityRequestListener listener = target.getListener();
                    // A missing listener fails here, at click time, with a NullPointerException,
                    // not when the binding is built.
                    if (listener == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Bundle arguments = target.getArguments();
                    if (arguments == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // getInt gives 0 when dialog_type is absent, so a caller that never set it
                    // sends type 0.
                    int dialogType = arguments.getInt("dialog_type");
                    // The name is read again from the same view that the emptiness check used, so
                    // both see the same text.
                    EditText nameEditText = target.messageEditText;
                    if (nameEditText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("messageEditText");
                        throw null;
                    }
                    String message = nameEditText.getText().toString();
                    EditText communityAddress = target.communityAddress;
                    if (communityAddress == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("communityAddress");
                        throw null;
                    }
                    listener.onCommunityRequest(dialogType, message, communityAddress.getText().toString());
                    // Soft input mode is restored only after the listener returns; if
                    // onCommunityRequest throws, the dialog stays open.
                    target.adjustSoftInputMode();
                    target.dismiss();
                }

            }
        });
    }

    @Override
    public void unbind() {
    }
}
