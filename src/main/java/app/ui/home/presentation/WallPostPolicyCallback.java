/*
 * Handles acceptance of the posting policy by opening the story customisation screen on the wall
 * tab. It uses the community in a shared reference when that community has an id, and otherwise
 * opens the screen by tab alone; both paths then notify the home presenter.
 */
package app.ui.home.presentation;

import kotlin.jvm.internal.Ref;

import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.features_v2.stories.presentation.customisation.CustomiseStoryActivity;
import mobi.dalmetix.app.features_v2.stories.presentation.policy.PostPolicyDialogFragment;
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity;

public final class WallPostPolicyCallback implements PostPolicyDialogFragment.PolicyListener {

	public final NewHomePageActivity activity;
	/**
	 * Reference cell read only in onAccept, so whatever community it holds at that moment is the
	 * one used.
	 */
	public final Ref.ObjectRef holder;

	public WallPostPolicyCallback(NewHomePageActivity activity, Ref.ObjectRef holder) {
		this.activity = activity;
		this.holder = holder;
	}

	@Override
	public void onAccept() {

		Community community = (Community) holder.element;
		// A null community or a null communityId both take the tab-only path.
		if (community != null && community.communityId != null) {
			CustomiseStoryActivity.Launcher.startWithCommunityForResult(
					activity,
					null,
					community.communityId,
					null,
					Tab.WALL,
					null,
					null
			);
		} else {
			CustomiseStoryActivity.Launcher.startWithTab(activity, Tab.WALL);
		}
		// The presenter is notified after the screen is started, whichever branch ran.
		activity.getPresenter().onPolicyAccepted();
	}
}
