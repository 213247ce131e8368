package mobi.dalmetix.app.features_v3.communitypage.presentation.map.search.category

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.community.map.AvatarSearchHistory
import mobi.dalmetix.app.domain.models.AvatarSearchParams

/**
 * The search key of the category screen's search field: the typed text goes to the listener as a
 * free-text search. Other editor actions are left to the field.
 */
class SearchEditorActionListener(private val listener: AvatarSearchHistory.SearchListener) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        val params = AvatarSearchParams(text = v.text.toString().trim(), exact = false)
        params.query = params.text
        listener.onSearch(params)
        return true
    }
}
