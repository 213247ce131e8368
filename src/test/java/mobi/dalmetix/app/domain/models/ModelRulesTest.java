package mobi.dalmetix.app.domain.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ModelRulesTest {

    /** Tabs are found by key, type, avatar type and bar position; unknown values fall back. */
    @Test
    public void tabLookups() {
        assertEquals(Tab.CAUSE, Tab.fromValue("cause"));
        assertEquals(Tab.NONE, Tab.fromValue("unknown"));
        assertEquals(Tab.EVENT, Tab.fromPosition(Tab.EVENT.position));
        assertEquals(Tab.WALL, Tab.fromPosition(42));
        assertEquals(Tab.BUSINESS, Tab.valueOfAvatarType(AvatarType.AVATAR_TYPE_BUSINESS.value));
        assertEquals(Tab.PEOPLE, Tab.valueOfAvatarType(null));
        assertEquals(Tab.PEOPLE, Tab.typeToValue(Tab.PEOPLE.type));
        assertEquals(AvatarType.AVATAR_TYPE_EVENT, AvatarType.fromValue(Tab.EVENT.type));
    }

    /** A post's author kind is read from its wire name; anything else is an avatar. */
    @Test
    public void postEntityFromValue() {
        assertEquals(Post.Entity.CAUSE, Post.Entity.fromValue("cause"));
        assertEquals(Post.Entity.AVATAR, Post.Entity.fromValue(null));
        assertEquals(Post.Entity.AVATAR, Post.Entity.fromValue("Cause"));
    }

    /** Sections are map keys: equal by type, id and title, whatever else they hold. */
    @Test
    public void sectionsAreMapKeys() {
        CommunitySection a = new CommunitySection(2);
        a.id = "s1";
        a.title = "Near you";
        CommunitySection b = new CommunitySection(2);
        b.id = "s1";
        b.title = "Near you";
        b.subtitle = "3";
        Map<CommunitySection, String> map = new HashMap<>();
        map.put(a, "first");
        map.put(b, "second");
        assertEquals(1, map.size());
        b.type = 0;
        assertNotEquals(a, b);
    }

    /** Cause names come category after category, in the order the server sent. */
    @Test
    public void causeNamesInCategoryOrder() {
        Map<String, List<Cause>> byCategory = new LinkedHashMap<>();
        byCategory.put("health", Arrays.asList(cause("Clinic"), cause("Blood bank")));
        byCategory.put("education", Arrays.asList(cause("School")));
        CauseSearchResult result = new CauseSearchResult(5.0, "tag", false, byCategory);
        assertEquals(Arrays.asList("Clinic", "Blood bank", "School"), result.getCauses());
    }

    private static Cause cause(String name) {
        return new Cause(null, null, null, null, null, name, null, null, null, null, null, null, null, null, null, null,
                null, false, null, null, null, null);
    }
}
