/*
 * Hosts the search screen and returns a chosen category to its caller as an activity result. The
 * two static starters launch it for a result, passing the query, hint and tab as extras;
 * startWithEvent also adds an event id. When a category is chosen, its name, its icon URL and a
 * mode of 0 are added to the launching Intent. That Intent is set as the result before the screen
 * closes. The page-change callbacks do nothing.
 */
package mobi.dalmetix.app.features.search.presentation.searchbar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.core.base.BaseActivity;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.features.search.presentation.searchbar.avatar.AvatarSearchFragment;

public class SearchActivity extends BaseActivity implements ViewPager.OnPageChangeListener, AvatarSearchFragment.CategoryListener {
    public static void start(Activity context, String searchTitle, String searchText, Tab tab, int requestCode) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("search_query", searchText);
        intent.putExtra("search_hint", searchTitle);
        intent.putExtra("tab", tab);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as start, plus the event_id extra; both starters use startActivityForResult, so the
     * caller gets the category back under its requestCode.
     */
    public static void startWithEvent(Activity context, String searchTitle, String searchText, Tab tab, String eventId, int requestCode) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("search_query", searchText);
        intent.putExtra("search_hint", searchTitle);
        intent.putExtra("tab", tab);
        intent.putExtra("event_id", eventId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCategorySelected(Category category) {
        // Reuses the launch Intent, so the result also carries the original query, hint, tab and
        // any event id extras.
        Intent intent = getIntent();
        intent.putExtra("SearchText", category.name);
        // The SearchType key carries the category's iconUrl field.
        intent.putExtra("SearchType", category.iconUrl);
        intent.putExtra("SearchMode", 0);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_revamp_main);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
