/*
 * Contract for a community details screen: a community getter and setter, a five-value avatar
 * display, and hiding of the progress and loader indicators.
 */
package app.community.details.ui;

import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Community;

public interface CommunityDetailsView {

    Object getAvatar();

    void showAvatar(String communityName, String radius, String nickname, String image, AvatarType type);

    void hideLoader();

    Community getCommunity();

    void setCommunity(Community community);

    void hideProgress();
}
