/*
 * Binds the back, search and join controls of NeighbourhoodActivity. Back hands off to
 * onBackPressed. Search builds a new SearchDialog from the map that filterCommunities returns,
 * stores it in target.searchDialog and shows it, revealing it from the search icon's screen
 * position. Join starts CreateAvatarActivity and passes the activity's current query along when
 * one is set.
 */
package mobi.dalmetix.app.features_v3.neighbourhoodcircles.presentation;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import androidx.annotation.UiThread;

import app.ui.search.RevealAnimation;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import java.util.Map;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.features_v3.avatarcreation.presentation.CreateAvatarActivity;
import mobi.dalmetix.app.features_v3.utils.searchdialog.SearchDialog;

public final class NeighbourhoodActivity_ViewBinding implements Unbinder {
    @UiThread
    public NeighbourhoodActivity_ViewBinding(final NeighbourhoodActivity target, View view) {
        View view2 = Utils.findRequiredView(view, R.id.image_view_back_button, "method 'onBackButtonClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackPressed();
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.image_view_search_icon, "method 'onSearchIconClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                Map map = target.filterCommunities("");
                // A new dialog is built and stored on every tap, replacing any earlier one. target
                // is passed both as the context and again as the fourth argument, and the last
                // argument is the dialog's title text.
                target.searchDialog = new SearchDialog<>(target, null, map, target, SearchDialog.DialogStyle.POPUP_DIALOG, SearchDialog.SelectionMode.SINGLE_ITEM_CLICK, SearchDialog.SearchMode.FILTER_THE_LIST, false, "Search for Circles");
                View searchIcon = target.findViewById(R.id.image_view_search_icon);
                // getLocationOnScreen fills this array as {x, y} of the icon's top-left corner in
                // screen pixels, for example {940, 72}, and that point becomes the origin of the
                // reveal.
                int[] location = {0, 0};
                searchIcon.getLocationOnScreen(location);
                SearchDialog searchDialog = target.searchDialog;
                if (searchDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchDialog");
                    throw null;
                }
                searchDialog.show();
                // Posting to the content view runs the animation on a later main-thread pass,
                // after show() has attached the content, rather than inside this click.
                searchDialog.getContentView().post(new RevealAnimation(searchDialog, location));
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.material_button_join, "method 'onJoinButtonClick'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                Intent intent = new Intent(target, CreateAvatarActivity.class);
                // The "community_tag" extra is added only when the query is non-null, so
                // CreateAvatarActivity gets no such extra when no query is set.
                if (target.getQuery() != null) {
                    intent.putExtra("community_tag", target.getQuery());
                }
                target.startActivity(intent);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
