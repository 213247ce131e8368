package app.home.presentation.view

import com.android.iah.model.Filter
import app.status.codes.ErrorCode
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.PostSearchResult
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.domain.models.CynoDex

/**
 * Operations the home presenter calls on the home screen. The search bar listener reaches this
 * view through the presenter to call reloadData.
 */
interface HomeView {
  fun setRefreshing(refreshing: Boolean)
  fun showErrorAction(code: ErrorCode, action: ErrorAction)
  /**
   * Cards are grouped in lists under string keys.
   */
  fun showLannoBex(cards: Map<String, List<CynoDex>>)
  fun showPostGroups(posts: List<PostSearchResult.PostGroup>, sn: Int, sp: Long)
  fun hideMap()
  fun setTabPosition(tab: Tab, position: Int)
  fun setItemChecked(adapterPosition: Int, checked: Boolean)
  fun setMapEnabled(enabled: Boolean)
  fun setCategories(categories: List<Category>)
  fun enableLoading(enabled: Boolean)
  fun showAvatarInfo(info: String?, name: String?, avatarId: String?, type: String?, axisType: AvatarType)
  fun showSpinner()
  fun hideBottomSheet()
  fun showCount(count: Int)
  fun showTabs()
  fun showTitle(title: String)
  fun showMessage(message: String)
  fun hideCards()
  fun hideNoResults()
  fun showPair(left: String, right: String)
  fun selectCard(card: CynoDex)
  fun showMap()
  fun refreshList()
  fun showWall()
  fun showNoResults()
  fun showCard(card: CynoDex?)
  fun showCards(cards: List<CynoDex?>)
  fun setVisible(visible: Boolean)
  fun markCard(card: CynoDex?)
  fun clearAll()
  fun viewCard(card: CynoDex)
  fun showAvatar(avatar: Avatar)
  fun clearFilters()
  fun closeDetails()
  fun showPost(post: Post)
  fun openPost(post: Post)
  fun openDetails()
  fun isSearchActive(): Boolean
  fun selectCategory(category: Category)
  fun showLocation()
  fun showCategories(categories: List<Category>, categoryColorMap: Map<String, String>)
  fun showDetails()
  fun appendCards(cards: List<CynoDex?>)
  fun getSelectedCategory(): Category
  /**
   * colorMap is passed beside the grouped cards. keepSnappedPosition asks the view to keep the
   * current snap position when it redraws.
   */
  fun showGroupedCards(cards: Map<String, List<CynoDex>>, colorMap: Map<String, String>, keepSnappedPosition: Boolean)
  fun showLocationDetails(location: Location)
  /**
   * The search bar listener reads this to decide whether typed search is allowed.
   */
  fun getActiveTab(): Tab
  fun hideFilters()
  fun setSubcategories(subcategories: List<Category>)
  fun scrollToTop()
  fun hideTitle()
  fun showFilterDialog()
  fun setPage(page: Int)
  fun scrollToPosition(position: Int)
  fun setLimit(limit: Int)
  fun refreshMap()
  fun showHint()
  fun applyFilter(instanceData: Filter?)
  fun hideKeyboard()
  fun refreshView()
  fun setSelectedIndex(position: Int)
  fun getLannoBex(): List<CynoDex?>
  fun hideDetails()
  fun showFilters()
  fun selectTab(tab: Tab)
  fun showAvatars(avatars: List<Avatar>)
  fun showCardDistance(card: CynoDex, location: Location, distance: Double)
  fun hideEmptyState()
  fun onTabChanged(tab: Tab)
  fun moveToLocation(location: Location)
  fun showMedia(m: Media)
  fun showEmptyState()
  fun dismissDialog()
  fun reloadData()
  fun resetSearch()
  fun hideProgress()
  fun clearList()
  fun close()
  fun getSearchQuery(): String
  fun setHint(hint: String)
  fun unselectCard(card: CynoDex?)
  fun getCurrentTab(): Tab
  fun hideHint()
  fun showWarning()
  fun showProgress()
  fun showUser(user: User)

  /**
   * The choice offered with an error shown through showErrorAction.
   */
  enum class ErrorAction{
    ERROR_ACTION_OK,
    ERROR_ACTION_RETRY
  }

}
