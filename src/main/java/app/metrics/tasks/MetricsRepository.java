package app.metrics.tasks;

import g0.w_2;

import java.util.Map;

/**
 * Each method returns a w_2 of a string map. The shown implementation rejects null arguments.
 */
public interface MetricsRepository {
    w_2<Map<String, String>> sendDonationMetric(String entity, String entityId);

    w_2<Map<String, String>> sendCallMetric(String entity, String entityId);

    w_2<Map<String, String>> sendMessageMetric(String entity, String entityId);

    w_2<Map<String, String>> sendBannerClickMetric(String bannerId, String type);

    w_2<Map<String, String>> sendInitProfileMetric();

    w_2<Map<String, String>> sendPostViewMetric(String postId);

    w_2<Map<String, String>> sendReferrerMetric(String referrer, String installId);

    w_2<Map<String, String>> sendScreenMetric(String screenName, String installId);
}
