/*
 * Applies the CrudRepository contract to Media values and adds no methods.
 */
package app.data.cloud;

import mobi.dalmetix.app.domain.models.Media;

public abstract class MediaRepository implements CrudRepository<Media> {

}
