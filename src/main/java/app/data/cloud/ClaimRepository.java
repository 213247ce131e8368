/*
 * Applies the CrudRepository contract to Claim values and adds no methods.
 */
package app.data.cloud;

import mobi.dalmetix.app.domain.models.Claim;

public abstract class ClaimRepository implements CrudRepository<Claim> {

}
