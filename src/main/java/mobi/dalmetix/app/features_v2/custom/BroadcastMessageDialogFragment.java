/*
 * A dialog fragment holding a single message input. Its views are filled by ButterKnife.bind in
 * onCreateView, and the send and cancel handling lives in the matching view binding, which reads
 * messageEditText and listener from here. The listener comes from the host context when that
 * context implements MessageListener; otherwise it stays null and the binding falls back to the
 * target fragment. onStart gives the window a fixed width from resources and a wrap-content
 * height.
 */
package mobi.dalmetix.app.features_v2.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import mobi.dalmetix.app.R;

public class BroadcastMessageDialogFragment extends DialogFragment {

    public interface MessageListener {
        void onMessageSubmit(String message);
    }

    /**
     * Read by the send handler; null when nothing set it and the host does not implement
     * MessageListener.
     */
    @Nullable
    public MessageListener listener;

    @BindView(R.id.edit_text_message)
    public EditText messageEditText;



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves any listener already assigned to the
        // field in place instead of clearing it.
        if (context instanceof MessageListener)
            listener = (MessageListener) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Asked for on the freshly built dialog, before any content is set, so the window has no
        // title bar.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_broadcast_message, container, false);
        // messageEditText stays null until this bind runs, and the send handler reads it, so
        // binding has to finish before any click.
        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart because the dialog and its window exist by then; only the width is
            // fixed, the height follows the content.
            int width = getResources().getDimensionPixelSize(R.dimen.avatar_details_review_dialog_width);
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
