/*
 * Binds AvatarCreationProgressView's root, title, list and two action buttons from source, and
 * routes taps on the buttons to target.listener. Each required lookup throws when its id is
 * missing, and castView throws when a view is not of the expected type. unbind is empty, so the
 * fields and listeners stay set.
 */
package mobi.dalmetix.app.features_v3.avatarcreation.presentation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import mobi.dalmetix.app.R;

public class AvatarCreationProgressView_ViewBinding implements Unbinder {
    @UiThread
    public AvatarCreationProgressView_ViewBinding(final AvatarCreationProgressView target, View source) {
        View view;
        // These assignments fill the target's fields, which its constructor relies on right after
        // calling ButterKnife.bind.
        target.rootView = Utils.findRequiredView(source, R.id.avatar_creation_progress_root_view, "field 'rootView'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.progress_recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.action_button_1, "field 'actionButton1' and method 'onActionButton1Clicked'");
        // The same found view is both stored in the field and given the click listener below.
        target.actionButton1 = Utils.castView(view, R.id.action_button_1, "field 'actionButton1'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // listener is read at tap time; the first button passes itself along, while the
                // second button's handler passes nothing.
                target.listener.onActionButton1Click(target.actionButton1);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_button_2, "field 'actionButton2' and method 'onActionButton2Clicked'");
        target.actionButton2 = Utils.castView(view, R.id.action_button_2, "field 'actionButton2'", MaterialButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.listener.onActionButton2Click();
            }
        });
    }

    @Override
    public void unbind() {
    }

}
