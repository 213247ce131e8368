/*
 * Lets a view clear itself or display a list of communities.
 */
package d.a.a.i.avatar.presenter;

import java.util.List;

import mobi.dalmetix.app.domain.models.Community;

public interface CommunityListView {
    void clear();

    void showCommunities(List<Community> communities);
}
