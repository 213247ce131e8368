/*
 * Forwards every metric call to an api object reached through the stored repository. Each argument
 * is checked for null first, in parameter order. On null, Intrinsics.checkNotNullParameter throws
 * a NullPointerException naming the parameter, and the throw null after it is only a fallback that
 * would also raise a NullPointerException. Donation, call and message metrics wrap entity and
 * entityId in one EntityRetrofit body. The other metrics pass their strings to the api as separate
 * arguments.
 */
package metrics.cloud;

import app.data.cloud.StringMapRepository;
import app.metrics.tasks.MetricsRepository;

import rx.Single;

import java.util.Map;

import mobi.dalmetix.app.libraries.clouddao.retrofit.metrics.model.EntityRetrofit;
import kotlin.jvm.internal.Intrinsics;

public final class CloudMetricsRepository implements MetricsRepository {
    /**
     * Declared as StringMapRepository, but every method casts it to the cloud MetricsRepository
     * class before reading api. So the object injected here decides whether any call gets through.
     */
    public final StringMapRepository cloudDao;

    public CloudMetricsRepository(StringMapRepository metricsCloudDao) {
        // A null dependency is rejected at construction, so the methods below never check cloudDao
        // themselves.
        if (metricsCloudDao == null) {
            Intrinsics.checkNotNullParameter(metricsCloudDao, "metricsCloudDao");
            throw null;
        }
        this.cloudDao = metricsCloudDao;
    }

    @Override
    public Single<Map<String, String>> sendDonationMetric(String entity, String entityId) {
        // Checks run in parameter order. With entity and entityId both null, the exception names
        // entity and the entityId check is never reached.
        if (entity == null) {
            Intrinsics.checkNotNullParameter(entity, "entity");
            throw null;
        }
        if (entityId == null) {
            Intrinsics.checkNotNullParameter(entityId, "entityId");
            throw null;
        }
        // The stored repository must be an app.metrics.cloud.MetricsRepository, or this cast throws
        // ClassCastException. Entity metrics wrap both ids in one EntityRetrofit body.
        return ((app.metrics.cloud.MetricsRepository) this.cloudDao).api.sendDonationsMetric(new EntityRetrofit(entity, entityId));
    }

    @Override
    public Single<Map<String, String>> sendCallMetric(String entity, String entityId) {
        if (entity == null) {
            Intrinsics.checkNotNullParameter(entity, "entity");
            throw null;
        }
        if (entityId == null) {
            Intrinsics.checkNotNullParameter(entityId, "entityId");
            throw null;
        }
        // Same EntityRetrofit body as the donation metric; only the api method differs.
        return ((app.metrics.cloud.MetricsRepository) this.cloudDao).api.sendCallMetric(new EntityRetrofit(entity, entityId));
    }

    @Override
    public Single<Map<String, String>> sendMessageMetric(String entity, String entityId) {
        if (entity == null) {
            Intrinsics.checkNotNullParameter(entity, "entity");
            throw null;
        }
        if (entityId == null) {
            Intrinsics.checkNotNullParameter(entityId, "entityId");
            throw null;
        }
        return ((app.metrics.cloud.MetricsRepository) this.cloudDao).api.sendMessageMetric(new EntityRetrofit(entity, entityId));
    }

    @Override
    public Single<Map<String, String>> sendBannerClickMetric(String bannerId, String type) {
        if (bannerId == null) {
            Intrinsics.checkNotNullParameter(bannerId, "bannerId");
            throw null;
        }
        if (type == null) {
            Intrinsics.checkNotNullParameter(type, "type");
            throw null;
        }
        // The strings go to the api in the order bannerId, type, with no EntityRetrofit wrapper.
        return ((app.metrics.cloud.MetricsRepository) this.cloudDao).api.sendBannerClickMetric(bannerId, type);
    }

    @Override
    public Single<Map<String, String>> sendInitProfileMetric() {
        // With no parameters to guard, this is a plain pass-through to the api.
        return ((app.metrics.cloud.MetricsRepository) this.cloudDao).api.sendInitProfileMetric();
    }

    @Override
    public Single<Map<String, String>> sendPostViewMetric(String postId) {
        if (postId == null) {
            Intrinsics.checkNotNullParameter(postId, "postId");
            throw null;
        }
        // postId reaches the api as is, once it is known to be non-null.
        return ((app.metrics.cloud.MetricsRepository) this.cloudDao).api.sendPostViewMetric(postId);
    }

    @Override
    public Single<Map<String, String>> sendReferrerMetric(String referrer, String installId) {
        if (referrer == null) {
            Intrinsics.checkNotNullParameter(referrer, "referrer");
            throw null;
        }
        if (installId == null) {
            Intrinsics.checkNotNullParameter(installId, "installId");
            throw null;
        }
        // A null referrer or installId stops the call here, before the api is touched.
        return ((app.metrics.cloud.MetricsRepository) this.cloudDao).api.sendReferrerMetric(referrer, installId);
    }

    @Override
    public Single<Map<String, String>> sendScreenMetric(String screenName, String installId) {
        if (screenName == null) {
            Intrinsics.checkNotNullParameter(screenName, "screenName");
            throw null;
        }
        if (installId == null) {
            Intrinsics.checkNotNullParameter(installId, "installId");
            throw null;
        }
        // Same shape as the referrer metric: the screen name and install id are checked, then
        // passed on separately.
        return ((app.metrics.cloud.MetricsRepository) this.cloudDao).api.sendScreenMetric(screenName, installId);
    }
}
