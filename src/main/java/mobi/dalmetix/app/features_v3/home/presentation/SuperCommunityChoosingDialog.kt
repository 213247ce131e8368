package mobi.dalmetix.app.features_v3.home.presentation

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Community

/**
 * A list dialog of the communities a post can go to, by name. Tapping one hands it to the
 * listener and closes the dialog; the caller shows alertDialog.
 */
class SuperCommunityChoosingDialog(
    activity: Activity,
    communities: List<Community>,
    listener: CommunityChosenListener
) {

    interface CommunityChosenListener {
        fun setSelectedCommunity(community: Community?)
    }

    @JvmField
    val alertDialog: AlertDialog? = AlertDialog.Builder(activity)
        .setTitle(R.string.choose_a_community)
        .setItems(communities.map { it.name ?: "" }.toTypedArray()) { dialog, which ->
            listener.setSelectedCommunity(communities[which])
            dialog.dismiss()
        }
        .create()
}
