/*
 * Implements EntityModerator by rejecting null arguments and forwarding each request, with its
 * plain message text, to the matching use case: claims go to claimEntityUseCase and reports to
 * reportEntityUseCase. Both use cases are injected once into final fields and shared by every call
 * on the instance. Both methods return void, so outcomes reach the caller only through the
 * subscriber.
 */
package app.entity.moderation.impl;

import kotlin.jvm.internal.Intrinsics;

import app.entity.moderation.EntityModerator;
import app.entity.moderation.repo.ClaimEntityUseCase;
import app.entity.moderation.repo.ReportEntityUseCase;

import rx.SingleSubscriber;

import mobi.dalmetix.app.domain.models.Claim;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Report;

public final class EntityModeratorImpl implements EntityModerator {

  public final ClaimEntityUseCase claimEntityUseCase;
  public final ReportEntityUseCase reportEntityUseCase;

  /**
   * The checks run in declaration order, so when both use cases are null the error names
   * claimEntityUseCase.
   */
  public EntityModeratorImpl(ClaimEntityUseCase claimEntityUseCase, ReportEntityUseCase reportEntityUseCase) {
    if (claimEntityUseCase == null) {
      Intrinsics.checkNotNullParameter(claimEntityUseCase, "claimEntityUseCase");
      throw null;
    } else if (reportEntityUseCase == null) {
      Intrinsics.checkNotNullParameter(reportEntityUseCase, "reportEntityUseCase");
      throw null;
    }
    this.claimEntityUseCase = claimEntityUseCase;
    this.reportEntityUseCase = reportEntityUseCase;
  }

  /**
   * All four arguments, message included, are required. The first null one throws with its name,
   * and the use case is never reached.
   */
  @Override
  public void claimEntity(Entity entity, String entityId, String message, SingleSubscriber<Claim> subscriber) {
    if (entity == null) {
      Intrinsics.checkNotNullParameter(entity, "entity");
      throw null;
    } else if (entityId == null) {
      Intrinsics.checkNotNullParameter(entityId, "entityId");
      throw null;
    } else if (message == null) {
      Intrinsics.checkNotNullParameter(message, "message");
      throw null;
    } else if (subscriber == null) {
      Intrinsics.checkNotNullParameter(subscriber, "subscriber");
      throw null;
    }
    this.claimEntityUseCase.claimEntity(entity, entityId, message, subscriber);
  }

  /**
   * Same checks as claimEntity; here a Report is delivered to subscriber.
   */
  @Override
  public void reportEntity(Entity entity, String entityId, String message, SingleSubscriber<Report> subscriber) {
    if (entity == null) {
      Intrinsics.checkNotNullParameter(entity, "entity");
      throw null;
    } else if (entityId == null) {
      Intrinsics.checkNotNullParameter(entityId, "entityId");
      throw null;
    } else if (message == null) {
      Intrinsics.checkNotNullParameter(message, "message");
      throw null;
    } else if (subscriber == null) {
      Intrinsics.checkNotNullParameter(subscriber, "subscriber");
      throw null;
    }
    this.reportEntityUseCase.reportEntity(entity, entityId, message, subscriber);
  }

}
