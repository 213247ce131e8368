package mobi.dalmetix.app.domain.models;

/**
 * The tabs and kinds of cards the screens switch between. The four avatar tabs (people, business,
 * event, cause) carry the avatar type they list; position is the place of a tab on the home tab
 * bar (-1 when it has none). Screens switch on the ordinal: 1 people, 2 events, 3 business, 4 causes.
 */
public enum Tab {
    WALL("wall", "Wall", 0, null, "wall"),
    PEOPLE("people", "People", 1, "people", "people"),
    EVENT("event", "Events", 3, "event", "events"),
    BUSINESS("business", "Business", 2, "business", "business"),
    CAUSE("cause", "Causes", 4, "cause", "causes"),
    AVATAR("avatar", "Avatar", -1, "people", "avatars"),
    ADD_AVATAR("add_avatar", "Add avatar", -1, null, "avatars"),
    EVENTS("events", "Events", -1, "event", "events"),
    CAUSES("causes", "Causes", -1, "cause", "causes"),
    NGOS("ngos", "NGOs", -1, "cause", "causes"),
    ITEM("item", "Items", -1, null, "items"),
    JOB("job", "Jobs", -1, null, "jobs"),
    ONLINE("online", "Online", -1, null, "online"),
    STORY("story", "Stories", -1, null, "stories"),
    SPOTLIGHT("spotlight", "Spotlight", -1, null, "spotlight"),
    SPOTLIGHT_AVATAR("spotlight_avatar", "Spotlight", -1, "people", "spotlight"),
    PROMOTION("promotion", "Promotions", -1, "business", "promotions"),
    PROFILE_TAB_PEOPLE("profile_people", "People", 0, "people", "people"),
    PROFILE_TAB_BUSINESS("profile_business", "Business", 1, "business", "business"),
    PROFILE_TAB_EVENTS("profile_events", "Events", 2, "event", "events"),
    PROFILE_TAB_CAUSES("profile_causes", "Causes", 3, "cause", "causes"),
    Music("music", "Music", -1, null, "music"),
    Video("video", "Video", -1, null, "video"),
    Gallery("gallery", "Gallery", -1, null, "gallery"),
    Speech("speech", "Speech", -1, null, "speech"),
    NONE("none", "", -1, null, "");

    public final String key;
    public final String type;
    public final String tabName;
    public final int position;
    public final String avatarType;
    public final String typeId;
    public final String path;

    Tab(String key, String tabName, int position, String avatarType, String path) {
        this.key = key;
        this.type = key;
        this.tabName = tabName;
        this.position = position;
        this.avatarType = avatarType;
        this.typeId = avatarType;
        this.path = path;
    }

    /** The tab with this key; NONE when there is none. */
    public static Tab fromValue(String key) {
        for (Tab tab : values()) {
            if (tab.key.equals(key)) {
                return tab;
            }
        }
        return NONE;
    }

    /** The tab of the home tab bar at this position; WALL when there is none. */
    public static Tab fromPosition(int position) {
        for (Tab tab : new Tab[]{WALL, PEOPLE, BUSINESS, EVENT, CAUSE}) {
            if (tab.position == position) {
                return tab;
            }
        }
        return WALL;
    }

    /** The tab with this type; NONE when there is none. */
    public static Tab typeToValue(String type) {
        for (Tab tab : values()) {
            if (tab.type.equals(type)) {
                return tab;
            }
        }
        return NONE;
    }

    /** The home tab listing this avatar type ("people", "business", "event", "cause"); PEOPLE when unknown. */
    public static Tab valueOfAvatarType(String avatarType) {
        for (Tab tab : new Tab[]{PEOPLE, BUSINESS, EVENT, CAUSE}) {
            if (tab.avatarType.equals(avatarType)) {
                return tab;
            }
        }
        return PEOPLE;
    }
}
