/*
 * Avatar kinds, each paired with the lowercase text used for it in data.
 */
package mobi.dalmetix.app.domain.models;

public enum AvatarType {
    AVATAR_TYPE_PEOPLE("people"),
    AVATAR_TYPE_BUSINESS("business"),
    AVATAR_TYPE_EVENT("event"),
    AVATAR_TYPE_CAUSE("cause");

    public String value;

    AvatarType(String value){
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Case-sensitive exact match: "business" gives AVATAR_TYPE_BUSINESS, but "Business", an
     * unknown value or null all fall back to AVATAR_TYPE_PEOPLE.
     */
    public static AvatarType fromValue(String val){
        for (AvatarType v : values()){
            if (v.value.equals(val)){
                return v;
            }
        }
        return AVATAR_TYPE_PEOPLE;
    }
}
