package mobi.dalmetix.app.features_v3.avatarcreation.presentation

import android.Manifest
import android.view.View
import d.a.a.i.avatar.presenter.GalleryPermissionCallback
import mobi.dalmetix.app.domain.models.Community
import java.util.Comparator

/**
 * Click handler keyed by type: 0 goes back, 1 asks for storage permission. The owner must be a
 * CreateAvatarActivity, and any other type throws.
 */
class PermissionClickListener(val type: Int, val owner: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> (owner as CreateAvatarActivity).onBackPressed()
            1 -> {
                val presenter = (owner as CreateAvatarActivity).getPresenter() as CreateAvatarPresenterImpl
                // Ask for storage permission; the result goes back to the presenter
                presenter.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, GalleryPermissionCallback(presenter))
            }
            else -> throw NullPointerException()
        }
    }
}

object CaseInsensitiveStringComparator : Comparator<String?> {
    override fun compare(a: String?, b: String?): Int {
        // A null entry sorts before every string, so the order stays the same whatever the input
        // order.
        return if (a != null && b != null) a.compareTo(b, ignoreCase = true) else compareValues(a, b)
    }
}

object CommunityNameComparator : Comparator<Community?> {
    override fun compare(a: Community?, b: Community?): Int {
        // Compares names case-sensitively. A null community or a null name throws.
        return a!!.name!!.compareTo(b!!.name!!)
    }
}
