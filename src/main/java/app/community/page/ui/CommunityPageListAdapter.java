/*
 * Abstract list adapter that is also Filterable; subclasses implement both contracts.
 */
package app.community.page.ui;

import android.widget.BaseAdapter;
import android.widget.Filterable;

public abstract class
CommunityPageListAdapter extends BaseAdapter implements Filterable {
}
