/*
 * Applies the CrudRepository contract to AdditionalInfo and adds no methods.
 */
package app.data.cloud;

import mobi.dalmetix.app.domain.models.AdditionalInfo;

public abstract class AdditionalInfoRepository implements CrudRepository<AdditionalInfo> {
}
