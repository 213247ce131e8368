/*
 * Data for the timing filter row: an on/off flag plus start and end time strings.
 */
package search.filter.adapter.model.timing;

import search.filter.adapter.model.FilterModel;

public class TimingsFilterModel extends FilterModel {
 public boolean enabled;
 public String startTime;
 public String endTime;
}
