/*
 * Applies the CrudRepository contract to Report values and adds no methods.
 */
package app.data.cloud;

import mobi.dalmetix.app.domain.models.Report;

public abstract class ReportRepository implements CrudRepository<Report> {

}
