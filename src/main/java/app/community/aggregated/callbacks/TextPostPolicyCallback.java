/*
 * Runs when the user accepts the posting policy and opens the text post screen for result on the
 * wall tab, with the stored topic id, title and extras.
 */
package app.community.aggregated.callbacks;

import java.util.HashMap;

import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.features_v2.stories.presentation.TextPostActivity;
import mobi.dalmetix.app.features_v2.stories.presentation.policy.PostPolicyDialogFragment;
import mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation.AggregatedCommunityDetailsActivity;

public final class TextPostPolicyCallback implements PostPolicyDialogFragment.PolicyListener {

  public final HashMap extras;

  public final AggregatedCommunityDetailsActivity activity;

  public final String title;

  public final String topicId;

  public TextPostPolicyCallback(AggregatedCommunityDetailsActivity activity, String topicId, String title, HashMap extras) {
    this.activity = activity;
    this.topicId = topicId;
    this.title = title;
    this.extras = extras;
  }

  @Override
  public void onAccept() {
    // The null argument and request code 10 match those in CustomiseStoryPolicyCallback, so both
    // flows return their results under the same code.
    TextPostActivity.Launcher.startForResult(this.activity, this.topicId, this.title, null, Tab.WALL, this.extras, Integer.valueOf(10));
  }
}
