/*
 * Contract for claiming or reporting an entity by id with a text message; the resulting Claim or
 * Report goes to the subscriber.
 */
package app.entity.moderation;

import rx.SingleSubscriber;

import mobi.dalmetix.app.domain.models.Claim;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Report;

public interface EntityModerator {
  void claimEntity(Entity entity, String entityId, String message, SingleSubscriber<Claim> subscriber);

  void reportEntity(Entity entity, String entityId, String message, SingleSubscriber<Report> subscriber);
}
