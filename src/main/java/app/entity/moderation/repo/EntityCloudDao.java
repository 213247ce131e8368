/*
 * Contract for sending a built Claim or Report against an entity and id, answered by a Single of
 * the same type.
 */
package app.entity.moderation.repo;

import rx.Single;

import mobi.dalmetix.app.domain.models.Claim;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Report;

public interface EntityCloudDao {
  Single<Claim> claimEntity(Entity entity, String entityId, Claim claim);

  Single<Report> reportEntity(Entity entity, String entityId, Report report);
}
