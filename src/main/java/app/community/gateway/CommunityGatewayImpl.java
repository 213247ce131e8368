package app.community.gateway;

import androidx.annotation.NonNull;

import app.group.delete.DeleteGroupTask;
import app.group.delete.LoadChatSnippetsTask;

import g0.a0_2;

public class CommunityGatewayImpl implements CommunityGateway {
    public final DeleteGroupTask deleteGroupTask;

    public CommunityGatewayImpl(@NonNull LoadChatSnippetsTask dataSource,
                                @NonNull DeleteGroupTask deleteGroupTask) {
        this.deleteGroupTask = deleteGroupTask;
    }

    @Override
    public void deleteGroup(@NonNull String groupId, a0_2 subscriber) {
        deleteGroupTask.executeDeletion(groupId, subscriber);
    }
}
