/*
 * Contract for a list screen's host: it takes the item kinds to show, the loading state, item
 * actions and an enabled check.
 */
package app.feed.callbacks

interface ListItemListener {

	fun setItems(items: List<ListItemKind>)

	fun setLoading(isLoading: Boolean)

	fun onItemAction(entityId: String, entityKind: String, isUser: Boolean)

	fun isEnabled(): Boolean

	enum class ListItemKind {
		USER,
		AVATAR,
		FAVORITE,
		EVENTFAVORITE,
		JOINED_EVENT
	}

}
