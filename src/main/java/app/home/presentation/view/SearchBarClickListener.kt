/*
 * Makes a tap on the search bar act according to the tab. Outside the WALL tab the tap stops text
 * entry, hides the keyboard and reloads data. On WALL it turns the bar into an editable search
 * field and opens the keyboard.
 */
package app.home.presentation.view

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.ViewIds
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.features_v2.home.presentation.HomeActivity
import mobi.dalmetix.app.features_v2.home.presentation.HomePresenterImpl

class SearchBarClickListener(private val activity: HomeActivity) : View.OnClickListener {
  override fun onClick(view: View) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    if (activity.getActiveTab() != Tab.WALL) {
      // Focus is cleared before the bar is made non-focusable, so it does not keep focus once it
      // can no longer take input.
      activity.findViewById<EditText>(ViewIds.edit_text_search_bar).clearFocus()
      activity.findViewById<EditText>(ViewIds.edit_text_search_bar).isFocusable = false
      activity.findViewById<EditText>(ViewIds.edit_text_search_bar).isFocusableInTouchMode = false
      activity.findViewById<EditText>(ViewIds.edit_text_search_bar).isCursorVisible = false
      // The keyboard is closed through the search bar's window token.
      imm.hideSoftInputFromWindow(activity.findViewById<EditText>(ViewIds.edit_text_search_bar).windowToken, 0)
      (activity.presenter as HomePresenterImpl).view.reloadData()
    }
    else {
      // Focusability is restored before requestFocus, because a view that cannot take focus
      // refuses the request.
      activity.findViewById<EditText>(ViewIds.edit_text_search_bar).isFocusable = true
      activity.findViewById<EditText>(ViewIds.edit_text_search_bar).isFocusableInTouchMode = true
      activity.findViewById<EditText>(ViewIds.edit_text_search_bar).requestFocus()
      activity.findViewById<EditText>(ViewIds.edit_text_search_bar).isCursorVisible = true
      // IME_ACTION_SEARCH makes the keyboard's action key a search key.
      activity.findViewById<EditText>(ViewIds.edit_text_search_bar).imeOptions = EditorInfo.IME_ACTION_SEARCH
      // showSoftInput opens the keyboard for the search bar and keeps it open when it is
      // already showing.
      imm.showSoftInput(activity.findViewById<EditText>(ViewIds.edit_text_search_bar), 0)

    }
  }
}
