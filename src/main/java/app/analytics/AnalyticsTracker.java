/*
 * Declares the analytics events the app reports: one method per screen or tap, some with text
 * arguments, plus generic logEvent and logSimpleEvent, setUserId and recordException. Only
 * trackScreen has a body, and it is written in terms of logEvent. An implementation therefore gets
 * screen tracking from its logEvent unless it overrides trackScreen.
 */
package app.analytics;

import java.util.Map;

/**
 * Records what the user does in the app for analytics (FirebaseAnalyticsTracker sends it to
 * Firebase Analytics and exceptions to Crashlytics).
 */
public interface AnalyticsTracker {
    void trackHomeMapClick();
    void trackSpotlightClick(String s);
    void trackChatAddClick();
    void trackMoreAddClick();
    void trackHomeStoryWallClick();
    void trackCircleMapClick(String communityIdParam);
    void trackItemListView(String itemCategory);
    void trackSelectContent(String contentType, String itemId, String itemName);
    void trackNotificationAddClick();
    void recordException(Throwable throwable);
    void trackShare(String contentType, String itemId, String method);
    void trackCircleSearchClick(String communityIdParam);
    void trackCircleAboutClick();
    void trackNeighbourhoodMapClick();
    void trackTutorialComplete();
    /**
     * Attributes travel as text keys and values.
     */
    void logEvent(String eventName, Map<String, String> attributes);
    void trackHomeAddClick();
    void trackHomeLocationBubbleClick();
    void trackHomeHomeTabClick();
    void trackHomeHomeClick();
    void trackMapMoved();
    void trackTutorialBegin();
    void trackHomeChatClick();
    void trackHomeAddCloseClick();
    void trackLoginSignupScreen();
    void logSimpleEvent(String event);
    void trackProfileSetupAnimationEnd();
    void trackHomeScreenLanding();
    void trackCircleStoryWallClick();
    void trackPopupBackgroundClick();
    void trackHomeProfileClick();
    void trackProfileSetupScreen();
    void setUserId(String userId);
    void trackNeighbourhoodCircleClick();
    void trackSearch(String searchTerm);
    void trackOtpScreenView();
    void trackHomeNotificationClick();
    void trackProfileSetupAnimationStart();
    void trackNeighbourhoodSwitch(String switchName);

    /** A screen the user opened, sent as the standard "screen_view" event. */
    default void trackScreen(String screenName) {
        // singletonMap gives an immutable one-entry map, so logEvent implementations must read
        // attributes without changing them.
        logEvent("screen_view", java.util.Collections.singletonMap("screen_name", screenName));
    }
}
