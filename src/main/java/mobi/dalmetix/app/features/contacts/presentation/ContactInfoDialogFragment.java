/*
 * Shows the per-contact action dialog: it inflates fragment_contact_info, binds it, and takes a
 * ContactsPresenter from the app component. Its icon clicks, wired in its binding class, read the
 * contact selected in ContactsFragment from this presenter. They therefore act on that contact
 * only when the component hands both fragments the same presenter instance.
 */
package mobi.dalmetix.app.features.contacts.presentation;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import app.injection.component.AppComponent;

import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;

public class ContactInfoDialogFragment extends DialogFragment {

    public ContactsPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_contact_info, container, false);

        ButterKnife.bind(this, rootView);

        presenter = ((AppComponent) ((IamHereApplication) getActivity().getApplication()).component)
                .contactsPresenter.get();

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        // getDialog is null when the fragment runs embedded, and then the window is left unsized.
        if (dialog != null) {
            int width = getResources().getDimensionPixelSize(R.dimen.contact_info_dialog_width);
            int height = getResources().getDimensionPixelSize(R.dimen.contact_info_dialog_height);
            dialog.getWindow().setLayout(width, height);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested before the dialog gets content, since window features cannot be added
        // afterwards.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

}
