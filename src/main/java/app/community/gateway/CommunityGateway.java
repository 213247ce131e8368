/*
 * Callback-style contract: delete one group and report the outcome to the given subscriber.
 */
package app.community.gateway;

import androidx.annotation.NonNull;

import rx.SingleSubscriber;

public interface CommunityGateway {
    void deleteGroup(@NonNull String groupId, @NonNull SingleSubscriber<String> subscriber);
}
