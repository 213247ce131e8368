/*
 * Shows one RecyclerView row per name string. Each row inflates layout_join_request_item, and
 * ButterKnife fills the holder's fields while the holder is being built. Confirm and delete taps
 * are passed to the JoinRequestListener without any position or name.
 */
package mobi.dalmetix.app.features_v2.eventdetails.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import de.hdodenhof.circleimageview.CircleImageView
import mobi.dalmetix.app.R

public class JoinRequestsAdapter(val context: Context, var listener:JoinRequestListener,
                                 val joinRequests:List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both callbacks take no arguments, so the receiver cannot tell which row or name was tapped.
     */
    interface JoinRequestListener {
        fun onConfirmRequested()
        fun onDeleteRequested()
    }

    /**
     * Returns the default type (0) for every position, so all rows share one holder type.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return joinRequests.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates JoinRequestsViewHolder.
        var holder = holder as JoinRequestsViewHolder
        var joinerName =joinRequests.get(position)
        holder.tvJoineeName.setText(joinerName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params are resolved.
        return JoinRequestsViewHolder(
                LayoutInflater.from(context).inflate(R.layout.layout_join_request_item, parent, false)
        )
    }

    /**
     * Declared inner so the click handlers can reach the adapter's listener.
     */
    inner class JoinRequestsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.image_request)
        public lateinit var imageRequest:CircleImageView

        @BindView(R.id.text_view_joinee_name)
        public lateinit var tvJoineeName:TextView

        /**
         * Binding runs in init, so the lateinit fields are set before onBindViewHolder reads
         * tvJoineeName.
         */
        init {
            ButterKnife.bind(this,itemView)
        }

        @OnClick(R.id.text_view_confirm)
        fun onClickConfirm() {
            listener.onConfirmRequested()
        }

        @OnClick(R.id.text_view_delete)
        fun onClickDelete() {
            listener.onDeleteRequested()
        }
    }

}
