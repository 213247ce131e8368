/*
 * An empty final class with no fields, methods or behavior.
 */
package app.community.details.stub;

public final class CommunityDetailsStub {
}
