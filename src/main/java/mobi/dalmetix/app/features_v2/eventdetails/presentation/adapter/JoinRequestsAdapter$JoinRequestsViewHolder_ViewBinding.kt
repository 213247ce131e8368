/*
 * Binds a join-request row. It sets the avatar and name fields on the holder and sends taps on the
 * confirm and delete views to the holder's onClickConfirm and onClickDelete, each through a
 * debouncing click listener.
 */
package mobi.dalmetix.app.features_v2.eventdetails.presentation.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import de.hdodenhof.circleimageview.CircleImageView
import mobi.dalmetix.app.R

class `JoinRequestsAdapter$JoinRequestsViewHolder_ViewBinding` @UiThread constructor(
        target: JoinRequestsAdapter.JoinRequestsViewHolder, source: View) : Unbinder {

    override fun unbind() {
    }

    init {
        target.imageRequest = Utils.findRequiredViewAsType(source, R.id.image_request, "field 'imageRequest'", CircleImageView::class.java)
        target.tvJoineeName = Utils.findRequiredViewAsType(source, R.id.text_view_joinee_name, "field 'tvJoineeName'", TextView::class.java)
        // The confirm and delete views are not stored in any field. They only get a listener, and
        // a missing one still throws.
        Utils.findRequiredView(source,R.id.text_view_confirm, "method 'onClickConfirm'").setOnClickListener(object:DebouncingOnClickListener(){
            override fun doClick(view: View?) {
                target.onClickConfirm()
            }
        })

        Utils.findRequiredView(source,R.id.text_view_delete, "method 'onClickDelete'").setOnClickListener(object:DebouncingOnClickListener(){
            override fun doClick(view: View?) {
                target.onClickDelete()
            }
        })
    }

}
