package mobi.dalmetix.app.features_v3.home.presentation;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ViewBinding for {@link CommunityPopupDialogFragment}: a tap on the promoted picture closes the
 * popup and tells the listener to open the community.
 */
public final class CommunityPopupDialogFragment_ViewBinding implements Unbinder {

    @UiThread
    public CommunityPopupDialogFragment_ViewBinding(final CommunityPopupDialogFragment target, View source) {
        View content = Utils.findRequiredView(source, R.id.image_view_content, "method 'onContentClick'");
        content.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.dismiss();
                target.listener.onConfirm();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
