package app.entity.moderation.repo;

import g0.w_2;

import mobi.dalmetix.app.domain.models.Claim;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Report;

/**
 * Cloud-side claim and report calls; each returns a result typed as its argument.
 */
public interface EntityCloudDao {
  w_2<Claim> claimEntity(Entity entity, String entityId, Claim claim);

  w_2<Report> reportEntity(Entity entity, String entityId, Report report);
}
