/*
 * Applies the CrudRepository contract to Version values and adds no methods.
 */
package app.data.cloud;

import mobi.dalmetix.app.domain.models.Version;

public abstract class VersionRepository implements CrudRepository<Version> {

}
