package app.base.core.ui.banner;

import android.content.Context;

import mobi.dalmetix.app.domain.models.BannerItem;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Notification.GenericOpenActivityNotification;

/**
 * A list of banners as a banner tap (BannerClickListener) sees it: the screen that shows it, the
 * context, and the names of the banner's params. A banner opens what a generic push notification
 * opens, so its activity codes, open types and param names are those of
 * GenericOpenActivityNotification.
 */
public class BannerHost {

    /** The screen of the list: told of each tap, and asked where the user is. */
    public interface Listener {
        void onBannerClick(BannerItem banner);

        Location getLocation();
    }

    public final Context context;
    public final Listener listener;

    public final String keyProfileId = GenericOpenActivityNotification.DATA_PARAM_USER_ID;
    public final String keyUserId = GenericOpenActivityNotification.DATA_PARAM_AVATAR_ID;
    public final String keyId = GenericOpenActivityNotification.DATA_PARAM_COMMUNITY_ID;
    public final String keyExtra = GenericOpenActivityNotification.DATA_PARAM_COMMUNITY;
    public final String keyEventId = GenericOpenActivityNotification.DATA_PARAM_EVENT_ID;
    public final String keyAvatarType = GenericOpenActivityNotification.DATA_PARAM_AVATAR_TYPE;
    public final String keyStoryId = GenericOpenActivityNotification.DATA_PARAM_POST_ID;
    public final String keyRadius = GenericOpenActivityNotification.DATA_PARAM_RADIUS;
    public final String keyAvatarName = GenericOpenActivityNotification.DATA_PARAM_SEARCH_TEXT;
    public final String keyCategory = GenericOpenActivityNotification.DATA_PARAM_SEARCH_TYPE;
    public final String keyLatText = GenericOpenActivityNotification.DATA_PARAM_LATITUDE;
    public final String keyLngText = GenericOpenActivityNotification.DATA_PARAM_LONGITUDE;
    public final String keyUrl = GenericOpenActivityNotification.DATA_PARAM_URL;
    public final String keyUpgradeUrl = GenericOpenActivityNotification.DATA_PARAM_URL;

    public BannerHost(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The screen a banner opens, by the code in its "activity": the codes of a generic
     * notification's activities, and the aggregated community page after them.
     */
    public enum BannerAction {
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
        NO_ACTION(11),
        AGGREGATED_COMMUNITY(12);

        public final int code;

        BannerAction(int code) {
            this.code = code;
        }
    }

    /** What a tap does, by the banner's "action": 0 opens a screen, 1 a URL, 2 the upgrade page. */
    public enum BannerOpenType {
        OPEN_ACTIVITY,
        OPEN_BROWSER,
        UPGRADE
    }

    /** A banner's row: the list it stands in. */
    public static class BannerOwner {
        public final BannerHost host;

        public BannerOwner(BannerHost host) {
            this.host = host;
        }
    }
}
