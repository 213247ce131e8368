/*
 * Enumerates the failures the app can report, pairing each with a numeric code and a string
 * resource for its user-facing message. Callers pick a constant and resolve messageResId through
 * Android resources to get the text to show.
 */
package app.status.codes;

import androidx.annotation.StringRes;

import mobi.dalmetix.app.R;

public enum ErrorCode {

    /**
     * Fallback for failures without a specific constant; its -1 sits outside the 5001-and-up range
     * used by the rest.
     */
    DEFAULT(-1, R.string.default_error_message),

    /**
     * Specific failures are numbered from 5001 to 5043 with no gaps, in declaration order.
     */
    AVATAR_CREATION_FAILED(5001, R.string.error_avatar_creation_failed),
    PROFILE_UPDATE_FAILED(5002, R.string.error_profile_updation_failed),
    AVATAR_UPDATE_FAILED(5003, R.string.error_avatar_update_failed),
    AVATAR_MEDIA_UPDATE_FAILED(5004, R.string.error_avatar_media_update_failed),
    AVATAR_PRIVACY_CHANGE_FAILED(5005, R.string.error_avatar_privacy_update_failed),
    ADD_REVIEW_FAILED(5006, R.string.err_add_review_failed),
    DELETE_REVIEW_FAILED(5007, R.string.err_add_review_failed),
    MEDIA_DELETE_FAIL(5008, R.string.error_media_delete),
    AVATAR_CLAIM_FAILED(5009, R.string.err_avatar_claim),
    AVATAR_REPORT_FAILED(5010, R.string.err_avatar_report),
    LOCATION_UPDATE_FAILED(5011, R.string.err_location_update_failed),
    EVENT_CREATE_FAILED(5012, R.string.err_event_create_failed),
    EVENT_DELETE_FAILED(5013, R.string.err_event_delete_failed),
    PUSH_NOTIFICATION_FAILED(5014, R.string.err_push_notification_failed),
    AVATAR_LOCATION_MODE_TOGGLE_FAILED(5015, R.string.err_toggle_location_mode),
    UNKNOWN_NETWORK_ERROR(5016, R.string.err_unknown_network_error),
    NO_CATEGORY_RECOMMENDATIONS(5017, R.string.err_msg_no_recommendations),
    NO_RESULTS_FOUND(5018, R.string.err_no_results),
    OTP_VERIFICATION_INCORRECT_OTP(5019, R.string.otp_verification_failed_body),
    OTP_VERIFICATION_TIMEOUT(5020, R.string.otp_timeout_body),
    MEDIA_UPLOAD_FAILED(5021, R.string.media_upload_fail),
    ENABLE_LOCATION(5022, R.string.err_msg_set_location),
    EVENT_UPDATE_FAILED(5023, R.string.err_event_update_failed),
    EVENT_LEAVE_FAILED(5024, R.string.err_event_leave_failed),
    EVENT_REPORT_FAILED(5025, R.string.err_event_report),
    AVATAR_REMOVED_EVENT_FAILED(5026, R.string.err_avatar_removed_event),
    GET_STORIES_FAILED(5027, R.string.err_get_stories),
    STORY_POST_FAILED(5028, R.string.err_story_post_failed),
    SELECT_AVATAR(5029, R.string.err_avatar_not_selected),
    SELECT_TOPIC(5030, R.string.err_topic_not_selected),
    GPS_DISABLED(5031, R.string.err_gps_disabled),
    AVATAR_CALL_DISABLED(5032, R.string.err_avatar_call_disabled),
    AVATAR_PRIMARY_CATEGORY_SELECT(5033, R.string.err_primary_avatar_not_selected),
    CAUSE_UPDATE_FAILED(5034, R.string.err_cause_update_failed),
    AVATAR_SUB_CATEGORY_SELECT(5035, R.string.err_sub_category_not_selected),
    STORY_DELETE_FAILED(5036, R.string.err_story_delete_failed),
    PROFILE_FETCHING_FAILED(5037, R.string.err_profile_fetch_failed),
    POST_LIKE_UPDATE_FAILED(5038, R.string.err_post_like_failed),
    POST_REPORT_ERROR(5039, R.string.post_report_failed),
    POST_OPEN_ERROR(5040, R.string.post_fetch_failed),
    AVATARS_HIDDEN_IN_CIRCLE(5041, R.string.avatars_hidden),
    CIRCLE_REPORT_ERROR(5042, R.string.circle_report_failed),
    CHOOSE_A_COMMUNITY(5043, R.string.choose_a_community);

    @StringRes
    public int messageResId;

    /**
     * Runs once per constant when the enum class initialises, binding each constant to its message
     * resource.
     */
    ErrorCode(int code, @StringRes int messageResId) {
        this.messageResId = messageResId;
    }
}
