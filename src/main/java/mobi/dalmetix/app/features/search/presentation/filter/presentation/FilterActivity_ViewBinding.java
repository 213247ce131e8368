/*
 * Binds FilterActivity's recycler and its three buttons. Done copies each group's model values
 * back into the activity's filter by group type and asks the presenter to apply it. Cancel and
 * Reset forward straight to the presenter's clearFilter and resetFilter.
 */
package mobi.dalmetix.app.features.search.presentation.filter.presentation;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import search.filter.adapter.model.DistanceFilterModel;
import search.filter.adapter.model.FilterChildViewHolder;
import search.filter.adapter.model.FilterGroup;
import search.filter.adapter.model.FilterItem;
import search.filter.adapter.model.FilterModel;
import search.filter.adapter.model.keywords.KeywordsFilterModel;
import search.filter.adapter.model.timing.TimingsFilterModel;

import mobi.dalmetix.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FilterActivity_ViewBinding implements Unbinder {
  @UiThread
  public FilterActivity_ViewBinding(final FilterActivity target, final View source) {
    target.filterRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_filter, "field 'filterRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_done, "method 'onDoneClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Copy the value of each group's first model back into the filter
        for (FilterItem item : target.rows) {
          // Every row is cast to FilterGroup, which holds because onCreate fills rows only with
          // FilterGroup objects.
          FilterGroup filterGroup = (FilterGroup) item;
          FilterModel model = null;
          // The value is read from the first child's view holder. A child with no holder, or a
          // holder with no model, is skipped and leaves that part of the filter unchanged.
          FilterChildViewHolder holder = filterGroup.childs.get(0).viewHolder;
          if (holder != null) {
            model = holder.getModel();
          }
          if (model == null) {
            continue;
          }
          switch (filterGroup.type) {
            case 0:
              target.filter.setDistance((int) ((DistanceFilterModel) model).distance);
              break;
            case 1:
              target.filter.setRatings(((DistanceFilterModel) model).distance);
              break;
            case 2: {
              TimingsFilterModel timings = (TimingsFilterModel) model;
              // Enabled maps to 1 and disabled to 2, matching the check for 1 in onCreate.
              target.filter.setAvailable(timings.enabled ? 1 : 2);
              target.filter.setDay(timings.startTime);
              target.filter.setTime(timings.endTime);
              break;
            }
            case 3:
              target.filter.setPhotos((int) ((DistanceFilterModel) model).distance);
              break;
            case 4:
              target.filter.setKeywords(((KeywordsFilterModel) model).keywords);
              break;
            default:
              break;
          }
        }
        // Called once all groups are processed, including when every group was skipped.
        target.presenter.applyFilter(target.filter);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Cancel hands control to presenter.clearFilter with no local change to the filter.
        target.presenter.clearFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_reset, "method 'onResetClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Reset goes to presenter.resetFilter; the groups are not rebuilt here.
        target.presenter.resetFilter();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
