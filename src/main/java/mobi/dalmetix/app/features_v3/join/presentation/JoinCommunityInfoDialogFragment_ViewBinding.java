/*
 * Wires the two buttons of the join-community info dialog. Cancel only dismisses it. Continue
 * reads the community id and request code from this dialog's arguments and the avatar map from
 * getAvatarsByType, then puts them into the arguments of a new JoinCommunityTypeDialogFragment. It
 * shows that dialog and then dismisses this one, handing the flow from one dialog to the next.
 */
package mobi.dalmetix.app.features_v3.join.presentation;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentManager;

import butterknife.Unbinder;

import java.util.HashMap;
import java.util.Map;

import mobi.dalmetix.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ViewBinding for {@link JoinCommunityInfoDialogFragment}.
 */
public final class JoinCommunityInfoDialogFragment_ViewBinding implements Unbinder {

    /**
     * @param target the dialog fragment whose clicks are bound.
     * @param source root view of the dialog fragment.
     */
    @UiThread
    public JoinCommunityInfoDialogFragment_ViewBinding(final JoinCommunityInfoDialogFragment target,
                                                       View source) {
        // findRequiredView throws if the id is absent from the layout; the quoted text only names
        // this binding in that error.
        View cancelBtn = Utils.findRequiredView(source, R.id.text_view_cancel,
                "method 'onCancelClick'");
        // The debouncing listener drops taps that arrive before the current click has been
        // handled, so a double tap does not run the handler twice.
        cancelBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.dismiss();
            }
        });

        View continueBtn =  Utils.findRequiredView(source, R.id.text_view_continue,
                "method 'onContinueClick'");
        continueBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // A fragmentManager set explicitly on the target wins; otherwise the fragment's
                // own manager is used.
                FragmentManager fragmentManager = target.fragmentManager != null
                        ? target.fragmentManager : target.getFragmentManager();
                Bundle arguments = target.getArguments();
                // The arguments bundle must exist at this point, or this line throws.
                String communityId = arguments.getString("community_id");
                Map extraData = target.getAvatarsByType();
                // getInt returns 0 when the key is missing, so the next dialog then receives 0 as
                // its request code.
                Integer requestCode = target.getArguments().getInt("request_code");

                // Moves on to the next step of the join flow
                JoinCommunityTypeDialogFragment typeDialog = new JoinCommunityTypeDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("community_id", communityId);
                if (requestCode != null) {
                    bundle.putInt("request_code", requestCode);
                }
                typeDialog.setArguments(bundle);
                typeDialog.setCancelable(true);
                // A copy goes into the next dialog's arguments, so a dialog recreated by the system
                // has it again.
                if (extraData != null) {
                    bundle.putSerializable("avatars_by_type", new HashMap(extraData));
                }
                // The avatar copy added above is already in the arguments when the type dialog is
                // shown, and this dialog is dismissed only after that.
                typeDialog.show(fragmentManager, "join_community_type_dialog_fragment");
                target.dismiss();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
