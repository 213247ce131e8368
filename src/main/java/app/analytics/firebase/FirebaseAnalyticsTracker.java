/*
 * Implements AnalyticsTracker by turning each app action into a Firebase Analytics event, sent
 * through the one injected FirebaseAnalytics instance. Every tracking method builds a fresh Bundle
 * per call, so no parameters carry over between events. Most methods send a fixed event name with
 * an empty bundle. A few add string parameters, and a few derive the event name from their
 * argument. logEvent and logSimpleEvent let callers choose any name, recordException goes to the
 * Crashlytics singleton instead, and setUserId tags later events with the user id.
 */
package app.analytics.firebase;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.analytics.AnalyticsTracker;

final public class FirebaseAnalyticsTracker
    implements AnalyticsTracker {

    /**
     * Used by every logging call and by setUserId; it is set once in the constructor and never
     * replaced.
     */
    @NotNull
    public final FirebaseAnalytics firebaseAnalytics;

    public FirebaseAnalyticsTracker(@NotNull FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void trackHomeMapClick() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("aa_april_home_map_click", bundle);
    }

    /**
     * Only spaces are turned into underscores before the text is appended. For example, "Food
     * Stalls" logs aa_april_spotlt_clk_Food_Stalls, while any other character passes through
     * unchanged.
     */
    @Override
    public void trackSpotlightClick(@NotNull String s) {
        String eventName = new StringBuilder("aa_april_spotlt_clk_").append(
                s.replace(" ", "_")).toString();
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    @Override
    public void trackChatAddClick() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("aa_april_chat_add_btn_clk", bundle);
    }

    @Override
    public void trackMoreAddClick() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("aa_april_more_add_btn_clk", bundle);
    }

    @Override
    public void trackHomeStoryWallClick() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("aa_april_home_story_wall_clk", bundle);
    }

    @Override
    public void trackCircleMapClick(@NotNull String communityIdParam) {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("aa_april_circle_map_clk", bundle);
    }

    /**
     * Sends the category as the item_category parameter of view_item_list, unlike the fixed-name
     * click events that carry no parameters.
     */
    @Override
    public void trackItemListView(@NotNull String itemCategory) {
        Bundle bundle = new Bundle();
        bundle.putString("item_category", itemCategory);
        firebaseAnalytics.logEvent("view_item_list", bundle);
    }

    /**
     * Sends all three arguments as string parameters on one select_content event, under
     * content_type, item_id and item_name.
     */
    @Override
    public void trackSelectContent(@NotNull String contentType, @NotNull String itemId,
                                   @NotNull String itemName) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", contentType);
        bundle.putString("item_id", itemId);
        bundle.putString("item_name", itemName);
        firebaseAnalytics.logEvent("select_content", bundle);
    }

    @Override
    public void trackNotificationAddClick() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("aa_april_notifn_add_btn_clk", bundle);
    }

    /**
     * Goes to the Crashlytics singleton rather than to firebaseAnalytics, where the throwable is
     * reported as a non-fatal exception.
     */
    @Override
    public void recordException(@NotNull Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    /**
     * Follows the same pattern as trackSelectContent, but the third parameter is method and the
     * event is share.
     */
    @Override
    public void trackShare(@NotNull String contentType, @NotNull String itemId,
                           @NotNull String method) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", contentType);
        bundle.putString("item_id", itemId);
        bundle.putString("method", method);
        firebaseAnalytics.logEvent("share", bundle);
    }

    /**
     * The community id is appended raw, without the space replacement that trackSpotlightClick
     * does. Id "42" gives aa_april_circle_search_clk_42, so each community yields its own event
     * name.
     */
    @Override
    public void trackCircleSearchClick(@NotNull String communityIdParam) {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("aa_april_circle_search_clk_" + communityIdParam, bundle);
    }

    @Override
    public void trackCircleAboutClick() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("aa_april_circle_about_clk", bundle);
    }

    @Override
    public void trackNeighbourhoodMapClick() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("neighbourhood_map_click", bundle);
    }

    @Override
    public void trackTutorialComplete() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("tutorial_complete", bundle);
    }

    /**
     * Copies every map entry into the bundle as a string parameter. An empty map sends the event
     * with no parameters, the same as logSimpleEvent.
     */
    @Override
    public void logEvent(@NotNull String eventName, @NotNull Map<String, String> attributes) {
        Bundle bundle = new Bundle();

        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            bundle.putString(key, value);
        }

        firebaseAnalytics.logEvent(eventName, bundle);
    }


    @Override
    public void trackHomeAddClick() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("aa_april_home_add_btn_clk", bundle);
    }

    @Override
    public void trackHomeLocationBubbleClick() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("aa_april_home_location_bubble_click", bundle);
    }

    /**
     * Logs the same event name as trackHomeHomeClick, so reports count both calls under one event.
     */
    @Override
    public void trackHomeHomeTabClick() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("aa_april_home_home_btn_clk", bundle);
    }

    @Override
    public void trackHomeHomeClick() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("aa_april_home_home_btn_clk", bundle);
    }

    @Override
    public void trackMapMoved() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("map_moved", bundle);
    }

    @Override
    public void trackTutorialBegin() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("tutorial_begin", bundle);
    }

    @Override
    public void trackHomeChatClick() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("aa_april_home_chat_btn_clk", bundle);
    }

    @Override
    public void trackHomeAddCloseClick() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("aa_april_home_add_btn_close_clk", bundle);
    }

    @Override
    public void trackLoginSignupScreen() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("signup_1_login_signup_page", bundle);
    }

    /**
     * Sends the caller's name as it is with an empty bundle; no prefix or character replacement is
     * applied.
     */
    @Override
    public void logSimpleEvent(@NotNull String event) {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent(event, bundle);
    }

    @Override
    public void trackProfileSetupAnimationEnd() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("signup_3_profile_setup_animation_end", bundle);
    }

    @Override
    public void trackHomeScreenLanding() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("aa_home_screen_landing", bundle);
    }

    @Override
    public void trackCircleStoryWallClick() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("aa_april_circle_story_wall_clk", bundle);
    }

    @Override
    public void trackPopupBackgroundClick() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("aa_april_home_popup_transparent_bkg_clk", bundle);
    }

    @Override
    public void trackHomeProfileClick() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("aa_april_home_profile_btn_clk", bundle);
    }

    @Override
    public void trackProfileSetupScreen() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("signup_2_user_profile_setup_screen", bundle);
    }

    /**
     * Passes the id straight to Firebase, which attaches it to events logged after this call.
     */
    @Override
    public void setUserId(@NotNull String userId) {
        firebaseAnalytics.setUserId(userId);
    }

    @Override
    public void trackNeighbourhoodCircleClick() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("neighbourhood_circle_click", bundle);
    }

    @Override
    public void trackSearch(@NotNull String searchTerm) {
        Bundle bundle = new Bundle();
        bundle.putString("search_term", searchTerm);
        firebaseAnalytics.logEvent("search", bundle);
    }

    @Override
    public void trackOtpScreenView() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("otp_verification_screen", bundle);
    }

    @Override
    public void trackHomeNotificationClick() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("aa_april_home_notfin_btn_clk", bundle);
    }

    @Override
    public void trackProfileSetupAnimationStart() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("signup_3_profile_setup_animation_start", bundle);
    }

    /**
     * Three exact names map to fixed events. Any other name, including a different casing such as
     * "nearby", becomes neighbourhood_wall_<name>_chip; for example, "Food" gives
     * neighbourhood_wall_Food_chip.
     */
    @Override
    public void trackNeighbourhoodSwitch(@NotNull String switchName) {
        Bundle bundle = new Bundle();
        String prefix = "neighbourhood_wall_";
        String eventName;

        // Known switches get fixed event names, any other one becomes a chip event
        switch (switchName.hashCode()) {
            // Any string with this hash code enters the case. The equals check confirms the exact
            // name, and a different string that merely shares the hash falls back to the chip
            // form.
            case -1965615457:
                if (!switchName.equals("Nearby")) {
                    eventName = prefix + switchName + "_chip";
                } else {
                    eventName = "neighbourhood_wall_switch_nearby";
                }
                break;
            case 96673:
                if (!switchName.equals("all")) {
                    eventName = prefix + switchName + "_chip";
                } else {
                    eventName = "neighbourhood_wall_switch_all";
                }
                break;
            // Unlike the other two known names, "City" maps to a name ending in _chip:
            // neighbourhood_wall_citywide_chip.
            case 2100619:
                if (!switchName.equals("City")) {
                    eventName = prefix + switchName + "_chip";
                } else {
                    eventName = "neighbourhood_wall_citywide_chip";
                }
                break;
            default:
                eventName = prefix + switchName + "_chip";
        }

        // The bundle is never filled here, so the switch name travels only inside the event name.
        firebaseAnalytics.logEvent(eventName, bundle);
    }

}
