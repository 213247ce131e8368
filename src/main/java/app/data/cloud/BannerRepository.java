/*
 * Applies the CrudRepository contract to BannerSection values and declares nothing beyond getById
 * and add.
 */
package app.data.cloud;

import mobi.dalmetix.app.domain.models.BannerSection;

public abstract class BannerRepository implements CrudRepository<BannerSection> {
}
