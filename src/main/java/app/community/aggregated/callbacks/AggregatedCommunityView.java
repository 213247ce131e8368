/*
 * Gives the aggregated community page's view a type of its own; it adds no members to
 * CommunityPageHostView.
 */
package app.community.aggregated.callbacks;

import app.community.page.ui.CommunityPageHostView;

public interface AggregatedCommunityView extends CommunityPageHostView {
}
