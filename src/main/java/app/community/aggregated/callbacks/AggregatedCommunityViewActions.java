/*
 * Calls a presenter can make on the aggregated community screen: replacing or appending posts with
 * a filter, showing a community, its details or a joined state, showing loading or an error, and
 * opening stories.
 */
package app.community.aggregated.callbacks;

import java.util.List;

import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.Post;

public interface AggregatedCommunityViewActions {
  void appendPosts(List<Post> posts, String filter);

  void showCommunity(Community community);

  void showCommunityDetails(Community community);

  void showError(String errorMsg);

  void showJoinedCommunity(Community community);

  void showLoading2();

  /**
   * Unlike appendPosts, this call also carries the layout type the posts are shown with.
   */
  void showPosts(List<Post> posts, int layoutType, String filter);

  /** Opens the wall's stories at the tapped one. */
  void openStories(List<Post> posts, int position, String storiesMode);
}
