/*
 * Binds the avatar dialog's RecyclerView into target.rvAvatars and makes the cancel icon dismiss
 * the dialog.
 */
package mobi.dalmetix.app.features_v2.avatarselection.presenter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectAvatarDialogFragment_ViewBinding implements Unbinder {

    @UiThread
    public SelectAvatarDialogFragment_ViewBinding(final SelectAvatarDialogFragment target, View view) {
        target.rvAvatars = Utils.findRequiredViewAsType(view, R.id.recycler_view_avatars, "field 'rvAvatars'", RecyclerView.class);
        // DebouncingOnClickListener ignores further clicks until a runnable it posts to the view
        // re-enables them, so a quick double tap dismisses only once. The quoted method name only
        // appears in the error raised for a missing id.
        Utils.findRequiredView(view, R.id.iv_cancel, "method 'onCancelClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismiss();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
