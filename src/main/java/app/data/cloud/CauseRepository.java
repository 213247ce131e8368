/*
 * Applies the CrudRepository contract to Cause values and adds no methods.
 */
package app.data.cloud;

import mobi.dalmetix.app.domain.models.Cause;

public abstract class CauseRepository implements CrudRepository<Cause> {

}
