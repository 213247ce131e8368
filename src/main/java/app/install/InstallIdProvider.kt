/*
 * Provides an install identifier that stays the same across launches by reading it from
 * preferences, and otherwise creating a random UUID.
 */
package app.install

import d.a.a.f.lazy.Lazy
import app.mobile.core.main.util.prefs.PreferenceHelper
import java.util.UUID

class InstallIdProvider private constructor(private val preferenceHelper: PreferenceHelper) {

	companion object SingletonHolder
		: Lazy<InstallIdProvider, PreferenceHelper>(::InstallIdProvider)

	val installId: String

	init {
		var id = preferenceHelper.getString("pref_18", null)
		if (id != null) {
			installId = id
		} else {
			// The UUID is written back only when nothing was stored, so later instances read the
			// same id.
			id = UUID.randomUUID().toString()
			installId = id
			preferenceHelper.saveString("pref_18", id)
		}
	}

}
