/*
 * Groups avatars under a named category with an icon as a parent row for an expandable recycler
 * view, exposing the avatars as its children.
 */
package app.event.details;

import android.graphics.drawable.Drawable;

import java.util.List;

import mobi.dalmetix.app.domain.models.Avatar;
import com.bignerdranch.expandablerecyclerview.model.Parent;

    public final class AvatarCategory implements Parent<Avatar> {

    public final Drawable icon;
    public String categoryName;
    public List<? extends Avatar> avatars;

    @Override
    public List<Avatar> getChildList() {
        // Unchecked cast of the wildcard list; it returns the same list object, not a copy.
        return (List<Avatar>)this.avatars;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    public AvatarCategory(String categoryName, Drawable icon, List<? extends Avatar> avatars) {
        super();

        this.categoryName = categoryName;
        this.icon = icon;
        this.avatars = avatars;
    }
}
