/*
 * Sends claims and reports about an entity to a remote API and maps the replies back to domain
 * models. Each method downcasts an injected repository to its concrete DAO and maps the domain
 * object to its Retrofit model with the DAO's outbound mapper. It then calls the DAO's api with
 * entity.path and entityId, and maps the returned Single through the DAO's inbound mapper. The
 * outbound mapping runs when the method is called; the inbound mapping runs on the emitted reply.
 */
package app.entity.moderation.cloud;

import kotlin.jvm.internal.Intrinsics;

import app.cloud.claim.ClaimDao;
import app.report.ReportCloudDao;
import app.data.cloud.ClaimRepository;
import app.data.cloud.ReportRepository;
import app.entity.moderation.repo.EntityCloudDao;

import rx.functions.Func1;
import rx.Single;

import mobi.dalmetix.app.domain.models.Claim;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Report;
import mobi.dalmetix.app.libraries.clouddao.retrofit.claim.model.ClaimRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.report.model.ReportRetrofit;

public final class CloudEntityModerator implements EntityCloudDao {

  public final ClaimRepository claimDao;
  public final ReportRepository reportDao;

  /**
   * A null argument throws with the names claimCloudDao or reportCloudDao, not the parameter names
   * claimDao and reportDao.
   */
  public CloudEntityModerator(ClaimRepository claimDao, ReportRepository reportDao) {
    if (claimDao == null) {
      Intrinsics.checkNotNullParameter(claimDao, "claimCloudDao");
      throw null;
    } else if (reportDao == null) {
      Intrinsics.checkNotNullParameter(reportDao, "reportCloudDao");
      throw null;
    }
    this.claimDao = claimDao;
    this.reportDao = reportDao;
  }

  @Override
  public Single<Claim> claimEntity(Entity entity, String entityId, Claim claim) {
    if (entity == null) {
      Intrinsics.checkNotNullParameter(entity, "entity");
      throw null;
    } else if (entityId == null) {
      Intrinsics.checkNotNullParameter(entityId, "entityId");
      throw null;
    } else if (claim == null) {
      Intrinsics.checkNotNullParameter(claim, "claim");
      throw null;
    }
    // The ClaimRepository given must be a ClaimDao at runtime, or this cast throws
    // ClassCastException.
    ClaimDao claimCloudDao = (ClaimDao) this.claimDao;
    // entity.path and entityId select the target. The claim is mapped to ClaimRetrofit before
    // sending, and the reply goes through fromRetrofitMapper.
    Single claimResult = claimCloudDao.api.claimEntity(entity.path, entityId, claimCloudDao.toRetrofitMapper.map(claim))
        .map((Func1<ClaimRetrofit, Claim>) claimCloudDao.fromRetrofitMapper::map);
    // Intrinsics.checkExpressionValueIsNotNull throws if the mapped Single is null; the string is
    // the message it reports.
    Intrinsics.checkExpressionValueIsNotNull(claimResult, "claimCloudDao.claimEntity(entity, entityId, claim)");
    return claimResult;
  }

  @Override
  public Single<Report> reportEntity(Entity entity, String entityId, Report report) {
    if (entity == null) {
      Intrinsics.checkNotNullParameter(entity, "entity");
      throw null;
    } else if (entityId == null) {
      Intrinsics.checkNotNullParameter(entityId, "entityId");
      throw null;
    } else if (report == null) {
      Intrinsics.checkNotNullParameter(report, "report");
      throw null;
    }
    // As in claimEntity, the ReportRepository must be a ReportCloudDao at runtime, or this cast
    // throws ClassCastException. Its toRetrofit and fromRetrofit mappers convert the Report to
    // ReportRetrofit and back.
    ReportCloudDao reportCloudDao = (ReportCloudDao) this.reportDao;
    Single reportResult = reportCloudDao.api.reportEntity(entity.path, entityId, reportCloudDao.toRetrofit.map(report))
        .map((Func1<ReportRetrofit, Report>) reportCloudDao.fromRetrofit::map);
    Intrinsics.checkExpressionValueIsNotNull(reportResult, "reportCloudDao.reportEnt…entity, entityId, report)");
    return reportResult;
  }
}
