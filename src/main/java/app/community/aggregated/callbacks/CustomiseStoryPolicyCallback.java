/*
 * Runs when the user accepts the posting policy. It opens the story customisation screen for
 * result on the wall tab, passing the topic id, title and extras given at construction.
 */
package app.community.aggregated.callbacks;

import java.util.HashMap;

import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.features_v2.stories.presentation.customisation.CustomiseStoryActivity;
import mobi.dalmetix.app.features_v2.stories.presentation.policy.PostPolicyDialogFragment;
import mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation.AggregatedCommunityDetailsActivity;

public final class CustomiseStoryPolicyCallback implements PostPolicyDialogFragment.PolicyListener {
  /**
   * Extra values handed unchanged to the launched screen.
   */
  public final HashMap extras;

  public final AggregatedCommunityDetailsActivity activity;

  public final String title;

  /**
   * Id passed as the community argument of the launch.
   */
  public final String topicId;

  public CustomiseStoryPolicyCallback(AggregatedCommunityDetailsActivity activity, String topicId, String title, HashMap extras) {
    this.activity = activity;
    this.topicId = topicId;
    this.title = title;
    this.extras = extras;
  }

  @Override
  public void onAccept() {
    // No avatar id (null); 10 is the request code the result comes back with.
    CustomiseStoryActivity.Launcher.startWithCommunityForResult(this.activity, this.topicId, this.title, null, Tab.WALL, this.extras, Integer.valueOf(10));
  }
}
