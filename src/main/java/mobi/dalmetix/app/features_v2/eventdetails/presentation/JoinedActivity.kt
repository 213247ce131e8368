/*
 * Shows an event's avatars grouped by category in a list and lets the user open them or act on
 * them. The intent extras are exposed through the view getters, which JoinedPresenterImpl reads in
 * onCreated. The presenter then sends the grouped avatars into showCategories. A long press opens
 * an options dialog whose choice goes to the repository through the presenter, and a successful
 * result comes back as showAvatars, which drops that row from the adapter.
 */
package mobi.dalmetix.app.features_v2.eventdetails.presentation

import android.util.Log

import android.content.DialogInterface
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger.log
import javax.inject.Inject
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.DaggerBaseActivity
import app.media.service.MediaService
import app.event.details.AvatarPickerView
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.models.Avatar
import app.bookmark.adapter.BookmarkAdapter as JoinedAdapter
import app.event.details.AvatarCategory
import mobi.dalmetix.app.features_v2.helper.AvatarHelper
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode

/**
 * Serves both as the presenter's view and as the adapter's click listener, so one object receives
 * the data and also reports taps on it.
 */
class JoinedActivity : DaggerBaseActivity(), AvatarPickerView, JoinedAdapter.AvatarListener {
    @Inject
    lateinit var presenter: JoinedContract.Presenter
    /**
     * Passed to the adapter together with mediaPlayerFactory; the activity makes no other use of
     * either one.
     */
    @Inject
    lateinit var mediaManager: MediaService
    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory

    /**
     * The presenter passes this value to the repository as the key for loading avatars; it is null
     * when the intent has no "event_id" extra.
     */
    override fun getCategoryName(): String? =
        intent.getStringExtra("event_id")

    /**
     * Becomes the presenter's moderatorId, which is sent with the upload request made from the
     * options dialog.
     */
    override fun getSelectedName(): String? =
        intent.getStringExtra("moderator_id")

    /**
     * This flag and isSelected become isMasterEvent and isMyEvent in the presenter; both default
     * to false, and that blocks the long-press dialog.
     */
    override fun hasAvatars(): Boolean =
        intent.getBooleanExtra("is_master_event", false)

    override fun isSelected(): Boolean =
        intent.getBooleanExtra("is_my_event", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_joins)

        findViewById<Toolbar>(R.id.toolbar_joins).let {
            it.setNavigationOnClickListener { finish() }
        }

        findViewById<RecyclerView>(R.id.recycler_view_joins).let {
            it.adapter = JoinedAdapter(this, mediaManager, mediaPlayerFactory, this)
        }

        // The adapter is set before the presenter is attached, because showCategories and
        // showAvatars cast the list's adapter and would fail if it were missing.
        presenter.attachView(this)
    }

    /**
     * Merges by category name. For example, if parentList holds only "Interested" and the map has
     * "Interested" and "Joined as Guest", row 0 gets its avatars replaced and the second category
     * is appended at index 1.
     */
    override fun showCategories(participants: Map<String, List<Avatar>>) {
        for (item in participants) {
            log("Joining ${item.key}", Log.ERROR)
            val adapter = findViewById<RecyclerView>(R.id.recycler_view_joins).adapter as JoinedAdapter
            val existingParentId = adapter.parentList.firstOrNull { it.categoryName == item.key }
            if (existingParentId == null) {
                log("Joining $existingParentId ${item.key} ${adapter.parentList.size}", Log.ERROR)

                adapter.parentList.add(AvatarCategory(item.key, null, item.value))
                // The new category was appended, so its index is the last position in parentList.
                adapter.notifyParentInserted(adapter.parentList.size - 1)
            } else {
                val item = existingParentId.apply {
                    this.categoryName = item.key
                    this.avatars = item.value
                }
                // The updated instance is the same object that is in the list, so indexOf finds
                // its row.
                adapter.notifyParentChanged(adapter.parentList.indexOf(item))
            }
        }
    }

    override fun onItemLongClick(avatar: Avatar, categoryPosition: Int, avatarPosition: Int) {
        val presenterImpl = presenter as JoinedPresenterImpl
        log("onViewLong Click isMyEvent ${presenterImpl.isMyEvent}", Log.ERROR)
        // The options dialog only opens when the event is the user's own and is not a master
        // event; in every other case a long press does nothing.
        if (presenterImpl.isMyEvent && !presenterImpl.isMasterEvent) {
            presenterImpl.view.showAvatarAt(avatar, categoryPosition, avatarPosition)
        }
    }

    override fun onItemClick(avatar: Avatar) {
        AvatarHelper.openAvatar(this, avatar)
    }

    /**
     * Every option in the dialog sends the same request, because the chosen index is ignored; the
     * presenter goes as the last argument, and its onProgress receives both positions back.
     */
    override fun showAvatarAt(avatar: Avatar, categoryPosition: Int, avatarPosition: Int) {
        AlertDialog.Builder(this).apply {
            setTitle(resources.getString(R.string.title_select_option))
            setItems(resources.getStringArray(R.array.options)) { _: DialogInterface, _: Int ->
                (presenter as JoinedPresenterImpl).apply {
                    eventManager.uploadMedia(
                        avatar.avatarId,
                        view.categoryName,
                        moderatorId,
                        categoryPosition,
                        avatarPosition,
                        this
                    )
                }
            }
            show()
        }
    }

    /**
     * Both status methods show the code's message resource as a long toast.
     */
    override fun showErrorStatus(status: ErrorCode) {
        Toast.makeText(this, status.messageResId, Toast.LENGTH_LONG).show()
    }

    override fun showFavoriteStatus(statusCode: SuccessCode) {
        Toast.makeText(this, statusCode.messageResId, Toast.LENGTH_LONG).show()
    }

    override fun showAvatars(
        participants: Map<String, List<Avatar>>,
        parentIndex: Int,
        auxIndex: Int
    ) {
        val adapter = findViewById<RecyclerView>(R.id.recycler_view_joins).adapter as JoinedAdapter
        // The cast needs the stored list to be mutable; showCategories stores the presenter's
        // MutableList values. For example, parentIndex 1 with auxIndex 2 removes the third avatar
        // of the second category.
        val avatars: MutableList<Avatar> = adapter.parentList[parentIndex].avatars as MutableList<Avatar>
        // Remove first so that the parent's rows are redrawn from the shortened list.
        avatars.removeAt(auxIndex)
        adapter.notifyParentChanged(parentIndex)
    }
}
