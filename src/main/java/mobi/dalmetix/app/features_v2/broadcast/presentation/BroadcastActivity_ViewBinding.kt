/*
 * Attaches the click handlers for BroadcastActivity's views when constructed with the activity and
 * its root view. The navigation icon closes the activity, and the floating button opens the
 * message dialog. The select-all text toggles the adapter's selection and uses its own label as
 * the state: SELECT_ALL selects every item and UNSELECT_ALL clears the selection. After either
 * case it recomputes the button visibility and the counter in the same way as onItemClick. unbind
 * clears nothing, so the listeners stay attached.
 */
package mobi.dalmetix.app.features_v2.broadcast.presentation

import android.view.View

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

import mobi.dalmetix.app.R
import app.lannobex.adapter.BroadcastItemsAdapter
import mobi.dalmetix.app.features_v2.custom.BroadcastMessageDialogFragment

class BroadcastActivity_ViewBinding @UiThread constructor(target: BroadcastActivity, view: View)
    : Unbinder {

    init {

        Utils.findRequiredView(view, R.id.image_view_navigation, "method 'onNavigationIconClick'")
                .setOnClickListener(object : DebouncingOnClickListener() {
                    override fun doClick(v: View)  {
                        // Closing the screen needs only finish(); no other state is touched.
                        target.finish()
                    }
                })

        Utils.findRequiredView(view, R.id.text_view_select_all, "method 'onSelectAllClick'")
                .setOnClickListener(object : DebouncingOnClickListener(){
                    override fun doClick(v: View) {
                        val adapter = target.recycler_view_avatars.adapter as BroadcastItemsAdapter
                        val selectAll = target.text_view_select_all.text

                        // The displayed text is compared with the string resources, so any other
                        // label value skips both branches and only refreshes the counter below.
                        if (selectAll == target.getString(R.string.SELECT_ALL)) {
                            // Clearing first stops cards that were already selected from being
                            // added a second time. For example, 2 of 5 selected becomes exactly 5.
                            adapter.selectedCards.clear()
                            adapter.selectedCards.addAll(adapter.items)
                            // Every row is redrawn, so each one can show its new selected state.
                            adapter.notifyItemRangeChanged(0, adapter.items.size)
                            target.text_view_select_all.text = target.getString(R.string.UNSELECT_ALL)
                        } else if (selectAll == target.getString(R.string.UNSELECT_ALL)) {
                            adapter.selectedCards.clear()
                            adapter.notifyItemRangeChanged(0, adapter.items.size)
                            target.text_view_select_all.text = target.getString(R.string.SELECT_ALL)
                        }

                        // This runs after either branch, so with 5 of 5 selected the button shows
                        // and the counter reads 5; after an unselect it is hidden and reads 0.
                        val selectedCards = adapter.selectedCards
                        val selectedCount = selectedCards.size
                        if (selectedCount > 0) {
                            target.fab_send_broadcast.visibility = View.VISIBLE
                        } else {
                            target.fab_send_broadcast.visibility = View.INVISIBLE
                        }
                        target.text_view_selected_count.text = target.getString(R.string.msg_selected,
                                selectedCards.size)
                    }
                })

        Utils.findRequiredView(view, R.id.fab_send_broadcast, "method 'onSendBroadcastFabClick'")
                .setOnClickListener(object : DebouncingOnClickListener() {
                    override fun doClick(v: View) {
                        val fragment = BroadcastMessageDialogFragment()
                        // The activity implements the dialog's MessageListener, and that interface
                        // receives the entered text through onMessageSubmit.
                        fragment.show(target.supportFragmentManager, "broadcast_fragment")
                    }
                })

    }

    override fun unbind() {
    }
}
