package app.community.gateway;

import androidx.annotation.NonNull;

import g0.a0_2;

public interface CommunityGateway {
    void deleteGroup(@NonNull String groupId, @NonNull a0_2<String> subscriber);
}
