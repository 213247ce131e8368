/*
 * Empty holder type whose instance FirebaseAnalyticsTrackerProvider requires to be non-null before
 * it builds a tracker.
 */
package app.di.subcomponents;

public class AnalyticsModule {}
