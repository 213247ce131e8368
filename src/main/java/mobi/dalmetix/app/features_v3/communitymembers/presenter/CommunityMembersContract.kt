/*
 * Abstract presenter for the members screen, bound to CommunityMembersView. It must also supply
 * the current user's id.
 */
package mobi.dalmetix.app.features_v3.communitymembers.presenter

import app.community.members.ui.CommunityMembersView
import mobi.dalmetix.app.core.base.BasePresenter

class CommunityMembersContract {

    abstract class Presenter : BasePresenter<CommunityMembersView>() {
        abstract fun getUserId(): String?
    }

}
