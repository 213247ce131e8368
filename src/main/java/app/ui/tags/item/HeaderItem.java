/*
 * Group header row holding the first letter of a category run.
 */
package app.ui.tags.item;

public class HeaderItem implements ListItem {
    public String letter;

    public HeaderItem(String letter) {
        this.letter = letter;
    }
}
