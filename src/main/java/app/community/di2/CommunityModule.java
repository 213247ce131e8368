package app.community.di2;

/**
 * Module for the community dependencies.
 */
public final class CommunityModule {
}
