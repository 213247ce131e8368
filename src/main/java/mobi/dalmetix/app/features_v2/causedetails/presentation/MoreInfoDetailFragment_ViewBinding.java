/*
 * Wires the four rows of the more-info dialog. Each tap hands one value from a target getter to
 * target.listener and then dismisses the dialog. The listener is called before dismiss, so it gets
 * the value before dismissal starts.
 */
package mobi.dalmetix.app.features_v2.causedetails.presentation;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import mobi.dalmetix.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class MoreInfoDetailFragment_ViewBinding implements Unbinder {

    @UiThread
    public MoreInfoDetailFragment_ViewBinding(final MoreInfoDetailFragment target, View view) {
        Utils.findRequiredView(view, R.id.layout_website, "method 'onWebsiteUrlClick'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                // target.listener is dereferenced with no check, so it must be set before any row
                // is tapped. Whatever the getter returns is forwarded unchanged.
                MoreInfoDetailFragment.CauseDetailMoreInfoFragmentListener listener = target.listener;
                listener.onWebsiteClicked(target.getWebsiteUrl());
                target.dismiss();
            }

        });
        // The email row follows the same flow: the address goes to onEmailClicked, then the dialog
        // closes.
        Utils.findRequiredView(view, R.id.layout_email, "method 'onEmailClick'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                MoreInfoDetailFragment.CauseDetailMoreInfoFragmentListener listener = target.listener;
                listener.onEmailClicked(target.getEmail());
                target.dismiss();
            }

        });
        // The guide-star profile value goes to onGuideStarClicked before the dialog closes.
        Utils.findRequiredView(view, R.id.layout_guide_star_profile, "method 'onGuideStarProfileClick'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                MoreInfoDetailFragment.CauseDetailMoreInfoFragmentListener listener = target.listener;
                listener.onGuideStarClicked(target.getGuideStarProfile());
                target.dismiss();
            }

        });
        // The giving-tuesday URL goes to onGivingTuesdayClicked, and the dialog is then dismissed.
        Utils.findRequiredView(view, R.id.layout_giving_tuesday_url, "method 'onGivingTuesdayUrlClick'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                MoreInfoDetailFragment.CauseDetailMoreInfoFragmentListener listener = target.listener;
                listener.onGivingTuesdayClicked(target.getGivingTuesdayUrl());
                target.dismiss();
            }

        });
    }

    @Override
    public void unbind() {
    }
}
