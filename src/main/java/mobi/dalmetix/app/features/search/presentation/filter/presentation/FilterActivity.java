/*
 * Edits a search Filter passed in and returned through the "FILTER" intent extra. onCreate turns
 * the filter into five expandable groups with types 0 to 4: distance, ratings, timings, photos and
 * keywords. Each group holds one model seeded from the filter. The Done handler in the binding
 * copies those models back into the same filter and hands it to the presenter. The activity is the
 * presenter's callback, and onFilterChanged ends the screen with the result.
 */
package mobi.dalmetix.app.features.search.presentation.filter.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.iah.model.Filter;

import app.analytics.AnalyticsTracker;
import app.injection.component.AppComponent;
import app.mobile.core.main.util.prefs.PreferenceHelper;
import app.ui.filter.FilterCallback;
import app.ui.filter.FilterPresenter;
import search.filter.adapter.model.DistanceFilterModel;
import search.filter.adapter.model.FilterAdapter;
import search.filter.adapter.model.FilterGroup;
import search.filter.adapter.model.FilterItem;
import search.filter.adapter.model.FilterModel;
import search.filter.adapter.model.keywords.KeywordsFilterModel;
import search.filter.adapter.model.timing.TimingsFilterModel;

import app.log.Logger;
import tools.groups.expandable.ExpandableAdapter;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.core.base.BaseActivity;

public class FilterActivity extends BaseActivity implements FilterCallback, ExpandableAdapter.OnGroupToggleListener {
  @BindView(R.id.recycler_view_filter) public RecyclerView filterRecyclerView;
  /**
   * Read from the intent, or newly built when absent. The Done handler changes this object in
   * place.
   */
  public Filter filter;
  public AnalyticsTracker tracker;
  /**
   * The same list the adapter shows; the Done handler walks it in order.
   */
  public List<FilterItem> rows;
  public FilterAdapter adapter;
  public FilterPresenter presenter;

  /**
   * The caller receives the edited filter in onActivityResult under requestCode reqCode.
   */
  public static void start(@NonNull Activity activity, @NonNull Filter filter, int reqCode) {
    Intent intent = new Intent(activity, FilterActivity.class);
    intent.putExtra("FILTER", filter);
    activity.startActivityForResult(intent, reqCode);
  }

  @Override public void onCreate(Bundle savedInstancceState) {
    super.onCreate(savedInstancceState);

    setContentView(R.layout.layout_search_filter);
    ButterKnife.bind(this);
    AppComponent component = (AppComponent) ((IamHereApplication) getApplication()).component;
    component.getAvatarConfig();
    PreferenceHelper preferenceHelper = component.privateLists.get();
    // The presenter comes from the component's addressPicker provider and is cast to
    // FilterPresenter; a different type would throw ClassCastException here.
    presenter = (FilterPresenter) component.addressPicker.get();
    tracker = component.analytics.get();

    filter = getIntent().getParcelableExtra("FILTER");

    if (filter == null) {
      // A default Filter gives the getters below an object to read when no extra was passed.
      filter = new Filter();
    }

    ArrayList<FilterItem> categoriesList = new ArrayList<>();

    // Each group's type number must match the switch in the Done handler. Ratings and photos reuse
    // DistanceFilterModel to hold a single numeric value.
    DistanceFilterModel distanceModel = new DistanceFilterModel();
    distanceModel.distance = filter.getDistance().intValue();
    ArrayList<FilterModel> distanceModels = new ArrayList<>();
    distanceModels.add(distanceModel);
    categoriesList.add(new FilterGroup(0, getString(R.string.title_group_filter_distance), R.drawable.distance_filter, distanceModels));

    DistanceFilterModel ratingsModel = new DistanceFilterModel();
    ratingsModel.distance = filter.getRatings();
    ArrayList<FilterModel> ratingsModels = new ArrayList<>();
    ratingsModels.add(ratingsModel);
    categoriesList.add(new FilterGroup(1, getString(R.string.title_group_filter_ratings), R.drawable.rating_filter, ratingsModels));

    TimingsFilterModel timingsModel = new TimingsFilterModel();
    // An available value of 1 means enabled; the Done handler writes 2 back when the switch is
    // off.
    timingsModel.enabled = filter.getAvailable().intValue() == 1;
    // startTime is seeded from getDay and endTime from getTime; the Done handler writes them back
    // the same way.
    timingsModel.startTime = filter.getDay();
    timingsModel.endTime = filter.getTime();
    ArrayList<FilterModel> timingsModels = new ArrayList<>();
    timingsModels.add(timingsModel);
    categoriesList.add(new FilterGroup(2, getString(R.string.title_group_filter_timings), R.drawable.timing_filter, timingsModels));

    DistanceFilterModel photosModel = new DistanceFilterModel();
    photosModel.distance = filter.getPhotos().intValue();
    ArrayList<FilterModel> photosModels = new ArrayList<>();
    photosModels.add(photosModel);
    categoriesList.add(new FilterGroup(3, getString(R.string.title_group_filter_photos), R.drawable.photo_filter, photosModels));

    KeywordsFilterModel keywordsModel = new KeywordsFilterModel();
    keywordsModel.keywords = filter.getKeywords();
    ArrayList<FilterModel> keywordsModels = new ArrayList<>();
    keywordsModels.add(keywordsModel);
    categoriesList.add(new FilterGroup(4, getString(R.string.title_group_filter_keyword_search), R.drawable.word_filter, keywordsModels));

    rows = categoriesList;

    adapter = new FilterAdapter(this, categoriesList);
    // Expand and collapse events reach onGroupExpanded and onGroupCollapsed below.
    adapter.setExpandCollapseListener(this);

    filterRecyclerView.setAdapter(adapter);

    // Set last, so presenter responses reach onFilterChanged.
    presenter.setCallback(this);
  }

  @Override public void onResume() {
    super.onResume();
    tracker.trackScreen("filter");
  }

  @Override
  public void onGroupCollapsed(int i) {
  }

  @Override public void onGroupExpanded(int position) {
    Logger.log("Expanded " + position, Log.ERROR);
    // The position indexes the adapter's parent list, so the list's order decides which group is
    // found.
    FilterGroup filterGroup = (FilterGroup) adapter.getParentList().get(position);
    Logger.log("Expanded type  " + filterGroup.type, Log.ERROR);

    // The keyword group sits at the bottom, so scroll it into view
    if (filterGroup.type == 4) {
      // The scroll distance is the recycler's bottom coordinate, a distance large enough to bring
      // the last rows into view.
      filterRecyclerView.smoothScrollBy(0, filterRecyclerView.getBottom());
    }
  }

  @Override public void onFilterChanged(final Filter filter) {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    // The keyboard is hidden only if an input method is active and a view has focus, because
    // hiding it needs that view's window token.
    if(imm.isActive()){
      if (getCurrentFocus() != null) {
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
      }
    }

    // The result is set and the activity finishes 100 ms after the keyboard-hide request, on a
    // Handler bound to the calling thread's Looper.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        Intent i = new Intent();
        if(filter !=null) {
          i.putExtra("FILTER", filter);
          // A null filter returns RESULT_CANCELED with no extra.
          FilterActivity.this.setResult(Activity.RESULT_OK,i);
        } else {
          FilterActivity.this.setResult(RESULT_CANCELED);
        }
        FilterActivity.this.finish();
      }
    }, 100);
  }
}
