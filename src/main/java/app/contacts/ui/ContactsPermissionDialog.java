/*
 * Shows a themed alert asking to read contacts and reports the user's answer to the fragment set
 * as this dialog's target, through that fragment's onActivityResult with the target request code
 * and null data. Allow reports RESULT_OK, while Cancel and the Back key report RESULT_CANCELED. A
 * target fragment must be set before the dialog is shown, because each handler calls
 * getTargetFragment() directly.
 */
package app.contacts.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import mobi.dalmetix.app.R;

public class ContactsPermissionDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built on the hosting activity with the permissions dialog style, so the theme comes from
        // R.style.AppThemePermissionsDialog rather than the activity theme.
        Dialog dialog = new AlertDialog.Builder(
                getActivity(),
                R.style.AppThemePermissionsDialog
        )
                .setTitle(R.string.msg_read_contacts)
                .setMessage(getString(R.string.msg_read_contacts_permission_dialog))
                .setPositiveButton(R.string.allow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Passing the target request code back lets the target fragment tell this
                        // reply apart from other results it receives.
                        getTargetFragment().onActivityResult(
                                getTargetRequestCode(),
                                Activity.RESULT_OK,
                                null
                        );
                    }
                })
                .setNegativeButton(R.string.CANCEL, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        getTargetFragment().onActivityResult(
                                getTargetRequestCode(),
                                Activity.RESULT_CANCELED,
                                null
                        );
                    }
                })
                .create();
        // The listener is set on the created dialog, not the builder, so it also sees the Back
        // key.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back key counts as a refusal.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // Checking ACTION_UP means a single press reports once, because each press
                    // sends both a down and an up event.
                    getTargetFragment().onActivityResult(
                            getTargetRequestCode(),
                            Activity.RESULT_CANCELED,
                            null
                    );
                }

                // Returning false leaves the key unconsumed, so the dialog's default Back handling
                // still closes it after the refusal is reported.
                return false;
            }
        });

        return dialog;
    }
}
