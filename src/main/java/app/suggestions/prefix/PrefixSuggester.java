/*
 * Maps a typed prefix to a list of suggestion strings.
 */
package app.suggestions.prefix;

import java.util.List;

public interface PrefixSuggester {
    List<String> suggest(String p1);
}
