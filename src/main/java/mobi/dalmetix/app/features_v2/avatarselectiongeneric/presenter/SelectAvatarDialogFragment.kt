/*
 * Shows a titleless dialog that lists avatars in a RecyclerView and reports either the pick or the
 * dismissal to an AvatarSelectionListener. Callers go through showSelectAvatarDialog, which sets
 * the listener, title and avatar list on a new instance before showing it. onCreate injects the
 * media player factory, and onCreateView hands the list and factory to SelectAvatarAdapter.
 * onViewCreated then writes the title. Clicks travel from the adapter back through
 * onAvatarSelected to the listener.
 */
package mobi.dalmetix.app.features_v2.avatarselectiongeneric.presenter

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import app.ViewIds

import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.features_v2.avatarselectiongeneric.presenter.adapter.SelectAvatarAdapter

class SelectAvatarDialogFragment : DialogFragment(), SelectAvatarAdapter.AvatarClickListener {
    /**
     * This only forwards the choice; nothing here dismisses the dialog.
     */
    override fun onAvatarSelected(avatar: Avatar) {
        listener!!.onAvatarChosen(avatar)
    }

    @BindView(R.id.rv_avatars)
    lateinit var rvAvatars: RecyclerView

    var listener: AvatarSelectionListener? = null
    /**
     * showSelectAvatarDialog fills this list, and onCreateView passes the same list object to the
     * adapter.
     */
    private var avatars = ArrayList<Avatar>()
    private var title: String? = null

    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory

    private var adapter: SelectAvatarAdapter? = null

    companion object {
        @JvmStatic
        fun showSelectAvatarDialog(manager: FragmentManager,
                                   title: String,
                                   avatars: List<Avatar>,
                                   listener: AvatarSelectionListener) {
            val dialog = SelectAvatarDialogFragment()
            dialog.listener = listener
            dialog.title = title
            // Clearing first means the fragment's list holds exactly the caller's avatars, in the
            // caller's order.
            dialog.avatars.clear()
            dialog.avatars.addAll(avatars)
            dialog.show(manager, "select_avatar_dialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so mediaPlayerFactory is set before view creation
        // reads it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The layout carries its own title TextView, filled in onViewCreated, so the window title
        // bar is turned off.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_fragment_avatar_selection, container, false)

        // Binding must come before any use of rvAvatars, which is lateinit and would throw if read
        // unbound.
        ButterKnife.bind(this, view)

        adapter = SelectAvatarAdapter(context!!, avatars, mediaPlayerFactory, this)
        rvAvatars.hasFixedSize()
        rvAvatars.adapter = adapter
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal; when no listener is set, nothing is reported.
        listener?.onDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(ViewIds.text_view_title)!!.text = title
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface AvatarSelectionListener {
        fun onAvatarChosen(avatar: Avatar)
        fun onDismissed()
    }
}
