/*
 * Declares what a home screen presenter can ask of its view: showing or hiding the map, bottom
 * sheet, tabs, cards, posts, filters, progress and errors. It also declares a few values the
 * presenter reads back, such as the active tab, the selected category and the current card list.
 * It holds no state or logic itself, and ErrorAction names the two choices offered with an error.
 */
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

interface HomeView {
  fun setRefreshing(refreshing: Boolean)
  /**
   * The action tells the implementation whether the error is offered with an OK choice or a retry
   * choice.
   */
  fun showErrorAction(code: ErrorCode, action: ErrorAction)
  /**
   * Cards arrive grouped by category name, the same shape that CardsAdapter.setData takes.
   */
  fun showLannoBex(cards: Map<String, List<CynoDex>>)
  fun showPostGroups(posts: List<PostSearchResult.PostGroup>, sn: Int, sp: Long)
  fun hideMap()
  fun setTabPosition(tab: Tab, position: Int)
  fun setItemChecked(adapterPosition: Int, checked: Boolean)
  fun setMapEnabled(enabled: Boolean)
  fun setCategories(categories: List<Category>)
  fun showAvatarInfo(commId: String, avatarId: String, name: String, category: String, avatarType: AvatarType)
  fun showSpinner()
  fun hideBottomSheet()
  fun showCount(count: Int)
  fun showTabs()
  fun showTitle(title: String?)
  fun showMessage(message: String)
  fun hideCards()
  fun hideNoResults()
  fun showMap()
  fun refreshList()
  fun showWall()
  fun showCards(cards: List<CynoDex>)
  fun markCard(card: CynoDex)
  fun clearAll()
  fun viewCard(card: CynoDex)
  fun showAvatar(userId: String, avatarId: String)
  fun clearFilters()
  fun showPost(post: Post, position: Int)
  fun openPost(post: Post)
  val isSearchActive: Boolean
  fun selectCategory(category: Category)
  fun showLocation()
  /**
   * The color map is keyed by string, matching the categoryColorMap parameter of
   * CardsAdapter.setData.
   */
  fun showCategories(categories: List<Category>, categoryColorMap: Map<String, String>)
  fun showDetails()
  fun appendCards(cards: List<CynoDex>)
  /**
   * May be null, so callers must handle the case where no category is returned.
   */
  val selectedCategory: Category?
  fun showGroupedCards(cards: Map<String, List<CynoDex>>, colorMap: Map<String, String>, keepSnappedPosition: Boolean)
  fun showLocationDetails(location: Location)
  /**
   * Always returns a tab, unlike getCurrentTab below, which may return null.
   */
  fun getActiveTab(): Tab
  /**
   * Accepts null as well as an empty list, so implementations must handle both.
   */
  fun setSubcategories(subcategories: List<Category>?)
  fun scrollToTop()
  fun hideTitle()
  fun showFilterDialog()
  fun setPage(page: Int)
  fun scrollToPosition(position: Int)
  fun setLimit(limit: Int)
  fun applyFilter(filter: Filter)
  fun hideKeyboard()
  fun refreshView()
  /**
   * The card list that the presenter can read back from the view.
   */
  val lannoBex: List<CynoDex>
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
  /**
   * SearchBarClickListener calls reloadData on the presenter's view when the search bar is tapped
   * outside the WALL tab.
   */
  fun reloadData()
  fun resetSearch()
  fun hideProgress()
  fun clearList()
  fun close()
  fun getVersionName(): String
  fun setHint(hint: String)
  fun getCurrentTab(): Tab?
  fun showWarning()
  fun showProgress()
  fun bindPost(post: Post)
  fun setEventsCount(count: Int)
  fun showAvatarDetails(cynoDex: CynoDex)
  fun showCauseDetails(cynoDex: CynoDex)
  fun viewCardChat(cynoDex: CynoDex)
  fun openAvatar(avatar: Avatar)
  fun onPostReport(post: Post)
  fun showWallPosts(postGroups: List<PostSearchResult.PostGroup>, storiesMode: String)
  fun showUser(name: String)

  /**
   * The presenter picks one of these and passes it to showErrorAction along with an ErrorCode.
   */
  enum class ErrorAction{
    ERROR_ACTION_OK,
    ERROR_ACTION_RETRY
  }

}
