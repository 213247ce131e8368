/*
 * Search results grouped by a string key, each group a list of avatars.
 */
package mobi.dalmetix.app.domain.models;

import java.util.List;
import java.util.Map;

public class AvatarSearchResult {
    public Map<String, List<Avatar>> avatarsByGroup;
}
