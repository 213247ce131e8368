package mobi.dalmetix.app.domain.models;

/**
 * The kinds of things the API keeps media, favourites, claims and reports for. type and key name
 * the kind, path is its collection in the URLs, value is the name stored on favourites.
 */
public enum Entity {
    AVATAR("avatar", "avatars"),
    CAUSE("cause", "causes"),
    EVENT("event", "events"),
    POST("post", "posts"),
    COMMUNITY("community", "communities");

    public final String type;
    public final String path;
    public final String key;
    public final String value;

    Entity(String type, String path) {
        this.type = type;
        this.path = path;
        this.key = type;
        this.value = type;
    }
}
