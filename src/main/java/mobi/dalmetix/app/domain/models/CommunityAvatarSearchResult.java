/*
 * Holds a search score, a list of CynoDex items, a total size and a flag for more results.
 */
package mobi.dalmetix.app.domain.models;

import java.util.List;

public class CommunityAvatarSearchResult {
    public double score;
    public List<CynoDex> lannoBex;
    public Integer totalSize;
    public Boolean moreResults;
}
