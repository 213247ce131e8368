/*
 * Enumerates the successful outcomes the app can report, pairing each with a numeric code and a
 * string resource for its confirmation message. It mirrors the failure enum in shape: callers pick
 * a constant and resolve messageResId to show the text. The specific outcomes sit in their own
 * 6000-range block.
 */
package app.status.codes;

import androidx.annotation.StringRes;

import mobi.dalmetix.app.R;

public enum SuccessCode {


    /**
     * Fallback constant with code -1; it points at the same default_error_message resource as the
     * failure enum's DEFAULT.
     */
    DEFAULT(-1, R.string.default_error_message),
    /**
     * Specific outcomes run from 6001 to 6047 without gaps, in declaration order.
     */
    AVATAR_CREATION_SUCCESSFUL(6001, R.string.success_create_avatar_successful),
    PROFILE_UPDATED_SUCCESSFULLY(6002, R.string.success_profile_updated_successful),
    AVATAR_UPDATE_SUCCESSFUL(6003, R.string.success_avatar_update_successful),
    AVATAR_MEDIA_UPDATE_SUCCESSFUL(6004, R.string.success_avatar_media_update_successful),
    AVATAR_PRIVACY_CHANGE_SEARCHABLE_SUCCESS(6005, R.string.success_avatar_privacy_searchable),
    AVATAR_ADDED_TO_FAVORITES(6006, R.string.success_avatar_added_to_favorites),
    AVATAR_REMOVED_FROM_FAVORITES(6007, R.string.success_avatar_removed_from_favorites),
    MEDIA_DELETE_SUCCESS(6008, R.string.success_media_delete),
    AVATAR_CLAIM_SUCCESS(6009, R.string.success_avatar_claim),
    AVATAR_REPORT_SUCCESS(6010, R.string.success_avatar_report),
    LOCATION_UPDATE_SUCCESS(6011, R.string.success_location_update),
    EVENT_CREATE_SUCCESS(6012, R.string.success_event_create),
    EVENT_DELETE_SUCCESS(6013, R.string.success_event_delete),
    PUSH_NOTIFICATION_SUCCESS(6014, R.string.success_push_notification),
    AVATAR_LIVE_LOCATION_ENABLE_SUCCESS(6015, R.string.success_enable_live_location),
    AVATAR_LIVE_LOCATION_DISABLE_SUCCESS(6016, R.string.success_disable_live_location),
    /**
     * Shares its message resource with AVATAR_PRIVACY_CHANGE_NON_SEARCHABLE_SUCCESS, so both
     * outcomes show the same text.
     */
    AVATAR_PRIVACY_CHANGE_HIDDEN_SUCCESS(6017, R.string.success_avatar_privacy_hidden),
    STALL_SELECTION_SUCCESS(6018, R.string.success_stall_update),
    STALL_CANCEL_SUCCESS(6019, R.string.success_stall_cancel),
    OTP_VERIFICATION_SUCCESS(6020, R.string.otp_verification_success_title),
    PROFILE_CREATED_SUCCESSFULLY(6021, R.string.success_profile_created_successful),
    /**
     * This is 6022, while MEDIA_UPLOAD_FAILED is 5021, so success and failure numbers do not pair
     * up by their last digits.
     */
    MEDIA_UPLOAD_SUCCESS(6022, R.string.media_upload_success),
    AVATAR_PRIVACY_CHANGE_NON_SEARCHABLE_SUCCESS(6023, R.string.success_avatar_privacy_hidden),
    EVENT_ADDED_TO_FAVORITES(6024, R.string.success_event_added_to_favorites),
    EVENT_REMOVED_FROM_FAVORITES(6025, R.string.success_event_removed_from_favorites),
    EVENT_JOINED_SUCCESS(6026, R.string.success_event_joined),
    EVENT_PRIVACY_CHANGE_NON_SEARCHABLE_SUCCESS(6027, R.string.success_event_privacy_hidden),
    EVENT_PRIVACY_CHANGE_SEARCHABLE_SUCCESS(6028, R.string.success_event_privacy_searchable),
    EVENT_UPDATE_SUCCESS(6029, R.string.success_event_update),
    EVENT_LEAVE_SUCCESS(6030, R.string.success_event_leave),
    EVENT_REPORT_SUCCESS(6031, R.string.success_event_report),
    AVATAR_REMOVED_EVENT_SUCCESS(6032, R.string.success_avatar_removed_event_report),
    STORY_POST_SUCCESS(6033, R.string.success_story_post),
    COMMENT_DELETED_SUCCESS(6034, R.string.comment_deleted_success),
    CAUSE_ADDED_TO_FAVORITES(6035, R.string.success_cause_added_to_favorites),
    CAUSE_REMOVED_FROM_FAVORITES(6036, R.string.success_cause_removed_from_favorites),
    CAUSE_DELETE_SUCCESS(6037, R.string.success_cause_delete),
    CAUSE_EDIT_SUCCESS(6038, R.string.success_cause_edit),
    CAUSE_CREATE_SUCCESS(6039, R.string.success_cause_create),
    CAUSE_PRIVACY_CHANGE_NON_SEARCHABLE_SUCCESS(6040, R.string.success_cause_privacy_hidden),
    CAUSE_PRIVACY_CHANGE_SEARCHABLE_SUCCESS(6041, R.string.success_cause_privacy_searchable),
    AVATAR_DELETE_SUCCESS(6042, R.string.msg_avatar_delete_success),
    STORY_DELETE_SUCCESS(6043, R.string.success_story_delete),
    /**
     * Reuses the avatar report message, so a reported post shows the same confirmation as a
     * reported avatar.
     */
    POST_REPORT_SUCCESS(6044, R.string.success_avatar_report),
    AVATAR_REMOVED_COMMUNITY_SUCCESS(6045, R.string.success_avatar_removed_community),
    NEW_CATEGORY_CREATION_REQUEST_SUCCESS(6046, R.string.new_category_request_response),
    USER_DELETE_REVIEW_SUCCESS(6047, R.string.success_user_delete);

    @StringRes
    public int messageResId;

    /**
     * Runs once per constant when the enum is initialised, binding each constant to its message
     * resource.
     */
    SuccessCode(int code, @StringRes int messageResId) {
        this.messageResId = messageResId;
    }
}
