/*
 * Empty module class; the factories in this package only need a non-null instance of it.
 */
package app.community.di;

public class CommunityModule {
}
