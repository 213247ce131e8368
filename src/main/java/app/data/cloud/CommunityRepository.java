/*
 * Applies the CrudRepository contract to Community values and adds no methods.
 */
package app.data.cloud;

import mobi.dalmetix.app.domain.models.Community;

public abstract class CommunityRepository implements CrudRepository<Community> {

}
