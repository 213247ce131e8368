/*
 * Declares an empty presenter base for the members screen, typed to CommunityMembersView through
 * BasePresenter.
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation.about

import app.core.main.features.community.presentation.members.CommunityMembersView

import mobi.dalmetix.app.core.base.BasePresenter

interface CommunityMembersContract {
    abstract class Presenter: BasePresenter<CommunityMembersView>() {
    }
}
