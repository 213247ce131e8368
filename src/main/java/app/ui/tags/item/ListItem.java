/*
 * Marker with no methods; lets header and category rows share one List<ListItem>.
 */
package app.ui.tags.item;

public interface ListItem {
}
