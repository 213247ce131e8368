/*
 * Runs once the user accepts the posting policy. It opens the text post screen for the community
 * held in a shared reference, or a default text post screen on the wall tab, and then tells the
 * home presenter that the policy was accepted.
 */
package app.ui.home.presentation;

import kotlin.jvm.internal.Ref;

import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.features_v2.stories.presentation.TextPostActivity;
import mobi.dalmetix.app.features_v2.stories.presentation.policy.PostPolicyDialogFragment;
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity;

public final class TextPostPolicyCallback implements PostPolicyDialogFragment.PolicyListener {

	public final NewHomePageActivity activity;
	/**
	 * Mutable reference whose element is read when the policy is accepted, not at construction, so
	 * a community set later is still used.
	 */
	public final Ref.ObjectRef holder;

	public TextPostPolicyCallback(NewHomePageActivity activity, Ref.ObjectRef holder) {
		this.activity = activity;
		this.holder = holder;
	}

	@Override
	public void onAccept() {

		Community community = (Community) holder.element;
		// A missing community and a community without an id both fall back to the default launch.
		if (community != null && community.communityId != null) {
			TextPostActivity.Launcher.startForResult(
					activity,
					null,
					community.communityId,
					null,
					Tab.WALL,
					null,
					null
			);
		} else {
			TextPostActivity.Launcher.startDefault(activity, Tab.WALL);
		}
		// Runs after either launch branch.
		activity.getPresenter().onPolicyAccepted();
	}
}
