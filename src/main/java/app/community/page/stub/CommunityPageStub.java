/*
 * An empty final class with no fields, methods or behavior.
 */
package app.community.page.stub;

public final class CommunityPageStub {
}
