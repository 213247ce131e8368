/*
 * One send method per metric kind. The donation, call and message metrics take an entity and its
 * id. Banner clicks take an id and a type, and the referrer and screen metrics pair a value with
 * an install id.
 */
package app.metrics.tasks;

import rx.Single;

import java.util.Map;

/**
 * Each method returns a Single of a string map. The shown implementation rejects null arguments.
 */
public interface MetricsRepository {
    Single<Map<String, String>> sendDonationMetric(String entity, String entityId);

    Single<Map<String, String>> sendCallMetric(String entity, String entityId);

    Single<Map<String, String>> sendMessageMetric(String entity, String entityId);

    Single<Map<String, String>> sendBannerClickMetric(String bannerId, String type);

    /**
     * The only call with no arguments, so the implementation has nothing to check before
     * forwarding it.
     */
    Single<Map<String, String>> sendInitProfileMetric();

    Single<Map<String, String>> sendPostViewMetric(String postId);

    Single<Map<String, String>> sendReferrerMetric(String referrer, String installId);

    Single<Map<String, String>> sendScreenMetric(String screenName, String installId);
}
