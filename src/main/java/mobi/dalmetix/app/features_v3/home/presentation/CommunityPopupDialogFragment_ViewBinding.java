package mobi.dalmetix.app.features_v3.home.presentation;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import s.b.b;
import s.b.c;

/**
 * ViewBinding for {@link CommunityPopupDialogFragment}: a tap on the promoted picture closes the
 * popup and tells the listener to open the community.
 */
public final class CommunityPopupDialogFragment_ViewBinding implements Unbinder {

    @UiThread
    public CommunityPopupDialogFragment_ViewBinding(final CommunityPopupDialogFragment target, View source) {
        View content = c.a(source, R.id.image_view_content, "method 'onContentClick'");
        content.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.dismiss();
                target.listener.onConfirm();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
