/*
 * Plain text row; the diff callback compares these rows by this text.
 */
package app.notification.item;

public class TextItem implements ListItem {

    public String text;

    public TextItem(String text) {
        this.text = text;
    }
}
