/*
 * Lists the user's bookmarks in one RecyclerView, grouped by tab, and opens the matching details
 * screen when a bookmark is tapped. onCreate installs a FavoritesPresenter as the list's adapter,
 * then attaches the injected BookmarkContract.Presenter, which pushes lists into showFavorites.
 * Each pushed list becomes a titled group with its icon through addGroup. The adapter's click
 * callback lands in onFavoriteClick.
 */
package mobi.dalmetix.app.features_v2.bookmark.presentation

import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import app.ViewIds

import app.favorites.view.FavoritesPresenter
import app.favorites.view.FavoritesView

import app.media.service.MediaService
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory

import javax.inject.Inject

import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.DaggerBaseActivity
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Entity
import mobi.dalmetix.app.domain.models.Favorite
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity
import mobi.dalmetix.app.features_v2.causedetails.presentation.CauseDetailsActivity
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity

class BookmarkActivity : DaggerBaseActivity(), FavoritesView, FavoritesPresenter.OnFavoriteClickListener {

    @Inject
    lateinit var mediaManager: MediaService
    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory
    @Inject
    lateinit var presenter: BookmarkContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bookmarks)
        findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener { finish() }
        with(findViewById<RecyclerView>(ViewIds.recycler_view_bookmarks)) {
            // The activity is passed last as the OnFavoriteClickListener it implements, so taps in
            // the list come back to onFavoriteClick.
            adapter = FavoritesPresenter(this@BookmarkActivity, mediaManager, mediaPlayerFactory, this@BookmarkActivity)
        }
        // The adapter is set before the view is attached, because showFavorites casts the list's
        // adapter to FavoritesPresenter.
        presenter.attachView(this)
    }

    /**
     * Each handled tab picks its own title string and icon for a new group. The list must be
     * non-null for those tabs, and any other tab is ignored.
     */
    override fun showFavorites(tab: Tab, favorites: List<Favorite>?) {

        when(tab){
            Tab.PEOPLE-> {
                (findViewById<RecyclerView>(ViewIds.recycler_view_bookmarks).adapter as FavoritesPresenter)
                        .addGroup(getString(R.string.tab_people),
                                ResourcesCompat.getDrawable(this@BookmarkActivity.resources, R.drawable.ic_people_fab, this@BookmarkActivity.theme)!!,
                                favorites!!)
            }
            Tab.BUSINESS-> {
                (findViewById<RecyclerView>(ViewIds.recycler_view_bookmarks).adapter as FavoritesPresenter)
                        .addGroup(getString(R.string.tab_business),
                                ResourcesCompat.getDrawable(this@BookmarkActivity.resources, R.drawable.ic_business_fab, this@BookmarkActivity.theme)!!,
                                favorites!!)
            }
            Tab.EVENT ->{
                (findViewById<RecyclerView>(ViewIds.recycler_view_bookmarks).adapter as FavoritesPresenter)
                        .addGroup(getString(R.string.tab_event),
                                ResourcesCompat.getDrawable(this@BookmarkActivity.resources, R.drawable.ic_event_fab, this@BookmarkActivity.theme)!!,
                                favorites!!)
            }
            Tab.CAUSE ->  {
                (findViewById<RecyclerView>(ViewIds.recycler_view_bookmarks).adapter as FavoritesPresenter)
                        .addGroup(getString(R.string.tab_causes),
                                ResourcesCompat.getDrawable(this@BookmarkActivity.resources, R.drawable.ic_cause_fab, this@BookmarkActivity.theme)!!,
                                favorites!!)
            }
            else -> {}
        }

    }


    override fun onFavoriteClick(favorite: Favorite) {
        // People and business favorites open avatar details with both the user id and the entity
        // id. Of the rest, only Entity.CAUSE opens cause details, and everything else opens event
        // details. For example, a favorite whose type equals AVATAR_TYPE_BUSINESS.value goes to
        // AvatarDetailsActivity whatever its entity.
        if(favorite.type == AvatarType.AVATAR_TYPE_PEOPLE.value || favorite.type == AvatarType.AVATAR_TYPE_BUSINESS.value)
            AvatarDetailsActivity.launch(this, favorite.userId, favorite.entityId, -1)
        else{
            if(favorite.entity == Entity.CAUSE)
                CauseDetailsActivity.start(this, favorite.entityId, -1)
            else
                EventDetailsActivity.start(this,favorite.entityId,-1)
        }
    }
}
