/*
 * An empty final class with no fields, methods or behavior.
 */
package app.community.members.stub;

public final class CommunityMembersStub {
}
