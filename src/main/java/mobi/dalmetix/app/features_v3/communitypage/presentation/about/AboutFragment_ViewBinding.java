/*
 * Hooks four count views to AboutFragment's presenter, with one debounced listener per AvatarType.
 * The binding sets no fields, and unbind clears nothing.
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation.about;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.AvatarType;

/**
 * ViewBinding for {@link AboutFragment}: each avatar count of the community opens the list of its
 * members of that type (AboutPresenter.selectAvatarType).
 */
public final class AboutFragment_ViewBinding implements Unbinder {

    @UiThread
    public AboutFragment_ViewBinding(final AboutFragment target, View source) {
        bind(target, source, R.id.text_view_people_count, AvatarType.AVATAR_TYPE_PEOPLE);
        bind(target, source, R.id.text_view_business_count, AvatarType.AVATAR_TYPE_BUSINESS);
        bind(target, source, R.id.text_view_event_count, AvatarType.AVATAR_TYPE_EVENT);
        bind(target, source, R.id.text_view_cause_count, AvatarType.AVATAR_TYPE_CAUSE);
    }

    /**
     * One helper serves all four counts; the final type captured by each listener decides which
     * list the presenter opens.
     */
    private static void bind(final AboutFragment target, View source, int id, final AvatarType type) {
        Utils.findRequiredView(source, id, "method 'onCountClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // presenter is read at click time rather than at binding time, so it must be set
                // on the fragment before the first click.
                target.presenter.selectAvatarType(type);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
