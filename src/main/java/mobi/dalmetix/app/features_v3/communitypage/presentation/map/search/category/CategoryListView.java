package mobi.dalmetix.app.features_v3.communitypage.presentation.map.search.category;

import java.util.List;

import app.status.codes.ErrorCode;
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Location;

/**
 * The category list the CategoryListPresenter drives: it names the community, location and avatar
 * type to load suggestions for, shows them, and forwards the one picked.
 */
public interface CategoryListView {
    String getCommunityId();

    Location getLocation();

    AvatarType getAvatarType();

    void showLoading();

    void hideLoading();

    void showSuggestions(List<AvatarSearchSuggestion> suggestions);

    void showError(ErrorCode error);

    void forwardSuggestion(AvatarSearchSuggestion suggestion);
}
