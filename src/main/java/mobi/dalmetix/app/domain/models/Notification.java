/*
 * Models the app's notification payloads as Jackson-mapped objects. An abstract base holds the
 * fields every kind shares, and each nested subclass adds the fields of one kind. Each subclass
 * implements open, which navigates to a screen, a URL or the app launcher, plus three getters that
 * supply display text. The base carries no Jackson type marker, so a reader must name the concrete
 * subclass, and createJson writes any subclass back out. Unknown JSON keys are kept in a
 * per-object map through the any-getter and any-setter methods. The generic kind dispatches on an
 * action and an activity code, taking its string parameters from a nested data map.
 */
package mobi.dalmetix.app.domain.models;

import android.util.Log;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import app.core.shared.util.links.AppLauncher;
import app.core.base.common.links.Links;
import app.links.IntentHelpersKt;
import app.client.core.platform.preferences.PreferencesStore;
import app.log.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity;
import mobi.dalmetix.app.features_v2.helper.AvatarHelper;
import mobi.dalmetix.app.features_v2.profile.presentation.myprofile.editavatar.EditAvatarActivity;
import mobi.dalmetix.app.features_v2.stories.presentation.StoriesViewActivity;
import mobi.dalmetix.app.features_v3.communitymembers.presenter.CommunityMembersActivity;
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity;
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity;

/**
 * Every subclass inherits type, time, notificationId, imageUrl, actionText and readStatus.
 * ignoreUnknown lets a payload carry keys that no subclass declares without failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public abstract class Notification {
    /**
     * Values for the type field. setType stores any int without checking it against this list.
     */
    public static final int NOTIFICATION_TYPE_CUSTOM_NOTIFICATION = 1;
    public static final int NOTIFICATION_TYPE_NEW_AVATAR_NOTIFICATION = 2;
    public static final int NOTIFICATION_TYPE_UPDATE_NOTIFICATION = 3;
    public static final int NOTIFICATION_TYPE_RATING_AND_REVIEW_NOTIFICATION = 4;
    public static final int NOTIFICATION_TYPE_ACTION_AVATAR_DETAIL_NOTIFICATION = 5; //action prompts that open Avatar Detail
    public static final int NOTIFICATION_TYPE_WELCOME_MESSAGE_NOTIFICATION = 6;
    public static final int NOTIFICATION_TYPE_GENERIC_NOTIFICATION = 7; //open activity
    public static final int NOTIFICATION_TYPE_DB_SYNC = 8;
    public static final int NOTIFICATION_TYPE_LOGOUT = 9;
    public static final int NOTIFICATION_TYPE_APP_UPDATE = 10;
    /**
     * Values for readStatus. A new object reads as 0, which equals NOTIFICATION_STATUS_UNREAD,
     * because the int field defaults to zero.
     */
    public static final int NOTIFICATION_STATUS_READ = 1;
    public static final int NOTIFICATION_STATUS_UNREAD = 0;

    @JsonProperty("type")
    public int type;
    @JsonProperty("time")
    public long time;
    @JsonProperty("notificationId")
    public String notificationId;
    @JsonProperty("image_url")
    public String imageUrl;
    @JsonProperty("action_text")
    public String actionText;
    /**
     * Has no JSON annotation, so Jackson maps it under its Java name, readStatus, through
     * getReadStatus and setReadStatus.
     */
    public int readStatus;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("type")
    public int getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(int type) {
        this.type = type;
    }

    @JsonProperty("time")
    public long getTime() {
        return time;
    }

    @JsonProperty("time")
    public void setTime(long time) {
        this.time = time;
    }

    @JsonProperty(value = "image_url")
    public String getImageUrl() {
        return imageUrl;
    }

    @JsonProperty("image_url")
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @JsonProperty("action_text")
    public String getActionText() {
        return actionText;
    }

    @JsonProperty("action_text")
    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    @JsonProperty("notificationId")
    public String getNotificationId() {
        return notificationId;
    }

    @JsonProperty("notificationId")
    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    /**
     * Subclasses that keep their own map override this getter, so code that reads through it sees
     * the subclass map, not this field.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperties(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    /**
     * Goes through getAdditionalProperties() instead of the field. When a subclass overrides that
     * getter, the key lands in the subclass's map; otherwise it lands in the base map.
     */
    @JsonAnySetter
    private void setAdditionalProperty(String name, Object value) {
        getAdditionalProperties().put(name, value);
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    /**
     * Serializes using the runtime class, so subclass fields and any-getter entries are written as
     * well. No class marker is added, so a reader must already know which subclass to read the
     * text back into. A JsonProcessingException escapes unchecked as an UncheckedIOException.
     */
    public static String createJson(@NonNull Notification notificationObject){

        // A new mapper with default settings is made on each call, so the annotations on the
        // runtime class alone decide property names, order and which nulls are left out.
        ObjectMapper mapper = new ObjectMapper();
        try {
        String json = mapper.writeValueAsString(notificationObject);
        return json;
        } catch (IOException e) { throw new java.io.UncheckedIOException(e); }
    }

    /**
     * Performs the tap action for this kind. Each subclass passes its own IDs or URL to a helper
     * or activity, or calls the app launcher.
     */
    public abstract void open(Context context);

    /**
     * Gives the longer display text. Some kinds fill the %s placeholders of a string resource and
     * need the Context for resources; others return a stored message and ignore the Context.
     */
    public abstract String getDetailMessage(Context context);

    /**
     * Each subclass returns either the payload's notificationHeader or a fixed English string.
     */
    public abstract String getTitle();

    /**
     * Returns either notificationBody or a fixed string; in one kind the avatar category is
     * inserted into the fixed text.
     */
    public abstract String getContent();

    /**
     * Avatar prompt. open shows the details of avatarId within communityId, the title and body
     * come from notificationHeader and notificationBody, and the detail text is message. NON_NULL
     * leaves null fields out of written JSON.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "message",
            "avatarID",
            "userID"
    })
    @Keep
    public static class ActionAvatarDetailNotification extends Notification {

        @JsonProperty("message")
        public String message;
        @JsonProperty("avatarId")
        public String avatarId;
        @JsonProperty("communityId")
        public String communityId;
        @JsonProperty("userId")
        public String userId;
        // Hides the base map of the same name. The getter and any-setter below use this one, so
        // unknown keys for this kind are stored in and written from here.
        @JsonIgnore
        public Map<String, Object> additionalProperties = new HashMap<>();
        @JsonProperty("notificationBody")
        public String notificationBody;
        @JsonProperty("notificationHeader")
        public String notificationHeader;

        @JsonProperty("message")
        public String getMessage() {
            return message;
        }

        @JsonProperty("message")
        public void setMessage(String message) {
            this.message = message;
        }


        @JsonProperty("avatarId")
        public String getAvatarId() {
            return avatarId;
        }

        @JsonProperty("avatarId")
        public void setAvatarId(String avatarId) {
            this.avatarId = avatarId;
        }

        @JsonProperty("communityId")
        public String getCommunityId() {
            return communityId;
        }

        @JsonProperty("communityId")
        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }


        @JsonProperty("userId")
        public String getUserId() {
            return userId;
        }

        @JsonProperty("userId")
        public void setUserId(String userId) {
            this.userId = userId;
        }

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @JsonProperty("notificationBody")
        public String getNotificationBody() {
            return notificationBody;
        }

        @JsonProperty("notificationBody")
        public void setNotificationBody(String notificationBody) {
            this.notificationBody = notificationBody;
        }

        @JsonProperty("notificationHeader")
        public String getNotificationHeader() {
            return notificationHeader;
        }

        @JsonProperty("notificationHeader")
        public void setNotificationHeader(String notificationHeader) {
            this.notificationHeader = notificationHeader;
        }

        @Override
        public void open(Context context) {
            AvatarHelper.Companion.openAvatarDetails(context, this.avatarId, this.communityId, null);
        }

        @Override
        public String getDetailMessage(Context context) {
            return this.message;
        }

        @Override
        public String getTitle() {
            return this.notificationHeader;
        }

        @Override
        public String getContent() {
            return this.notificationBody;
        }
    }

    /**
     * Review notice. open goes to the reviewed avatar's details, the title and body are fixed, and
     * the detail text is assembled from three string resources. rating is declared as a String and
     * is inserted into the text as is.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "reviewerUserId",
            "rating",
            "userId",
            "reviewerName",
            "reviewerMessage",
            "avatarName",
            "reviewerAvatarId",
            "reviewId",
            "avatarId"
    })
    @Keep
    public static class ReviewAndRateNotifications extends Notification {

        @JsonProperty("reviewerUserId")
        public String reviewerUserId;
        @JsonProperty("rating")
        public String rating;
        @JsonProperty("userId")
        public String userId;
        @JsonProperty("reviewerName")
        public String reviewerName;
        @JsonProperty("reviewerMessage")
        public String reviewerMessage;
        @JsonProperty("avatarName")
        public String avatarName;
        @JsonProperty("reviewerAvatarId")
        public String reviewerAvatarId;
        @JsonProperty("reviewId")
        public String reviewId;
        @JsonProperty("avatarId")
        public String avatarId;
        @JsonProperty("communityId")
        public String communityId;
        // This kind's own map for unknown keys, returned by the overriding getter and filled by
        // the any-setter below.
        @JsonIgnore
        public Map<String, Object> additionalProperties = new HashMap<>();

        @JsonProperty("reviewerUserId")
        public String getReviewerUserId() {
            return reviewerUserId;
        }

        @JsonProperty("reviewerUserId")
        public void setReviewerUserId(String reviewerUserId) {
            this.reviewerUserId = reviewerUserId;
        }

        @JsonProperty("rating")
        public String getRating() {
            return rating;
        }

        @JsonProperty("rating")
        public void setRating(String rating) {
            this.rating = rating;
        }

        @JsonProperty("userId")
        public String getUserId() {
            return userId;
        }

        @JsonProperty("userId")
        public void setUserId(String userId) {
            this.userId = userId;
        }

        @JsonProperty("reviewerName")
        public String getReviewerName() {
            return reviewerName;
        }

        @JsonProperty("reviewerName")
        public void setReviewerName(String reviewerName) {
            this.reviewerName = reviewerName;
        }

        @JsonProperty("reviewerMessage")
        public String getReviewerMessage() {
            return reviewerMessage;
        }

        @JsonProperty("reviewerMessage")
        public void setReviewerMessage(String reviewerMessage) {
            this.reviewerMessage = reviewerMessage;
        }

        @JsonProperty("avatarName")
        public String getAvatarName() {
            return avatarName;
        }

        @JsonProperty("avatarName")
        public void setAvatarName(String avatarName) {
            this.avatarName = avatarName;
        }

        @JsonProperty("reviewerAvatarId")
        public String getReviewerAvatarId() {
            return reviewerAvatarId;
        }

        @JsonProperty("reviewerAvatarId")
        public void setReviewerAvatarId(String reviewerAvatarId) {
            this.reviewerAvatarId = reviewerAvatarId;
        }

        @JsonProperty("reviewId")
        public String getReviewId() {
            return reviewId;
        }

        @JsonProperty("reviewId")
        public void setReviewId(String reviewId) {
            this.reviewId = reviewId;
        }

        @JsonProperty("avatarId")
        public String getAvatarId() {
            return avatarId;
        }

        @JsonProperty("avatarId")
        public void setAvatarId(String avatarId) {
            this.avatarId = avatarId;
        }

        @JsonProperty("communityId")
        public String getCommunityId() {
            return communityId;
        }

        @JsonProperty("communityId")
        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @Override
        public void open(Context context) {
            AvatarHelper.Companion.openAvatarDetails(context, avatarId, communityId, null);
        }

        @Override
        public String getDetailMessage(Context context) {
            // Builds the text in three passes of String.replace, which swaps every "%s" at once.
            // First, every placeholder in part_1 becomes the reviewer name, a space and part_2.
            // Next, every remaining placeholder, now those from part_2, becomes the rating. Last,
            // " " and part_3 are appended and its placeholders become the avatar name. Example:
            // part_1 "%s", part_2 "rated %s" and part_3 "for %s", with reviewer R, rating 4 and
            // avatar A, give "R rated 4 for A". A null name or rating prints as null; a null
            // avatar name throws NullPointerException.
            return (context.getResources().getString(R.string.notification_type_review_and_rating_part_1).replace("%s", getReviewerName() + " " + context.getResources().getString(R.string.notification_type_review_and_rating_part_2))
                    .replace("%s", String.valueOf(getRating()))
                    + " " + context.getResources().getString(R.string.notification_type_review_and_rating_part_3)).replace("%s", getAvatarName());
        }

        @Override
        public String getTitle() {
            return "New Review";
        }

        @Override
        public String getContent() {
            return "You received a new review for your avatar";
        }
    }


    /**
     * Update notice. The detail text is the notification_type_new_update resource with
     * upgradeMessage inserted. open passes null to Links.Companion.open, the same call the generic
     * UPGRADE action makes.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "version",
            "upgradeMessage"
    })
    @Keep
    public static class UpdateNotification extends Notification {

        @JsonProperty("version")
        public String version;
        @JsonProperty("upgradeMessage")
        public String upgradeMessage;
        @JsonIgnore
        public Map<String, Object> additionalProperties = new HashMap<>();

        @JsonProperty("version")
        public String getVersion() {
            return version;
        }

        @JsonProperty("version")
        public void setVersion(String version) {
            this.version = version;
        }

        @JsonProperty("upgradeMessage")
        public String getUpgradeMessage() {
            return upgradeMessage;
        }

        @JsonProperty("upgradeMessage")
        public void setUpgradeMessage(String upgradeMessage) {
            this.upgradeMessage = upgradeMessage;
        }

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @Override
        public void open(Context context) {
            Links.Companion.open(context, null);
        }

        @Override
        public String getDetailMessage(Context context) {
            // Every %s in the resource gets the same message. A null upgradeMessage makes replace
            // throw NullPointerException.
            return context.getResources().getString(R.string.notification_type_new_update).replace("%s", getUpgradeMessage());
        }

        @Override
        public String getTitle() {
            return "App Update";
        }

        @Override
        public String getContent() {
            return "A new app update is available";
        }
    }

    /**
     * New-avatar notice. open goes to the avatar's details in its community, and both the detail
     * text and the body name the avatar category.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "avatarCategory",
            "userId",
            "avatarId"
    })
    @Keep
    public static class NewAvatarNotification extends Notification {

        @JsonProperty("avatarCategory")
        public String avatarCategory;
        @JsonProperty("userId")
        public String userId;
        @JsonProperty("avatarId")
        public String avatarId;
        @JsonProperty("communityId")
        public String communityId;
        @JsonIgnore
        public Map<String, Object> additionalProperties = new HashMap<>();

        @JsonProperty("avatarCategory")
        public String getAvatarCategory() {
            return avatarCategory;
        }

        @JsonProperty("avatarCategory")
        public void setAvatarCategory(String avatarCategory) {
            this.avatarCategory = avatarCategory;
        }

        @JsonProperty("userId")
        public String getUserId() {
            return userId;
        }

        @JsonProperty("userId")
        public void setUserId(String userId) {
            this.userId = userId;
        }

        @JsonProperty("avatarId")
        public String getAvatarId() {
            return avatarId;
        }

        @JsonProperty("avatarId")
        public void setAvatarId(String avatarId) {
            this.avatarId = avatarId;
        }

        @JsonProperty("communityId")
        public String getCommunityId() {
            return communityId;
        }

        @JsonProperty("communityId")
        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @Override
        public void open(Context context) {
            AvatarHelper.Companion.openAvatarDetails(context, avatarId, communityId, null);
        }

        @Override
        public String getDetailMessage(Context context) {
            // A null avatarCategory makes replace throw NullPointerException here.
            return context.getResources().getString(R.string.notification_type_new_avatar).replace("%s", getAvatarCategory());
        }

        @Override
        public String getTitle() {
            return "New Avatar near you";
        }

        @Override
        public String getContent() {
            // Concatenation writes the category as is: "food" gives "A new food avatar was created
            // near you", and a null category prints as the text null instead of throwing.
            return "A new " +avatarCategory+ " avatar was created near you";
        }
    }

    /**
     * Custom notice. open hands url to IntentHelpersKt.openUrl, the detail text is message, and
     * the title and body come from notificationHeader and notificationBody.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "url",
            "message"
    })
    @Keep
    public static class CustomNotification extends Notification {

        @JsonProperty("url")
        public String url;
        @JsonProperty("message")
        public String message;
        @JsonProperty("notificationBody")
        public String notificationBody;
        @JsonProperty("notificationHeader")
        public String notificationHeader;

        // Holds the unknown keys stored by the any-setter below and written back by the
        // any-getter.
        public Map<String, Object> additionalProperties = new HashMap<>();

        @JsonProperty("url")
        public String getUrl() {
            return url;
        }

        @JsonProperty("url")
        public void setUrl(String url) {
            this.url = url;
        }

        @JsonProperty("message")
        public String getMessage() {
            return message;
        }

        @JsonProperty("message")
        public void setMessage(String message) {
            this.message = message;
        }

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @JsonProperty("notificationBody")
        public String getNotificationBody() {
            return notificationBody;
        }

        @JsonProperty("notificationBody")
        public void setNotificationBody(String notificationBody) {
            this.notificationBody = notificationBody;
        }

        @JsonProperty("notificationHeader")
        public String getNotificationHeader() {
            return notificationHeader;
        }

        @JsonProperty("notificationHeader")
        public void setNotificationHeader(String notificationHeader) {
            this.notificationHeader = notificationHeader;
        }

        @Override
        public void open(Context context) {
            IntentHelpersKt.openUrl(context, url);
        }

        @Override
        public String getDetailMessage(Context context) {
            return message;
        }

        @Override
        public String getTitle() {
            return this.notificationHeader;
        }

        @Override
        public String getContent() {
            return this.notificationBody;
        }
    }

    /**
     * Carries no fields of its own, so unknown keys go to the base class's map. open and every
     * text getter give fixed output: the app launcher, the welcome resource, and a fixed title and
     * body.
     */
    @Keep
    public static class WelcomeMessageNotification extends Notification {

        public WelcomeMessageNotification() {
            super();

        }

        @Override
        public void open(Context context) {
            AppLauncher.launch(context);
        }

        @Override
        public String getDetailMessage(Context context) {
            return context.getResources().getString(R.string.notification_type_welcome_message);
        }

        @Override
        public String getTitle() {
            return "Welcome to Placely";
        }

        @Override
        public String getContent() {
            return "Explore the hyper local social marketplace";
        }
    }

    /**
     * Server-driven navigation. action chooses between opening an in-app screen, a URL or the
     * upgrade link. activity chooses the screen, and data supplies that screen's string parameters
     * under the DATA_PARAM keys. Both enums are read and written as ints, not names, through the
     * annotated getters and setters.
     */
    @Keep
    public static class GenericOpenActivityNotification extends Notification {

        /**
         * Keys that open looks up in data. A key the payload omits reads as null.
         */
        public static final String DATA_PARAM_COMMUNITY_ID = "community_id";
        public static final String DATA_PARAM_AVATAR_ID = "avatar_id";
        public static final String DATA_PARAM_AVATAR_TYPE = "avatar_type";
        public static final String DATA_PARAM_RADIUS = "radius";
        public static final String DATA_PARAM_SEARCH_TEXT = "search_text";
        public static final String DATA_PARAM_SEARCH_TYPE = "search_type";
        public static final String DATA_PARAM_EVENT_ID = "event_id";
        public static final String DATA_PARAM_TAB = "tab";
        public static final String DATA_PARAM_POST_ID = "post_id";
        public static final String DATA_PARAM_USER_ID = "user_id";
        public static final String DATA_PARAM_LATITUDE = "latitude";
        public static final String DATA_PARAM_LONGITUDE = "longitude";
        public static final String DATA_PARAM_CATEGORY = "category";
        public static final String DATA_PARAM_URL = "url";
        public static final String DATA_PARAM_COMMUNITY = "community";

        /**
         * Each code is the value carried in the "activity" field of the payload.
         */
        public enum ActivityEnum {

            UNKNOWN(-1),
            USER_DETAILS(0),
            AVATAR_DETAILS(1),
            EVENT_DETAILS(2),
            AVATAR_EDIT(3),
            POST(4),
            FEEDBACK(5),
            SEARCH(6),
            COMMUNITY_JOIN_REQUEST(9),
            JOIN_REQUEST_STATUS(10),
            NO_ACTION(11);

            /**
             * Codes 7 and 8 are not used, so setActivityEnum maps them, like any other unlisted
             * value, to UNKNOWN.
             */
            public int code;

            ActivityEnum(int code){
                this.code = code;
            }
        }

        /**
         * The payload's "action" is this enum's ordinal: 0 is OPEN_ACTIVITY, 1 is OPEN_BROWSER and
         * 2 is UPGRADE. Reordering the constants changes what every stored payload means.
         */
        public enum ActionEnum {

            OPEN_ACTIVITY,
            OPEN_BROWSER,
            UPGRADE
        }

        /**
         * Logs the payload that open dispatches on; a payload without data logs null for it.
         */
        private void logOpenGenericNotification() {
            StringBuilder stringBuilder = new StringBuilder("Opening Notification with: id ");
            // getActivityEnum() appends the numeric code, for example 6 for SEARCH, or null when
            // no activity was set.
            stringBuilder.append(getNotificationId()).append(" Actvity ").append(getActivityEnum())
                    .append(" Data: ").append(data == null ? null : data.getMap());
            String msg = stringBuilder.toString();
            // Logged at Log.ERROR priority through Logger every time open runs.
            Logger.log(msg, Log.ERROR);
        }

        /**
         * When read from JSON it is filled through setActivityEnum, which never stores null. It
         * stays null only when the payload has no "activity" key.
         */
        @JsonProperty("activity")
        public ActivityEnum activityEnum;

        /**
         * Filled by setActionEnum from an ordinal. It stays null when the payload has no "action"
         * key.
         */
        @JsonProperty("action")
        public ActionEnum actionEnum;

        /**
         * Null when the payload has no "data"; open then substitutes an empty Data.
         */
        @JsonProperty("data")
        public Data data;

        @JsonProperty("message")
        public String message;

        @JsonIgnore
        public Map<String, Object> additionalProperties = new HashMap<>();

        @JsonProperty("notificationBody")
        public String notificationBody;

        @JsonProperty("notificationHeader")
        public String notificationHeader;

        /**
         * String-to-string parameter bag for open. Every value, including coordinates and radius,
         * is text that open parses itself.
         */
        @Keep
        public static class Data {

            /**
             * Starts empty, so get returns null for every key until the map is filled.
             */
            public Map<String, String> map = new HashMap<>();

            public Data(){};

            /**
             * Parses a JSON object into string values; for example, {"avatar_id":"a1"} gives one
             * entry under avatar_id. On an IOException the stack trace is printed and map keeps
             * the empty map from its initializer.
             */
            public Data(String jsonData){
                ObjectMapper mapper = new ObjectMapper();
                try {
                    // decode the json data into a string map
                    map = mapper.readValue(jsonData, new TypeReference<HashMap<String, String>>(){});
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            /**
             * Returns null for a missing key. Every lookup in open relies on that rather than on
             * containsKey.
             */
            public String get(String key) {
                return map.get(key);
            }

            public Map<String, String> getMap() {
                return map;
            }

            public void setMap(Map<String, String> map) {
                this.map = map;
            }
        }

        public GenericOpenActivityNotification() {
            super();
        }

        /**
         * Writes the code, not the ordinal, so the value round-trips through setActivityEnum. A
         * payload without "activity" is stored without it.
         */
        @JsonProperty("activity")
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public Integer getActivityEnum() {
            return activityEnum == null ? null : activityEnum.code;
        }

        /**
         * Writes the ordinal, which setActionEnum reads back by index. A payload without "action"
         * is stored without it.
         */
        @JsonProperty("action")
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public Integer getActionEnum() {
            return actionEnum == null ? null : actionEnum.ordinal();
        }

        @JsonProperty("data")
        public Data getData() {
            return data;
        }

        /**
         * Indexes ActionEnum.values() directly, so 1 gives OPEN_BROWSER. A value below 0 or above
         * 2 throws ArrayIndexOutOfBoundsException while the payload is being read.
         */
        @JsonProperty("action")
        public void setActionEnum(int action) {
            this.actionEnum = ActionEnum.values()[action];
        }

        /**
         * Scans for the matching code: 4 gives POST, 9 gives COMMUNITY_JOIN_REQUEST, and 7, 8 or
         * any unlisted value gives UNKNOWN, which open ignores. The field is never left null by
         * this setter.
         */
        @JsonProperty("activity")
        public void setActivityEnum(int activity) {
            ActivityEnum ae = ActivityEnum.UNKNOWN;
            for (ActivityEnum e: ActivityEnum.values() ) {
                if (e.code == activity){
                    ae =  e;
                    break;
                }
            }
            activityEnum = ae;
        }

        @JsonProperty("data")
        public void setData(Data data) {
            this.data = data;
        }

        @JsonProperty("message")
        public String getMessage() {
            return message;
        }

        @JsonProperty("message")
        public void setMessage(String message) {
            this.message = message;
        }

        @JsonProperty("notificationBody")
        public String getNotificationBody() {
            return notificationBody;
        }

        @JsonProperty("notificationBody")
        public void setNotificationBody(String notificationBody) {
            this.notificationBody = notificationBody;
        }

        @JsonProperty("notificationHeader")
        public String getNotificationHeader() {
            return notificationHeader;
        }

        @JsonProperty("notificationHeader")
        public void setNotificationHeader(String notificationHeader) {
            this.notificationHeader = notificationHeader;
        }

        /**
         * Overrides the base getter, so the base any-setter, which reaches the map through this
         * method, also stores into this subclass's map.
         */
        @Override
        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        /**
         * Replaces the map reference; later any-setter calls write into the map passed in here.
         */
        @Override
        @JsonAnySetter
        public void setAdditionalProperties(Map<String, Object> additionalProperties) {
            this.additionalProperties = additionalProperties;
        }


        /**
         * A notification without an action opens nothing.
         */
        @Override
        public void open(Context context) {
            logOpenGenericNotification();
            if (actionEnum == null) return;
            // A payload without data gets an empty Data, so every lookup below returns null
            // instead of dereferencing null.
            Data data = this.data == null ? new Data() : this.data;
            switch (actionEnum) {
                case OPEN_ACTIVITY:
                    // Switching on a null enum throws NullPointerException, so a missing activity
                    // is mapped to UNKNOWN and opens nothing.
                    switch (activityEnum == null ? ActivityEnum.UNKNOWN : activityEnum){

                        // Passes the user, avatar and community IDs and the community name from
                        // data. Any of them is null when the payload omits its key.
                        case USER_DETAILS:
                            String userId = data.get(DATA_PARAM_USER_ID);
                            String avatarIdUserDetails = data.get(DATA_PARAM_AVATAR_ID);
                            String communityIdUserDetails = data.get(DATA_PARAM_COMMUNITY_ID);
                            String communityName = data.get(DATA_PARAM_COMMUNITY);

                            AvatarHelper.launchUserOrAvatarDetails(context, userId, avatarIdUserDetails, communityIdUserDetails, null, null, communityName);
                            break;

                        // Same target as the avatar subclasses' open, but the IDs come from data.
                        case AVATAR_DETAILS:
                            String avatarId = data.get(DATA_PARAM_AVATAR_ID);
                            String communityId = data.get(DATA_PARAM_COMMUNITY_ID);
                            AvatarHelper.Companion.openAvatarDetails(context, avatarId, communityId, null);
                            break;

                        // The avatar_type text is converted with AvatarType.fromValue before the
                        // editor is started.
                        case AVATAR_EDIT:
                            avatarId = data.get(DATA_PARAM_AVATAR_ID);
                            String avatarType = data.get(DATA_PARAM_AVATAR_TYPE);
                            communityId = data.get(DATA_PARAM_COMMUNITY_ID);

                            EditAvatarActivity.start3(context, AvatarType.fromValue(avatarType), avatarId, communityId);
                            break;

                        case EVENT_DETAILS:
                            String eventId = data.get(DATA_PARAM_EVENT_ID);
                            communityId = data.get(DATA_PARAM_COMMUNITY_ID);

                            EventDetailsActivity.startWithCommunity(context, eventId, communityId, -1);
                            break;

                        case POST:

                            String postId = data.get(DATA_PARAM_POST_ID);
                            communityId = data.get(DATA_PARAM_COMMUNITY_ID);
                            StoriesViewActivity.start(context, postId, communityId);
                            break;

                        // A search needs a non-empty community_id. Without one, a short toast with
                        // err_msg_obsolete_notification is shown and nothing opens.
                        case SEARCH:
                            communityId = data.get(DATA_PARAM_COMMUNITY_ID);
                            if(communityId == null || communityId.isEmpty() ){
                                Toast.makeText(context,R.string.err_msg_obsolete_notification, Toast.LENGTH_SHORT).show();
                                break;
                            }

                            String avatarCategory = data.get(DATA_PARAM_AVATAR_TYPE);
                            String searchText = data.get(DATA_PARAM_SEARCH_TEXT);
                            String searchType = data.get(DATA_PARAM_SEARCH_TYPE);
                            String latString = data.get(DATA_PARAM_LATITUDE);
                            String longString = data.get(DATA_PARAM_LONGITUDE);
                            Double radius = null;

                            // Double.valueOf throws NumberFormatException on non-numeric text, and
                            // the exception escapes open.
                            if(data.get(DATA_PARAM_RADIUS) != null)
                                radius = Double.valueOf(data.get(DATA_PARAM_RADIUS));


                            // A missing or zero radius becomes 1.0: "0" parses to 0.0 and is
                            // replaced, while "2.5" stays 2.5. A negative value is kept as sent.
                            if (radius == null || radius == 0) {
                                radius = 1.0;
                            }

                            // Built before the location is resolved, since it depends only on the
                            // search fields and the radius.
                            AvatarSearchSuggestion avatarSearchSuggestion = new AvatarSearchSuggestion(searchText, searchType, avatarCategory, radius);

                            // Stays null unless both coordinate strings end up non-null.
                            Location location = null;

                            // no coordinates sent: fall back to the stored latitude/longitude pair
                            if ((latString == null || Objects.equals(latString, "0") || Objects.equals(latString, "0.0"))
                                    && (longString == null || Objects.equals(longString, "0") || Objects.equals(longString, "0.0"))) {
                                // Reached only when both coordinates are missing or exactly "0" or
                                // "0.0"; a value such as "0.00" counts as a real coordinate. The
                                // stored pair is read from the private preferences file
                                // mobi.dalmetix.app.prefs under key pref_16.
                                PreferencesStore prefStore;
                                prefStore = new PreferencesStore(context.getSharedPreferences("mobi.dalmetix.app.prefs", Context.MODE_PRIVATE));
                                List<Double> latLong = prefStore.getDoubleList("pref_16");

                                // The stored list is used only when it holds exactly two values,
                                // read as longitude then latitude. Otherwise the strings keep
                                // their payload values.
                                if (latLong != null && latLong.size() == 2) {
                                    latString = latLong.get(1).toString();
                                    longString = latLong.get(0).toString();
                                }

                            }

                            // If only one coordinate was sent, the fallback is skipped and the
                            // other stays null, so location stays null. For example, lat "12.5"
                            // with longitude missing gives no location. A non-numeric coordinate
                            // throws NumberFormatException.
                            if (latString != null && longString != null) {
                                // Longitude is passed first and latitude second in this
                                // constructor call.
                                location = new Location(Double.valueOf(longString), Double.valueOf(latString));

                            }

                            CommunityPageActivity.Companion.startWithSuggestion(context, communityId, avatarSearchSuggestion, 0, location, null);
                            break;

                        // Feedback only launches the app; data is not read.
                        case FEEDBACK:
                            AppLauncher.launch(context);
                            break;

                        case COMMUNITY_JOIN_REQUEST:
                            // Both join-request cases use the community name from the "community"
                            // key, not community_id.
                            String cName = data.get(DATA_PARAM_COMMUNITY);
                            CommunityMembersActivity.Companion.launch(context, cName, true);

                            break;

                        case JOIN_REQUEST_STATUS:
                            cName = data.get(DATA_PARAM_COMMUNITY);
                            NewHomePageActivity.start(context, cName);

                            break;

                        // NO_ACTION has no case of its own and lands in default, so it opens
                        // nothing, as UNKNOWN does.
                        case UNKNOWN:
                        default:
                            break;
                    }
                    break;
                case OPEN_BROWSER:
                        // A payload without "url" passes null to openUrl.
                        String url = data.get(DATA_PARAM_URL);
                        IntentHelpersKt.openUrl(context, url);

                    break;
                case UPGRADE:
                    // Same call as UpdateNotification.open.
                    Links.Companion.open(context, null);
                    break;
            }
        }

        @Override
        public String getDetailMessage(Context context) {
            return message;
        }

        @Override
        public String getTitle() {
            return notificationHeader;
        }

        @Override
        public String getContent() {
            return notificationBody;
        }
    }

    /**
     * Update payload with version code and name, heading, message, show interval and force flag.
     * None of these feed open or the text getters, which launch the app and return the welcome
     * resource and fixed strings. Absent numeric fields read as 0 and force as false.
     */
    @Keep
    public static class AppUpdateNotification extends Notification {

        @JsonProperty("version_code")
        public int versionCode;

        @JsonProperty("version_name")
        public String versionName;

        @JsonProperty("heading")
        public String heading;

        @JsonProperty("message")
        public String message;

        @JsonProperty("show_interval")
        public long showInterval;

        @JsonProperty("force")
        public boolean force;

        @JsonIgnore
        public Map<String, Object> additionalProperties = new HashMap<>();

        public AppUpdateNotification() {
            super();
        }

        @JsonProperty("heading")
        public String getHeading() {
            return heading;
        }

        @JsonProperty("heading")
        public void setHeading(String heading) {
            this.heading = heading;
        }

        @JsonProperty("message")
        public String getMessage() {
            return message;
        }

        @JsonProperty("message")
        public void setMessage(String message) {
            this.message = message;
        }

        @JsonProperty("version_code")
        public int getVersionCode() {
            return versionCode;
        }

        @JsonProperty("version_code")
        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        @JsonProperty("version_name")
        public String getVersionName() {
            return versionName;
        }

        @JsonProperty("version_name")
        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        /**
         * Jackson carries the any-getter annotation over from the overridden base method, and the
         * base any-setter puts extra keys into the map returned here, so they are collected here.
         */
        @Override
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @Override
        public void setAdditionalProperties(Map<String, Object> additionalProperties) {
            this.additionalProperties = additionalProperties;
        }

        @JsonProperty("show_interval")
        public long getShowInterval() {
            return showInterval;
        }

        @JsonProperty("show_interval")
        public void setShowInterval(long showInterval) {
            this.showInterval = showInterval;
        }

        @JsonProperty("force")
        public boolean isForce() {
            return force;
        }

        @JsonProperty("force")
        public void setForce(boolean force) {
            this.force = force;
        }

        @Override
        public void open(Context context) {
            AppLauncher.launch(context);
        }

        @Override
        public String getDetailMessage(Context context) {
            return context.getResources().getString(R.string.notification_type_welcome_message);
        }

        @Override
        public String getTitle() {
            return "App Update";
        }

        @Override
        public String getContent() {
            return "App Update Progress...";
        }
    }

    /**
     * Sync payload with only a force flag, which reads as false when absent. It has no map of its
     * own, so unknown keys go to the base class's map.
     */
    @Keep
    public static class DbSynctNotification extends Notification {

        @JsonProperty("force")
        public boolean force;

        public DbSynctNotification() {
            super();
        }

        @JsonProperty("force")
        public boolean isForce() {
            return force;
        }

        @JsonProperty("force")
        public void setForce(boolean force) {
            this.force = force;
        }

        @Override
        public void open(Context context) {
            AppLauncher.launch(context);
        }

        @Override
        public String getDetailMessage(Context context) {
            return context.getResources().getString(R.string.notification_type_welcome_message);
        }

        @Override
        public String getTitle() {
            return "Sync in progress";
        }

        @Override
        public String getContent() {
            return "Sync in Progress...";
        }
    }

    /**
     * Logout payload with a message, a reason and a force flag, none of which open or the text
     * getters use. Unknown keys go to the base class's map.
     */
    @Keep
    public static class LogoutNotification extends Notification {

        @JsonProperty("logout_message")
        public String logoutMessage;

        @JsonProperty("logout_reason")
        public String logoutReason;

        @JsonProperty("force")
        public boolean force;

        public LogoutNotification() {
            super();
        }

        @JsonProperty("logout_message")
        public String getLogoutMessage() {
            return logoutMessage;
        }

        @JsonProperty("logout_message")
        public void setLogoutMessage(String logoutMessage) {
            this.logoutMessage = logoutMessage;
        }

        @JsonProperty("logout_reason")
        public String getLogoutReason() {
            return logoutReason;
        }

        @JsonProperty("logout_reason")
        public void setLogoutReason(String logoutReason) {
            this.logoutReason = logoutReason;
        }

        @JsonProperty("force")
        public boolean isForce() {
            return force;
        }

        @JsonProperty("force")
        public void setForce(boolean force) {
            this.force = force;
        }

        @Override
        public void open(Context context) {
            AppLauncher.launch(context);
        }

        @Override
        public String getDetailMessage(Context context) {
            return context.getResources().getString(R.string.notification_type_welcome_message);
        }

        @Override
        public String getTitle() {
            return "Logout in progress";
        }

        @Override
        public String getContent() {
            return "Logout in Progress...";
        }
    }
}
