/*
 * Extends CommunityPageHostView with no members of its own.
 */
package app.community.page.ui;

public interface CommunityPageHostAlias extends CommunityPageHostView {
}
